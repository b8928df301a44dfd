// Stand-in for code no job reaches: part of an input-content helper, under its shrunk name.
// As content info it wraps o; as a builder it collects a clip, its source, link and extras.
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class n_2 implements N.c_2 {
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
}
