// Stand-in for unreachable code: a class of an unserved library under its shrunk name. As
// input-content info it wraps o; as a builder it collects a clip and its source like N.d_2;
// as a provider (a_4) it has nothing to give.
package A0;

import android.content.ClipData;

public class n_2 extends N.d_2 implements d2.I {
    public S.g_2 o;

    public n_2(ClipData data, int source) {
        super.o = data;
        this.p = source;
    }

    @Override
    public Object a_4() {
        return null;
    }
}
