// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// The upload backend: its encoder settings and read timeout.
package b1;

public class d_2 {
    public Encoder a = new Encoder();
    public int g;

    public static class Encoder {
        public Object o;
    }
}
