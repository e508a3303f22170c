/*
 * Sends question and answer actions for a classified ad to the backend and logs analytics for
 * them. Each method starts the matching ApiMethods call, switches delivery to the Android main
 * thread so the subscriber can touch views, and subscribes the caller's subscriber. Submit, answer
 * and delete then record an analytics event with the share URL and value 1, while reporting
 * records none.
 */
package com.zenlalia.gui.detailmessages;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.AnalyticsManager;
import com.zenlalia.entities.BaseResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class DetailClassifiedMessageHelper implements DetailMessageInterface {

    private static final String TRACKING_LABEL = "Kleinanzeigen";

    private ApiMethods mApiMethods;

    private AnalyticsManager mAnalyticsManager;
    private String mShareUrlForAnalytics;
    private long mClassifiedsID;

    /**
     * The share URL is stored as given and is used only as the analytics label.
     */
    public DetailClassifiedMessageHelper(ApiMethods apiMethods, AnalyticsManager analyticsManager, String shareUrlForAnalytics, long classifiedID) {
        this.mApiMethods = apiMethods;
        this.mAnalyticsManager = analyticsManager;
        this.mShareUrlForAnalytics = shareUrlForAnalytics;
        this.mClassifiedsID = classifiedID;
    }

    @Override
    public void reportQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.reportClassifiedQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void submitQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.submitClassifiedQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        // The event is logged as soon as the request is started, before its result is known, so a
        // failed submit is still counted.
        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Anfrage via Formular", mShareUrlForAnalytics, 1L);
    }

    @Override
    public void submitAnswer(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.submitClassifiedAnswer(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Antwort via Formular", mShareUrlForAnalytics, 1L);
    }

    @Override
    public void deleteQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params) {
        mApiMethods.deleteClassifiedQuestion(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

        mAnalyticsManager.trackEvent(TRACKING_LABEL, "Anfrage gelöscht", mShareUrlForAnalytics, 1L);
    }
}
