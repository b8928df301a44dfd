// Stand-in for unreachable code: the clear-text end icon of a text field.
package endicon;

public class ClearTextDelegate {
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
