// Stand-in for unreachable code: part of an input-content helper, under its shrunk name.
package N;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData o;
    public int p;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void h(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void g(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object b() {
        return this;
    }
}
