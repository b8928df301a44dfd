// Stand-in for unreachable code: a lifecycle registry under a shrunk name: keeps the last event.
package androidx.lifecycle;

public class t_2 {
    public l_2 last;

    public void d(l_2 event) {
        last = event;
    }
}
