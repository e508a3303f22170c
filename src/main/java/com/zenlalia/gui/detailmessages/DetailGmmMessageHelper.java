/*
 * Follows the same flow as DetailClassifiedMessageHelper, but for machine-market entries. Each
 * action calls its own ApiMethods endpoint and delivers the result to the subscriber on the
 * Android main thread. Every action except reporting logs an analytics event under this helper's
 * label, using the URL built in the constructor.
 */
package com.zenlalia.gui.detailmessages;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.entities.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class DetailGmmMessageHelper implements DetailMessageInterface {

    private static final String TRACKING_LABEL = "Gebrauchtmaschinenmarkt";

    private ApiMethods mApiMethods;

    private AnalyticsManager mAnalyticsManager;
    private String mShareUrlForAnalytics;

    public DetailGmmMessageHelper(ApiMethods mApiMethods, AnalyticsManager analyticsManager, String prefix, long maschineID, String firmName) {
        this.mApiMethods = mApiMethods;
        mAnalyticsManager = analyticsManager;
        // Built once from the prefix and IDs: prefix "p", ID 42 and firm name "X" give
        // "p?firmId=42&firmName=X". The maschineID argument fills the firmId parameter, and the
        // firm name is appended unchanged.
        mShareUrlForAnalytics = prefix + "?firmId=" + maschineID + "&firmName=" + firmName;
    }

    @Override
    public void reportQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.reportGmmQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.submitGmmQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // Logged right after subscribing, so it is recorded whether or not the request later
        // succeeds.
        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Anfrage via Formular", mShareUrlForAnalytics, 1L);
    }

    @Override
    public void submitAnswer(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.submitGmmAnswer(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Antwort via Formular", mShareUrlForAnalytics, 1L);
    }

    @Override
    public void deleteQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.deleteGmmQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Anfrage gelöscht", mShareUrlForAnalytics, 1L);
    }
}
