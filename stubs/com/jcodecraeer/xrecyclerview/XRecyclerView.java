// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves: only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that wraps the caller's adapter with a pull-to-refresh row at position 0, any
 * header views added with addHeaderView, and a load-more footer. Pulling down at the top and
 * releasing calls LoadingListener.onRefresh; scrolling to the end calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    private final List<View> mHeaderViews = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private View mFootView;
    private LoadingListener mLoadingListener;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private float mLastY = -1;
    private float dragRate = 3f;
    private int limitNumberToCallLoadMore = 1;
    private String loadingHint;
    private String noMoreHint;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        mFootView.setVisibility(GONE);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Load-more is also checked on every downward scroll step. The library checks only
                // when scrolling comes to rest.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    // ---- configuration ----

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (!enabled && mRefreshHeader != null) {
            mRefreshHeader.reset();
        }
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) return;
        loadingMoreEnabled = enabled;
        if (!enabled && mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public void setRefreshProgressStyle(int style) {
        if (mRefreshHeader != null) mRefreshHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setProgressStyle(style);
        }
    }

    public void setArrowImageView(int resId) {
        if (mRefreshHeader != null) mRefreshHeader.setArrowImageView(resId);
    }

    public void setDragRate(float rate) {
        if (rate > 0.5f) dragRate = rate;
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    public void setFootViewText(String loading, String noMore) {
        loadingHint = loading;
        noMoreHint = noMore;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setLoadingHint(loading);
            ((LoadingMoreFooter) mFootView).setNoMoreHint(noMore);
        }
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView instanceof LoadingMoreFooter ? (LoadingMoreFooter) mFootView : null;
    }

    public void setFootView(@NonNull View view) {
        mFootView = view;
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mRefreshHeader;
    }

    public void setRefreshHeader(ArrowRefreshHeader header) {
        mRefreshHeader = header;
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void removeHeaderView(View view) {
        if (mHeaderViews.remove(view) && mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        mHeaderViews.clear();
        if (mWrapAdapter != null) mWrapAdapter.notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    // ---- state changes from the caller ----

    /** Starts a refresh as if the list had been pulled: shows the header and calls onRefresh. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.startRefreshing();
            isNoMore = false;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(isNoMore
                    ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(noMore
                    ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        } else {
            mFootView.setVisibility(noMore ? VISIBLE : GONE);
        }
    }

    public void reset() {
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    // ---- adapter ----

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        applySpanLookup();
    }

    /** The adapter the caller set, without the refresh header, headers and footer. */
    public Adapter getOriginalAdapter() {
        return mWrapAdapter == null ? null : mWrapAdapter.inner;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanLookup();
    }

    /** In a grid the refresh header, headers and footer take a whole row. */
    private void applySpanLookup() {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof GridLayoutManager) || mWrapAdapter == null) return;
        final GridLayoutManager grid = (GridLayoutManager) lm;
        final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
        if (old instanceof FullRowLookup) return;
        grid.setSpanSizeLookup(new FullRowLookup(grid, old));
    }

    private class FullRowLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup old;

        FullRowLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup old) {
            this.grid = grid;
            this.old = old;
        }

        @Override
        public int getSpanSize(int position) {
            if (mWrapAdapter == null || mWrapAdapter.isDecoration(position)) {
                return grid.getSpanCount();
            }
            if (old == null || old instanceof GridLayoutManager.DefaultSpanSizeLookup) return 1;
            return old.getSpanSize(position - mWrapAdapter.offset());
        }
    }

    // ---- load more ----

    private void checkLoadMore() {
        if (mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore
                || mWrapAdapter == null) {
            return;
        }
        if (mRefreshHeader.getState() >= ArrowRefreshHeader.STATE_REFRESHING) return;
        LayoutManager lm = getLayoutManager();
        if (lm == null) return;
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            last = -1;
            for (int p : into) last = Math.max(last, p);
        } else {
            View child = lm.getChildAt(lm.getChildCount() - 1);
            last = child == null ? -1 : lm.getPosition(child);
        }
        int total = lm.getItemCount();
        // Only when the list is longer than the screen and its end is in view.
        if (total > 0 && last >= total - 1 - limitNumberToCallLoadMore
                && total > lm.getChildCount()) {
            isLoadingData = true;
            if (mFootView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_LOADING);
            } else {
                mFootView.setVisibility(VISIBLE);
            }
            mLoadingListener.onLoadMore();
        }
    }

    // ---- pull to refresh ----

    private boolean isOnTop() {
        return mRefreshHeader != null && mRefreshHeader.getParent() == this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) mLastY = ev.getRawY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Unlike the library, the pull is followed only while a LoadingListener is set,
                // and no AppBarLayout collapse state is consulted.
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null) {
                    mRefreshHeader.onMove(deltaY / dragRate);
                    if (mRefreshHeader.getVisibleHeight() > 0
                            && mRefreshHeader.getState() < ArrowRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null
                        && mRefreshHeader.releaseAction()) {
                    isNoMore = false;
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    // ---- the wrapping adapter ----

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    // Moves are turned into a full rebind. The library forwards them as an item
                    // move shifted by the same offset.
                    notifyDataSetChanged();
                }
            });
        }

        /** Rows before the caller's first item: the refresh header and the added headers. */
        int offset() {
            return 1 + mHeaderViews.size();
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isDecoration(int position) {
            return position < offset() || isFooter(position);
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH_HEADER;
            if (position < offset()) return HEADER_INIT_INDEX + position - 1;
            if (isFooter(position)) return TYPE_FOOTER;
            // The caller's view types are not checked against the reserved values from 10000 up,
            // which the library rejects with an exception. A clash here is taken as the refresh
            // header, the footer or an added header.
            return inner.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            if (isDecoration(position)) return NO_ID;
            return inner.getItemId(position - offset());
        }

        private View detached(View v) {
            ViewParent p = v.getParent();
            if (p instanceof ViewGroup) ((ViewGroup) p).removeView(v);
            // A view inflated without a parent has no layout params: it takes the list's width.
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return v;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(detached(mRefreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detached(mFootView));
            }
            int index = viewType - HEADER_INIT_INDEX;
            if (index >= 0 && index < mHeaderViews.size()) {
                return new SimpleViewHolder(detached(mHeaderViews.get(index)));
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isDecoration(position)) return;
            inner.onBindViewHolder(holder, position - offset());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isDecoration(position)) return;
            inner.onBindViewHolder(holder, position - offset(), payloads);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            inner.onViewAttachedToWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) return;
            inner.onViewDetachedFromWindow(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) return;
            inner.onViewRecycled(holder);
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) return false;
            return inner.onFailedToRecycleView(holder);
        }
    }
}
