// Stand-in for MPAndroidChart's default value formatter (not served here), given its digits.
package Z0;

public class b_2 {
    public final int digits;

    public b_2(int digits) {
        this.digits = digits;
    }
}
