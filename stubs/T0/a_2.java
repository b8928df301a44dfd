// Stand-in for MPAndroidChart's chart data (not served here): the y bounds (a to h) and the data sets (i).
package T0;

import java.util.List;

public class a_2 {
    public float a, b, c, d, e, f, g, h;
    public List i;
}
