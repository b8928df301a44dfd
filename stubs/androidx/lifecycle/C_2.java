// Stand-in for unreachable code: the process lifecycle owner under a shrunk name.
package androidx.lifecycle;

public class C_2 {
    public int o;
    public int n;
    public boolean p;
    public boolean q;
    public t_2 s = new t_2();
}
