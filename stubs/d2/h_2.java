// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

import android.app.Application;

public class h_2 {
    public h_2(Application application, m_2 first, e_2 second, j_2 third, a2.h_2 fourth) {
    }
}
