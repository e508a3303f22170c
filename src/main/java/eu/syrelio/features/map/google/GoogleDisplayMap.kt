/*
 * Adapts a GoogleMap and its MapView to the app's DisplayMap interface. Listener-based map events
 * become shared Observables through CallbackListener, which installs one map listener per stream
 * and removes it on the main thread when the last subscriber leaves. Camera moves and idle events
 * merge into one replayed CameraPosition stream. Camera changes requested through moveCamera wait
 * in a queue that is drained on the main thread once the map has loaded or first gone idle.
 * Element list updates are diffed into mapObjects, which holds one MapObject per drawn circle,
 * line or marker.
 */
package eu.syrelio.features.map.google

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import eu.syrelio.features.map.CircleMapElement
import eu.syrelio.features.map.DisplayMap
import eu.syrelio.features.map.LatLngFormula
import eu.syrelio.features.map.LineMapElement
import eu.syrelio.features.map.LocationSource
import eu.syrelio.features.map.MapElement
import eu.syrelio.features.map.MapObject
import eu.syrelio.features.map.MapProjection
import eu.syrelio.features.map.MapSettings
import eu.syrelio.features.map.MapUpdate
import eu.syrelio.features.map.MarkerBitmap
import eu.syrelio.features.map.MarkerDrag
import eu.syrelio.features.map.MarkerIconFactory
import eu.syrelio.features.map.MarkerMapElement
import eu.syrelio.features.map.StrokeStyle
import eu.syrelio.features.map.model.CameraPosition
import eu.syrelio.features.map.model.CameraPosition.Current
import eu.syrelio.features.map.model.CameraPosition.Moved
import eu.syrelio.features.map.model.CameraUpdate
import eu.syrelio.features.map.model.Insets
import eu.syrelio.features.map.model.LatLngBounds
import eu.syrelio.features.map.model.Point
import eu.syrelio.features.map.model.PointLatLng
import eu.syrelio.features.map.model.Zoom
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.Subject
import io.reactivex.subjects.UnicastSubject
import timber.log.Timber

/**
 * Uses the min corner as southwest and the max corner as northeast, the argument order Google's
 * LatLngBounds constructor takes.
 */
fun LatLngBounds.asLatLngBounds(): com.google.android.gms.maps.model.LatLngBounds {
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

/**
 * DASHED maps to repeating 50 px dashes with 20 px gaps; every other style returns null, which
 * leaves Google's default solid stroke.
 */
fun lineStyle(style: StrokeStyle): List<PatternItem>? {
    return if (style == StrokeStyle.DASHED) {
        listOf(Dash(50f), Gap(20f))
    } else {
        null
    }
}

/**
 * Generic form of the listener bridge: createListener builds the map listener around the emitter,
 * and setListener installs it, or clears it when passed null.
 */
private fun <F, R> createCallbackListener(
    view: View,
    id: Int,
    createListener: (ObservableEmitter<R>) -> F,
    setListener: (F?) -> Unit,
): Observable<R> =
    Observable.create<R> { emitter ->

        val listener = createListener(emitter)

        // Nothing is installed if the subscriber already disposed while the listener was being
        // built.
        if (!emitter.isDisposed) {
            // Drops a removal still queued under the same id from an earlier subscription, so that
            // stale message cannot clear the listener installed next.
            view.handler?.removeMessages(id)

            setListener(listener)

            // The listener may only be removed on the main thread; otherwise removal is posted to the view's handler
            emitter.setDisposable(Disposables.fromAction {
                val looper = Looper.getMainLooper() ==  Looper.myLooper()

                if (looper) {
                    setListener(null)
                } else {
                    Timber.w("Couldn't be disposed - wrong thread ($id)")
                    // When the view has no handler, no removal is queued and the listener stays
                    // set.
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
 * Variant for callbacks without a value: each call emits Unit, and share() lets all subscribers
 * use one installed listener.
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

/**
 * Variant for callbacks with one argument; a null argument fails with NullPointerException inside
 * the listener instead of being emitted.
 */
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

/**
 * mapView supplies the handler for deferred listener removal and the pixel width used for zoom
 * bounds; context supplies resources and starts the maps intent.
 */
class GoogleDisplayMap(
    private val mapView: MapView,
    private val context: Context,
    internal val map: GoogleMap,
    private val markerFactory: MarkerIconFactory
) : DisplayMap {

    // Drawn objects in the same order as the last applied element list; MapUpdateCallback indexes
    // it by diff position, so its order has to match that list.
    private val mapObjects = mutableListOf<MapObject<*>>()
    // Callback of the most recent animated camera move; it is null until the first one, which
    // makes isCurrentlyAnimating false.
    private var latestAnimation: CameraCancelCallback? = null

    // Starts at Insets.NONE, so getZoomBounds can read value!! before any insets are applied.
    private val mapInsetsSubject = BehaviorSubject.createDefault<Insets>(Insets.NONE)
    // apply returns the distinct stream itself but first subscribes to it, so the padding follows
    // each changed inset from construction on.
    override val mapInsets = mapInsetsSubject
        .distinctUntilChanged()
        .apply {
            subscribe {
                map.setPadding(it.left, it.top, it.right, it.bottom)
            }
        }

    // A UnicastSubject allows one observer and buffers every request until the init block
    // subscribes, so moves asked for before the map is ready are kept in order.
    private val moveCameraQueue: Subject<Pair<CompletableEmitter, CameraUpdate>> =
        UnicastSubject.create<Pair<CompletableEmitter, CameraUpdate>>()

    // Registers a map listener on subscribe and removes it again on dispose, on the main thread
    private class CallbackListener<T : Any>(
        private val view: View,
        private val id: Int,
        private val setListener: (((T) -> Unit)?) -> Unit
    ) : ObservableOnSubscribe<T> {
        override fun subscribe(emitter: ObservableEmitter<T>) {
            val callback: (T) -> Unit = { emitter.onNext(it) }
            if (!emitter.isDisposed) {
                // A removal posted by an earlier, disposed subscription with this id would
                // otherwise arrive later and clear the listener set just below.
                view.handler?.removeMessages(id)
                setListener(callback)
                emitter.setDisposable(Disposables.fromAction {
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        setListener(null)
                    } else {
                        Timber.w("Couldn't be disposed - wrong thread ($id)")
                        // If the view has no handler, nothing is posted and the map keeps this
                        // listener.
                        val handler = view.handler ?: return@fromAction
                        val msg = Message.obtain(handler) {
                            Timber.i("Disposed on main thread ($id)")
                            setListener(null)
                        }
                        msg.what = id
                        handler.sendMessage(msg)
                    }
                })
            }
        }
    }

    // Message id 1; share() keeps a single idle listener on the map for all subscribers, installed
    // on the first subscribe and cleared after the last dispose.
    override val cameraIdle: Observable<Unit> = Observable.create(CallbackListener<Unit>(mapView, 1) { callback ->
        map.setOnCameraIdleListener(callback?.let { GoogleMap.OnCameraIdleListener { it(Unit) } })
    })
        .share()

    // Shared because the map holds only one camera move listener, and a second direct subscription
    // would replace the first.
    private val cameraPositionRaw = CameraMoveObservable(map)
        .share()

    private val settings = GoogleMapSettings(map)

    // Each camera move becomes a Moved value tagged with whether an animation is running, and each
    // idle event adds a Current value read from the map. replay(1).refCount() hands late
    // subscribers the last position and detaches the map listeners once nobody subscribes.
    private val combinedCamera = cameraPositionRaw
        .distinctUntilChanged()
        .map<CameraPosition> { Moved(it.target.asPointLatLng(), it.bearing, it.tilt, it.zoom, isCurrentlyAnimating) }
        .mergeWith(cameraIdle.map { currentCameraPosition })
        .scan { oldPosition, newPosition ->
            if (newPosition is Current) {
                // An idle position takes fromAnimation from the element before it, so a
                // Moved(fromAnimation = true) followed by idle yields Current.moved(true).
                newPosition.moved(oldPosition.fromAnimation)
            } else {
                newPosition
            }
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    // Only the positions produced by idle events pass, after their animation flag was carried
    // over.
    override val cameraIdlePosition = combinedCamera
        .filter { it is Current }

    override val cameraPosition = combinedCamera

    override val currentCameraPosition: CameraPosition.Current
        get() {
            val googleCamera = map.cameraPosition
            return Current(googleCamera.target.asPointLatLng(), googleCamera.bearing, googleCamera.tilt, googleCamera.zoom, isCurrentlyAnimating)
        }

    // False with no animation yet and after the latest one finished or was cancelled; only an
    // animation still running gives true.
    private val isCurrentlyAnimating: Boolean
        get() = latestAnimation?.isDone == false

    // Wraps the map's projection anew on each camera position, since the screen mapping changes
    // with the camera.
    override val projection: Observable<MapProjection> = cameraPosition.map<MapProjection> {
        GoogleMapProjection(map.projection)
    }

    override val uiSettings: MapSettings
        get() = settings

    // Registered on the main thread through subscribeOn; cache() subscribes upstream once and
    // replays the completion, so the load callback is awaited a single time.
    override val onMapLoaded: Completable =
        Completable.create { emitter ->
            map.setOnMapLoadedCallback {
                emitter.onComplete()
            }
            emitter.setDisposable(Disposables.fromAction {
                map.setOnMapLoadedCallback(null)
            })
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .cache()

    override var isIndoorEnabled: Boolean
        get() = map.isIndoorEnabled
        set(value) {
            map.isIndoorEnabled = value
        }

    // Each click stream takes its own message id: 4, then 6. The odd ids belong to the other listeners.
    private var nextClickCallbackId = 4

    override val mapClicks = createClickCallback { callback ->
        map.setOnMapClickListener(callback?.let { GoogleMap.OnMapClickListener { latLng -> it(latLng) } })
    }

    override val mapLongClicks = createClickCallback { callback ->
        map.setOnMapLongClickListener(callback?.let { GoogleMap.OnMapLongClickListener { latLng -> it(latLng) } })
    }

    // The id is read when each click property is initialized, so their declaration order decides
    // which of them gets 4 and which gets 6.
    private fun createClickCallback(addCallback: ((((LatLng) -> Unit)?) -> Unit)): Observable<PointLatLng> {
        val id = nextClickCallbackId
        nextClickCallbackId += 2
        return Observable.create(CallbackListener<LatLng>(mapView, id) {
            addCallback(it)
        }).share().map { it.asPointLatLng() }.share()
    }

    // Message id 5. Returning true marks the click as handled so Google's default marker behavior
    // does not run; the tag cast expects markers made by createMarker, and any other tag throws
    // ClassCastException.
    override val onMarkerClicked = Observable.create(CallbackListener<Marker>(mapView, 5) { callback ->
        map.setOnMarkerClickListener(callback?.let { GoogleMap.OnMarkerClickListener { marker -> it(marker); true } })
    })
        .share()
        .map { it.tag as MarkerMapElement }
        .share()

    // Message id 3. Each drag phase reads the marker's element tag and current position and emits
    // Start, Update or End.
    override val onMarkerDragged: Observable<MarkerDrag> =
        Observable.create(CallbackListener<MarkerDrag>(mapView, 3) { callback ->
            map.setOnMarkerDragListener(callback?.let {
                fun update(marker: Marker, create: (MarkerMapElement, PointLatLng) -> MarkerDrag) {
                    val markerElement = marker.tag as MarkerMapElement
                    val position = marker.position.asPointLatLng()
                    it(create(markerElement, position))
                }
                object : GoogleMap.OnMarkerDragListener {
                    override fun onMarkerDragEnd(marker: Marker) {
                        update(marker, MarkerDrag::End)
                    }

                    override fun onMarkerDragStart(marker: Marker) {
                        update(marker, MarkerDrag::Start)
                    }

                    override fun onMarkerDrag(marker: Marker) {
                        update(marker, MarkerDrag::Update)
                    }
                }
            })
        }).share()

    override fun toggleMapLayers() {
        val current = map.mapType
        // Cycles NORMAL, HYBRID, SATELLITE, TERRAIN: from TERRAIN (index 3), (3 + 1) % 4 gives
        // NORMAL, and a type missing from LAYERS has index -1, which also gives NORMAL.
        val next = (LAYERS.indexOf(current) + 1) % LAYERS.size
        map.mapType = LAYERS[next]
    }

    override fun applyInsets(insets: Insets) {
        mapInsetsSubject.onNext(insets)
        // Applied again directly, since the mapInsets subscriber ignores an inset equal to the
        // previous one.
        map.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        val keep = insets.keepVisible
        // With no keepVisible point, or the UNKNOWN one, only the padding changes.
        if (keep == null || keep == PointLatLng.UNKNOWN) {
            return
        }
        // If the point lies outside the visible region, the camera moves to bounds grown to
        // include it; moveCamera queues the move even though its Completable is not observed here.
        val bounds = visibleRegion()
        if (!bounds.encloses(keep)) {
            moveCamera(CameraUpdate.Bounds(bounds.enclose(keep)))
        }
    }

    override val canHandleMapIntent: Boolean
        get() = true

    // For 48.1, 11.5 and caption Home the URI is geo:0,0?q=48.1,11.5(Home); an empty caption drops
    // the parentheses. The intent is limited to the Google Maps app package and shown through a
    // chooser.
    override fun startMapsIntent(pointLatLng: PointLatLng, caption: String) {
        val builder = StringBuilder()
        builder.append("geo:0,0?q=")
        builder.append(pointLatLng.latitude)
        builder.append(',')
        builder.append(pointLatLng.longitude)
        if (!TextUtils.isEmpty(caption)) {
            builder.append('(')
            builder.append(caption)
            builder.append(')')
        }
        val uri = Uri.parse(builder.toString())
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setPackage("com.google.android.apps.maps")
        context.startActivity(Intent.createChooser(intent, ""))
    }

    override fun applyUpdate(mapUpdates: MapUpdate) {
        val (old, _new) = mapUpdates
        try {
            // The callback edits mapObjects while the diff is dispatched; any exception is
            // rethrown by throwUpdateMismatch together with the old, target and actual element
            // ids.
            mapUpdates.dispatchUpdatesTo(MapUpdateCallback(mapUpdates.new))
        } catch (ex: Exception) {
            val actualElements = mapObjects.map { it.element }
            throwUpdateMismatch(actualElements, old, _new, ex)
        }
    }

    override var enableMyLocation: Boolean
        get() = map.isMyLocationEnabled
        set(value) {
            map.isMyLocationEnabled = value
        }

    // null clears the map's source; otherwise the app source is wrapped so that activation
    // forwards each reported location to Google's listener.
    override fun setLocationSource(locationSource: LocationSource?) {
        if (locationSource == null) {
            map.setLocationSource(null)
            return
        }
        map.setLocationSource(object : com.google.android.gms.maps.LocationSource {
            override fun deactivate() {
                locationSource.deactivate()
            }

            override fun activate(onLocationChangedListener: com.google.android.gms.maps.LocationSource.OnLocationChangedListener) {
                locationSource.activate { location ->
                    onLocationChangedListener.onLocationChanged(location)
                }
            }
        })
    }

    // Reading gives GoogleMap.maxZoomLevel, which can differ from the preference last written.
    override var maxZoomPreference: Float
        get() = map.maxZoomLevel
        set(value) {
            map.setMaxZoomPreference(value)
        }

    // Forwards each setting to the map's UiSettings; isAllGesturesEnabled can only be written, and
    // reading it throws IllegalStateException.
    private class GoogleMapSettings(val map: GoogleMap) : MapSettings {
        override var isMyLocationButtonEnabled: Boolean
            get() = map.uiSettings.isMyLocationButtonEnabled
            set(value) {
                map.uiSettings.isMyLocationButtonEnabled = value
            }
        override var isCompassEnabled: Boolean
            get() = map.uiSettings.isCompassEnabled
            set(value) {
                map.uiSettings.isCompassEnabled = value
            }
        override var isMapToolbarEnabled: Boolean
            get() = map.uiSettings.isMapToolbarEnabled
            set(value) {
                map.uiSettings.isMapToolbarEnabled = value
            }
        override var isAllGesturesEnabled: Boolean
            get() {
                throw IllegalStateException("Unsupported")
            }
            set(value) {
                map.uiSettings.setAllGesturesEnabled(value)
            }
    }

    // ids assigns a number per uid in order of first appearance across old, destination and then
    // actual, so one element has the same number in all three lists. Example: old [a, b],
    // destination [b, c], actual [a] give "[0, 1] should end as [1, 2], was [0]".
    private fun throwUpdateMismatch(
        actual: List<MapElement>,
        old: List<MapElement>,
        destination: List<MapElement>,
        ex: Exception? = null
    ): Nothing {
        var i = 0
        val ids = HashMap<String, Int>()
        fun List<MapElement>.toIds() = map { ids.getOrPut(it.uid) { i++ } }
        val oldIds = old.toIds()
        val destIds = destination.toIds()
        val currentIds = actual.toIds()

        throw IllegalStateException(
            "[${oldIds.joinToString()}] should end as [${destIds.joinToString()}], was [${currentIds.joinToString()}]",
            ex
        )
    }

    // Completable.create runs as soon as subscribeWith subscribes it, so the request enters the
    // queue immediately; the CompletableSubject keeps the result for callers that subscribe later
    // or not at all.
    override fun moveCamera(update: CameraUpdate): Completable {
        return Completable
            .create { emitter ->
                moveCameraQueue.onNext(emitter to update)
            }
            .subscribeWith(CompletableSubject.create())
    }

    override fun visibleRegion(): LatLngBounds {
        return map.projection.visibleRegion.latLngBounds.asLatLngBounds()
    }

    // The created object is not put into mapObjects, so later applyUpdate diffs do not include it.
    override fun <T : MapElement> add(mapMarkerElement: T): MapObject<T> {
        val mapObject = createMapObject(mapMarkerElement)
        @Suppress("UNCHECKED_CAST")
        return mapObject as MapObject<T>
    }

    val mapCenter: Observable<Point> =
        cameraPositionRaw
            .map {
                val pixel = map.projection.toScreenLocation(it.target)
                Point(pixel.x, pixel.y)
            }

    // Carries the diff onto the map: inserted elements become new map objects, removed objects are
    // taken off the map, and changed ones are updated in place.
    inner class MapUpdateCallback(_new: List<MapElement>) : DisplayMap.MapUpdateCallback(mapObjects, _new) {
        override fun transform(item: MapElement) = createMapObject(item)

        override fun removed(item: MapObject<*>) {
            item.remove()
        }

        override fun onChanged(position: Int, payload: Any?) {
            // The diff has to pass the new element as payload; anything else is rejected.
            if (payload !is MapElement) {
                throw IllegalStateException("payload invalid $payload")
            }
            val old = mapObjects[position]
            // A change of element class means the old object is taken off the map and a new one is
            // stored at the same index.
            if (payload::class.java != old.element::class.java) {
                // can't be updated
                old.remove()
                mapObjects[position] = createMapObject(payload)
            } else {
                when (old) {
                    is CircleMapObject -> old.update(payload as CircleMapElement)
                    is LineMapObject -> old.update(payload as LineMapElement)
                    is MarkerMapObject -> old.update(payload as MarkerMapElement)
                    else -> throw IllegalStateException("${old::class.java} is not handled in onChange")
                }
            }
        }
    }

    // Turns an app CameraUpdate into a Google one and applies it; the emitter completes when a
    // jump is done or an animation finishes, and fails with CancellationException if the animation
    // is cancelled.
    private fun moveCameraInternal(emitter: CompletableEmitter, update: CameraUpdate) {
        val googleUpdate = when (update) {
            is CameraUpdate.Position -> {
                val zoom = update.zoom.getZoom(map.cameraPosition.zoom)
                CameraUpdateFactory.newLatLngZoom(update.latLng.asLatLng(), zoom)
            }
            is CameraUpdate.Bounds -> {
                val bounds: LatLngBounds =
                    getZoomBounds(update)

                CameraUpdateFactory
                    .newLatLngBounds(bounds.asLatLngBounds(), update.padding)
            }
            is CameraUpdate.None -> {
                // None moves nothing and completes at once, skipping the animation bookkeeping.
                emitter.onComplete()
                return
            }
        }
        if (update.animate) {
            // Stopping the running animation makes Google call its onCancel, so the earlier
            // moveCamera Completable fails before this one starts, and latestAnimation then points
            // at the new callback.
            map.stopAnimation()
            val callback = CameraCancelCallback(emitter)
            latestAnimation = callback
            map.animateCamera(googleUpdate, callback)
        } else {
            map.moveCamera(googleUpdate)
            emitter.onComplete()
        }
    }

    // Leaves the bounds alone unless the zoom is Zoom.InRange. Otherwise it widens bounds narrower
    // than the available map width at the range's max zoom, so the fitted area is at least that
    // wide.
    private fun getZoomBounds(update: CameraUpdate.Bounds): LatLngBounds {
        val zoom = update.zoom
        if (zoom !is Zoom.InRange) {
            return update.latLngBounds
        }
        var bounds = update.latLngBounds
        // Pixels left for the bounds: view width minus padding on both sides and the left and
        // right insets, e.g. 1080 - 2 * 40 - (0 + 100) = 900.
        val available = mapView.width - update.padding * 2 - mapInsetsSubject.value!!.run { left + right }
        val center = bounds.center()
        // meters per pixel at zoom level 0, scaled to the maximum zoom and the available width
        val defaultWidth =
            156543.03392 /
                mapView.resources.displayMetrics.density *
                Math.cos(center.latitude * Math.PI / 180) /
                Math.pow(2.0, zoom.max.toDouble()) * available
        val latLng1 = PointLatLng(bounds.minLat, bounds.minLong)
        val latLng2 = PointLatLng(bounds.maxLat, bounds.maxLong)
        // Measured corner to corner, so the diagonal is what gets compared with defaultWidth.
        val width = LatLngFormula.distance(latLng1, latLng2) * 1000 // distance in m
        // Example: with defaultWidth 2000 and a 500 m diagonal, points defaultWidth / 2 = 1000
        // from the center at headings 90 and 270 are added, stretching the bounds to that width.
        if (defaultWidth > width) {
            bounds = LatLngBounds.Builder()
                .include(latLng1)
                .include(latLng2)
                .include(LatLngFormula.offset(center, defaultWidth / 2, 90.0))
                .include(LatLngFormula.offset(center, defaultWidth / 2, 270.0))
                .build()
        }
        return bounds
    }

    // Picks the Google shape for the element class; classes other than circle, line and marker
    // throw IllegalStateException.
    private fun createMapObject(mapElement: MapElement): MapObject<*> = when (mapElement) {
        is CircleMapElement -> createCircle(mapElement)
        is LineMapElement -> createLine(mapElement)
        is MarkerMapElement -> createMarker(mapElement)
        else -> throw IllegalStateException("${mapElement::class.java} is not handled in createMapObject")
    }

    private fun createMarker(mapElement: MarkerMapElement): MarkerMapObject {
        val options = MarkerOptions()
            .position(mapElement.position.asLatLng())
            .draggable(mapElement.draggable)
            .anchor(0.5f, mapElement.icon.centered)
            .rotation(mapElement.rotation)
            .flat(mapElement.flat)
        val googleMarker = map.addMarker(options)!!
        // The element is stored as the marker tag so the marker click and drag streams can cast it
        // back.
        googleMarker.tag = mapElement
        return MarkerMapObject(googleMarker, mapElement, markerFactory)
    }

    private fun createLine(mapElement: LineMapElement): LineMapObject {
        val resources = context.resources
        // Stroke width is scaled by display density, as for circles.
        val options = PolylineOptions()
            .addAll(mapElement.points.map { it.asLatLng() })
            .color(mapElement.style.strokeColor)
            .width(mapElement.style.strokeWidth * resources.displayMetrics.density)
            .pattern(lineStyle(mapElement.style.strokeStyle))
            .zIndex(mapElement.zIndex)
            .geodesic(mapElement.isGeodesic)
        val polyline = map.addPolyline(options)
        return LineMapObject(resources, polyline, mapElement)
    }

    private fun createCircle(element: CircleMapElement): CircleMapObject {
        val resources = context.resources
        val options = CircleOptions()
            .center(element.center.asLatLng())
            .radius(element.radiusMeters)
            .strokeColor(element.style.strokeColor)
            .strokeWidth(element.style.strokeWidth * resources.displayMetrics.density)
            .strokePattern(lineStyle(element.style.strokeStyle))
        val googleCircle = map.addCircle(options)
        val mapObject = CircleMapObject(resources, googleCircle, element)
        mapObject.update(element)
        return mapObject
    }

    init {
        // Camera moves are held back until the map has loaded or the camera was idle once
        val disposables = CompositeDisposable()
        // amb follows whichever source emits first: the map-loaded completion, turned into one
        // Unit by concatWith, or the first camera idle. The queue is then subscribed, and each
        // request runs on the main thread in arrival order.
        disposables += moveCameraQueue
            .delaySubscription(
                Observable.amb(
                    listOf(
                        onMapLoaded.toObservable<Unit>().concatWith(Observable.just(Unit)),
                        cameraIdle
                    )
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { (emitter, update) ->
                moveCameraInternal(emitter, update)
            }
    }

    companion object {
        /**
         * Order of the cycle that toggleMapLayers walks through.
         */
        private val LAYERS = intArrayOf(GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_HYBRID, GoogleMap.MAP_TYPE_SATELLITE,
            GoogleMap.MAP_TYPE_TERRAIN)
    }
}
