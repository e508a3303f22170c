/*
 * Exposes the RxJava IO and computation schedulers and the Android main-thread scheduler through
 * one injectable class. @Reusable lets Dagger share instances.
 */
package com.zenlalia.classes.schedulers

import dagger.Reusable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@Reusable
class AppSchedulers @Inject constructor() {

    fun io(): Scheduler {
        return Schedulers.io()
    }

    fun main(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun computation(): Scheduler {
        return Schedulers.computation()
    }

}
