package navigation;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A tab's own screen stack in its host's child fragment manager: the content screen at the
 * bottom, each navigate() on top of it. While a screen is above the content, the back key pops
 * it (the host registers backPressedCallback with the activity).
 */
public class BottomSheetHelper {
    public final FragmentManager fragmentManager;
    public final int containerId;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            goBack();
        }
    };

    private final FragmentManager.OnBackStackChangedListener stackListener = this::updateBackCallback;

    public BottomSheetHelper(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        fragmentManager.addOnBackStackChangedListener(stackListener);
        updateBackCallback();
    }

    /** The navigator of the nearest enclosing fragment of hostClass, or null when there is none. */
    public static BottomSheetHelper find(Fragment child, Class<?> hostClass) {
        for (Fragment f = child; f != null; f = f.getParentFragment()) {
            if (hostClass.isInstance(f) && f instanceof RouterHost) {
                return ((RouterHost) f).getNavigator();
            }
        }
        return null;
    }

    /** Shows the content screen unless the container already holds a screen (a restored one). */
    public void setContent(Class<? extends Fragment> fragmentClass) {
        if (fragmentManager.findFragmentById(containerId) == null) {
            fragmentManager.beginTransaction().replace(containerId, fragmentClass, null).commit();
        }
    }

    /** Puts a new screen of fragmentClass with these arguments on top. */
    public void navigate(Bundle args, Class<? extends Fragment> fragmentClass) {
        fragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerId, fragmentClass, args)
                .addToBackStack(null)
                .commit();
    }

    /** Removes the top screen; false when only the content is left. */
    public boolean goBack() {
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        fragmentManager.popBackStack();
        return true;
    }

    /** Closes every screen above the content. */
    public void close() {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Detaches the back callback and the stack listener (the host's view is going). */
    public void release() {
        backPressedCallback.remove();
        fragmentManager.removeOnBackStackChangedListener(stackListener);
    }

    void updateBackCallback() {
        backPressedCallback.setEnabled(fragmentManager.getBackStackEntryCount() > 0);
    }
}
