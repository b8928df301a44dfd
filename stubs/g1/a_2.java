// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package g1;

public class a_2 {
    public static final a_2 e = new a_2();
}
