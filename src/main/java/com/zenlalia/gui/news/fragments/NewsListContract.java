/*
 * Ties a news list view to its presenter: the presenter takes a search term, starts or extends
 * loading, and pushes news items or an empty state back to the view.
 */
package com.zenlalia.gui.news.fragments;

import com.zenlalia.entities.news.NewsItem;
import com.zenlalia.gui.all.fragment.ListLoadingCallback;

import java.util.List;

public interface NewsListContract {

    interface View extends ListLoadingCallback {

        void showData(List<NewsItem> items);

        void showEmpty();

        @Override
        void trackLoading();
    }

    interface Presenter {

        void startLoading();

        void loadMore();

        void setSearchTerm(String searchTerm);
    }
}
