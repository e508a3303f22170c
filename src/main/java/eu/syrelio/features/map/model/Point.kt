package eu.syrelio.features.map.model

/**
 * A screen position in pixels, relative to the map view's top left corner.
 */
data class Point(
    val x: Int,
    val y: Int
)
