/*
 * Chooses a map zoom level from the current one by keeping it, replacing it with a fixed value, or
 * clamping it into a range.
 */
package eu.syrelio.features.map.model

import kotlin.math.max
import kotlin.math.min

sealed class Zoom {
    abstract fun getZoom(currentLevel: Float): Float

    object Current : Zoom() {
        override fun getZoom(currentLevel: Float): Float = currentLevel
    }

    data class Exact(val zoom: Float = 16F) : Zoom() {
        override fun getZoom(currentLevel: Float): Float = zoom
    }

    data class InRange(val min: Float = 0F, val max: Float = 20F) : Zoom() {
        /**
         * For example, with min 3 and max 10, a current level of 15 gives 10 and 1 gives 3.
         */
        override fun getZoom(currentLevel: Float): Float = max(min(currentLevel, max), min)
    }
}
