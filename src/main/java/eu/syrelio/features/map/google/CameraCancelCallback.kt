/*
 * Bridges a Google Maps camera animation to an RxJava Completable: finishing completes it,
 * cancelling fails it with CancellationException through tryOnError, and either one sets the flag
 * read by isDone.
 */
package eu.syrelio.features.map.google

import com.google.android.gms.maps.GoogleMap

import io.reactivex.CompletableEmitter

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class CameraCancelCallback(private val emitter: CompletableEmitter) : AtomicBoolean(false), GoogleMap.CancelableCallback {

    val isDone: Boolean get() = get()

    override fun onFinish() {
        set(true)
        emitter.onComplete()
    }

    override fun onCancel() {
        set(true)
        val cancelled = CancellationException()
        emitter.tryOnError(cancelled)
    }
}
