// Stand-in for unreachable code: a small array-backed store.
package containers;

public class ArrayStore {
    public Object[] values = new Object[4];
    public int size;
}
