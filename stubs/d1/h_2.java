// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d1;

import java.util.HashMap;

public class h_2 {
    public h_2(String transportName, Integer code, l_2 payload, Long eventMillis, Long uptimeMillis, HashMap metadata) {
    }
}
