// Stand-in for code no job reaches: a small array-backed store.
package containers;

public class ArrayStore {
    public Object[] values = new Object[4];
    public int size;
}
