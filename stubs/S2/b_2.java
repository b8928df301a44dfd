// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package S2;

public class b_2 extends RuntimeException {
}
