package eu.syrelio.features.map

import android.graphics.Bitmap

/**
 * Wrapper for a marker icon in form of a [Bitmap]
 */
data class MarkerBitmap(val bitmap: Bitmap) {
}
