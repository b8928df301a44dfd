/*
 * Builds the Timers tab's navigator each time the view is created, so the back key pops screens
 * opened above the list. It releases the navigator when the view goes.
 */
package app.worktimer.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixvabex.worktimer.R;

import navigation.BottomSheetBuilder;
import navigation.BottomSheetHelper;
import navigation.RouterHost;

/**
 * The Timers tab: hosts its own navigator, which starts on the timer list.
 */
public class TimerFragment extends Fragment implements RouterHost {
    public BottomSheetBuilder navigator;

    public TimerFragment() {
        super(R.layout.fragment_timers);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The navigator stays null until the view exists, so getNavigator returns null before this
        // point.
        navigator = new BottomSheetBuilder(getChildFragmentManager(), R.id.timers_container);
        // After a restore the container already holds a screen, which is kept.
        navigator.setContent(WorktimerListFragment.class);
        requireActivity().getOnBackPressedDispatcher().addCallback(navigator.backPressedCallback);
    }

    @Override
    public BottomSheetHelper getNavigator() {
        return navigator;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the back callback and stack listener, so they do not outlive this view; the
        // next onViewCreated makes a fresh navigator.
        navigator.release();
    }
}
