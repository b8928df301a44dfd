// Stand-in for code no job reaches: a class of an unserved library under its shrunk name. As
// input-content info it wraps o; as a builder it collects a clip, its source, link and extras;
// as a provider (a_4) it has nothing to give.
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class n_2 implements N.c_2, d2.I {
    public S.g_2 o;
    public ClipData data;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    public n_2(ClipData data, int source) {
        this.data = data;
        this.source = source;
    }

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

    @Override
    public Object a_4() {
        return null;
    }
}
