// Stand-in for com.chauthai.swipereveallayout.SwipeRevealLayout (a swipe-to-reveal row layout that
// no package registry serves here). It holds two children: the first is the secondary view lying
// below, at the drag edge; the second is the main view on top. Dragging the main view away from
// the drag edge (or open()) reveals the secondary view; close() covers it again.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * This stub has no isOpened() or isClosed(), which the library's SwipeRevealLayout offers.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** The secondary view sits at the left edge; the main view is dragged to the right. */
    public static final int DRAG_EDGE_LEFT = 1;
    /** The secondary view sits at the right edge; the main view is dragged to the left. */
    public static final int DRAG_EDGE_RIGHT = 2;
    public static final int DRAG_EDGE_TOP = 4;
    public static final int DRAG_EDGE_BOTTOM = 8;

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /** slideOffset runs from 0 (closed) to 1 (fully open). */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }

    private final ViewDragHelper dragHelper;
    /**
     * The drag edge is fixed to the right in this stub and the constructors ignore attrs, unlike
     * the library's class, which reads the edge from the dragEdge XML attribute and lets
     * setDragEdge change it.
     */
    private final int dragEdge = DRAG_EDGE_RIGHT;
    private boolean lockDrag;
    private boolean opened;
    private SwipeListener swipeListener;
    /** Lets ViewBinderHelper follow open/close without taking the app's listener slot. */
    SwipeListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public int getDragEdge() {
        return dragEdge;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private boolean isHorizontal() {
        return dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_RIGHT;
    }

    private View secondaryView() {
        return getChildAt(0);
    }

    private View mainView() {
        return getChildAt(1);
    }

    /** How far the main view travels to uncover the secondary view. */
    private int range() {
        View secondary = secondaryView();
        if (secondary == null) return 0;
        return isHorizontal() ? secondary.getMeasuredWidth() : secondary.getMeasuredHeight();
    }

    /** The main view's left (or top) when open, relative to its closed position. */
    private int openShift() {
        return (dragEdge == DRAG_EDGE_LEFT || dragEdge == DRAG_EDGE_TOP) ? range() : -range();
    }

    private int closedLeft() {
        return getPaddingLeft();
    }

    private int closedTop() {
        return getPaddingTop();
    }

    private void moveTo(boolean open, boolean animation) {
        View main = mainView();
        if (main == null || range() == 0) {
            setOpenedState(open, true);
            return;
        }
        int left = closedLeft() + (open && isHorizontal() ? openShift() : 0);
        int top = closedTop() + (open && !isHorizontal() ? openShift() : 0);
        if (animation) {
            dragHelper.smoothSlideViewTo(main, left, top);
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            main.offsetLeftAndRight(left - main.getLeft());
            main.offsetTopAndBottom(top - main.getTop());
            dispatchSlide();
            setOpenedState(open, true);
        }
    }

    private void setOpenedState(boolean open, boolean notify) {
        boolean changed = opened != open;
        opened = open;
        if (changed && notify) {
            if (swipeListener != null) {
                if (open) swipeListener.onOpened(this); else swipeListener.onClosed(this);
            }
            if (stateListener != null) {
                if (open) stateListener.onOpened(this); else stateListener.onClosed(this);
            }
        }
    }

    private float slideOffset() {
        View main = mainView();
        int range = range();
        if (main == null || range == 0) return 0f;
        int shift = isHorizontal() ? main.getLeft() - closedLeft() : main.getTop() - closedTop();
        return Math.min(1f, Math.abs(shift) / (float) range);
    }

    private void dispatchSlide() {
        float offset = slideOffset();
        if (swipeListener != null) swipeListener.onSlide(this, offset);
        if (stateListener != null) stateListener.onSlide(this, offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int innerRight = r - l - getPaddingRight();
        int innerBottom = b - t - getPaddingBottom();
        View secondary = secondaryView();
        if (secondary != null) {
            int w = secondary.getMeasuredWidth();
            int h = secondary.getMeasuredHeight();
            int left = dragEdge == DRAG_EDGE_RIGHT ? innerRight - w : closedLeft();
            int top = dragEdge == DRAG_EDGE_BOTTOM ? innerBottom - h : closedTop();
            secondary.layout(left, top, left + w, top + h);
        }
        View main = mainView();
        if (main != null) {
            int left = closedLeft() + (opened && isHorizontal() ? openShift() : 0);
            int top = closedTop() + (opened && !isHorizontal() ? openShift() : 0);
            main.layout(left, top, left + main.getMeasuredWidth(), top + main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag) return super.onInterceptTouchEvent(ev);
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) return super.onTouchEvent(event);
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !lockDrag && child == mainView();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isHorizontal() ? range() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isHorizontal() ? 0 : range();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (!isHorizontal()) return closedLeft();
            return clamp(left, closedLeft());
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (isHorizontal()) return closedTop();
            return clamp(top, closedTop());
        }

        private int clamp(int position, int closed) {
            int shift = openShift();
            int min = Math.min(closed, closed + shift);
            int max = Math.max(closed, closed + shift);
            return Math.max(min, Math.min(max, position));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchSlide();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float velocity = isHorizontal() ? xvel : yvel;
            boolean towardsOpen = openShift() > 0 ? velocity > 0 : velocity < 0;
            boolean open = Math.abs(velocity) > dragHelper.getMinVelocity()
                    ? towardsOpen : slideOffset() >= 0.5f;
            int left = closedLeft() + (open && isHorizontal() ? openShift() : 0);
            int top = closedTop() + (open && !isHorizontal() ? openShift() : 0);
            dragHelper.settleCapturedViewAt(left, top);
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                setOpenedState(slideOffset() >= 0.5f, true);
            }
        }
    }
}
