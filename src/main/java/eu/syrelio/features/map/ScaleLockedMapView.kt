/*
 * Map view that replaces the map's own pinch and double-tap zoom with custom handling that zooms
 * about the screen centre and is capped at level 19. Touches are ignored until the map is ready.
 * After that, dispatchTouchEvent counts fingers, and while two or more are down it switches off
 * all map gestures and feeds events only to the scale detector. Gestures come back on 50 ms after
 * the last finger lifts.
 */
package eu.syrelio.features.map

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

class ScaleLockedMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DisplayMapView(context, attrs) {

    private var initialized = false
    private var fingers: Int = 0
    private var googleMap: GoogleMap? = null
    private val callbackHandler = Handler()
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    private var lastSpan = -1f
    private var lastZoomTime: Long = 0

    init {
        getMapAsync { init(it) }
    }

    private fun init(map: GoogleMap) {
        scaleGestureDetector = ScaleGestureDetector(context, ScaleGestureListener())
        gestureDetector = GestureDetector(context, DoubleTabGestureListener())
        googleMap = map
        map.setMaxZoomPreference(MAX_ZOOM_LEVEL)
        initialized = true
    }

    // Converts the span ratio into a zoom delta on a logarithmic scale
    private fun getZoomValue(currentSpan: Float, lastSpan: Float): Float {
        val sensitivity = 0.55
        // For example, a span growing from 200 to 400 px gives ln 2 / ln 1.55 ≈ 1.58 zoom levels;
        // shrinking back gives −1.58, and equal spans give 0.
        return (Math.log(currentSpan / lastSpan.toDouble()) / Math.log(1 + sensitivity)).toFloat()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (!initialized) {
            return false
        }
        // Every event reaches the double-tap detector first, before finger counting can divert it.
        gestureDetector!!.onTouchEvent(ev)
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> fingers = 1
            MotionEvent.ACTION_POINTER_DOWN -> ++fingers
            MotionEvent.ACTION_POINTER_UP -> --fingers
            MotionEvent.ACTION_UP -> fingers = 0
        }

        // With exactly one finger neither branch runs, so gestures stay off after one of two
        // fingers lifts until the whole touch ends.
        if (fingers > 1) {
            disableScrolling()
        } else if (fingers < 1) {
            enableScrolling()
        }

        return if (fingers > 1) {
            scaleGestureDetector!!.onTouchEvent(ev)
        } else super.dispatchTouchEvent(ev)

    }

    private inner class ScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The first scale callback only records the baseline span; later ones apply at most
            // one zoom step per 50 ms, measured from the span last applied.
            if (lastSpan == -1f) {
                lastSpan = detector.currentSpan
            } else if (detector.eventTime - lastZoomTime >= 50) {
                lastZoomTime = detector.eventTime

                val zoomFactor = getZoomValue(detector.currentSpan, lastSpan)
                // At the cap, zooming in is refused without moving the baseline, while zooming out
                // still goes through.
                if (zoomFactor > 0f && googleMap!!.cameraPosition.zoom >= MAX_ZOOM_LEVEL) {
                    return false
                }

                val update = CameraUpdateFactory.zoomBy(zoomFactor)

                googleMap!!.animateCamera(update, 50, null)
                lastSpan = detector.currentSpan
            }

            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            lastSpan = -1f
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            lastSpan = -1f
        }

    }

    private fun enableScrolling() {
        googleMap?.run {
            if (!uiSettings.isScrollGesturesEnabled) {
                callbackHandler.postDelayed({ googleMap!!.uiSettings.setAllGesturesEnabled(true) }, 50)
            }
        }
    }

    private fun disableScrolling() {
        // Drops any re-enable still queued by enableScrolling so it cannot fire during a new pinch
        // or double tap.
        callbackHandler.removeCallbacksAndMessages(null)
        googleMap?.run {
            if (uiSettings.isScrollGesturesEnabled) {
                googleMap!!.uiSettings.setAllGesturesEnabled(false)
            }
        }
    }

    private inner class DoubleTabGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // This fires for the down, the moves and the up of the second tap; each one switches
            // map gestures off so the map cannot also handle them, and zooming happens once, on
            // the down.
            disableScrolling()

            if (e.actionMasked != MotionEvent.ACTION_DOWN) {
                return true
            }

            if (googleMap!!.cameraPosition.zoom >= MAX_ZOOM_LEVEL) {
                return true
            }

            googleMap!!.animateCamera(CameraUpdateFactory.zoomIn(), 400, null)
            return true
        }
    }

    companion object {
        private const val MAX_ZOOM_LEVEL = 19f
    }

}
