package N;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui.row.LabelFormatter;

/**
 * Two small callbacks: kind 4 labels a value with its text; kind 5 pads a view by the system
 * bars at its top and sides, so its content stays clear of them.
 */
public final class g_2 implements LabelFormatter, OnApplyWindowInsetsListener {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(Object value) {
        return String.valueOf(value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, view.getPaddingBottom());
        return insets;
    }
}
