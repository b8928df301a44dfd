// Stand-in for unreachable code: a holder of a pending action.
package callbacks;

public class ActionHolder {
    public Object pendingAction;
}
