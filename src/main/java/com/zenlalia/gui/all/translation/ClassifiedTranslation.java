/*
 * Loads a classified item's translation. It builds a request from the item ID, tells the view that
 * loading started, then calls the classified translation endpoint and delivers the result on the
 * main thread to the shared callback from BaseTranslation.
 */
package com.zenlalia.gui.all.translation;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.entities.request.TranslationRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ClassifiedTranslation extends BaseTranslation implements ITranslation {

    public ClassifiedTranslation(ApiMethods apiMethods) {
        super(apiMethods);
    }

    @Override
    public void loadTranslation(long itemID) {
        TranslationRequest translationRequest = new TranslationRequest();
        translationRequest.setID(itemID);
        mViews.loadTranslationStarted();
        mApiMethods.getClassifiedTranslation(translationRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mTranslationCallback);
    }

}
