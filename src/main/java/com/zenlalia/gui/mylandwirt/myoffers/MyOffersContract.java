/*
 * Declares a presenter and view pair for an offers list. The presenter loads, pages from a start
 * index, takes search text, refreshes and resets. The view updates the list, toggles load-more,
 * and shows connection or backend errors.
 */
package com.zenlalia.gui.mylandwirt.myoffers;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.gmm.Offer;

import java.util.List;

public interface MyOffersContract {

    interface Presenter {

        void loadMyOffers();

        void onLoadMore(int start);

        void setSearchText(String searchText);

        void doRefresh();

        void reset();
    }

    interface View {

        void updateOffersList(List<Offer> offers, boolean showLoadMore);

        void showConnectionError();

        void hideConnectionError();

        void showBackendError(BaseResult result);

        void hideLoadMore();

    }

}
