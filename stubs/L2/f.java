// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package L2;

public class f {
    public Object n;
}
