package app.worktimer.ui;

import androidx.fragment.app.Fragment;

/**
 * The Timers tab.
 */
public class TimerFragment extends Fragment {
}
