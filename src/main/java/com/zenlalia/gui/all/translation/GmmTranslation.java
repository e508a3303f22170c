/*
 * Loads an offer's translation the same way as the classified loader, but calls the offer
 * translation endpoint instead. The result is observed on the main thread and handled by the
 * shared callback, which updates the attached view.
 */
package com.zenlalia.gui.all.translation;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.entities.request.TranslationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class GmmTranslation extends BaseTranslation implements ITranslation {

    public GmmTranslation(ApiMethods apiMethods) {
        super(apiMethods);
    }

    @Override
    public void loadTranslation(long itemID) {
        TranslationRequest translationRequest = new TranslationRequest();
        translationRequest.setID(itemID);
        mViews.loadTranslationStarted();
        mApiMethods.getOfferTranslation(translationRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTranslationCallback);
    }

}
