/*
 * Defines the two sides of the photo contest list screen: the View shows entries, categories and
 * contest states, and the Presenter takes loading, sorting, paging and new-entry requests.
 */
package com.zenlalia.gui.photocontest.list;

import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.photocontestentities.PhotoContestEntry;
import com.zenlalia.gui.all.fragment.ListLoadingCallback;

import java.util.List;

public interface PhotoContestListContract {

    /**
     * Through ListLoadingCallback, views also get the shared list-loading callbacks.
     */
    interface View extends ListLoadingCallback {

        void showData(List<PhotoContestEntry> contest);

        void showEmpty();

        void showPhotoContestCategories(List<FilterItem> photoContestCategories);

        /**
         * Takes the ID of the contest the new photo is for.
         */
        void showNewPhotoForContest(long contestId);

        void showContestIsClosed();

    }

    interface Presenter {

        /**
         * The selected category ID is passed as a string.
         */
        void loadPhotoContestCategories(String selectedPhotoContestCategoryId);

        void handleOrderByItemChange(String newOrderBy);

        void loadMore();

        void onNewClicked();

        void setContestID(long contestID);

        void setSearchTerm(String searchTerm);

        void startLoading();
    }

}
