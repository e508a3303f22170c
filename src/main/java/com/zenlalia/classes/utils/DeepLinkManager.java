/*
 * Turns deep-link input, either a push message's string bundle or a DeepLinkingData object, into
 * an Intent for the matching screen. Both entry points load section, subsection, item ID and, for
 * DeepLinkingData, action and user ID into instance fields; processData then reads those fields
 * and picks a screen by section number and, for section 0, by subsection through
 * getMyZenlaliaIntent. Each call overwrites all five link fields, so the result depends only on
 * the latest call's input. Search parameters travel as an Intent extra, while handleSearchParams
 * separately stores them as the app-wide filter data.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.startpage.DeepLinkingData;
import com.zenlalia.entities.startpage.DeepLinkingSearchParams;
import com.zenlalia.gui.account.activities.AccountSettingsActivity;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.classifieds.newedit.NewEditClassifiedItemActivity;
import com.zenlalia.gui.gmm.activities.GmmDetailActivity;
import com.zenlalia.gui.mylandwirt.myoffers.MyOffersActivity;
import com.zenlalia.gui.news.activities.NewsDetailActivity;
import com.zenlalia.gui.photocontest.detail.PhotoContestDetailActivity;
import com.zenlalia.gui.photocontest.myphotos.MyPhotoListActivity;
import com.zenlalia.gui.searchagent.MySearchAgentActivity;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;
import com.zenlalia.gui.videos.activities.VideoDetailActivity;
import com.zenlalia.gui.watchlist.myfirmlist.FirmWatchListActivity;
import com.zenlalia.gui.watchlist.watchlist.MyWatchListActivity;

/**
 * Builds an Intent from deep-link data. A push message's bundle starts from the unset values, so a
 * value that it does not carry is not taken from an earlier message.
 */
public class DeepLinkManager {

    /**
     * Keys read from a push bundle; each value is expected as a decimal string.
     */
    private static final String SECTION = "sec";
    private static final String SUBSECTION = "subsec";
    private static final String ITEMD_ID = "itemId";
    public static final int ACTION_NEW_CLASSIFIED = 1;
    public static final int SECTION_NOTIFICATION_ID_MULITPLIER = 3;

    private Context mContext;
    /**
     * Filled by getDeepLinkIntent and read by processData; -1 in section, subsection or item ID
     * means unset, while action and user ID use 0.
     */
    private int mSection;
    private int mSubSection;
    private long mItemID;
    /**
     * Set to true by processData on the section path but not for an action; only setIsDeepLinking
     * sets it back.
     */
    private boolean mIsDeepLinking;
    private int mActionID;
    private long mUserID;

    public DeepLinkManager(Context context) {
        mContext = context;

        mSection = -1;
        mSubSection = -1;
        mItemID = -1;
    }

    public Intent getDeepLinkIntent(Bundle parameters) {
        mSection = -1;
        mSubSection = -1;
        mItemID = -1;
        mActionID = 0;
        mUserID = 0;
        // Each value is parsed only if its key holds a non-null string; a non-numeric string makes
        // parseInt or parseLong throw NumberFormatException, and a null bundle keeps all values
        // unset, which leads to the home screen.
        if (parameters != null && parameters.containsKey(SECTION) && parameters.getString(SECTION) != null)
            mSection = Integer.parseInt(parameters.getString(SECTION));
        if (parameters != null && parameters.containsKey(SUBSECTION) && parameters.getString(SUBSECTION) != null)
            mSubSection = Integer.parseInt(parameters.getString(SUBSECTION));
        if (parameters != null && parameters.containsKey(ITEMD_ID) && parameters.getString(ITEMD_ID) != null)
            mItemID = Long.parseLong(parameters.getString(ITEMD_ID));
        return processData(null);
    }

    public Intent getDeepLinkIntent(DeepLinkingData deepLinkingData) {
        Intent intent;
        // A null input yields null rather than the home-screen fallback that processData gives.
        if (deepLinkingData == null) {
            return null;
        } else {
            mSection = deepLinkingData.getSection();
            mSubSection = deepLinkingData.getSubsection();
            mItemID = deepLinkingData.getItemID();
            mActionID = deepLinkingData.getActionID();
            mUserID = deepLinkingData.getUserID();
            // All five fields are overwritten here, so values from an earlier call do not carry
            // over even without the reset done by the Bundle overload.
            intent = processData(deepLinkingData.getSearchParams());
        }
        return intent;
    }

    /**
     * Uses uptime in ms, so IDs taken at different moments differ; the int cast keeps the low 32
     * bits, so after about 24.8 days of uptime (2^31 ms) the ID can be negative.
     */
    public int getNotificationID() {
        return (int) SystemClock.uptimeMillis();
    }

    private Intent processData(DeepLinkingSearchParams searchParams) {
        Intent intent = null;
        // any action opens the new classified screen
        if (mActionID > 0) {
            // This return comes before the section switch, so such an intent gets no
            // differentArgument or search extra and leaves mIsDeepLinking unchanged.
            return NewEditClassifiedItemActivity.newIntent(mContext, null, true, false);
        }
        // Sections without a case, including unset -1, leave intent null and fall to the home
        // screen below. Example: section 5 with item 12 goes to getNewsIntent and opens news
        // detail 12; with item -1 it opens the drawer activity with 5.
        switch (mSection) {
            case 0: // my zenlalia
                intent = getMyZenlaliaIntent(mSubSection, mItemID);
                break;
            case 1: // gmm
                intent = getGmmIntent(mItemID);
                break;
            case 2: // classifieds
                intent = getClassifiedsIntent(mItemID, mUserID);
                break;
            case 3: // contractors
                intent = getContractorsIntent();
                break;
            case 4: // videos
                intent = getVideoIntent(mItemID);
                break;
            case 5: // news
                intent = getNewsIntent(mItemID);
                break;
            case 6: // photo contest
                intent = getPhotoContestIntent(mItemID);
                break;
            case 7: // app info
                intent = getInfoIntent();
                break;
            case 8: // recommendations
                intent = getRecommendationIntent();
                break;
            case 9: // homescreen
                intent = MainNavigationDrawerActivity.newIntent(mContext);
                break;
        }
        // Ensures intent is non-null before extras are put on it.
        if (intent == null) {
            intent = MainNavigationDrawerActivity.newIntent(mContext);
        }
        // Adds the current time in ms, so two intents built at different moments carry different
        // values in this extra.
        intent.putExtra("differentArgument", System.currentTimeMillis());
        if (searchParams != null) {
            intent.putExtra("search", searchParams);
        }
        mIsDeepLinking = true;
        return intent;
    }

    public boolean isDeepLinking() {
        return mIsDeepLinking;
    }

    public void setIsDeepLinking(boolean isDeepLinking) {
        mIsDeepLinking = isDeepLinking;
    }

    private Intent getMyZenlaliaIntent(int subSection, long itemID) {
        Intent intent;
        // Every subsection needs a logged-in user; without one the drawer activity is opened with
        // 97 instead, whatever the subsection.
        if (ZenlaliaApplication.get().getLoggedInUser() == null) {
            // login screen
            return MainNavigationDrawerActivity
                    .newIntent(mContext, 97);
        }
        switch (subSection) {
            case 0: // my classifieds
                if (itemID > 0) {
                    intent = ClassifiedDetailActivity.Companion
                            .newIntent(mContext, itemID, false, false, true, false);
                    // setFlags replaces any flags the factory set; NEW_TASK with CLEAR_TASK makes
                    // the detail screen start a fresh task with nothing behind it.
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = MyClassifiedsListActivity.newIntent(mContext);
                }
                break;
            case 1: // my watchlist
                intent = MyWatchListActivity.newIntent(mContext);
                break;
            case 2: // my photos
                intent = MyPhotoListActivity.newIntent(mContext);
                break;
            case 3: // my firm list
                intent = FirmWatchListActivity.newIntent(mContext);
                break;
            case 4: // logout
                intent = MainNavigationDrawerActivity
                        .newIntent(mContext, 0);
                break;
            case 5: // my account
                intent = AccountSettingsActivity.newIntent(mContext);
                break;
            case 6: // my offers
                if (itemID > 0) {
                    intent = GmmDetailActivity.Companion.newIntent(mContext, itemID);
                    intent.setFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent = MyOffersActivity.newIntent(mContext);
                }
                break;
            case 7: // my search agents
                // Unlike cases 0 and 6, the item ID is passed on without a > 0 check.
                intent = MySearchAgentActivity.Companion.newIntent(mContext, itemID);
                break;
            default:
                intent = MainNavigationDrawerActivity.newIntent(mContext);
                break;
        }
        return intent;
    }

    /**
     * This and the other item helpers below follow one pattern: a positive item ID opens its
     * detail screen, anything else opens the drawer activity with the section's own number, here
     * 1.
     */
    private Intent getGmmIntent(long itemID) {
        return itemID > 0 ? GmmDetailActivity.Companion.newIntent(mContext, itemID) :
                MainNavigationDrawerActivity
                        .newIntent(mContext, 1);
    }

    private Intent getInfoIntent() {
        return MainNavigationDrawerActivity
                .newIntent(mContext, 7);
    }

    private Intent getContractorsIntent() {
        return MainNavigationDrawerActivity
                .newIntent(mContext, 3);
    }

    /**
     * The user ID goes only to the list path; with item ID 0 and user 7 the drawer activity gets
     * section 2 and user 7.
     */
    private Intent getClassifiedsIntent(long itemID, long userID) {
        return itemID > 0 ? ClassifiedDetailActivity.Companion
                .newIntent(mContext, itemID, false, false, true, false) :
                MainNavigationDrawerActivity
                        .newIntent(mContext, 2, userID);
    }

    private Intent getPhotoContestIntent(long itemID) {
        return itemID > 0 ?
                PhotoContestDetailActivity.newIntent(mContext, itemID, true, false) :
                MainNavigationDrawerActivity
                        .newIntent(mContext, 6);
    }

    private Intent getNewsIntent(long itemID) {
        return itemID > 0 ?
                NewsDetailActivity.newIntent(mContext, itemID) :
                MainNavigationDrawerActivity
                        .newIntent(mContext, 5);
    }

    private Intent getVideoIntent(long itemID) {
        return itemID > 0 ?
                VideoDetailActivity.newIntent(mContext, itemID, false) :
                MainNavigationDrawerActivity
                        .newIntent(mContext, 4);
    }

    private Intent getRecommendationIntent() {
        return MainNavigationDrawerActivity.newIntent(mContext, 8);
    }

    /**
     * Copies every search field into a new FilterData and makes it the app-wide filter, replacing
     * the previous one; null leaves the current filter as is. getDeepLinkIntent does not call this
     * and only attaches the params as an extra.
     */
    public void handleSearchParams(DeepLinkingSearchParams params) {
        if (params == null) {
            return;
        }
        FilterData searchData = new FilterData();
        searchData.setSearchTerm(params.getSearchTerm());
        searchData.setSelectedBrand(params.getBrand());
        searchData.setSelectedCategory(params.getCategory());
        searchData.setSelectedFirm(params.getFirm());
        searchData.setSelectedSubCategory(params.getSubcategory());
        searchData.setSelectedRegion(params.getRegion());
        searchData.setSelectedCountry(params.getCountry());
        searchData.setSearchType(params.getType());
        ZenlaliaApplication.get().setFilterData(searchData);
    }
}
