// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout): a frame around one content view.
// Pulling the content down past 60dp from its top starts a refresh; pushing it up from its bottom starts loading more
// (while enabled). The content follows the finger and slides back when the refresh or load finishes.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean disableContentWhenRefresh;
    private ScrollBoundaryDecider boundaryDecider;
    private boolean dragging;
    private boolean busy;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** While refreshing or loading, the content gets no touches. */
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
        return this;
    }

    public RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        boundaryDecider = decider;
        return this;
    }

    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(this::settle, delayed);
        return this;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::settle, delayed);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    /** Ends loading more; this stand-in draws no footer, so there is no "no more data" text to show. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (busy && disableContentWhenRefresh) || track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        if (dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content().setTranslationY((event.getY() - downY) / 2);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            release(event.getY());
        }
        return true;
    }

    /** Starts dragging once the finger moved past the touch slop in a direction the content can't scroll. */
    private boolean track(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !busy && getChildCount() > 0) {
            float distance = event.getY() - downY;
            dragging = distance > touchSlop ? refreshListener != null && (boundaryDecider == null
                    ? !content().canScrollVertically(-1) : boundaryDecider.canRefresh(content()))
                    : distance < -touchSlop && enableLoadMore && loadMoreListener != null && (boundaryDecider == null
                    ? !content().canScrollVertically(1) : boundaryDecider.canLoadMore(content()));
        }
        return dragging;
    }

    private void release(float y) {
        float offset = dragging ? (y - downY) / 2 : 0;
        dragging = false;
        if (offset >= triggerDistance / 2) {
            busy = true;
            refreshListener.onRefresh(this);
        } else if (-offset >= triggerDistance / 2) {
            busy = true;
            loadMoreListener.onLoadMore(this);
        } else if (!busy) {
            settle();
        }
    }

    private void settle() {
        busy = false;
        if (getChildCount() > 0) {
            content().animate().translationY(0);
        }
    }

    private View content() {
        return getChildAt(0);
    }
}
