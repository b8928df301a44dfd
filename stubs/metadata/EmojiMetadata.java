// Stand-in for unreachable code: emoji metadata: a typeface and its metadata table.
package metadata;

import android.graphics.Typeface;

public class EmojiMetadata {
    public final Typeface typeface;
    public final Object table;

    public EmojiMetadata(Typeface typeface, Object table) {
        this.typeface = typeface;
        this.table = table;
    }
}
