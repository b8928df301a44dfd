// Stand-in for unreachable code: an emoji font loader under a shrunk name; it has no font.
package androidx.emoji2.text;

import android.content.Context;

import com.google.android.gms.internal.play_billing.n0_2;

import fontprovider.FontFetcher;
import fonts.FontResult;

public class q_2 {
    public final Object d = new Object();
    public n0_2 h;
    public FontFetcher c;
    public Context a;

    public FontResult d() {
        FontResult result = new FontResult();
        result.resultCode = 1;
        return result;
    }

    public void b() {
        h = null;
    }
}
