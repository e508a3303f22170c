/*
 * Builds the RemoteViews for one widget row from the first offer in a filtered offer list, which
 * is requested through a WidgetUiManager. getRemoteViews creates the views once, builds an offer
 * request with start 0 and limit 1 from the widget's stored filter JSON, and passes it with
 * mOffersSubscriber. That subscriber fills the row from the first offer, writes a no-entries row
 * for an empty list, or on a network or backend error redraws the last offer kept in mOffer. Most
 * RemoteViews steps are wrapped so that an IndexOutOfBoundsException is recorded to Crashlytics
 * instead of ending the update.
 */
package com.zenlalia.widget.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.gmm.Offer;
import com.zenlalia.entities.gmm.OffersResult;
import com.zenlalia.entities.request.OfferRequest;
import com.zenlalia.preferences.WidgetPreferences;
import com.zenlalia.widget.WidgetUiManager;

/**
 * One widget row showing the first offer matching the filter stored under index 0 for this widget
 * id. Each call loads it and writes it into the cached views.
 */
public class GmmWidgetItem implements WidgetItem {

    private int mWidgetID;
    private RemoteViews mRemoteViews;
    private final Context mContext;
    /**
     * Last offer received; an empty result does not clear it, so a later error draws that offer
     * over the no-entries text.
     */
    private Offer mOffer;
    private final WidgetUiManager mWidgetUiManager;

    public GmmWidgetItem(Context context, int widgetId) {
        mWidgetID = widgetId;
        mWidgetUiManager = new WidgetUiManager();
        mContext = context;
    }

    @Override
    public RemoteViews getRemoteViews() {
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_gmm);
        }
        String jsonFilterData = WidgetPreferences.readFilterData(mContext, mWidgetID, 0);
        FilterData filterData = new FilterData();
        filterData.setFilterValuesFromJsonString(jsonFilterData);

        OfferRequest request = new OfferRequest();
        request.setStart(0);
        request.setLimit(1);
        request.setFilterData(filterData);

        // The subscriber fills mRemoteViews before they are returned.
        mWidgetUiManager.load(ApiHelper.getZenlaliaApi().getOffers(request.getParams()), mOffersSubscriber);

        return mRemoteViews;
    }

    private MySingleSubscriber<OffersResult> mOffersSubscriber = new MySingleSubscriber<OffersResult>() {
        @Override
        public void success(OffersResult result) {
            handleOfferResult(result);
        }

        @Override
        public void error(Throwable e) {
            // Errors change nothing until an offer has arrived at least once.
            if (mOffer != null) {
                buildRemoteViews();
            }
        }

        @Override
        public void backendError(BaseResult result) {
            if (mOffer != null) {
                buildRemoteViews();
            }
        }
    };

    private void handleOfferResult(OffersResult result) {
        if(result.getOffers().isEmpty()){
            buildRemoteEmptyViews();
        } else {
            mOffer = result.getOffers().get(0);
            buildRemoteViews();
        }
    }

    private void buildRemoteEmptyViews() {
        mRemoteViews.setTextViewText(R.id.tvTitle, mContext.getString(R.string.widget_no_entries));
        mRemoteViews.setTextViewText(R.id.tvPrice, "");
        mRemoteViews.setImageViewBitmap(R.id.ivGmmImage, null);
        mRemoteViews.setViewVisibility(R.id.btDetail, View.INVISIBLE);
        try{
            setAreaClickIntent();
        } catch (IndexOutOfBoundsException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Hides the button again because setAreaClickIntent makes it visible; the list intent
        // stays set on the button.
        mRemoteViews.setViewVisibility(R.id.btDetail, View.INVISIBLE);
    }

    private void buildRemoteViews() {
        if(mOffer.getImages().isEmpty()){
            mRemoteViews.setImageViewBitmap(R.id.ivGmmImage, null);
        } else {
            mWidgetUiManager.setImage(mOffer.getImages().get(0).getThumbUrl(), mRemoteViews, R.id.ivGmmImage);
        }
        // The title and price go through setRemoteTextView, so a failure on one is recorded and
        // the other is still set.
        setRemoteTextView(R.id.tvTitle, mOffer.getTitle());
        setRemoteTextView(R.id.tvPrice, mOffer.getPrice());

        try{
            // The detail intent is set first; if that call throws, the area intent and the
            // button's visibility are skipped for this update.
            setDetailClickIntent(mOffer);
            setAreaClickIntent();
        }catch (IndexOutOfBoundsException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Writes one text and records an IndexOutOfBoundsException instead of letting it end
     * buildRemoteViews.
     */
    private void setRemoteTextView(int resourceID, String text) {
        try {
            mRemoteViews.setTextViewText(resourceID, text);
        }catch (IndexOutOfBoundsException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setDetailClickIntent(Offer offer) throws IllegalArgumentException {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_GMM_detail");
        // Unlike the area intent, the detail extras carry only the offer's ID and no widget id.
        extras.putLong("extra_widget_GMM_detail_id", offer.getID());
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, fillInIntent);
    }

    private void setAreaClickIntent() throws IllegalArgumentException{
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_GMM_list");
        extras.putInt("extra_widget_id", mWidgetID);

        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // The button is made visible here, so the empty row must hide it again after calling this.
        mRemoteViews.setViewVisibility(R.id.btDetail, View.VISIBLE);
        try {
            mRemoteViews.setOnClickFillInIntent(R.id.btDetail, fillInIntent);
        } catch (ArrayIndexOutOfBoundsException e){
        }
    }
}
