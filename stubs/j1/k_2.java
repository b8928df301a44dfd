// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package j1;

public class k_2 {
    public Object i;
}
