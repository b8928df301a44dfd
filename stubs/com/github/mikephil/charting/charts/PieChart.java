// Stand-in for MPAndroidChart's PieChart (not served here): a plain view that keeps the data and
// the settings it is given and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public T0.a_2 data;
    public boolean drawHole = true;
    public boolean usePercentValues;
    public int entryLabelColor;
    public float entryLabelTextSize;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /**
     * Keeps the size as given, where MPAndroidChart converts it from dp to pixels.
     */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * Only stores the data, where MPAndroidChart's setData also recomputes the chart and redraws
     * it.
     */
    public void setData(T0.a_2 data) {
        this.data = data;
    }

    public T0.a_2 getData() {
        return data;
    }

    public static class Description {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** a: whether the legend shows. */
    public static class Legend {
        public boolean a = true;
    }
}
