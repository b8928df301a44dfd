// Stand-in for unreachable code: an action that refreshes something.
package ui;

public interface RefreshAction {
    void perform();
}
