package eu.syrelio.features.map

import android.graphics.RectF

/**
 * Scales in place about the origin, not the centre: (10, 10, 20, 20) scaled by 2 becomes (20, 20,
 * 40, 40).
 */
internal fun RectF.scale(scale: Float) {
    set(left * scale, top * scale, right * scale, bottom * scale)
}
