/*
 * Fetches start-page values through ApiMethods and reports them to a SplashContract.View.
 * loadStartPageValues first shows any values kept from an earlier success and then always sends a
 * new request. That request's result is stored in mStartPageValues and passed to the view on the
 * main thread, while a failure calls showLoadingError instead.
 */
package com.zenlalia.gui.start.activities;

import com.zenlalia.backend.ApiMethods;
import com.zenlalia.entities.request.StartPageValuesRequest;
import com.zenlalia.entities.startpage.StartValues;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class SplashPresenter implements SplashContract.Presenter {
    public StartValues mStartPageValues;

    private SplashContract.View mView;
    private ApiMethods mApiMethods;
    /**
     * Built once in the constructor and reused for every load.
     */
    private final StartPageValuesRequest mRequest;

    public SplashPresenter(SplashContract.View view, ApiMethods apiMethods){
        mView = view;
        mApiMethods = apiMethods;
        mRequest = new StartPageValuesRequest();
    }

    @Override
    public void loadStartPageValues() {
        // With a stored value the view is called twice: once now with the old values and again
        // when the new request succeeds.
        if(mStartPageValues != null){
            mView.showStartPageValues(mStartPageValues);
        }
        mApiMethods.getStartValues(mRequest.getParams()).observeOn(AndroidSchedulers.mainThread()).subscribe(mStartPageValuesSubscriber);
        
    }
    
    /**
     * Declared after the method, but field initializers run during construction, so it is already
     * set when loadStartPageValues subscribes it.
     */
    private SingleObserver<StartValues> mStartPageValuesSubscriber = new SingleObserver<StartValues>() {
        @Override
        public void onSuccess(StartValues result) {
            mStartPageValues = result;
            mView.showStartPageValues(result);
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onError(Throwable e) {
            mView.showLoadingError();
        }
    };
}
