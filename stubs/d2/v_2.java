// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

public final class v_2 {
    public static void c(Object value) {
    }
}
