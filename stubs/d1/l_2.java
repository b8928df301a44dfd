// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d1;

public class l_2 {
}
