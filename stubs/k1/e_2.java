// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package k1;

public class e_2 {
    public final h_2 store;
    public final long cutoff;

    public e_2(h_2 store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }
}
