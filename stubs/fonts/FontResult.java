// Stand-in for unreachable code: a downloadable-font result.
package fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
