package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Pads a view at the bottom by the system bars, so what sits at the screen's foot stays clear of
 * the navigation bar.
 */
public final class InsetsAdapter implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
