/*
 * Shared base for translation loaders: subclasses start a request and subscribe it to one common
 * callback, which reports the outcome to the attached view. A view must be attached with
 * setCallbackView before any load, because both the subclasses and the callback call it directly.
 */
package com.zenlalia.gui.all.translation;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.translation.TranslationResult;

public class BaseTranslation {

    protected ApiMethods mApiMethods;
    protected TranslationContract.View mViews;

    public BaseTranslation(ApiMethods apiMethods) {
        mApiMethods = apiMethods;
    }

    /**
     * Network errors pass null, so the view shows its generic message. Backend errors pass the
     * server's message.
     */
    protected MySingleSubscriber<TranslationResult> mTranslationCallback = new MySingleSubscriber<TranslationResult>() {
        @Override
        public void success(TranslationResult result) {
            handleTranslationResult(result);
        }

        @Override
        public void error(Throwable e) {
            handleTranslationFailed(null);
        }

        @Override
        public void backendError(BaseResult result) {
            handleTranslationFailed(result.getErrorMessage());
        }
    };

    protected void handleTranslationResult(TranslationResult result) {
        mViews.loadTranslationFinished();
        mViews.showTranslation(result.getTranslation());
    }

    private void handleTranslationFailed(String errorMessage) {
        mViews.loadTranslationFinished();
        mViews.showTranslationFailed(errorMessage);
    }

    protected void setCallbackView(TranslationContract.View callbackView) {
        mViews = callbackView;
    }
}
