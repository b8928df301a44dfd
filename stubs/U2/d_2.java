// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package U2;

public class d_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
