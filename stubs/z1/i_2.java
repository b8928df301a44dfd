// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package z1;

import android.util.Log;

public final class i_2 {
    public static void g(String message, Throwable error) {
        Log.e("z1", message, error);
    }
}
