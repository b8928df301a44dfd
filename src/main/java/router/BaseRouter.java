package router;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Switches tabs: each tab is one fragment, created once and kept in the container; the selected
 * one is attached and the others detached. Back returns to the tabs chosen before, in reverse
 * order, and is handled here only while there is such a tab.
 */
public abstract class BaseRouter {
    /** Told the selected index whenever it changes. */
    public interface ChangeListener {
        void onTabChanged(int index);
    }

    public final FragmentManager fragmentManager;
    public final List<Class<? extends Fragment>> fragmentClasses;
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final int containerId;
    public int selectedIndex;
    public ArrayList<Integer> backStack = new ArrayList<>();
    public int enterAnimation;
    public int exitAnimation;
    public int popEnterAnimation;
    public int popExitAnimation;
    public final ArrayList<ChangeListener> changeListeners = new ArrayList<>();
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

    protected BaseRouter(FragmentManager fragmentManager, List<Class<? extends Fragment>> fragmentClasses, int containerId) {
        this.fragmentManager = fragmentManager;
        this.fragmentClasses = fragmentClasses;
        this.containerId = containerId;
    }

    public boolean canGoBack() {
        return !backStack.isEmpty();
    }

    public void notifyListeners() {
        for (ChangeListener listener : new ArrayList<>(changeListeners)) {
            listener.onTabChanged(selectedIndex);
        }
    }

    /** Sets the animations and detaches every tab but index. */
    public void prepareTransaction(FragmentTransaction transaction, int index) {
        transaction.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i != index && !fragment.isDetached()) {
                transaction.detach(fragment);
            }
        }
    }

    /** Shows the tab at index, remembering the current one for back. */
    public void select(int index) {
        if (index == selectedIndex) {
            return;
        }
        backStack.add(selectedIndex);
        show(index);
    }

    public void goBack() {
        if (canGoBack()) {
            show(backStack.remove(backStack.size() - 1));
        }
    }

    private void show(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        prepareTransaction(transaction, index);
        transaction.attach(fragments.get(index));
        transaction.commit();
        selectedIndex = index;
        backCallback.setEnabled(canGoBack());
        notifyListeners();
    }
}
