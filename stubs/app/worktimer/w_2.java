// Stand-in for code no job reaches: part of an input-content helper, under its shrunk name.
package app.worktimer;

public class w_2 {
    public Object received;
}
