// Stand-in for unreachable code: part of an input-content helper, under its shrunk name.
package N;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void h(Uri linkUri);

    void g(Bundle extras);

    Object b();
}
