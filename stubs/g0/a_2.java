// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package g0;

import java.util.Iterator;

public final class a_2 {
    public static RuntimeException j(Iterator iterator) {
        return new IllegalStateException(String.valueOf(iterator.next()));
    }
}
