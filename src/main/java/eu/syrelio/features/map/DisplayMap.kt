package eu.syrelio.features.map

import eu.syrelio.features.map.model.CameraPosition
import eu.syrelio.features.map.model.CameraUpdate
import eu.syrelio.features.map.model.Insets
import eu.syrelio.features.map.model.LatLngBounds
import eu.syrelio.features.map.model.PointLatLng
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Map abstraction whose camera, click and drag events are exposed as Rx streams.
 */
interface DisplayMap {

    /**
     * Returns a handle typed to the element that was added.
     */
    fun <T : MapElement> add(mapMarkerElement: T): MapObject<T>
    val onMapLoaded: Completable

    /**
     * Emits when the camera movement has finished
     */
    val cameraIdle: Observable<Unit>

    /**
     * Emits the camera position when the camera has stopped moving and the
     * current position is not the same anymore as before.
     */
    val cameraIdlePosition: Observable<CameraPosition>

    /**
     * Emits the current camera position and all future position updates will be emitted
     */
    val cameraPosition: Observable<CameraPosition>

    var maxZoomPreference: Float

    fun setLocationSource(locationSource: LocationSource?)
    val currentCameraPosition: CameraPosition
    fun visibleRegion(): LatLngBounds
    fun applyInsets(insets: Insets)

    /**
     * Provides an observable that will emit click events (GPS coordinates of the position that was
     * clicked) from the map view.
     */
    val mapClicks: Observable<PointLatLng>

    /**
     * Provides an observable that will emit long click events (GPS coordinates of the position that
     * was long clicked) from the map view.
     */
    val mapLongClicks: Observable<PointLatLng>

    /**
     * Provides an observable that will emit markers that were clicked.
     */
    val onMarkerClicked: Observable<MarkerMapElement>

    val canHandleMapIntent: Boolean

    /**
     * @return the map projection
     */
    val projection: Observable<MapProjection>

    /**
     * Moves the camera.
     */
    fun moveCamera(update: CameraUpdate): Completable

    /**
     * Provider of map UI settings.
     */
    val uiSettings: MapSettings

    var isIndoorEnabled: Boolean

    val mapInsets: Observable<Insets>

    /**
     * Emits on every marker drag
     */
    val onMarkerDragged: Observable<MarkerDrag>

    fun toggleMapLayers()

    fun startMapsIntent(pointLatLng: PointLatLng, caption: String)

    var enableMyLocation: Boolean

    fun applyUpdate(mapUpdates: MapUpdate)

    /**
     * Fixes the diff types so that current MapObjects are compared against new MapElement values.
     */
    abstract class MapUpdateCallback(currentValues: MutableList<MapObject<out MapElement>>, new: List<MapElement>) :
        ListUpdatingDiffResultCallback<MapObject<out MapElement>, MapElement>(currentValues, new)
}
