/*
 * Offers a contact choice for a listing's phone number and records each chosen method in three
 * tracking channels. A click shows a dialog with call, SMS and WhatsApp when the user is logged in
 * or the number is marked visible; otherwise it shows an alert that leads to login. Each choice
 * launches the matching app and logs a Firebase Analytics event under the configured event name
 * with type, item and optional firm parameters. It also posts an inquiry event to the API, then
 * lets the base class send an analytics event with the tracking values set just before.
 */
package com.zenlalia.gui.all.listener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import at.norvatix.networking.entities.request.EventTrackingData;
import at.norvatix.networking.entities.request.EventTrackingRequest;
import at.norvatix.networking.services.ApiService;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.extensionfunctions.ApiExtensionsKt;
import com.zenlalia.gui.account.activities.LoginActivity;
import com.zenlalia.gui.all.dialogs.PhoneContactDialogFragment;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class ContactPhoneClickListener extends BaseShareClickListener {

    private static final String TAG = "ContactPhoneClickListener";

    private AppCompatActivity mActivity;
    private ApiService mApiService;
    private String mPhoneNumber;
    private String mTrackingCategory;
    private String mShareUrl;
    private long mItemID;
    private long mFirmID;
    private boolean mIsNumberVisible;
    private String mGa4Event;
    private String mWhatsApp;

    public ContactPhoneClickListener(final AppCompatActivity activity, final ApiService apiService, String trackingCategory, String phoneNumber, String shareUrl, long itemID, long firmID, boolean isNumberVisible, String ga4Event, String whatsApp) {
        mTrackingCategory = trackingCategory;
        mPhoneNumber = phoneNumber;
        mShareUrl = shareUrl;
        mActivity = activity;
        mItemID = itemID;
        mApiService = apiService;
        mIsNumberVisible = isNumberVisible;
        mGa4Event = ga4Event;
        mFirmID = firmID;
        mWhatsApp = whatsApp;
    }


    @Override
    public void onClick(View view) {
        // Nothing happens for an empty number, or for an activity that is finishing or destroyed,
        // so no dialog is shown on an activity that is going away.
        if (!mActivity.isDestroyed() && !mActivity.isFinishing() && !TextUtils.isEmpty(mPhoneNumber)) {
            if (ZenlaliaApplication.get().isLoggedIn() || mIsNumberVisible) {
                final PhoneContactDialogFragment dialogFragment = PhoneContactDialogFragment.Companion.newInstance(mPhoneNumber, mWhatsApp, mIsNumberVisible);
                dialogFragment.setOnSmsClickListener(mOnSmsClickListener);
                dialogFragment.setOnCallClickListener(mOnCallClickListener);
                dialogFragment.setOnWhatsAppClickListener(mOnWhatsAppClickListener);
                dialogFragment.show(mActivity.getSupportFragmentManager(), "dialog_contact_choice");
            } else {
                // An anonymous user facing a hidden number gets only a prompt; its action starts
                // the login screen, passing null as the second argument.
                new AlertDialog.Builder(mActivity).setTitle(R.string.dialog_phonecontact_title).setMessage(R.string.dialog_phonecontact_message).setPositiveButton(R.string.dialog_phonecontact_action, (dialog, which) -> {
                    mActivity.startActivity(LoginActivity.newIntent(mActivity, null));
                }).show();
            }
        }

    }

    /**
     * These listeners are instance field initializers that read the fields only when clicked.
     * Passing null to super.onClick works because the base class ignores the view.
     */
    private View.OnClickListener mOnCallClickListener = v -> {
        openDialer();
        // openDialer has already set the call tracking values that the base class checks before
        // sending.
        super.onClick(null);
    };

    private View.OnClickListener mOnSmsClickListener = v -> {
        // Tracking values must be set before super.onClick, which is what sends them.
        setTrackingValues(mTrackingCategory, "Anfrage via SMS", mShareUrl, mItemID);
        A3Intent.openSmsApp(mActivity, mPhoneNumber);
        trackToApi("InquiryTypeTextMessage");
        Bundle analyticsParams = processAnalyticsParams("SMS");
        FirebaseAnalytics.getInstance(mActivity).logEvent(mGa4Event, analyticsParams);
        super.onClick(null);
    };

    private View.OnClickListener mOnWhatsAppClickListener = v -> {
        setTrackingValues(mTrackingCategory, "Anfrage via WhatsApp", mShareUrl, mItemID);
        // WhatsApp reports the same text-message inquiry type as SMS in the API event.
        trackToApi("InquiryTypeTextMessage");
        startWhatsAppChat(mWhatsApp);
        Bundle analyticsParams = processAnalyticsParams("WhatsApp");
        FirebaseAnalytics.getInstance(mActivity).logEvent(mGa4Event, analyticsParams);
        super.onClick(null);
    };

    private void openDialer() {
        Bundle analyticsParams = processAnalyticsParams("Anruf");
        FirebaseAnalytics.getInstance(mActivity).logEvent(mGa4Event, analyticsParams);

        setTrackingValues(mTrackingCategory, "Anfrage via Telefon", mShareUrl, mItemID);
        A3Intent.openDialerActivity(mActivity, mPhoneNumber);
        trackToApi("InquiryTypePhone");
    }


    private void startWhatsAppChat(final String phoneNumber) {
        final String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;

        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; both the
            // installed and the absent path start a view intent for the same URL.
            PackageManager pm = mActivity.getPackageManager();
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent startWA = new Intent(Intent.ACTION_VIEW);
            startWA.setData(Uri.parse(url));
            mActivity.startActivity(startWA);
        } catch (PackageManager.NameNotFoundException e) {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

    }

    private Bundle processAnalyticsParams(final String type) {
        Bundle params = new Bundle();
        params.putString("type", type);
        // firmID is added only when positive. Example: type SMS, firm 0 and item 42 give type=SMS
        // and itemId=42, with no firmID.
        if (mFirmID > 0) {
            params.putString("firmID", String.valueOf(mFirmID));
        }
        params.putString("itemId", String.valueOf(mItemID));
        return params;
    }

    private void trackToApi(String trackingContentTypeParameter) {
        if (mApiService == null) {
            Timber.d("Nothing to log - apiService ");
            return;
        }


        String trackingItemCategory;
        // Only this exact category string maps to the Gmm item category; every other value is
        // reported as classifieds.
        if (mTrackingCategory.equals("Gebrauchtmaschinenmarkt")) {
            trackingItemCategory = "ItemCategoryGmm";
        } else {
            trackingItemCategory = "ItemCategoryClassifieds";
        }


        Map<String, String> params = new HashMap<>();
        params.put("TrackingParameterContentType", trackingContentTypeParameter);
        params.put("TrackingParameterItemCategory", trackingItemCategory);
        params.put("TrackingParameterItemId", Long.toString(mItemID));

        EventTrackingData eventTrackingData = new EventTrackingData("TrackingEventUserInquiry", params);
        EventTrackingRequest eventTrackingRequest = new EventTrackingRequest(eventTrackingData);

        ApiExtensionsKt.init(eventTrackingRequest, mActivity);

        // No scheduler is set, so the callbacks run wherever the service emits; success is only
        // logged, and failures go to the log and to Crashlytics.
        mApiService.addTrackingEvent(eventTrackingRequest)
          .subscribe(eventTrackingResponseBody -> {
              Timber.d("Event successfully tracked");
          }, e -> {
              Timber.e(e);
              FirebaseCrashlytics.getInstance().recordException(e);
          });
    }


}
