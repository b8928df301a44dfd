// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

import android.os.Handler;

public final class u_2 {
    public static Handler a;
    public static t_2 b;
}
