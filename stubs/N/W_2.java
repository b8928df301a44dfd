// Stand-in for unreachable code: part of an input-content helper, under its shrunk name.
package N;

public class W_2 {
    /** Hands the payload to the view; returns what it did not take (nothing here). */
    public static Object h(app.worktimer.w_2 view, Object payload) {
        view.received = payload;
        return null;
    }
}
