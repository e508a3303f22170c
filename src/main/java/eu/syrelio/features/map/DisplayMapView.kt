/*
 * A FrameLayout that hosts a Google MapView and exposes the map as a cached Single of DisplayMap.
 * The first subscriber triggers getMapAsync on the main thread. Once the GoogleMap is ready,
 * buildings are turned off, the camera may be moved to defaultPosition, and a GoogleDisplayMap
 * wrapper is emitted and replayed to every later subscriber. The host must forward its lifecycle
 * calls, from onCreate to onDestroy, to the methods here, which pass them straight to the MapView.
 */
package eu.syrelio.features.map

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import eu.syrelio.features.map.google.GoogleDisplayMap
import eu.syrelio.features.map.model.PointLatLng
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

open class DisplayMapView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  private val mapView: MapView
  private val displayMap: Single<DisplayMap>
  val lifecycleListener: LifecycleListener by lazy {
    MapLifecycleListener(this)
  }

  /**
   * Set this before the map is first observed, because it is read only once, when the map becomes
   * ready.
   */
  var defaultPosition = PointLatLng.UNKNOWN

  init {
    // The Single is built before mapView is assigned; this works because the body reads mapView
    // only on subscription, after init has finished.
    displayMap = Single.create { emitter: SingleEmitter<DisplayMap> ->
      mapView.getMapAsync { googleMap: GoogleMap ->
        googleMap.setBuildingsEnabled(false)
        setupDefaultPosition(googleMap)
        val displayMap = GoogleDisplayMap(
          mapView,
          context,
          googleMap,
          MarkerIconFactory(context)
        )
        emitter.onSuccess(displayMap)
      }
    }.subscribeOn(mainThread()).cache()

    mapView =
      MapView(context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)
      }
    addView(mapView)
  }

  private fun setupDefaultPosition(googleMap: GoogleMap) {
    if (defaultPosition == PointLatLng.UNKNOWN) {
      // there was no default location set so don't try to center somewhere
      return
    }
    val target = googleMap.cameraPosition.target
    // A target of exactly 0,0 counts as an unpositioned camera, so any other target is kept. Zoom
    // 6 frames the default point.
    if (target.latitude == 0.0 && target.longitude == 0.0) {
      val position = CameraPosition.fromLatLngZoom(
        LatLng(defaultPosition.latitude, defaultPosition.longitude), 6f
      )
      googleMap.moveCamera(newCameraPosition(position))
    }
  }

  fun observeMap(): Single<out DisplayMap> = displayMap

  fun onCreate(bundle: Bundle?) {
    mapView.onCreate(bundle)
  }

  fun onStart() {
    mapView.onStart()
  }

  fun onResume() {
    mapView.onResume()
  }

  fun onPause() {
    mapView.onPause()
  }

  fun onStop() {
    mapView.onStop()
  }

  fun onSaveInstanceState(outState: Bundle) {
    mapView.onSaveInstanceState(outState)
  }

  fun onDestroy() {
    mapView.onDestroy()
  }

  internal fun getMapAsync(callback: OnMapReadyCallback) {
    mapView.getMapAsync(callback)
  }
}
