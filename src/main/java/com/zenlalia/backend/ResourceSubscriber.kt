/*
 * Turns one backend reply into a Resource pushed onto a BehaviorSubject. Replies flagged isError
 * become Error carrying the data, failed calls become Error with no data, and all other replies
 * become Success.
 */
package com.zenlalia.backend

import com.zenlalia.classes.utils.Resource
import com.zenlalia.entities.BaseResult
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class ResourceSubscriber<T : BaseResult>(val resource: BehaviorSubject<Resource<T>>) : SingleObserver<BaseResult> {
    override fun onSuccess(data: BaseResult) {
        if (data.isError) resource.onNext(Resource.Error<T>(data as T,IllegalStateException()))
        else resource.onNext(Resource.Success<T>(data as T))
    }

    override fun onSubscribe(d: Disposable) {
        //NO-OP
    }

    override fun onError(e: Throwable) {
        resource.onNext(Resource.Error<T>(null,e))
    }

}
