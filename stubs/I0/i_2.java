// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package I0;

public class i_2 {
    public final int kind;
    public final boolean flag;
    public Object o_3;
    public Object p;
    public Object q;
    public Object r;

    public i_2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
