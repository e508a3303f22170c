/*
 * Shows news items in a two-column grid with a search box and hands all loading to a
 * NewsListPresenter. Setup builds the adapter and grid first, then creates the presenter, applies
 * the search term passed in the arguments and starts the first load. Search, filter-cancel and
 * load-more events from the inherited base fragment become presenter calls. The presenter calls
 * back into showLoadingStarted, showData and showEmpty, which clear, append to or hide the list.
 */
package com.zenlalia.gui.news.fragments;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.classes.transitions.NewsTransitionHelper;
import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.gui.all.fragment.AbstractZenlaliaListBaseFragmentNew;
import com.zenlalia.gui.news.adapter.NewsAdapter;

import java.util.List;

@kotlin.Deprecated(message = "not used any more")
public class NewsListFragment extends AbstractZenlaliaListBaseFragmentNew implements NewsListContract.View {

    /**
     * The grid has two columns, so a span size of 2 fills a whole row and 1 fills half of it.
     */
    public static final int SPAN_COUNT = 2;
    public static final int SPAN_SIZE_1 = 1;
    public static final int SPAN_SIZE_2 = 2;

    private GridLayoutManager mGridLayoutManager;
    private NewsListContract.Presenter mListPresenter;
    private NewsAdapter mAdapter;

    /**
     * A click opens the detail screen for the item, passing the clicked views to the transition
     * helper.
     */
    private NewsAdapter.OnItemClickListener mOnNewsItemClickListener = (views, item) -> {
        NewsTransitionHelper.openDetail(getActivity(), views, item);
    };


    public NewsListFragment() {
    }

    /**
     * The search term is stored under the "searchTerm" key, which extractArguments reads back, so
     * both keys must stay the same.
     */
    public static NewsListFragment newInstance(String search) {
        NewsListFragment newsListFragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putString("searchTerm", search);
        newsListFragment.setArguments(args);
        return newsListFragment;
    }

    @Override
    public void handleSpecificSetup() {
        getActivity().setTitle(R.string.title_news);
        setupList();
        ApiMethods zenlaliaApi = ApiHelper.getZenlaliaApi();
        mListPresenter = new NewsListPresenter(getContext(), this, zenlaliaApi);
        mListPresenter.setSearchTerm("");
        extractArguments();
        startLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page event is sent on every resume, not only on the first display.
        trackLoading();
    }

    private void extractArguments() {
        // A null term reaches the presenter as null, which its filter label treats like an empty
        // term and shows as "all".
        String searchTerm = getArguments().getString("searchTerm");

        mListPresenter.setSearchTerm(searchTerm);
        // The search box cannot take null, so a missing term is shown as an empty string.
        mViewHolder.searchbox.setSearchString(searchTerm == null ? "" : searchTerm);
    }

    private void setupList() {
        mAdapter = new NewsAdapter(getActivity());
        mAdapter.setOnItemClickListener(mOnNewsItemClickListener);
        // View types 1 to 3 each map to a row layout, and the list starts in type 1, the normal
        // list layout.
        mAdapter.addLayoutID(1, R.layout.item_news_normal_list);
        mAdapter.addLayoutID(3, R.layout.item_news_small_image);
        mAdapter.addLayoutID(2, R.layout.item_news_big_image);

        mAdapter.initViewType(1);

        mGridLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT, GridLayoutManager.VERTICAL, false);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // small image items take one column, all others span the full width
                return (mAdapter.getItemViewType() == 3)
                        ? SPAN_SIZE_1 : SPAN_SIZE_2;
            }
        });
        mViewHolder.listData.setLayoutManager(mGridLayoutManager);
        // The load-more scroll listener shares the grid's layout manager so it measures scrolling
        // on the same layout the list uses.
        mLoadMoreScrollListener.setLayoutManager(mGridLayoutManager);
        setItemDecorator(mViewHolder.listData, mAdapter);
        mViewHolder.listData.setAdapter(mAdapter);
        mViewHolder.listData.setLayoutManager(mGridLayoutManager);
    }

    //<editor-fold desc="Loading">
    @Override
    public void loadMore() {
        mListPresenter.loadMore();
    }

    @Override
    public void onFilterCancelClicked() {
        // Clearing the term and reloading brings the list back to all news, and the search box is
        // emptied to match.
        mListPresenter.setSearchTerm("");
        mViewHolder.searchbox.setSearchString("");
        startLoading();
    }

    @Override
    public void startLoading() {
        mListPresenter.startLoading();
    }

    @Override
    public void startSearch(String searchText, Object object) {
        mListPresenter.setSearchTerm(searchText);
        mViewHolder.searchbox.setSearchString(searchText);
        startLoading();
    }

    @Override
    public void showData(List<NewsItem> data) {
        // Only the newly loaded page is passed in, so items are appended; a fresh search is
        // emptied first by showLoadingStarted.
        mAdapter.addItems(data);
        mViewHolder.vgEmpty.setVisibility(android.view.View.GONE);
        mViewHolder.listData.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showLoadingStarted() {
        // The adapter is cleared and the scroll listener reset, so a new search starts from an
        // empty list and can trigger load-more again.
        mAdapter.clear();
        mLoadMoreScrollListener.reset();
        mViewHolder.llBaseError.setVisibility(android.view.View.GONE);
        mViewHolder.progressList.setVisibility(android.view.View.VISIBLE);
        mViewHolder.vgEmpty.setVisibility(android.view.View.GONE);
    }

    @Override
    public void trackLoading() {
        ZenlaliaApplication.get().getAnalyticsManager().trackPageEvent("/news", "RedCont/Nachrichten/Nachrichtenueberblick");
    }
    //</editor-fold>

    @Override
    public int getMenuResID() {
        return R.menu.menu_news_list;
    }

    @Override
    public void setCorrectLayoutManager() {
    }

    @Override
    public void showFilter() {
    }

    @Override
    public int getSearchSuggestionType() {
        return 0;
    }

    @Override
    public void initSearchSuggestionHandler() {
    }

    @Override
    public void setTargetingParameters(String tag) {
    }

}
