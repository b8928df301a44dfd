// Stand-in for unreachable code: part of an input-content helper, under its shrunk name.
package app.worktimer;

public class w_2 {
    public Object received;
}
