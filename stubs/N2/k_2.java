// Stand-in (dead code only) for a Material text-field end-icon or date-picker class that ClickDispatcher names by its shrunk name.
package N2;

public class k_2 {
    public void u() {
    }
}
