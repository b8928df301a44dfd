// Stand-in for unreachable code: the lifecycle callbacks of androidx.core's private activity
// recreation; they watch nothing here.
package task;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

final class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    final Activity activity;

    RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    /**
     * These callbacks are empty, unlike androidx.core's, which track the activity's start, pause
     * and destruction.
     */
    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
