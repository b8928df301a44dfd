// Stand-in for unreachable code: part of an unserved event-upload library, under its shrunk name.
package l1;

import java.io.IOException;

public interface b_2 {
    b1.c_2 c(Object input) throws IOException;
}
