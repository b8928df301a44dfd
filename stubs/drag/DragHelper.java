// Stand-in for unreachable code: a drag helper of the side sheet; it has nothing in motion.
package drag;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
