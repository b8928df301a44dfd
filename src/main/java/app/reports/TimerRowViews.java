package app.reports;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the report screen's views with its model and fragment. Every field is final and set once in
 * the constructor, with no checks.
 */
public final class TimerRowViews {
    public final TimerViewModel model;
    public final View emptyView;
    public final NestedScrollView scrollView;
    public final ViewGroup container;
    public final ReportsFragment fragment;
    public final PieChart pieChart;
    public final TextView totalText;

    public TimerRowViews(
            TimerViewModel model,
            View emptyView,
            NestedScrollView scrollView,
            ViewGroup container,
            ReportsFragment fragment,
            PieChart pieChart,
            TextView totalText
    ) {
        this.model = model;
        this.emptyView = emptyView;
        this.scrollView = scrollView;
        this.container = container;
        this.fragment = fragment;
        this.pieChart = pieChart;
        this.totalText = totalText;
    }
}
