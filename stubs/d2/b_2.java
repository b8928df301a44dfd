// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

import android.app.Application;
import android.os.Handler;

public class b_2 {
    public b_2(Application application, m_2 first, Handler handler, t_2 executor, K_2 second, a2.e_2 third, h_2 fourth,
            e_2 fifth) {
    }
}
