/*
 * Describes a marker icon as one of four variants: the default icon, a drawable resource with an
 * optional tint, a background and foreground icon paired with a target rectangle, or a URL with a
 * placeholder icon. Every variant carries a centered factor, which defaults to 0.5. The variants
 * are plain classes, so each one overrides equals and hashCode by hand to get value equality.
 */
package eu.syrelio.features.map

import android.graphics.RectF
import androidx.annotation.DrawableRes

/**
 * The private constructor lets only the subclasses declared here extend this class.
 */
sealed class MarkerIcon private constructor(val centered: Float = 0.5F) {

    /**
     * Default passes 1, while every other variant uses 0.5 when no centered value is given.
     */
    object Default : MarkerIcon(1f)

    class Resource(val iconId: String, @DrawableRes val drawableResId: Int, centered: Float = 0.5F, val tint: Int = 0x0) : MarkerIcon(centered) {

        /**
         * Equality compares all four fields, the same fields that are mixed into hashCode, so
         * equal icons always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Resource
            if (centered != other.centered) return false
            if (tint != other.tint) return false
            if (iconId != other.iconId) return false
            return drawableResId == other.drawableResId
        }

        override fun hashCode(): Int {
            var result = iconId.hashCode()
            result = 31 * result + centered.hashCode()
            result = 31 * result + tint
            result = 31 * result + drawableResId
            return result
        }
    }

    /**
     * Background and foreground can themselves be composites, so equals and hashCode recurse
     * through the nested icons.
     */
    class Composite(
        val background: MarkerIcon,
        val foreground: MarkerIcon,
        val target: RectF,
        centered: Float = 0.5F
    ) : MarkerIcon(centered) {

        // Copies keep the default centering
        fun copy(
            background: MarkerIcon = this.background,
            foreground: MarkerIcon = this.foreground,
            target: RectF = this.target
        ): Composite = Composite(background, foreground, target)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Composite
            if (centered != other.centered) return false
            if (background != other.background) return false
            if (foreground != other.foreground) return false
            if (target != other.target) return false
            return true
        }

        override fun hashCode(): Int {
            var result = background.hashCode()
            result = 31 * result + centered.hashCode()
            result = 31 * result + foreground.hashCode()
            result = 31 * result + target.hashCode()
            return result
        }
    }

    class Url(val url: String, val placeholder: MarkerIcon = Default, centered: Float = 0.5F) : MarkerIcon(centered) {

        /**
         * The centered field is left out of both equals and hashCode, so two Url icons that differ
         * only in centering compare equal. Comparing the placeholders recurses into the
         * placeholder's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Url
            if (url != other.url) return false
            if (placeholder != other.placeholder) return false
            return true
        }

        /**
         * The hash combines url and then placeholder with the multiplier 31, which matches the
         * fields that equals checks.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + placeholder.hashCode()
            return result
        }
    }

}
