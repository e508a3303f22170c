/*
 * Opens the email app for a listing's address and reports the inquiry. A click with a non-empty
 * address launches the compose screen with only the recipient filled. It then posts an email
 * inquiry event to the API and runs the base analytics tracking. That tracking fires only if
 * tracking values were set through setTrackingValues beforehand.
 */
package com.zenlalia.gui.all.listener;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import at.norvatix.networking.entities.request.EventTrackingData;
import at.norvatix.networking.entities.request.EventTrackingRequest;
import at.norvatix.networking.services.ApiService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.extensionfunctions.ApiExtensionsKt;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class EmailClickListener extends BaseShareClickListener {

    private static final String TAG = "EmailClickListener";

    private Context mContext;
    private ApiService mApiService;
    private String mEmail;
    private String mTrackingCategory;
    private long mItemID;

    public EmailClickListener(final Context context, final ApiService apiService, String trackingCategory, String email, long itemID) {
        mApiService = apiService;
        mTrackingCategory = trackingCategory;
        mEmail = email;
        mContext = context;
        mItemID = itemID;
    }


    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(mEmail)) {
            A3Intent.openEmailActivity(mContext, mEmail, null, null, null);
            trackToApi();
            super.onClick(v);
        }

    }

    private void trackToApi() {
        // Without a service the API event is skipped, but the email app has already been opened
        // and base tracking still runs.
        if (mApiService == null) {
            Timber.d("Nothing to log - apiService ");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("TrackingParameterContentType", "InquiryTypeEmail");
        // The category is sent as given, unlike the phone listener, which maps it to an item
        // category constant.
        params.put("TrackingParameterItemCategory", mTrackingCategory);
        params.put("TrackingParameterItemId", Long.toString(mItemID));

        EventTrackingData eventTrackingData = new EventTrackingData("TrackingEventUserInquiry", params);
        EventTrackingRequest eventTrackingRequest = new EventTrackingRequest(eventTrackingData);

        ApiExtensionsKt.init(eventTrackingRequest, mContext);

        // Success is only logged; errors are logged and recorded in Crashlytics, and the click's
        // outcome is unaffected either way.
        mApiService.addTrackingEvent(eventTrackingRequest)
          .subscribe(eventTrackingResponseBody -> {
              Timber.d("Event successfully tracked");
          }, e -> {
              Timber.e(e);
              FirebaseCrashlytics.getInstance().recordException(e);
          });

    }


}
