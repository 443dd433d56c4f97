/*
 * Keeps a hidden header row that shows the refresh state and a footer row that shows the load-more
 * state. startRefresh shows the header and calls the refresh listener. loadMore, started by
 * scrolling near the end or by a footer tap, sets loadingMore and calls the load listener. The
 * owner closes each request through onRefreshComplete, onLoadMoreComplete, setLoadMoreOver or
 * setLoadFailed. After each state change updateFooter rewrites the footer from the flags, and the
 * flags keep requests from overlapping.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView that refreshes from its top and loads more at its end. The owner answers a refresh
 * with onRefreshComplete and a load with onLoadMoreComplete; setLoadMoreOver says there is no
 * more to load and setLoadFailed that the last load failed (a tap on the footer tries again).
 */
public class SingleLayoutListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final TextView headerView;
    private TextView footerView;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    /**
     * When false, only a footer tap starts a load.
     */
    private boolean autoLoadMore = true;
    private boolean autoRefresh;
    private boolean refreshing;
    /**
     * True from loadMore until the owner answers, and it blocks a second load meanwhile.
     */
    private boolean loadingMore;
    /**
     * Once true, loadMore does nothing until the owner sets it back to false.
     */
    private boolean loadMoreOver;
    /**
     * While true, scrolling never starts a load. A footer tap retries, and loadMore clears the
     * flag.
     */
    private boolean loadFailed;
    /**
     * How many rows short of the very end scrolling already starts a load. 0 waits until the last
     * row shows.
     */
    private int preLoadNumber;
    /**
     * The last scroll state seen, so that onScroll checks only during drags and flings.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public SingleLayoutListView(Context context) {
        this(context, null);
    }

    public SingleLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = createStateView(context);
        footerView = createStateView(context);
        // The header stays hidden until a refresh starts.
        headerView.setVisibility(View.GONE);
        // a list lays out a gone header row at its full height; in a box the hidden header takes none
        FrameLayout headerBox = new FrameLayout(context);
        headerBox.addView(headerView);
        // Passing false for selectable keeps the header and footer rows from acting as clickable
        // items.
        addHeaderView(headerBox, null, false);
        addFooterView(footerView, null, false);
        // A tap retries after a failure, or loads by hand when auto load is off and more remains.
        // Otherwise it is ignored.
        footerView.setOnClickListener(v -> {
            if (loadFailed || (!autoLoadMore && !loadMoreOver)) {
                loadMore();
            }
        });
        updateFooter();
        // The list registers itself as its own scroll listener; a later setOnScrollListener call
        // would replace it and stop automatic loading.
        super.setOnScrollListener(this);
    }

    private static TextView createStateView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Same as setOnRefreshListener under a second name. setILoadListener does the same for
     * setOnLoadListener.
     */
    public void setIRefreshListener(OnRefreshListener listener) {
        setOnRefreshListener(listener);
    }

    public void setOnLoadListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setILoadListener(OnLoadMoreListener listener) {
        setOnLoadListener(listener);
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    /**
     * Returns the list so that calls can be chained.
     */
    public SingleLayoutListView setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
        updateFooter();
        return this;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        updateFooter();
    }

    /** With auto refresh the list refreshes itself once it is shown. */
    public void setAutoRefresh(boolean autoRefresh) {
        // Read only in onAttachedToWindow, so it must be set before the list is attached.
        this.autoRefresh = autoRefresh;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        this.preLoadNumber = preLoadNumber;
    }

    /** Answers a load-more: true when there is no more to load, false when more may follow. */
    public void setLoadMoreOver(boolean loadMoreOver) {
        this.loadMoreOver = loadMoreOver;
        // Also ends the current load, so no onLoadMoreComplete is needed after it.
        loadingMore = false;
        updateFooter();
    }

    /** Shows the load-more state in the given view instead of the list's own footer. */
    public void setLoadMoreView(TextView loadMoreView) {
        // The given view replaces the current footer, gets the same tap handler as the default
        // one, and has its text set from the current state.
        removeFooterView(footerView);
        footerView = loadMoreView;
        addFooterView(footerView, null, false);
        footerView.setOnClickListener(v -> {
            if (loadFailed || (!autoLoadMore && !loadMoreOver)) {
                loadMore();
            }
        });
        updateFooter();
    }

    /** The adapter of the list's rows, when it keeps them as a MyAdapter; else null. */
    public MyAdapter getMyAdapter() {
        // Once a header or footer is added, ListView wraps the adapter passed to setAdapter in a
        // HeaderViewListAdapter, so that wrapper is removed first.
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof MyAdapter ? (MyAdapter) adapter : null;
    }

    /** Rows a list page fills: the first page, the next pages, and what it holds. */
    public interface MyAdapter<T> {
        T getItem(int position);

        int getDataCounts();

        List<T> getItems();

        void setItems(List<T> items);

        void setList(List<T> items);

        void addItems(List<T> items);
    }

    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
        // A failure also ends the current load. Clearing the flag leaves loadingMore as it is.
        if (loadFailed) {
            loadingMore = false;
        }
        updateFooter();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Shows the refresh header and asks the listener for fresh data. */
    public void startRefresh() {
        // Ignored when refresh is disabled, already running or has no listener, so repeated calls
        // start only one refresh.
        if (!canRefresh || refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        headerView.setText("正在刷新...");
        headerView.setVisibility(View.VISIBLE);
        refreshListener.onRefresh();
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerView.setVisibility(View.GONE);
        updateFooter();
    }

    public void stopRefresh() {
        onRefreshComplete();
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    private void loadMore() {
        // No load while disabled, finished, already loading or refreshing, or without a listener.
        if (!canLoadMore || loadMoreOver || loadingMore || refreshing || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        // A new attempt clears the previous failure, so a retry tap shows the loading text.
        loadFailed = false;
        // The footer is updated before the listener runs, so a listener that answers at once, e.g.
        // with setLoadMoreOver, has its text shown last.
        updateFooter();
        loadMoreListener.onLoadMore();
    }

    private void updateFooter() {
        // Returns early when there is no footer view yet.
        if (footerView == null) {
            return;
        }
        if (!canLoadMore) {
            footerView.setVisibility(View.GONE);
            return;
        }
        footerView.setVisibility(View.VISIBLE);
        // Order of precedence: failure, then no more, then loading, then the idle hint. For
        // example, a failed load shows the retry text even when loadMoreOver is also set.
        if (loadFailed) {
            footerView.setText("加载失败，点击重试");
        } else if (loadMoreOver) {
            footerView.setText("没有更多了");
        } else if (loadingMore) {
            footerView.setText("正在加载...");
        } else {
            // The idle hint depends on whether scrolling or a tap starts the load.
            footerView.setText(autoLoadMore ? "上拉加载更多" : "点击加载更多");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach while autoRefresh is set, not only the first.
        if (autoRefresh) {
            startRefresh();
        }
    }

    /** Loads more when the user's scrolling has brought the end of the list (less preLoadNumber) in view. */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE) {
            // When scrolling stops, the current positions are checked once more.
            loadMoreAtEnd(getFirstVisiblePosition(), getChildCount(), getCount());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // During a drag or fling every step is checked. onScroll calls made while idle, such as
        // after a layout, never start a load.
        if (scrollState != SCROLL_STATE_IDLE) {
            loadMoreAtEnd(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void loadMoreAtEnd(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only data rows count, and the header and footer are left out, so an empty list never
        // loads by itself.
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // For example, 22 rows (1 header, 20 data, 1 footer) with preLoadNumber 3 start a load
        // once first + visible reaches 19.
        if (autoLoadMore && dataCount > 0 && !loadFailed
                && firstVisibleItem + visibleItemCount >= totalItemCount - preLoadNumber) {
            loadMore();
        }
    }
}
