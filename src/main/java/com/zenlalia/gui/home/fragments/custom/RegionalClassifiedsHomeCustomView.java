/*
 * Shows a start-screen card with two regional classifieds taken from StartValues, and hides the
 * card when fewer than two are available. setViewData first sets a title naming a default area. It
 * then fills both item views with badges, texts, the first image and click tags. Last, it starts
 * an asynchronous reverse-geocoding task on the application's last known location. The task's
 * listener later replaces the title with the sub-admin area of the first address found. Both
 * setViewData and that listener write through mViews, which is assigned only in initViewHolder, so
 * initViewHolder must run before any data is bound.
 */
package com.zenlalia.gui.home.fragments.custom;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.services.ConvertLocationToAddressTask;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.startpage.StartValues;
import com.zenlalia.gui.home.fragments.custom.vh.RegionalClassifiedsHomeCustomViewViewHolder;

import java.util.List;

/**
 * Loads regional classifieds for current start screen
 * Used viewholder: {@link RegionalClassifiedsHomeCustomViewViewHolder}
 *
 */
public class RegionalClassifiedsHomeCustomView extends BaseHomeCustomView<StartValues> {

    /**
     * Tags stored on the two item views so the shared click listener can tell which classified was
     * tapped; 1 matches list index 0 and 2 matches index 1.
     */
    public static final int CLASSIFIED_1 = 1;
    public static final int CLASSIFIED_2 = 2;

    /**
     * setViewData reads list indexes 0 and 1, so this minimum guards those reads; a list with one
     * entry hides the whole card instead.
     */
    public static final int MIN_CLASSIFIEDS_RESULT_LIST_LENGTH = 2;

    /**
     * Container of viewholder for current start screen
     */
    private RegionalClassifiedsHomeCustomViewViewHolder mViews;

    /**
     * Replaces the default title only when at least one address comes back and its sub-admin area
     * is non-empty; an empty result or a loading error leaves the default title in place.
     */
    private ConvertLocationToAddressTask.GeoLocationListener mGeoLocationListener = new ConvertLocationToAddressTask.GeoLocationListener() {
        @Override
        public void onAddressLoaded(List<Address> addresses) {
            if (addresses != null && !addresses.isEmpty()) {
                String subAdminArea = addresses.get(0).getSubAdminArea();

                if (!TextUtils.isEmpty(subAdminArea)) {
                    //display the title with the name of the area
                    mViews.tvRegionalClassifiedsTitle.setText(getContext().getString(R.string.home_regional_classifieds_title, subAdminArea));
                }
            }
        }

        @Override
        public void onLoadingError() {

        }
    };

    /**
     * Constructor
     *
     * @param context the context
     */
    public RegionalClassifiedsHomeCustomView(Context context) {
        super(context, null);
    }

    @Override
    public void setViewData(StartValues startValues) {
        // A null StartValues, a null list or a list that is too short all end here with the card
        // hidden.
        if (!isRegionalClassifiedsAvailable(startValues)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        //set up default title (without location)
        setDefaultTitle();

        //get the 2 regional classifieds
        Classified classified1 = startValues.getRegionalClassifiedsList().get(0);
        Classified classified2 = startValues.getRegionalClassifiedsList().get(1);

        // Badges are cleared before any are shown, so a badge from an earlier call does not remain
        // on a classified that no longer has it.
        mViews.osvClassifieds1.hideBadges();
        mViews.osvClassifieds2.hideBadges();
        if (classified1.isVip()) {
            mViews.osvClassifieds1.showVIP();
        }
        if (classified1.isTop()) {
            mViews.osvClassifieds1.showTop();
        }
        if (classified2.isVip()) {
            mViews.osvClassifieds2.showVIP();
        }
        if (classified2.isTop()) {
            mViews.osvClassifieds2.showTop();
        }

        mViews.osvClassifieds1.setTitle(classified1.getTitle());
        mViews.osvClassifieds1.setSubTitle(classified1.getDescription());
        mViews.osvClassifieds2.setTitle(classified2.getTitle());
        mViews.osvClassifieds2.setSubTitle(classified2.getDescription());

        // An image is set only when the classified has one; otherwise the item view keeps whatever
        // image it already had.
        if (classified1.getImages() != null && !classified1.getImages().isEmpty()) {
            mViews.osvClassifieds1.setImageUrl(classified1.getImages().get(0).getBigUrl());
        }
        if (classified2.getImages() != null && !classified2.getImages().isEmpty()) {
            mViews.osvClassifieds2.setImageUrl(classified2.getImages().get(0).getBigUrl());
        }

        // Tags and listeners are attached only when a click listener exists; with none, the item
        // views keep any listeners set earlier.
        if (getOnClickListener() != null) {
            mViews.osvClassifieds1.setTag(CLASSIFIED_1);
            mViews.osvClassifieds2.setTag(CLASSIFIED_2);
            mViews.osvClassifieds1.setOnClickListener(getOnClickListener());
            mViews.osvClassifieds2.setOnClickListener(getOnClickListener());
        }

        // Geocoding starts after the default title is set, so a successful lookup overwrites it;
        // each call to setViewData starts a new task.
        startGeocoding();
        postInvalidate();
    }

    /**
     * Check if enough regional classifieds are available
     *
     * @param startValues values that might contain regional classifieds
     * @return true if enough regional classifieds are available
     */
    private static boolean isRegionalClassifiedsAvailable(StartValues startValues) {
        return startValues != null &&
                startValues.getRegionalClassifiedsList() != null &&
                startValues.getRegionalClassifiedsList().size() >= MIN_CLASSIFIEDS_RESULT_LIST_LENGTH;
    }

    /**
     * Start (api) geo coding. (get a address back that corresponds to the user location)
     */
    private void startGeocoding() {
        // With no geocoder backend or no known location, no task starts and the default title
        // stays.
        if (Geocoder.isPresent() &&
                ZenlaliaApplication.get().getLastKnownLocation() != null) {

            ConvertLocationToAddressTask task = new ConvertLocationToAddressTask(getContext());
            task.setGeoLocationListener(mGeoLocationListener);
            task.execute(ZenlaliaApplication.get().getLastKnownLocation());

        }
    }

    /**
     * Set up the default title
     */
    private void setDefaultTitle() {
        // Uses the same title pattern as the geocoding listener, filled with a fixed default area
        // name, so both title forms share one string.
        String title = getContext().getString(R.string.home_regional_classifieds_title,
                getContext().getString(R.string.home_regional_classifieds_title_default_area));

        mViews.tvRegionalClassifiedsTitle.setText(title);
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.custom_home_regional_classifieds;
    }

    @Override
    public void initViewHolder() {
        mViews = new RegionalClassifiedsHomeCustomViewViewHolder(this);
    }

}
