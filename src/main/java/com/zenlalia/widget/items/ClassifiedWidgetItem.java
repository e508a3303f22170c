/*
 * Supplies one widget row that shows the first classified matching this widget's stored filter.
 * Each getRemoteViews call reads the filter saved under index 1 for the widget id and requests a
 * list with start 0 and limit 1. It passes that call to a WidgetUiManager with a subscriber that
 * writes into the cached RemoteViews. The subscriber fills the row from the result, shows a
 * no-entries row when the list is empty, and on failure redraws the last classified it received,
 * if there is one. mClassified is the only data state carried from one call to the next.
 */
package com.zenlalia.widget.items;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterData;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.classifieds.ClassifiedsListResult;
import com.zenlalia.entities.request.ClassifiedsListRequest;
import com.zenlalia.preferences.WidgetPreferences;
import com.zenlalia.widget.WidgetUiManager;

public class ClassifiedWidgetItem implements WidgetItem {

    private final Context mContext;
    private int mWidgetID;
    private RemoteViews mRemoteViews;
    /**
     * Last classified received; an empty result does not clear it, so a later failure redraws it
     * over the no-entries text.
     */
    private Classified mClassified;
    private final WidgetUiManager mWidgetUiManager;

    public ClassifiedWidgetItem(Context context, int widgetId) {
        mWidgetID = widgetId;
        mWidgetUiManager = new WidgetUiManager();
        mContext = context;
    }

    @Override
    public RemoteViews getRemoteViews() {
        // Created once and kept; each call refills the same object.
        if (mRemoteViews == null) {
            mRemoteViews = new RemoteViews(mContext.getPackageName(), R.layout.widget_item_classified);
        }
        // Index 1 selects this row type's filter, while the offer row reads index 0 for the same
        // widget id.
        String filterDataJson = WidgetPreferences.readFilterData(mContext, mWidgetID, 1);

        FilterData filterData = new FilterData();
        filterData.setFilterValuesFromJsonString(filterDataJson);

        ClassifiedsListRequest request = new ClassifiedsListRequest();
        request.setStart(0);
        // The limit is 1 because the row shows only the first hit.
        request.setLimit(1);
        request.setFilterData(filterData);

        // The subscriber fills mRemoteViews before they are returned.
        mWidgetUiManager.load(ApiHelper.getZenlaliaApi().getClassifieds(request.getParams()), mClassifiedsListSubscriber);
        return mRemoteViews;
    }

    private MySingleSubscriber<ClassifiedsListResult> mClassifiedsListSubscriber = new MySingleSubscriber<ClassifiedsListResult>() {
        @Override
        public void success(ClassifiedsListResult result) {
            handleClassifiedsResult(result);
        }

        @Override
        public void error(Throwable e) {
            // With no earlier classified there is nothing to draw, so the views keep whatever they
            // already held.
            if (mClassified != null) {
                buildRemoteViews();
            }
        }

        @Override
        public void backendError(BaseResult result) {
            if (mClassified != null) {
                buildRemoteViews();
            }
        }
    };

    private void handleClassifiedsResult(ClassifiedsListResult result) {
        if(result.getClassifieds().isEmpty()){
            buildRemoteEmptyViews();
        } else {
            mClassified = result.getClassifieds().get(0);
            buildRemoteViews();
        }
    }

    private void buildRemoteEmptyViews() {
        mRemoteViews.setTextViewText(R.id.tvTitle, mContext.getString(R.string.widget_no_entries));
        mRemoteViews.setTextViewText(R.id.tvPrice, "");
        mRemoteViews.setImageViewBitmap(R.id.ivClassifiedImage, null);
        mRemoteViews.setViewVisibility(R.id.btDetail, View.INVISIBLE);
        try{
            setAreaClickIntent();
        } catch (IndexOutOfBoundsException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Hides the button again because setAreaClickIntent has just made it visible; the empty
        // row keeps the list intent on the button but does not show it.
        mRemoteViews.setViewVisibility(R.id.btDetail, View.INVISIBLE);
    }

    private void buildRemoteViews() {
        // Without images the bitmap is cleared, so a previous classified's picture does not
        // remain.
        if(mClassified.getImages().isEmpty()){
            mRemoteViews.setImageViewBitmap(R.id.ivClassifiedImage, null);
        } else {
            mWidgetUiManager.setImage(mClassified.getImages().get(0).getThumbUrl(), mRemoteViews, R.id.ivClassifiedImage);
        }

        try{
            mRemoteViews.setTextViewText(R.id.tvTitle, mClassified.getTitle());
            mRemoteViews.setTextViewText(R.id.tvPrice, mClassified.getPrice());

            setDetailClickIntent(mClassified);
            setAreaClickIntent();
        }catch (IndexOutOfBoundsException e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void setDetailClickIntent(Classified classified) {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_CLASSIFIED_detail");
        extras.putInt("extra_widget_id", mWidgetID);
        // The detail fill-in intent on the whole container carries both the widget id and the
        // classified's ID.
        extras.putLong("extra_widget_CLASSIFIED_detail_id", classified.getID());
        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        mRemoteViews.setOnClickFillInIntent(R.id.vgWidgetContainer, fillInIntent);
    }

    private void setAreaClickIntent() {
        Bundle extras = new Bundle();
        extras.putString("extra_widget", "extra_widget_CLASSIFIED_list");
        extras.putInt("extra_widget_id", mWidgetID);

        Intent fillInIntent = new Intent();
        fillInIntent.putExtras(extras);
        // The data is the intent's own intent: URI form, which encodes the extras including the
        // widget id, so area intents for different widgets differ in data and not only in extras.
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        mRemoteViews.setViewVisibility(R.id.btDetail, View.VISIBLE);
        try {
            mRemoteViews.setOnClickFillInIntent(R.id.btDetail, fillInIntent);
        } catch (ArrayIndexOutOfBoundsException e){
        }
    }
}
