// Stand-in for MPAndroidChart's pie entry (not served here): q the label.
package T0;

public class e_2 extends b_2 {
    public String q;
}
