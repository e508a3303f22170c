package com.zenlalia.backend;

import com.zenlalia.entities.BaseResult;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Observer for one backend call that tells three outcomes apart: success, a result the backend
 * marked as an error (BaseResult.isError()), and a failed call (no connection, unreadable answer).
 * It keeps no state, so one instance may be subscribed to any number of calls.
 */
public abstract class MySingleSubscriber<T> implements SingleObserver<T> {

    public abstract void success(T result);

    public abstract void error(Throwable e);

    public abstract void backendError(BaseResult result);

    @Override
    public void onSubscribe(Disposable d) {
        // Nothing to keep: a caller that cancels a call takes its Disposable with doOnSubscribe.
    }

    @Override
    public void onSuccess(T result) {
        if (result instanceof BaseResult && ((BaseResult) result).isError()) {
            backendError((BaseResult) result);
        } else {
            success(result);
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        error(e);
    }
}
