// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// An upload request: where, what, and the API key.
package b1;

import java.net.URL;

public class b_2 {
    public URL a;
    public Object b;
    public String c;
}
