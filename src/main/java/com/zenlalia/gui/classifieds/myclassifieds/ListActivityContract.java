/*
 * Pairs the view and presenter roles of a paged "my items" list screen. The presenter loads first
 * and further pages and says which items are active. The view receives pages, item counts, loading
 * and error states and the result of a request to create a new item.
 */
package com.zenlalia.gui.classifieds.myclassifieds;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;

import java.util.List;

public interface ListActivityContract {

    interface View<T> {

        void showData(List<T> data);
        /**
         * MyClassifiedsPresenter calls the first method when nothing has loaded yet, and the
         * second once some items are already shown.
         */
        void showLoadingError();
        void showLoadingMoreError();
        void showEmpty();
        void showLoadingStarted();
        void showLoadingFinished();
        void showLoadingMore();
        void showBackendError(BaseResult error);
        void showItemCounts(int activeItemsCount, int inactiveItemsCount);
        void showNewClicked(long categoryId);
        void showNewClickedNotPossible();

    }

    interface Presenter<T> {
        void loadMore();
        void startLoading();
        void setSearchTerm(String searchTerm);
        void setZenlaliaUser(UserObject zenlaliaUser);

        void onNewClicked();

        boolean isActiveItem(T item);
    }

}
