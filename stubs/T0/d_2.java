// Stand-in for MPAndroidChart's pie data set (not served here): a the colours, b the value text
// colours, c the label, f the value formatter, n the entries, o to r the bounds, the rest settings.
package T0;

import java.util.List;

public class d_2 {
    public List a, b, n;
    public String c;
    public int d, g, t, u, v;
    public boolean e, j, m, A;
    public U0.b_2 f;
    public Z0.b_2 k;
    public float h, i, l, o, p, q, r, s, w, x, y, z;
}
