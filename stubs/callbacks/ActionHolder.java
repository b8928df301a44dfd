// Stand-in for code no job reaches: a holder of a pending action.
package callbacks;

public class ActionHolder {
    public Object pendingAction;
}
