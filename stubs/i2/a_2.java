// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package i2;

public class a_2 {
    public static final a_2 b = new a_2();
}
