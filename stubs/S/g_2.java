// Stand-in for unreachable code: part of an input-content helper, under its shrunk name.
package S;

import android.content.ClipDescription;
import android.net.Uri;

public class g_2 {
    public ClipDescription description;
    public Uri content;
    public Uri link;

    public void f() {
    }

    public Object d() {
        return null;
    }

    public Uri e() {
        return content;
    }

    public Uri g() {
        return link;
    }
}
