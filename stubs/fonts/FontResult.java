// Stand-in for code no job reaches: a downloadable-font result.
package fonts;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
