package eu.syrelio.features.map.google

import android.os.Looper
import android.os.Message
import android.view.View

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem

import eu.syrelio.features.map.MarkerBitmap
import eu.syrelio.features.map.StrokeStyle
import eu.syrelio.features.map.model.LatLngBounds
import eu.syrelio.features.map.model.PointLatLng

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposables

import timber.log.Timber

fun LatLngBounds.asLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds {
    // The Google bounds constructor takes the southwest corner first, which is the minimum
    // latitude and longitude.
    return com.google.android.gms.maps.model.LatLngBounds(
        LatLng(minLat, minLong),
        LatLng(maxLat, maxLong)
    )
}

fun com.google.android.gms.maps.model.LatLngBounds.asLatLngBounds(): LatLngBounds {
    return LatLngBounds(northeast.asPointLatLng(), southwest.asPointLatLng())
}

fun LatLng.asPointLatLng(): PointLatLng = PointLatLng(latitude, longitude)

fun PointLatLng.asLatLng(): LatLng = LatLng(latitude, longitude)

fun MarkerBitmap.descriptor(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)

fun lineStyle(style: StrokeStyle): List<PatternItem>? {
    return if (style == StrokeStyle.DASHED) {
        // A pattern of 50 px dashes separated by 20 px gaps; any other style draws solid.
        listOf(Dash(50f), Gap(20f))
    } else {
        null
    }
}

/**
 * This wraps a single-slot map listener as an Observable whose disposal clears the slot on the
 * main thread.
 */
private fun <F, R> createCallbackListener(
    view: View,
    id: Int,
    createListener: (ObservableEmitter<R>) -> F,
    setListener: (F?) -> Unit,
): Observable<R> =
    Observable.create<R> { emitter ->

        val listener = createListener(emitter)

        // If the subscriber disposed while the listener was being built, nothing is installed.
        if (!emitter.isDisposed) {
            // This drops any deferred removal queued under the same id, so it cannot clear the
            // listener installed next.
            view.handler?.removeMessages(id)

            setListener(listener)

            // The listener may only be removed on the main thread; otherwise removal is posted to the view's handler
            emitter.setDisposable(Disposables.fromAction {
                val looper = Looper.getMainLooper() ==  Looper.myLooper()

                if (looper) {
                    setListener(null)
                } else {
                    Timber.w("Couldn't be disposed - wrong thread ($id)")
                    // If the view has no handler, the listener stays installed.
                    if (view.handler != null) {
                        Message.obtain(view.handler, Runnable {
                            Timber.i("Disposed on main thread ($id)")
                            setListener(null)
                        })
                            .apply { what = id }
                            .run(view.handler!!::sendMessage)
                    }
                }
            })
        }
    }

/**
 * share() lets all subscribers use one installed listener, because the map keeps only one per
 * slot.
 */
private fun createCallbackListener(
    view: View,
    id: Int,
    setListener: (() -> Unit)?.() -> Unit
) = Observable.create<Unit> { emitter ->

    val listener = { emitter.onNext(Unit) }

    if (!emitter.isDisposed) {
        view.handler?.removeMessages(id)

        setListener(listener)

        emitter.setDisposable(Disposables.fromAction {
            val looper = Looper.getMainLooper() ==  Looper.myLooper()

            if (looper) {
                setListener(null)
            } else {
                Timber.w("Couldn't be disposed - wrong thread ($id)")
                if (view.handler != null) {
                    Message.obtain(view.handler, Runnable {
                        Timber.i("Disposed on main thread ($id)")
                        setListener(null)
                    })
                        .apply { what = id }
                        .run(view.handler::sendMessage)
                }
            }
        })
    }
}
    .share()

private fun <R> createCallbackValueListener(
    view: View,
    id: Int,
    setListener: ((R?) -> Unit)?.() -> Unit
) = Observable.create<R> { emitter ->

    val listener = { arg: R? -> emitter.onNext(arg!!) }

    if (!emitter.isDisposed) {
        view.handler?.removeMessages(id)

        setListener(listener)

        emitter.setDisposable(Disposables.fromAction {
            val looper = Looper.getMainLooper() ==  Looper.myLooper()

            if (looper) {
                setListener(null)
            } else {
                Timber.w("Couldn't be disposed - wrong thread ($id)")
                if (view.handler != null) {
                    Message.obtain(view.handler, Runnable {
                        Timber.i("Disposed on main thread ($id)")
                        setListener(null)
                    })
                        .apply { what = id }
                        .run(view.handler::sendMessage)
                }
            }
        })
    }
}
    .share()
