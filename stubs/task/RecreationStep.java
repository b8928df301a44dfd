// Stand-in for unreachable code: a step of androidx.core's private activity recreation: step 1
// unregisters the callbacks again.
package task;

import android.app.Application;

final class RecreationStep implements Runnable {
    final Object first;
    final Object second;
    final int step;

    RecreationStep(Object callbacks, int step, Object token) {
        this.first = callbacks;
        this.second = token;
        this.step = step;
    }

    RecreationStep(Application application, Object callbacks, int step, boolean unused) {
        this.first = application;
        this.second = callbacks;
        this.step = step;
    }

    @Override
    public void run() {
        if (step == 1) {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
