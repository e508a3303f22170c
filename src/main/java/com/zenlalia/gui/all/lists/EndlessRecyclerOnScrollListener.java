package com.zenlalia.gui.all.lists;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end. After asking,
 * it waits until the list has grown before it asks again; reset() starts over, e.g. after a reload
 * or a failed page.
 */
public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public interface LoadMoreListener {
        /**
         * @param currentPage the page to load, counted from 1 for the first page
         */
        void onLoadMore(int currentPage);
    }

    private static final int VISIBLE_THRESHOLD = 5;
    private static final int FIRST_PAGE = 1;

    private RecyclerView.LayoutManager mLayoutManager;
    private LoadMoreListener mLoadMoreListener;
    private int mPreviousTotal = 0;
    private boolean mLoading = true;
    private int mCurrentPage = FIRST_PAGE;

    /**
     * The layout manager whose positions are checked; without one the list's own is used.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    public void reset() {
        mPreviousTotal = 0;
        mLoading = true;
        mCurrentPage = FIRST_PAGE;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = mLayoutManager != null ? mLayoutManager : recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = findLastVisibleItemPosition(layoutManager);

        // The list got shorter without a reset (e.g. reloaded): count from the new size.
        if (totalItemCount < mPreviousTotal) {
            mCurrentPage = FIRST_PAGE;
            mPreviousTotal = totalItemCount;
            mLoading = totalItemCount == 0;
        }
        // The requested page has arrived.
        if (mLoading && totalItemCount > mPreviousTotal) {
            mLoading = false;
            mPreviousTotal = totalItemCount;
        }
        if (!mLoading && lastVisibleItem >= 0 && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            mLoading = true;
            mCurrentPage++;
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(mCurrentPage);
            }
        }
    }

    private static int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }
}
