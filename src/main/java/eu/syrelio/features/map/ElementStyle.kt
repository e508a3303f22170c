package eu.syrelio.features.map

import androidx.annotation.ColorInt

/**
 * Data class, so two styles are equal when color, width and stroke style all match.
 */
data class ElementStyle(
        /**
         * The color this [LineMapElement] will draw with.
         *
         * @see [android.graphics.Paint.getColor]
         */
        @ColorInt val strokeColor: Int,

        /**
         * The stroke width,
         * the diameter of the line or border in pixels.
         *
         * @see [android.graphics.Paint.setStrokeWidth]
         */
        val strokeWidth: Float,

        /**
         * The style to draw this line.
         */
        val strokeStyle: StrokeStyle = StrokeStyle.LINE
)
