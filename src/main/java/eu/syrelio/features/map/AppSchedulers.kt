/*
 * Groups the RxJava io and computation schedulers and the Android main-thread scheduler behind
 * instance methods.
 */
package eu.syrelio.features.map

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulers {
  fun io(): Scheduler = Schedulers.io()

  fun main(): Scheduler = AndroidSchedulers.mainThread()

  fun computation(): Scheduler = Schedulers.computation()
}
