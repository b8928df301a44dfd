// Stand-in for unreachable code: the settle tracker of a side sheet (Material's side sheet is
// not in the served version).
package sidesheet;

public class SettleTracker {
    public boolean pending;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
        targetState = state;
        pending = true;
    }
}
