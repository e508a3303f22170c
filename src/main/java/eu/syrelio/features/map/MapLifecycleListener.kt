/*
 * The map view's state is nested under its own key in the outer bundle, written in
 * onSaveInstanceState and read back in onCreate.
 */
package eu.syrelio.features.map

import android.os.Bundle

/**
 * Forwards the life cycle events to the [DisplayMapView].
 */
class MapLifecycleListener(private val mapView: DisplayMapView) : LifecycleListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState?.getBundle(ICICLE_MAP_STATE))
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A separate bundle keeps map state apart from other entries in outState.
        Bundle().also { bundle ->
            mapView.onSaveInstanceState(bundle)
            outState.putBundle(ICICLE_MAP_STATE, bundle)
        }
    }

    override fun onDestroy() {
        // The inherited onDestroy is empty, so only the map view is notified.
        super.onDestroy()
        mapView.onDestroy()
    }

    private companion object {

        const val ICICLE_MAP_STATE = "map_state"

    }

}
