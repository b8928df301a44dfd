// Stand-in (dead code only) for a class of an unserved Google library that ThemeFactory names by its shrunk name.
package d2;

public class t_2 {
}
