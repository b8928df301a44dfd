package app.reports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds one report row's views with its model and fragment. Every field is final and set once in
 * the constructor, with no checks.
 */
public final class TimerRowViews {
    public final TimerViewModel timer;
    public final View root;
    public final NestedScrollView scrollView;
    public final ViewGroup container;
    public final ReportsFragment summary;
    public final PieChart pieChart;
    public final TextView totalText;

    public TimerRowViews(
            TimerViewModel timer,
            View root,
            NestedScrollView scrollView,
            ViewGroup container,
            ReportsFragment summary,
            PieChart pieChart,
            TextView totalText
    ) {
        this.timer = timer;
        this.root = root;
        this.scrollView = scrollView;
        this.container = container;
        this.summary = summary;
        this.pieChart = pieChart;
        this.totalText = totalText;
    }
}
