package recycler;

import android.content.Context;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lifts the toolbar (4dp elevation) while the list or scroll view under it is scrolled away from
 * its top, and lowers it back at the top.
 */
public class ScrollListener extends RecyclerView.OnScrollListener
        implements NestedScrollView.OnScrollChangeListener {
    public final View toolbar;
    public final float elevation;

    public ScrollListener(View toolbar, Context context) {
        this.toolbar = toolbar;
        this.elevation = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        toolbar.setElevation(recyclerView.canScrollVertically(-1) ? elevation : 0f);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        toolbar.setElevation(scrollY > 0 ? elevation : 0f);
    }
}
