/*
 * Holds the four UI insets plus an optional point to keep visible, with helpers that add insets
 * together or raise one side to a minimum. Each helper returns a new or unchanged instance and
 * never mutates. Builder collects the sides in mutable fields, and NONE is the all-zero starting
 * value.
 */
package eu.syrelio.features.map.model

/**
 * Container type for the insets. used to accounts for any obscuring UI elements.
 *
 * @param left - left UI inset.
 * @param top - top UI inset
 * @param right - right UI inset
 * @param bottom - bottom UI inset
 */
data class Insets(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
    val keepVisible: PointLatLng? = null
) {

    /**
     * Sides are summed, so left 10 combined with left 6 gives 16; keepVisible keeps this point and
     * falls back to the other's only when this one is null.
     */
    fun combineWith(other: Insets): Insets {
        return copy(
            left = this.left + other.left,
            top = this.top + other.top,
            right = this.right + other.right,
            bottom = this.bottom + other.bottom,
            keepVisible = this.keepVisible ?: other.keepVisible
        )
    }

    /**
     * Raises left to at least inset and never lowers it: with left 8, maxLeft(12) gives 12 while
     * maxLeft(4) returns the same instance.
     */
    fun maxLeft(inset: Int): Insets {
        return when {
            this.left >= inset -> this
            else -> copy(left = inset)
        }
    }

    fun maxRight(inset: Int): Insets {
        return when {
            this.right >= inset -> this
            else -> copy(right = inset)
        }
    }

    fun maxTop(inset: Int): Insets {
        return when {
            this.top >= inset -> this
            else -> copy(top = inset)
        }
    }

    fun maxBottom(inset: Int): Insets {
        return when {
            this.bottom >= inset -> this
            else -> copy(bottom = inset)
        }
    }

    /**
     * Unlike combineWith, the result never carries keepVisible, even when either operand has one.
     */
    operator fun plus(inset: Insets): Insets {
        return Insets(
            left = this.left + inset.left,
            top = this.top + inset.top,
            right = this.right + inset.right,
            bottom = this.bottom + inset.bottom
        )
    }

    /**
     * Builder for the insets:
     */
    class Builder {
        var left: Int = 0
        var top: Int = 0
        var right: Int = 0
        var bottom: Int = 0

        /**
         * No keepVisible is set, so built insets always have it null.
         */
        fun build(): Insets {
            return Insets(
                left = left,
                top = top,
                right = right,
                bottom = bottom
            )
        }
    }

    companion object {
        /**
         * Same value as Insets() with all defaults, keepVisible included.
         */
        val NONE = Insets(
            left = 0,
            top = 0,
            right = 0,
            bottom = 0
        )
    }
}
