/*
 * Adds load-more to SwipeRefreshLayout's pull-to-refresh. On the first layout that finds a
 * ListView underneath, this view becomes that list's scroll listener. The scroll state records
 * whether the list is moving, and onScroll asks the listener for more once the last row shows. It
 * does this only in BOTH mode, and only while no load or refresh is running. The loading flag is
 * set here and is cleared only by setLoading(false), so the caller must clear it after each load
 * or no later load can start.
 */
package com.caldenex.westernmedicine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh, and in BOTH mode load more once the user scrolls its list to the last row.
 */
public class RefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
    public static final int PULL_FROM_START = 1;
    public static final int BOTH = 3;

    /**
     * Only BOTH turns on load-more; any other value, PULL_FROM_START included, leaves
     * pull-to-refresh alone.
     */
    private int mode = PULL_FROM_START;
    private boolean loading;
    private boolean scrolling;
    private OnLoadListener onLoadListener;
    private ListView listView;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnLoadListener {
        void onLoadMore();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The search succeeds at most once; while no ListView exists yet, it is retried on every
        // later layout.
        if (listView == null) {
            listView = findList(this);
            if (listView != null) {
                listView.setOnScrollListener(this);
            }
        }
    }

    /**
     * Walks the tree depth-first, starting with the view itself and then the children in order,
     * and returns the first ListView met.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Both touch scrolling and flinging count as moving, so a load starts only while the list
        // is actually being scrolled.
        scrolling = scrollState != SCROLL_STATE_IDLE;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 15 rows and rows 10 to 14 on screen, 10 + 5 >= 15 starts a load. For an empty list,
        // 0 + 0 >= 0 would also hold, which is why totalItemCount must be above zero.
        if (scrolling && mode == BOTH && !loading && !isRefreshing() && onLoadListener != null
                && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loading = true;
            onLoadListener.onLoadMore();
        }
    }
}
