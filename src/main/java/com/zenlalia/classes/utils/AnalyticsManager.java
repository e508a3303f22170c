/*
 * Sends usage events to Firebase Analytics and a viewed-content event to the Facebook app-events
 * logger. The constructor creates both loggers and, when a user is given, sets the Firebase user
 * ID, so every tracking call after construction can log at once. Page views go through
 * trackPageEvent, which logs a Firebase screen_view for a non-empty screen name and hands a second
 * name to a separate page hook. Action events go through the two trackEvent overloads, which both
 * end in trackAnalyticsEvent and build one Firebase event per call.
 */
package com.zenlalia.classes.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.R;
import com.zenlalia.entities.UserObject;

/**
 * This class holds all Constants and Methods to track
 * Actions or Pages
 */
@SuppressWarnings("unused")
public class AnalyticsManager {
    public static final String AD_MENU = "MENU";
    public static final String AD_IBEACON = "IBEACON";
    public static final String AD_VIDEOS = "VIDEOS";
    public static final String AD_APP = "APP";
    public static final String AD_NEWS = "NEWS";
    public static final String AD_FOTOCONTEST = "FOTOWETTBEWERB";
    public static final String AD_USERPROFILE = "Userprofil";
    public static final String AD_DEEPLINKING = "DEEPLINKING";
    public static final String AD_PUSH_NOTIFICATION = "PUSH NOTIFICATION";
    public static final String AD_PLATFORM_SHARING = "PLATFORM_SHARING";
    public static final String AD_SOCIAL_SHARING = "SOCIAL SHARING";
    public static final String AD_USER = "User";
    public static final String AD_DEEP_LINKING = "Deeplinking";
    public static final String AD_VOICE_INPUT = "VoiceInput";
    public static final String ACTION_VOICE_INPUT_HOMESCREEN = "HomeScreen";
    public static final String ACTION_VOICE_INPUT_LIST_SCREEN = "ListScreen";
    public static final String AD_CLASSIFIEDS = "Kleinanzeigen";
    public static final String AD_GMM = "Gebrauchtmaschinenmarkt";
    /**
     * Sentinel for "no value": trackAnalyticsEvent leaves the VALUE parameter out when it sees it,
     * so a real value of -1 cannot be sent.
     */
    public static final int NO_VALUE = -1;
    private Context mContext;
    private FirebaseAnalytics firebaseAnalytics;
    private AppEventsLogger mFacebookLogger;
    private UserObject mUser;
    /**
     * The user may be null; then no Firebase user ID is set. Both loggers are created here, before
     * any tracking method can run.
     */
    public AnalyticsManager(Context context, @Nullable UserObject user) {
        this.mContext = context;
        this.mUser = user;
        initAnalytics();
        initFacebook();
    }

    private void initFacebook() {
        mFacebookLogger = AppEventsLogger.newLogger(mContext);
    }

    /**
     * Logs a Facebook viewed-content event for one product, with the item ID as a decimal string
     * content ID and the currency from LanguageUtils.
     */
    public void logFacebookEvent(long itemID) {
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, LanguageUtils.getCurrencyString());
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, Long.toString(itemID));
        mFacebookLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, parameters);
    }

    /**
     * Inits analytics
     */
    private void initAnalytics() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        if (mUser != null) {
            firebaseAnalytics.setUserId(Long.toString(mUser.getUserID()));
        }
    }

    // ****** PAGE EVENTS ******
    public void trackPageEvent(String analyticsPage, String oewapage) {
        // The two names are handled independently: TextUtils.isEmpty treats null like an empty
        // string, so either one can be left out.
        if (!TextUtils.isEmpty(analyticsPage)) {
            trackAnalyticsPageEvent(analyticsPage);
        }

        if (!TextUtils.isEmpty(oewapage)) {
            trackOewaPageEvent(oewapage);
        }
    }

    private void trackAnalyticsPageEvent(String analyticsPage) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, analyticsPage);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    // Oewa page tracking is a no-op
    private void trackOewaPageEvent(String oewapage) {
    }

    // ****** ACTION EVENTS ******
    public void trackEvent(String action, String category, String value) {
        // The third argument is used as the label, and NO_VALUE keeps the VALUE parameter out of
        // the event.
        trackAnalyticsEvent(action, category, value, NO_VALUE);
    }

    public void trackEvent(String action, String category, String label, long value) {
        trackAnalyticsEvent(action, category, label, value);
    }

    /**
     * The action becomes the Firebase event name and must not be null, as replaceAll is called on
     * it; category goes into ITEM_NAME, label into CONTENT_TYPE, and a value other than NO_VALUE
     * into VALUE as a decimal string, e.g. 42 as "42".
     */
    private void trackAnalyticsEvent(String action, String category, String label, long value) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, category);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, label);
        if (value != NO_VALUE) {
            bundle.putString(FirebaseAnalytics.Param.VALUE, Long.toString(value));
        }
        // Firebase drops event names with other characters than letters, digits and underscores,
        // e.g. "SOCIAL SHARING" goes out as "SOCIAL_SHARING".
        firebaseAnalytics.logEvent(action.replaceAll("[^A-Za-z0-9_]", "_"), bundle);
    }

    private boolean isTablet() {
        return mContext.getResources().getBoolean(R.bool.isTablet);
    }
}
