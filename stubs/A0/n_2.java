// Stand-in (dead code only: reached from no job) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package A0;

public class n_2 implements d2.I {
    public Object a_4() {
        return null;
    }
}
