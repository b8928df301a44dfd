/*
 * Keeps a list of TimerRowViews and, on refresh, redraws each one from its report: timer rows, the
 * filter icon tint, a pie chart of each timer's share of the total time, and the date range text.
 * observe ties a view set to a lifecycle owner: a private observer adds the views to listeners and
 * refreshes on start, removes them on stop, and removes itself on destroy. The list is a raw
 * ArrayList whose entries refresh casts to TimerRowViews. Refresh does all its work on the
 * caller's thread, directly on views.
 */
package com.ixvabex.impview.state;

import app.reports.ReportsFragment;
import app.reports.TimerViewModel;
import app.reports.TimerRowBinder;
import app.reports.TimerRowViews;

import checks.Checks;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.ixvabex.worktimer.R;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import theme.ColorResolver;

import app.timers.DateUtils;
import app.timers.ReportData;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.play_billing.n0_2;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class Model {
    /**
     * ViewsObserver adds entries in onStart and removes them in onStop; as an ArrayList it allows
     * the same views twice.
     */
    public final ArrayList listeners = new ArrayList<>(0);

    // Rebuilds every registered view set: rows, filter icon tint, pie chart and date range.
    public final void refresh() {
        for (int i = 0; i < this.listeners.size(); i++) {
            TimerRowViews views = (TimerRowViews) listeners.get(i);
            TimerViewModel report = views.model;
            ReportsFragment fragment = views.fragment;
            Checks.checkNotNullParameter(fragment, "this$0");
            // With no sessions the empty view shows and the scroll view hides; the old rows and
            // chart are left as they were.
            if (!((List) report.sessions).isEmpty()) {
                views.emptyView.setVisibility(View.GONE);
                views.scrollView.setVisibility(View.VISIBLE);
                View container = views.container;
                ((ViewGroup) container).removeAllViews();
                for (ReportData data : (Iterable<ReportData>) report.sessions) {
                    Checks.checkNotNullParameter(data, "data");
                    TimerRowBinder binder = new TimerRowBinder(R.layout.item_report_timer, data);
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    // With a null parent, the layout root's layout_ attributes are not applied, so
                    // the margins and height are set in code below before the row is added.
                    View view = inflater.inflate(R.layout.item_report_timer, null, false);
                    binder.bindView(view);

                    // Each row gets equal start and end margins, built from the argument 16, and
                    // equal top and bottom margins, built from the argument 8.
                    int margin = n0_2.o(16);
                    ViewGroup.MarginLayoutParams endParams = n0_2.K(view);
                    if (endParams != null) {
                        endParams.setMarginEnd(margin);
                    }
                    ViewGroup.MarginLayoutParams startParams = n0_2.K(view);
                    if (startParams != null) {
                        startParams.setMarginStart(margin);
                    }

                    int vMargin = n0_2.o(8);
                    ViewGroup.MarginLayoutParams topParams = n0_2.K(view);
                    if (topParams != null) {
                        topParams.topMargin = vMargin;
                    }
                    ViewGroup.MarginLayoutParams bottomParams = n0_2.K(view);
                    if (bottomParams != null) {
                        bottomParams.bottomMargin = vMargin;
                    }

                    ViewGroup.MarginLayoutParams heightParams = n0_2.K(view);
                    if (heightParams != null) {
                        heightParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    n0_2.O(view, -1);

                    ((ViewGroup) container).addView(view);
                }
                int color;
                // The filter icon takes colorSecondary when the reports model's selection is not
                // empty, and colorOnSurface otherwise.
                if (!fragment.getReportsModel().selection.isEmpty) {
                    color = ColorResolver.resolveColor(fragment.requireContext(), R.attr.colorSecondary);
                } else {
                    color = ColorResolver.resolveColor(fragment.requireContext(), R.attr.colorOnSurface);
                }
                View fragmentView = fragment.getView();
                Toolbar toolbar;
                MenuItem item = null;
                Menu menu = null;
                // Any lookup here may find nothing; a missing fragment view, toolbar, menu, item
                // or icon skips the tint and refresh goes on to the chart.
                if (fragmentView != null && (toolbar = fragmentView.findViewById(R.id.toolbar)) != null) {
                    menu = toolbar.getMenu();
                }
                if (menu != null) {
                    item = menu.findItem(R.id.menu_reports_filter);
                }
                if (item != null) {
                    Drawable icon = item.getIcon();
                    if (icon != null) {
                        // mutate keeps the tint from spreading to other users of the same drawable
                        // resource.
                        icon.mutate();
                        int version = Build.VERSION.SDK_INT;
                        // API 29 and above take a BlendModeColorFilter, and older versions use the
                        // PorterDuff overload; both apply SRC_ATOP.
                        if (version >= 29) {
                            icon.setColorFilter(new BlendModeColorFilter(color, BlendMode.SRC_ATOP));
                        } else {
                            icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }
                PieChart chart = views.pieChart;
                // The chart is built from fragment.getReportsModel().sessions, while the rows
                // above come from views.model.sessions.
                Object reportDataList = fragment.getReportsModel().sessions;
                // The durations are summed as a long before any percentage is taken.
                long total = 0L;
                for (ReportData data : (Iterable<ReportData>) reportDataList) {
                    total += data.totalTimeValue;
                }
                Collection reportDataCollection = (Collection) reportDataList;
                ArrayList pieEntries = new ArrayList(reportDataCollection.size());
                for (ReportData data : (Iterable<ReportData>) reportDataList) {
                    // Each slice is a percentage of the summed duration, e.g. durations 30 and 90
                    // give 25 and 75. If every duration is 0, each slice is 0.
                    float percentage = total == 0 ? 0.0f : data.totalTimeValue * 100.0f / total;
                    T0.e_2 entry = new T0.e_2();
                    entry.o = null;
                    entry.n = percentage;
                    entry.p = 0.0f;
                    entry.q = data.timerName;
                    pieEntries.add(entry);
                }
                T0.d_2 dataSet = new T0.d_2();
                dataSet.a = null;
                dataSet.b = null;
                dataSet.c = "DataSet";
                dataSet.d = 1;
                dataSet.e = true;
                dataSet.g = 3;
                dataSet.h = Float.NaN;
                dataSet.i = Float.NaN;
                dataSet.j = true;
                Z0.b_2 formatter = new Z0.b_2(0);
                dataSet.k = formatter;
                dataSet.l = 17.0f;
                dataSet.m = true;
                dataSet.a = new ArrayList();
                dataSet.b = new ArrayList();
                dataSet.a.add(Integer.valueOf(Color.rgb(140, 234, 255)));
                dataSet.b.add(-16777216);
                dataSet.c = "";
                // -3.4028235E38f equals -Float.MAX_VALUE. o and p start at opposite extremes so
                // that the first entry value below replaces both.
                dataSet.o = -3.4028235E38f;
                dataSet.p = Float.MAX_VALUE;
                dataSet.q = -3.4028235E38f;
                dataSet.r = Float.MAX_VALUE;
                dataSet.n = pieEntries;
                if (!pieEntries.isEmpty()) {
                    dataSet.o = -3.4028235E38f;
                    dataSet.p = Float.MAX_VALUE;
                    dataSet.q = -3.4028235E38f;
                    dataSet.r = Float.MAX_VALUE;
                    // Leaves the largest entry value in o and the smallest in p; for slices 25 and
                    // 75, 25 sets p = 25 and o = 25, then 75 raises o to 75. q and r keep their
                    // starting values.
                    Iterator it = pieEntries.iterator();
                    while (it.hasNext()) {
                        T0.b_2 entry2 = (T0.e_2) it.next();
                        if (entry2 != null) {
                            float val = entry2.n;
                            if (val >= dataSet.p) {
                                if (val > dataSet.o) {
                                    dataSet.o = val;
                                }
                            } else {
                                dataSet.p = val;
                                if (val > dataSet.o) {
                                    dataSet.o = val;
                                }
                            }
                        }
                    }
                }
                dataSet.s = 18.0f;
                dataSet.t = 1;
                dataSet.u = 1;
                dataSet.v = -16777216;
                dataSet.w = 1.0f;
                dataSet.x = 75.0f;
                dataSet.y = 0.3f;
                dataSet.z = 0.4f;
                dataSet.A = true;
                // Each timer's color resource is resolved in the same order as the entries, so
                // slice i takes timer i's color; this list replaces the single color added above.
                ArrayList colors = new ArrayList(reportDataCollection.size());
                for (ReportData data : (Iterable<ReportData>) reportDataList) {
                    int categoryColor = ContextCompat.getColor(fragment.requireContext(), data.color);
                    colors.add(categoryColor);
                }
                dataSet.a = colors;
                dataSet.l = Z0.e_2.a(12.0f);
                dataSet.b.clear();
                dataSet.b.add(-16777216);
                T0.a_2 chartData = new T0.c_2();
                chartData.a = -3.4028235E38f;
                chartData.b = Float.MAX_VALUE;
                chartData.c = -3.4028235E38f;
                chartData.d = Float.MAX_VALUE;
                chartData.e = -3.4028235E38f;
                chartData.f = Float.MAX_VALUE;
                chartData.g = -3.4028235E38f;
                chartData.h = Float.MAX_VALUE;
                ArrayList dataSets = new ArrayList();
                dataSets.add(dataSet);
                chartData.i = dataSets;
                chartData.a = -3.4028235E38f;
                chartData.b = Float.MAX_VALUE;
                chartData.c = -3.4028235E38f;
                chartData.d = Float.MAX_VALUE;
                // Folds every set into the chart data: a keeps the largest o, b the smallest p, c
                // the largest q, d the smallest r. With the one set here, a and b end as the
                // largest and smallest slice percentages. The e, f, g and h values set in this
                // loop are reset and rebuilt below.
                Iterator dataSetIt = dataSets.iterator();
                while (dataSetIt.hasNext()) {
                    T0.d_2 currentSet = (T0.d_2) dataSetIt.next();
                    float val = chartData.a;
                    float setMax = currentSet.o;
                    if (val < setMax) chartData.a = setMax;
                    float minVal = chartData.b;
                    float setMin = currentSet.p;
                    if (minVal > setMin) chartData.b = setMin;
                    float maxVal = chartData.c;
                    float setMaxVal = currentSet.q;
                    if (maxVal < setMaxVal) chartData.c = setMaxVal;
                    float minVal2 = chartData.d;
                    float setMinVal = currentSet.r;
                    if (minVal2 > setMinVal) chartData.d = setMinVal;
                    int axis = currentSet.d;
                    if (axis == 1) {
                        if (chartData.e < setMax) chartData.e = setMax;
                        if (chartData.f > setMin) chartData.f = setMin;
                    } else {
                        if (chartData.g < setMax) chartData.g = setMax;
                        if (chartData.h > setMin) chartData.h = setMin;
                    }
                }
                chartData.e = -3.4028235E38f;
                chartData.f = Float.MAX_VALUE;
                chartData.g = -3.4028235E38f;
                chartData.h = Float.MAX_VALUE;
                // Finds the first set whose d is 1, seeds e and f from its o and p, then widens
                // them over every set with d 1; the only set here has d = 1, so e = o and f = p.
                Iterator setIt = dataSets.iterator();
                T0.d_2 leftSet = null;
                while (setIt.hasNext()) {
                    T0.d_2 set = (T0.d_2) setIt.next();
                    if (set.d == 1) {
                        leftSet = set;
                        break;
                    }
                }
                if (leftSet != null) {
                    chartData.e = leftSet.o;
                    chartData.f = leftSet.p;
                    Iterator dataSetIt2 = dataSets.iterator();
                    while (dataSetIt2.hasNext()) {
                        T0.d_2 currentSet = (T0.d_2) dataSetIt2.next();
                        if (currentSet.d == 1) {
                            float minVal3 = currentSet.p;
                            if (minVal3 < chartData.f) chartData.f = minVal3;
                            float maxVal3 = currentSet.o;
                            if (maxVal3 > chartData.e) chartData.e = maxVal3;
                        }
                    }
                }
                // Same for sets whose d is 2; the only set here has d = 1, so g and h keep their
                // extreme starting values.
                Iterator setIt2 = dataSets.iterator();
                T0.d_2 rightSet = null;
                while (setIt2.hasNext()) {
                    T0.d_2 set = (T0.d_2) setIt2.next();
                    if (set.d == 2) {
                        rightSet = set;
                        break;
                    }
                }
                if (rightSet != null) {
                    chartData.g = rightSet.o;
                    chartData.h = rightSet.p;
                    Iterator dataSetIt3 = dataSets.iterator();
                    while (dataSetIt3.hasNext()) {
                        T0.d_2 currentSet = (T0.d_2) dataSetIt3.next();
                        if (currentSet.d == 2) {
                            float minVal3 = currentSet.p;
                            if (minVal3 < chartData.h) chartData.h = minVal3;
                            float maxVal3 = currentSet.o;
                            if (maxVal3 > chartData.g) chartData.g = maxVal3;
                        }
                    }
                }
                U0.b_2 decimalFormatter = new U0.b_2();
                // The pattern prints one decimal place with grouping; in an English locale 25
                // becomes 25.0 and 1234.5 becomes 1,234.5.
                decimalFormatter.a = new DecimalFormat("###,###,##0.0");
                decimalFormatter.b = chart;
                Iterator dataSetIt4 = chartData.i.iterator();
                // The same formatter object is assigned to the f field of every set.
                while (dataSetIt4.hasNext()) {
                    T0.d_2 set = (T0.d_2) dataSetIt4.next();
                    set.f = decimalFormatter;
                }
                // invalidate after setData makes the chart redraw with the new entries.
                chart.setData(chartData);
                chart.getLegend().a = false;
                chart.invalidate();
                // The text reads as start, " - ", end, with both dates passed through the shared
                // DateUtils.dateFormat.
                long startValue = report.loadSelection().startDate;
                long endValue = report.loadSelection().endDate;

                Format dateFormat = DateUtils.dateFormat;

                String formattedStart = dateFormat.format(Long.valueOf(startValue));

                formattedStart += " - ";

                String formattedEnd = dateFormat.format(Long.valueOf(endValue));
                String dateRange = formattedStart + formattedEnd;

                // totalText receives the date range string.
                views.totalText.setText(dateRange);
            } else {
                views.emptyView.setVisibility(View.VISIBLE);
                views.scrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers a ViewsObserver with the owner's lifecycle; it adds these views to listeners in
     * onStart and removes them in onStop.
     */
    public final void observe(LifecycleOwner owner, TimerRowViews views) {
        // Each call makes a new observer, so observing the same views twice adds them to listeners
        // twice once started.
        ViewsObserver observer = new ViewsObserver(this, views);
        owner.getLifecycle().addObserver(observer);
    }

    private static final class ViewsObserver implements DefaultLifecycleObserver {
        public final Model model;
        public final TimerRowViews views;

        public ViewsObserver(Model model, TimerRowViews views) {
            this.model = model;
            this.views = views;
        }

        @Override
        public final void onDestroy(LifecycleOwner owner) {
            // Once removed, the lifecycle no longer holds this observer, and through it the model
            // and views.
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public final void onStart(LifecycleOwner owner) {
            TimerRowViews views = this.views;
            Model model = this.model;
            // Adding before refresh draws the newly started views at once; refresh then redraws
            // every registered set, not only this one.
            model.listeners.add(views);
            model.refresh();
        }

        /**
         * After removal, refresh no longer touches these views. A second onStart without onStop would leave a
         * duplicate entry, since remove drops only one.
         */
        @Override
        public final void onStop(LifecycleOwner owner) {
            TimerRowViews views = this.views;
            model.listeners.remove(views);
        }
    }
}
