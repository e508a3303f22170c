@file:JvmName("PointLatLngKt")

package eu.syrelio.features.map.model

import kotlin.math.abs

/**
 * Two nulls match, and null never matches a point. Coordinates within 1e-6 degrees count as the
 * same.
 */
fun PointLatLng?.sameAs(other: PointLatLng?): Boolean {
    return this == other ||
            (this == null && other == null) ||
            (this != null && other != null
                    && equals(latitude, other.latitude)
                    && equals(longitude, other.longitude))
}

private fun equals(a: Double, b: Double): Boolean {
    return a == b || abs(a - b) < 0.000001
}
