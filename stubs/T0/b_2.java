// Stand-in for MPAndroidChart's chart entry (not served here): n the value, o the data, p the x.
package T0;

public class b_2 {
    public float n;
    public Object o;
    public float p;
}
