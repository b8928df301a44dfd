package ui.swipe;

import compat.ViewCompatStore;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import dismiss.SettleRunnable;
import drag.ContentViewOptions;

/**
 * Drag callback that lets the view move only horizontally, fades it with distance from
 * initialLeft, and on release settles it one width off to either side or back to initialLeft.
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
    public final void onViewCaptured(View view, int pointerId) {
        activePointerId = pointerId;
        // initialLeft is the origin for the fade distance, the clamp bounds and the settle target.
        initialLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = behavior;
            // behavior.c is true only while the disallow request runs and is reset right after.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        behavior.getClass();
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = behavior;
        float startDistance = width * swipeDismissBehavior.e;
        float endDistance = view.getWidth() * swipeDismissBehavior.f_2;
        // The last branch runs only when startDistance < distance < endDistance, so its divisor is
        // never zero. With startDistance 40 and endDistance 200, a 120 px drag gives alpha 1 -
        // 80/160 = 0.5.
        float distance = Math.abs(left - initialLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean dismiss;
        int targetLeft;
        activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = behavior;
        // A fling dismisses when it goes in an allowed direction; a plain release when dragged at least half the width.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatStore.viewMap;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.d;
            // swipeDirection 2 dismisses a fling either way, 0 only toward the end edge, 1 only
            // toward the start edge, and any other value never on a fling.
            if (swipeDirection != 2) {
                if (swipeDirection == 0) {
                    if (isRtl) {
                        dismiss = xVelocity < 0.0f;
                    } else {
                        dismiss = xVelocity > 0.0f;
                    }
                } else if (swipeDirection == 1) {
                    if (isRtl) {
                        dismiss = xVelocity > 0.0f;
                    } else {
                        dismiss = xVelocity < 0.0f;
                    }
                } else {
                    dismiss = false;
                }
            } else {
                dismiss = true;
            }
        } else {
            int offset = view.getLeft() - initialLeft;
            float viewWidth = view.getWidth();
            swipeDismissBehavior.getClass();
            // A 301 px wide view needs round(150.5) = 151 px of drag.
            dismiss = Math.abs(offset) >= Math.round(viewWidth * 0.5f);
        }
        if (dismiss) {
            // A leftward fling, or a view resting left of its origin, goes one width left.
            // Otherwise it goes one width right.
            if (!(xVelocity < 0.0f) && view.getLeft() >= initialLeft) {
                targetLeft = initialLeft + width;
            } else {
                targetLeft = initialLeft - width;
            }
        } else {
            targetLeft = initialLeft;
        }
        // On true, settling needs more frames, so a SettleRunnable carrying the dismiss outcome is
        // posted for the next animation frame.
        if (swipeDismissBehavior.a.settleCapturedViewAt(targetLeft, view.getTop())) {
            SettleRunnable settleRunnable = new SettleRunnable(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap = ViewCompatStore.viewMap;
            view.postOnAnimation(settleRunnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = activePointerId;
        // A second pointer cannot take over the view while another holds it, and behavior.w must
        // also accept the view.
        if ((capturedPointerId == -1 || capturedPointerId == pointerId) && behavior.w(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        int minLeft;
        int maxLeft;
        boolean isRtl = true;
        WeakHashMap weakHashMap = ViewCompatStore.viewMap;
        if (view.getLayoutDirection() != 1) {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = behavior;
        int swipeDirection = swipeDismissBehavior.d;
        // swipeDirection 0 allows movement only toward the end edge and 1 only toward the start
        // edge, each up to one width. Other values allow one width either way.
        if (swipeDirection != 0) {
            if (swipeDirection != 1) {
                minLeft = initialLeft - view.getWidth();
                maxLeft = initialLeft + view.getWidth();
            } else if (isRtl) {
                minLeft = initialLeft;
                maxLeft = view.getWidth() + minLeft;
            } else {
                minLeft = initialLeft - view.getWidth();
                maxLeft = initialLeft;
            }
        } else if (isRtl) {
            minLeft = initialLeft - view.getWidth();
            maxLeft = initialLeft;
        } else {
            minLeft = initialLeft;
            maxLeft = view.getWidth() + minLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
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
