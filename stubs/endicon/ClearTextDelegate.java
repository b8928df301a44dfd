// Stand-in for code no job reaches: the clear-text end icon of a text field.
package endicon;

public class ClearTextDelegate {
    public boolean iconShown;

    public void animateIcon(boolean show) {
        iconShown = show;
    }
}
