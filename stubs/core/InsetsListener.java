// Stand-in for unreachable code: a window-insets listener under a library's internal name;
// it hands the insets on unchanged.
package core;

import android.view.View;

public interface InsetsListener {
    default WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        return insets;
    }
}
