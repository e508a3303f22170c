/*
 * Turns the map's single camera-move listener into an Observable of CameraPosition. Subscribing
 * installs a Listener that forwards map.cameraPosition on every move, and disposing clears the
 * map's move listener, so a later subscription replaces an earlier one. returnInitialValues pushes
 * the current position without waiting for a move.
 */
package eu.syrelio.features.map.google

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition

import eu.syrelio.features.map.ListenerObservable

import io.reactivex.Observer

internal class CameraMoveObservable(private val map: GoogleMap) : ListenerObservable<CameraPosition>() {
    private class Listener(
        private val map: GoogleMap,
        private val observer: Observer<in CameraPosition>
    ) : GoogleMap.OnCameraMoveListener, ListenerDisposable() {

        override fun onCameraMove() {
            // Moves reported after dispose are dropped.
            if (!isDisposed) {
                observer.onNext(map.cameraPosition)
            }
        }

        override fun removeListener() {
            map.setOnCameraMoveListener(null)
        }
    }

    override fun subscribeListener(observer: Observer<in CameraPosition>): ListenerDisposable {
        val listener = Listener(map, observer)
        map.setOnCameraMoveListener(listener)
        return listener
    }

    override fun returnInitialValues(observer: Observer<in CameraPosition>) {
        observer.onNext(map.cameraPosition)
    }
}
