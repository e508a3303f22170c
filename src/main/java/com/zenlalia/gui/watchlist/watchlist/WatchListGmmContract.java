/*
 * Pairs a list view with its presenter, both generic over the item type. The presenter loads pages
 * and handles row clicks, and the view shows the resulting states, including the loading callbacks
 * it inherits from ListLoadingCallback.
 */
package com.zenlalia.gui.watchlist.watchlist;

import com.zenlalia.entities.UserObject;
import com.zenlalia.gui.all.fragment.ListLoadingCallback;

import java.util.List;

public interface WatchListGmmContract {
    public interface View<T> extends ListLoadingCallback {
        void showEmpty();
        void showData(List<T> data);
        void showItemInactive();
        void showItemClicked(T item);
        void showDeleteConfirmationDialog();
    }

    public interface Presenter<T> {
        void setZenlaliaUser(UserObject zenlaliaUser);
        void startLoading();
        void loadMore();
        void onItemSelectClicked(T item);
        void onItemDeleteClicked(T item);
        long getSelectedItemID();
    }
}
