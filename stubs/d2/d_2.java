// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

public class d_2 {
    public a2.e_2 b() {
        return null;
    }
}
