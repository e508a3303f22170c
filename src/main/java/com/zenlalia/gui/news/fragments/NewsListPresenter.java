/*
 * Loads pages of news for one search term and reports the results to a NewsListContract.View.
 * startLoading resets the request to offset 0, bumps a generation counter and clears the gathered
 * items, while loadMore reuses the same request, whose offset has moved on by the size of each
 * page received. Each request subscribes with its own subscriber, which forwards to the shared
 * mNewsListSubscriber only while its generation is still the current one, so late replies from an
 * older search are dropped. All view calls happen on the main thread.
 */
package com.zenlalia.gui.news.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.zenlalia.R;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.entities.news.NewsListRequest;
import com.zenlalia.entities.news.NewsListResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter implements NewsListContract.Presenter {

    private final Context mContext;
    private final ApiMethods mApiMethods;
    private String mSearchTerm;

    private final NewsListContract.View mView;

    /**
     * Holds every item loaded for the current search and decides between the empty view and an
     * error shown over existing data.
     */
    private List<NewsItem> mCurrentDataset;
    private NewsListRequest mRequest;
    /**
     * Raised by each fresh search; replies tagged with an older value are ignored.
     */
    private int mLoadGeneration;

    /**
     * One subscriber handles the results of the current search; observeOn delivers its callbacks on the main thread,
     * where the view is touched.
     */
    private MySingleSubscriber<NewsListResult> mNewsListSubscriber = new MySingleSubscriber<NewsListResult>() {

        @Override
        public void success(NewsListResult result) {
            handleNewsResult(result);
        }

        @Override
        public void error(Throwable throwable) {
            // Loading is marked finished first, then showError picks an error view depending on
            // whether items are already shown.
            mView.showLoadingFinished();
            NewsListPresenter.this.showError();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            mView.showLoadingFinished();
            mView.showBackendError(baseResult);
        }
    };

    public NewsListPresenter(Context context, NewsListContract.View newsListView, ApiMethods apiMethods) {
        mContext = context;
        mView = newsListView;
        mApiMethods = apiMethods;
        mCurrentDataset = new ArrayList<>();
        mRequest = new NewsListRequest();
    }

    /**
     * The term is only stored here and reaches the request at the next startLoading, so a loadMore
     * still uses the old term.
     */
    @Override
    public void setSearchTerm(String searchTerm) {
        mSearchTerm = searchTerm;
    }

    @Override
    public void startLoading() {
        // Paging restarts at offset 0, and the term is copied into the request before
        // startNewsLoading reads it back for the filter label.
        mRequest.setStart(0);
        mRequest.setLimit(AppConstants.LIST_LOADING_LIMIT);
        mRequest.setSearchTerm(mSearchTerm);

        mCurrentDataset.clear();
        // Any request still running for the previous search now carries an old generation, so its
        // reply is discarded.
        mLoadGeneration++;
        mView.showLoadingStarted();
        startNewsLoading();
    }

    @Override
    public void loadMore() {
        // The offset and generation are left as they are, so the next page continues where the
        // last result ended.
        mView.showLoadMoreStarted();
        startNewsLoading();
    }

    private void startNewsLoading() {
        generateFilterViewValues();
        // The generation is captured at request time; if startLoading runs before the reply
        // arrives, for example 1 captured while the counter is now 2, the reply is ignored.
        final int generation = mLoadGeneration;
        mApiMethods.getNews(mRequest.getParams()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySingleSubscriber<NewsListResult>() {

                    @Override
                    public void success(NewsListResult result) {
                        if (generation == mLoadGeneration) {
                            mNewsListSubscriber.success(result);
                        }
                    }

                    @Override
                    public void error(Throwable throwable) {
                        if (generation == mLoadGeneration) {
                            mNewsListSubscriber.error(throwable);
                        }
                    }

                    @Override
                    public void backendError(BaseResult baseResult) {
                        if (generation == mLoadGeneration) {
                            mNewsListSubscriber.backendError(baseResult);
                        }
                    }
                });
    }

    private void generateFilterViewValues() {
        // The label uses the term in the request, i.e. the one the running list was loaded with,
        // not a newer stored one.
        String tag = mRequest.getSearchTerm();
        final int countofPages = -1; // keine Seitenzahl
        boolean showingAll = false;

        if (TextUtils.isEmpty(tag)) {
            tag = mContext.getString(R.string.news_all);
            showingAll = true;
        }
        mView.showFilterValues(tag, countofPages, showingAll);
    }

    private final void handleNewsResult(NewsListResult result) {

        mView.showLoadingFinished();
        final List<NewsItem> newsList = result.getNewsList();
        mCurrentDataset.addAll(newsList);
        // The offset moves by the number of items received: if the first page returns 20 items,
        // start becomes 20 and the next loadMore asks from item 20.
        mRequest.setStart(mRequest.getStart() + newsList.size());

        // The check runs on all gathered items, so an empty later page still shows the earlier
        // data.
        if (mCurrentDataset.isEmpty()) {
            mView.showEmpty();
        } else {
            mView.showData(newsList);
        }
    }

    /**
     * With nothing loaded yet a full error view is shown; otherwise the error is shown while the
     * loaded items stay visible.
     */
    public void showError() {
        if (mCurrentDataset.isEmpty()) {
            mView.showLoadingErrorWithoutData();
        } else {
            mView.showLoadingErrorWithData();
        }
    }
}
