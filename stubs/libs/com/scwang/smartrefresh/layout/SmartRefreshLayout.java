// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout): wraps one content view (a
// RecyclerView, directly or inside a container). Pulling down at the top refreshes; scrolling to the
// end, or pulling up there, loads more once until finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Nothing is drawn while loading more here, while the library shows its footer below the content
 * until finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private View scrollTarget;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private float downY;
    // 1 while pulling down, -1 while pulling up, 0 otherwise.
    private int dragMode;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // A plain text header here, where the library draws an animated header view and lets any
        // header be set in its place.
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF666666);
        header.setVisibility(INVISIBLE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    // The first view added after the header is the content.
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child == header || content != null) return;
        content = child;
        scrollTarget = findRecyclerView(content);
        if (scrollTarget == null) {
            scrollTarget = content;
        } else {
            ((RecyclerView) scrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    private static View findRecyclerView(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRecyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean detectDrag(MotionEvent ev) {
        if (dragMode == 0 && scrollTarget != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && refreshListener != null && !refreshing && !scrollTarget.canScrollVertically(-1)) {
                dragMode = 1;
            } else if (dy < -touchSlop && canLoadMore() && !scrollTarget.canScrollVertically(1)) {
                dragMode = -1;
            }
        }
        return dragMode != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragMode = 0;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && detectDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (detectDrag(ev)) {
                    float offset = (ev.getY() - downY) / 2;
                    offsetContent(dragMode == 1 ? Math.max(0, offset) : Math.min(0, offset));
                    if (dragMode == 1) header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragMode != 0) {
                    float offset = content.getTranslationY();
                    int mode = dragMode;
                    dragMode = 0;
                    offsetContent(0);
                    if (mode == 1 && offset >= headerHeight) {
                        startRefresh();
                    } else if (mode == -1 && -offset >= headerHeight / 2f) {
                        startLoadMore();
                    }
                }
                break;
        }
        return true;
    }

    private void offsetContent(float offset) {
        if (content == null) return;
        content.setTranslationY(offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private boolean canLoadMore() {
        return loadMoreListener != null && !loading && !noMoreData && !refreshing;
    }

    private boolean startRefresh() {
        if (refreshing || refreshListener == null) return false;
        refreshing = true;
        noMoreData = false;
        header.setText("正在刷新...");
        offsetContent(headerHeight);
        refreshListener.onRefresh(this);
        return true;
    }

    private void startLoadMore() {
        if (!canLoadMore()) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Shows the refreshing header and calls onRefresh at once. */
    public boolean autoRefresh() {
        return startRefresh();
    }

    /**
     * The content jumps back at once here, where the library animates the header closed.
     */
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            offsetContent(0);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /** Load-more stays off until the next refresh starts. */
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }
}
