// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
// An upload response: status, redirect and when to try next.
package b1;

import java.net.URL;

public class c_2 {
    public final int status;
    public final URL redirect;
    public final long nextRequestMillis;

    public c_2(int status, URL redirect, long nextRequestMillis) {
        this.status = status;
        this.redirect = redirect;
        this.nextRequestMillis = nextRequestMillis;
    }
}
