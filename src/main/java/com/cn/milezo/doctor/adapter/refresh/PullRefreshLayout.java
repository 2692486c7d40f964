package com.cn.milezo.doctor.adapter.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-up "load more" around a scrolling content view. When the content cannot scroll further down,
 * an upward drag moves it up by half the drag; on release past the threshold the listener's
 * onLoadMore runs once, and the layout stays in the loading state until setRefreshing(false).
 * Pull-down refresh is left to the content (RefreshSwiepView wraps a SwipeRefreshLayout).
 */
public class PullRefreshLayout extends FrameLayout {
    private OnPullListener onPullListener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private int touchSlop;
    private int threshold;

    public PullRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 48dp in pixels, e.g. 96 at density 2.0. The content moves half the drag, so at that
        // density the finger must travel 192px to reach it.
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnPullListener(OnPullListener onPullListener) {
        this.onPullListener = onPullListener;
    }

    /**
     * false ends the loading state so the next pull can load again.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            moveContent(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only after checkDrag starts a drag. Until then, children keep taps and their
        // own scrolling; after that, events go to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                checkDrag(ev);
                if (dragging) {
                    // Only upward movement counts. Moving back below the start point clamps to 0,
                    // and the content follows at half the finger's speed.
                    moveContent(-Math.max(0, downY - ev.getY()) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL never starts a load, even past the threshold.
                boolean pulled = dragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (downY - ev.getY()) / 2 >= threshold;
                dragging = false;
                if (pulled) {
                    refreshing = true;
                    // Keeps the content raised by the threshold while loading. checkDrag only
                    // starts a drag when a listener is set.
                    moveContent(-threshold);
                    onPullListener.onLoadMore(this);
                }
                // Snaps back unless a load is running, including one that was already running
                // before this gesture.
                if (!refreshing) {
                    moveContent(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void checkDrag(MotionEvent ev) {
        // No new drag while loading, without a listener, before the upward slop is passed, or
        // while any descendant can still scroll down.
        if (!dragging && !refreshing && onPullListener != null && downY - ev.getY() > touchSlop && !canScrollDown(this)) {
            dragging = true;
        }
    }

    private void moveContent(float y) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(y);
        }
    }

    /**
     * Whether the view or any view inside it can still scroll down.
     */
    private static boolean canScrollDown(View view) {
        // Walks the whole subtree, so a nested list that can still scroll blocks the pull. The
        // first call checks this layout itself.
        if (view.canScrollVertically(1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface OnPullListener {
        void onLoadMore(PullRefreshLayout srl);
    }
}
