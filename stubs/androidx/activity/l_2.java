// Stand-in for unreachable code: an androidx.activity helper under a shrunk name.
package androidx.activity;

public class l_2 {
    public int calls;

    public static void a(l_2 target) {
        target.calls++;
    }
}
