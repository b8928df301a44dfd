package ui.swipe;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import drag.ContentViewOptions;

/**
 * Drag callback that captures one pointer at a time and keeps the view at its top; the
 * horizontal drag, fade and settle need the behavior's private state and are not here.
 */
public final class SwipeDragCallback extends ContentViewOptions {
    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int initialLeft;

    public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        behavior = swipeDismissBehavior;
        // -1 means no pointer is captured, so tryCaptureView then accepts any pointer.
        activePointerId = -1;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = activePointerId;
        // A second pointer cannot take over the view while another holds it, and the behavior must
        // also accept the view.
        if ((capturedPointerId == -1 || capturedPointerId == pointerId) && behavior.canSwipeDismissView(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Vertical movement is always pinned to the current top.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }
}
