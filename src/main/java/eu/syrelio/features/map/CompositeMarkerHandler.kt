/*
 * Draws a foreground marker bitmap onto a background bitmap and hands the merged MarkerBitmap to a
 * callback. Each update method stores the new layer or layers and merges again. Nothing is drawn
 * or reported while the background or its bitmap is null. The output Bitmap is reused across
 * merges as long as the background size stays the same, so later merges draw into the same Bitmap
 * again.
 */
package eu.syrelio.features.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF

/**
 * Internal class to handle the background marker and draw operations.
 */
internal class CompositeMarkerHandler {

    private val markerIcon: MarkerIcon.Composite
    private val callback: (MarkerBitmap) -> Unit
    private var bitmap: Bitmap? = null
    private val target: RectF
    var markerBitmap: MarkerBitmap? = null
        private set
    var background: MarkerBitmap? = null
    var foreground: MarkerBitmap? = null

    constructor(markerIcon: MarkerIcon.Composite, callback: (MarkerBitmap) -> Unit) {
        this.markerIcon = markerIcon
        this.callback = callback
        target = RectF(markerIcon.target)
    }

    fun update(foreground: MarkerBitmap?, background: MarkerBitmap?) {
        this.foreground = foreground
        this.background = background
        mergeDrawables()
    }

    fun updateForeground(foreground: MarkerBitmap?) {
        this.foreground = foreground
        mergeDrawables()
    }

    fun updateBackground(background: MarkerBitmap?) {
        this.background = background
        mergeDrawables()
    }

    private fun mergeDrawables() {
        background?.bitmap?.let { background ->
            val result = getBitmap(background)
            // The foreground target is defined for a 24-wide background and is scaled to the real
            // width; a 48-pixel-wide background gives a factor of 2.
            val diffFactor = background.width / 24f
            // The target is reset from the icon before scaling, because scaling the rectangle left
            // over from the last merge would compound the factor on every merge.
            target.set(markerIcon.target)
            target.scale(diffFactor)
            val canvas = Canvas(result)
            // The reused bitmap is cleared first so that pixels from the previous merge do not
            // show through transparent areas.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(background, 0f, 0f, null)
            val foregroundBitmap = foreground?.bitmap
            if (foregroundBitmap != null) {
                // With a null source rectangle the whole foreground is drawn, stretched into the
                // scaled target.
                canvas.drawBitmap(foregroundBitmap, null, target, null)
            }

            markerBitmap = MarkerBitmap(result)
            markerBitmap?.let(callback::invoke)
        }
    }

    /**
     * The cached bitmap is returned only when its width and height match the background. Otherwise
     * a new ARGB_8888 bitmap is created and replaces the cache.
     */
    private fun getBitmap(background: Bitmap): Bitmap = bitmap?.let { result ->
        if (result.width == background.width && result.height == background.height) {
            return@let result
        } else {
            return@let null
        }
    } ?: Bitmap.createBitmap(background.width, background.height, Bitmap.Config.ARGB_8888).also { result -> bitmap = result }
}
