/*
 * Sends add and remove watchlist requests to the backend and sets a toolbar menu item's star icon
 * and title to match the watchlist state. Both requests are built by one helper that takes the
 * email and password from the logged-in user held by the application singleton. Results are
 * delivered to the caller's subscriber on the main thread, so a subscriber can update the menu
 * item directly with the static setters.
 */
package com.zenlalia.classes.utils;

import android.view.MenuItem;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.request.WatchlistRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class WatchlistHelper {

    private ApiMethods mApiMethods;

    public WatchlistHelper(ApiMethods apiMethods) {
        mApiMethods = apiMethods;
    }

    /**
     * The caller's subscriber gets the result on the main thread and decides how to update the UI.
     */
    public void removeFromWatchlist(int type, long listingID, MySingleSubscriber<BaseResult> subscriber) {
        WatchlistRequest request = getRequestObject(type, listingID);
        mApiMethods.removeItemFromWatchlist(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Needs a logged-in user in ZenlaliaApplication, because its email and password are copied
     * into every request.
     */
    private static WatchlistRequest getRequestObject(int type, long listingID) {
        WatchlistRequest request = new WatchlistRequest();
        request.setEmail(ZenlaliaApplication.get().getLoggedInUser().getEmail());
        request.setPassword(ZenlaliaApplication.get().getLoggedInUser().getPassword());
        request.setType(type);
        request.setItemID(listingID);
        return request;
    }

    public void addToWatchlist(int type, long listingID, MySingleSubscriber<BaseResult> subscriber) {
        WatchlistRequest request = getRequestObject(type, listingID);
        mApiMethods.addItemToWatchlist(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * The filled star goes with the "remove" title, because tapping the item then removes the
     * listing.
     */
    public static void setItemIsOnWatchlist(MenuItem item) {
        item.setIcon(R.drawable.ic_toolbar_star_white_on);
        item.setTitle(R.string.action_remove_from_watchlist);
    }

    /**
     * The empty star goes with the "add" title, the reverse of setItemIsOnWatchlist.
     */
    public static void setItemIsNotOnWatchlist(MenuItem item) {
        item.setIcon(R.drawable.ic_toolbar_star_white_off);
        item.setTitle(R.string.action_add_to_watchlist);
    }

    /**
     * Sets the watchlist state for the menu item. Shows filled star and remove text when the item is on watchlist
     * and empty star and add text when it is not on the watchlist.
     */
    public static void setWatchlistState(MenuItem item, boolean isOnWatchlist) {
        if(isOnWatchlist) {
            setItemIsOnWatchlist(item);
        } else {
            setItemIsNotOnWatchlist(item);
        }
    }
}
