// Stand-in for code no job reaches: an androidx.activity helper under a shrunk name.
package androidx.activity;

public class l_2 {
    public int calls;

    public static void a(l_2 target) {
        target.calls++;
    }
}
