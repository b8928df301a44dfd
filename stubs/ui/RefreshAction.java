// Stand-in for code no job reaches: an action that refreshes something.
package ui;

public interface RefreshAction {
    void perform();
}
