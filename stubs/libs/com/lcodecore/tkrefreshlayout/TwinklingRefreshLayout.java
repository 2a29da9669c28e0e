// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), which no registry here serves:
// only the members this app calls, plus startLoadMore() and the pull gestures.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Pull-to-refresh container around one content view (a list or a scroll view, given in the layout).
 * Pulling down at the top of the content past a threshold, or {@link #startRefresh()}, starts a
 * refresh; pulling up at its bottom, or {@link #startLoadMore()}, starts a load-more. The listener
 * is then called (on the main thread, after the current work) and the header or bottom view stays
 * shown until the app calls {@link #finishRefreshing()} or {@link #finishLoadmore()}.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final float triggerDistance;

    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;

    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private int dragState = DRAG_NONE;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    /** The view shown at the top while pulling down and refreshing. */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        if (header != null) {
            header.setVisibility(refreshing ? VISIBLE : GONE);
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    /** The view shown at the bottom while pulling up and loading more. */
    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        if (bottom != null) {
            bottom.setVisibility(loadingMore ? VISIBLE : GONE);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Shows the header and calls the listener's onRefresh, unless a refresh is already running. */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
            if (headerView instanceof SinaRefreshView) {
                ((SinaRefreshView) headerView).showRefreshing();
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Shows the bottom view and calls the listener's onLoadMore, unless a load is already running. */
    public void startLoadMore() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (bottomView != null) {
            bottomView.setVisibility(VISIBLE);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Ends a refresh: hides the header. */
    public void finishRefreshing() {
        refreshing = false;
        hideHeader();
    }

    /** Ends a load-more: hides the bottom view. */
    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
    }

    private void hideHeader() {
        if (headerView != null) {
            if (headerView instanceof SinaRefreshView) {
                ((SinaRefreshView) headerView).reset();
            }
            headerView.setVisibility(GONE);
        }
    }

    /** The content: the first child that is neither the header nor the bottom view. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View c = content();
        return c != null && c.canScrollVertically(direction);
    }

    /** Decides from the distance moved whether this is a pull down or a pull up. */
    private int dragFor(float dy) {
        if (dy > touchSlop && !refreshing && !contentCanScroll(-1)) {
            return DRAG_DOWN;
        }
        if (dy < -touchSlop && !loadingMore && !contentCanScroll(1)) {
            return DRAG_UP;
        }
        return DRAG_NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragState = DRAG_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                dragState = dragFor(ev.getY() - downY);
                return dragState != DRAG_NONE;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragState = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragState == DRAG_NONE) {
                    dragState = dragFor(dy);
                }
                if (dragState == DRAG_DOWN && headerView != null) {
                    headerView.setVisibility(VISIBLE);
                    if (headerView instanceof SinaRefreshView) {
                        ((SinaRefreshView) headerView).showPulling(dy >= triggerDistance);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragState == DRAG_DOWN) {
                    if (dy >= triggerDistance) {
                        startRefresh();
                    } else {
                        hideHeader();
                    }
                } else if (dragState == DRAG_UP && -dy >= triggerDistance) {
                    startLoadMore();
                }
                dragState = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragState == DRAG_DOWN && !refreshing) {
                    hideHeader();
                }
                dragState = DRAG_NONE;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
