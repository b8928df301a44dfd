// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package n1;

public class a_2 {
    public static Object b(int priority) {
        return priority;
    }
}
