/*
 * Turns MarkerIcon descriptions into MarkerBitmaps and caches each result in a per-factory map
 * keyed by the icon. Resource icons are drawn at once from vector drawables, Url icons return
 * their placeholder's bitmap immediately and deliver the downloaded bitmap later through the
 * callback, and Composite icons resolve background and foreground recursively and hand both to a
 * CompositeMarkerHandler. Every call returns a pair of an immediate bitmap, possibly null, and a
 * Cancellable, possibly null, that stops any loads still pending.
 */
package eu.syrelio.features.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.functions.Cancellable

class MarkerIconFactory(val context: Context) {

    /**
     * Cache hits skip all loading; entries are added for Resource icons and finished Url loads and
     * are never removed here, so icons used as keys need stable equality.
     */
    private val markers: MutableMap<MarkerIcon, MarkerBitmap> = mutableMapOf()

    fun getMarkerIcon(markerIcon: MarkerIcon, callback: (MarkerBitmap) -> Unit): Pair<MarkerBitmap?, Cancellable?> {
        val bitmap = markers[markerIcon]
        if (bitmap != null) {
            return bitmap to null
        }

        return when (markerIcon) {
            is MarkerIcon.Default -> NOTHING
            is MarkerIcon.Resource -> {
                // createIcon yields null for a zero resource id or an unloadable drawable; that
                // result is returned as NOTHING and is not cached.
                createIcon(markerIcon)?.let {
                    MarkerBitmap(it).also { marker ->
                        markers[markerIcon] = marker
                    } to null
                } ?: NOTHING
            }
            is MarkerIcon.Url -> {
                // The placeholder is resolved through the same path, so a Url placeholder can
                // itself be loading; its Cancellable is kept so it is stopped once the real image
                // arrives.
                val (defaultBitmap, placeholderCancellable) = getMarkerIcon(markerIcon.placeholder, callback)
                // The load may complete synchronously (e.g. from cache) before load() returns
                var finished = false
                val cancellable = load(markerIcon) {
                    finished = true
                    placeholderCancellable?.cancel()
                    callback(it)
                }
                // When the callback already ran during load(), the caller has the final bitmap, so
                // no placeholder or Cancellable is returned.
                if (finished) {
                    null to null
                } else {
                    defaultBitmap to Cancellable {
                        placeholderCancellable?.cancel()
                        cancellable.cancel()
                    }
                }
            }
            is MarkerIcon.Composite -> {
                val composite = markerIcon
                val compositeMarkerHandler = CompositeMarkerHandler(composite) { callback(it) }
                val markerIconBack = getMarkerIcon(composite.background) { compositeMarkerHandler.updateBackground(it) }
                val markerIconFore = getMarkerIcon(composite.foreground) { compositeMarkerHandler.updateForeground(it) }
                // Seeds the handler with whatever bitmaps were available immediately; later
                // arrivals go through the update callbacks above.
                compositeMarkerHandler.update(markerIconFore.first, markerIconBack.first)
                val cancellable = Cancellable {
                    markerIconBack.second?.cancel()
                    markerIconFore.second?.cancel()
                }
                compositeMarkerHandler.markerBitmap to cancellable
            }
            else -> throw IllegalArgumentException(markerIcon::class.java.canonicalName)
        }
    }

    private fun load(icon: MarkerIcon.Url, callback: (MarkerBitmap) -> Unit): Cancellable {
        val bitmapCallback = UrlBitmapCallback(icon, callback)
        Glide.with(context)
            .asBitmap()
            .load(icon.url)
            .into(bitmapCallback)
        // Clearing the target through Glide cancels the request if it is still pending.
        return Cancellable { Glide.with(context.applicationContext).clear(bitmapCallback) }
    }

    private fun createIcon(markerIcon: MarkerIcon.Resource): Bitmap? {
        if (markerIcon.drawableResId == 0) {
            return null
        }
        val drawable =
            VectorDrawableCompat.create(context.resources, markerIcon.drawableResId, context.theme)
                ?: return null
        return drawOnBitmap(drawable, markerIcon.tint)
    }

    inner class UrlBitmapCallback(private val icon: MarkerIcon.Url, private val callback: (MarkerBitmap) -> Unit):
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // A mutable ARGB_8888 copy is cached instead of the bitmap Glide handed over.
            MarkerBitmap(resource.copy(Bitmap.Config.ARGB_8888, true))
                .also { markers[icon] = it }
                .run { callback(this) }
        }
    }

    companion object {
        private val NOTHING: Pair<MarkerBitmap?, Cancellable?> = null to null

        fun drawOnBitmap(drawable: VectorDrawableCompat, tint: Int = 0): Bitmap {
            // A tint of 0 means "no tint", so a fully transparent tint cannot be applied.
            if (tint != 0) {
                DrawableCompat.setTint(drawable, tint)
            }
            // The bitmap matches the drawable's intrinsic size, so a 24×36 drawable yields a 24×36
            // bitmap.
            return Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
    }
}

/**
 * Scales every edge about the origin: (2, 4, 6, 8) scaled by 0.5 becomes (1, 2, 3, 4).
 */
internal fun RectF.scale(scale: Float) {
    set(left * scale, top * scale, right * scale, bottom * scale)
}
