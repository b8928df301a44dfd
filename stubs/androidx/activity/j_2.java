// Stand-in for unreachable code: an androidx.activity helper under a shrunk name: a runnable
// waiting to be reported.
package androidx.activity;

public class j_2 {
    public Runnable o;
}
