// Stand-in for unreachable code: androidx.core's private activity-recreation hooks, which the
// served library does not expose. No hook is found, so callers fall back to Activity.recreate().
package task;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class Recreator {
    static final Class<?> activityThreadClass = null;
    static final Method requestRelaunchMethod = null;
    static final Method performStopTwoArgs = null;
    static final Method performStopThreeArgs = null;
    static final Field tokenField = null;
    static final Field mainThreadField = null;
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Recreator() {
    }
}
