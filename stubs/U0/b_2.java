// Stand-in for MPAndroidChart's percent value formatter (not served here): a the format, b the chart.
package U0;

import java.text.DecimalFormat;

public class b_2 {
    public DecimalFormat a;
    public com.github.mikephil.charting.charts.PieChart b;
}
