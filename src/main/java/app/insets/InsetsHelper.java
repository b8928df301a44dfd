/*
 * Static one-line wrappers around Android window-inset and activity-manager calls. They build
 * inset animation bounds and animations, set insets on a WindowInsets builder, read process exit
 * records, and switch the light status-bar appearance on or off.
 */
package app.insets;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsHelper {
    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void noOp() {
    }

    public static void putInset(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static List getExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and maxNum 0 ask for the recorded exits of every package
        // under the caller's UID, with no limit on the count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // The second argument is a mask, so passing 0 as the appearance clears only the light
        // status-bar flag and leaves the other bar appearance flags as they were.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
