package router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvabex.worktimer.R;

import java.util.List;

/**
 * The main screen's router: its tabs live in R.id.fragment_container.
 */
public final class Router extends BaseRouter {
    public Router(FragmentManager fragmentManager, List<Class<? extends Fragment>> fragmentClasses) {
        super(fragmentManager, fragmentClasses, R.id.fragment_container);
    }
}
