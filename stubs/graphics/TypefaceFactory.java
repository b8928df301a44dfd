// Stand-in for unreachable code: a typeface factory for downloaded fonts; it has no font to build.
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import fonts.FontResult;

public class TypefaceFactory {
    public static final TypefaceFactory instance = new TypefaceFactory();

    public Typeface createFromFontInfo(Context context, FontResult[] fonts, int style) {
        return null;
    }
}
