// Stand-in for MPAndroidChart's pie data (not served here).
package T0;

public class c_2 extends a_2 {
}
