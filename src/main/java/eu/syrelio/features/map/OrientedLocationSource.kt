/*
 * Merges device location, magnetic declination and bearing into one stream of adjusted Location
 * objects for a listener. activate starts a combined subscription that waits until all three
 * sources have emitted. It then throttles to at most one update per second and calls the listener
 * on the main thread, and deactivate disposes it. Declination comes only from passive fixes, so
 * the geomagnetic model is not evaluated on every active update.
 */
package eu.syrelio.features.map

import android.hardware.GeomagneticField
import android.location.Location
import com.google.android.gms.location.LocationRequest
import eu.syrelio.features.location.RxBearing
import eu.syrelio.features.location.RxLocation
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit.SECONDS
import javax.inject.Inject

class OrientedLocationSource @Inject constructor(
    private val location: RxLocation,
    private val bearing: RxBearing
) : LocationSource {

    /**
     * The setter disposes the previous subscription before storing the new one, so a repeated
     * activate stops the earlier stream; starting from an already disposed value makes the first
     * assignment harmless.
     */
    private var subscription: Disposable = Disposables.disposed()
        set(value) {
            field.dispose()
            field = value
        }

    override fun deactivate() {
        subscription.dispose()
    }

    override fun activate(onLocationChangedListener: (Location) -> Unit) {
        subscription = Observables.combineLatest(
            location.location(request),
            declination(),
            bearing.bearing()
        )
            .throttleLatest(1, SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (location, declination, bearing) ->

                val adjustedLocation =
                    Location(IDENTIFIER).apply {
                        accuracy = location.accuracy
                        altitude = location.altitude
                        elapsedRealtimeNanos = location.elapsedRealtimeNanos
                        latitude = location.latitude
                        longitude = location.longitude
                        speed = location.speed
                        // Adds declination to the bearing and wraps the sum into one turn, e.g.
                        // 355 + 10 = 365 gives 5.
                        this.bearing = (bearing + declination) % 360
                    }

                onLocationChangedListener(adjustedLocation)
            }
    }

    /**
     * A passive fix within 500 m of the fix just before it is dropped, so declination is only
     * recomputed after real movement.
     */
    private fun declination(): Observable<Float> =
        location.passiveLocation()
            .distinctUntilChanged { t1, t2 -> t1.distanceTo(t2) < 500f }
            .map {
                GeomagneticField(
                    it.latitude.toFloat(),
                    it.longitude.toFloat(),
                    it.altitude.toFloat(),
                    System.currentTimeMillis()
                ).declination
            }

    companion object {
        private const val IDENTIFIER = "orientedSource"

        /**
         * Active updates arrive about every 10 s, never faster than every 1 s, at balanced power
         * accuracy.
         */
        private val request = LocationRequest.create()
            .setFastestInterval(SECONDS.toMillis(1))
            .setInterval(SECONDS.toMillis(10))
            .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
    }

}
