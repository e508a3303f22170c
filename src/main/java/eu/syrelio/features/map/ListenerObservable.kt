/*
 * Base for RxJava observables that wrap one main-thread listener at a time. Each subscription
 * registers a new listener, marks the previous one removed so disposing it no longer unregisters
 * anything, hands the new one to the observer as its disposable, and then sends initial values.
 */
package eu.syrelio.features.map

import androidx.annotation.MainThread
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

internal abstract class ListenerObservable<T> : Observable<T>() {

    private val currentListener = AtomicReference<ListenerDisposable>()

    final override fun subscribeActual(observer: Observer<in T>) {
        if (!checkMainThread(observer)) {
            return
        }

        subscribeListener(observer).also { listener ->
            currentListener.getAndSet(listener)?.removed()
            observer.onSubscribe(listener)
        }

        // Runs after onSubscribe so the observer holds its disposable before any value arrives.
        returnInitialValues(observer)
    }

    /**
     * Override to return initial values to a new [observer].
     */
    protected open fun returnInitialValues(observer: Observer<in T>) {

    }

    @MainThread
    protected abstract fun subscribeListener(observer: Observer<in T>): ListenerDisposable

    internal abstract class ListenerDisposable : MainThreadDisposable() {

        /**
         * Lets removeListener run at most once, and never after removed() was called.
         */
        private val removed = AtomicBoolean()

        @MainThread
        protected abstract fun removeListener()

        final override fun onDispose() {
            if (removed.compareAndSet(false, true)) {
                removeListener()
            }
        }

        fun removed() {
            removed.set(true)
        }

    }

}
