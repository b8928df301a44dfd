// Stand-in (dead code only) for a Material text-field end-icon or date-picker class that ClickDispatcher names by its shrunk name.
package N2;

import android.widget.EditText;

public class x_2 {
    public EditText f;

    public void q() {
    }
}
