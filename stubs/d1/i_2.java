// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// A transport context and its builder.
package d1;

public class i_2 {
    public String backendName;
    public Object q;
    public byte[] p;

    public static i_2 a() {
        return new i_2();
    }

    public void A(String name) {
        backendName = name;
    }

    public i_2 i() {
        return this;
    }
}
