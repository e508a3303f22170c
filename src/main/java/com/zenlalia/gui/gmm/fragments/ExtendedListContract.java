/*
 * Pairs a presenter, which receives location, paging, ordering, filter, search-term and
 * layout-manager input, with a view generic in the item type T that the presenter drives to show
 * data, empty or permission states, a distance value and button visibility.
 */
package com.zenlalia.gui.gmm.fragments;

import android.location.Location;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenlalia.entities.FilterData;
import com.zenlalia.gui.all.fragment.ListLoadingCallback;

import java.util.List;

public interface ExtendedListContract {
    public interface Presenter {
        void startLoading(Location location);

        void loadMore();

        void handleOrderByItemChange(String orderByItemString, int orderByItemPosition);

        void setFilterData(FilterData filterData);

        void computeDistance(GridLayoutManager layoutManager);

        void setSearchTerm(String searchTerm);
    }

    public interface View<T> extends ListLoadingCallback {
        /**
         * Redeclared from ListLoadingCallback; the override adds no new requirement for
         * implementers.
         */
        @Override
        void trackLoading();

        void showData(List<T> data);

        void showOrderBySpinnerPosition(int position);

        void showLocationSettingsDialog();

        void hideDistanceView();

        void showDistanceView();

        void showLocationPermissionDenied();

        void showEmpty();

        void showDistanceForLastItem(int distance);

        void showSearchAgentButton();

        void hideSearchAgentButton();
    }
}
