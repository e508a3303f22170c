/*
 * Describes an axis-aligned latitude/longitude box used for containment tests, for growing to
 * cover points, and for comparisons that allow a small tolerance. Bounds are built from two
 * corners, from a center and a radius using LatLngFormula offsets, or from the Builder, which
 * tracks the min and max over any number of points. Empty input on either path gives NONE, a
 * zero-size box at PointLatLng.UNKNOWN, and isUnknown detects that box.
 */
package eu.syrelio.features.map.model

import eu.syrelio.features.map.LatLngFormula
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

data class LatLngBounds(
    val minLat: Double,
    val maxLat: Double,
    val minLong: Double,
    val maxLong: Double,
) {

    /**
     * Each axis is sorted, so the corners can be given in any order. For example, (5,10) and
     * (2,20) give latitude 2..5 and longitude 10..20.
     */
    constructor(point1: PointLatLng, point2: PointLatLng) : this(
        minLat = min(point1.latitude, point2.latitude),
        maxLat = max(point1.latitude, point2.latitude),
        minLong = min(point1.longitude, point2.longitude),
        maxLong = max(point1.longitude, point2.longitude),
    )

    fun isPoint(): Boolean = minLat == maxLat && minLong == maxLong

    fun center(): PointLatLng = PointLatLng(
        latitude = (minLat + maxLat) / 2,
        longitude = (minLong + maxLong) / 2,
    )

    /**
     * Edges are inclusive, so a point lying exactly on a border counts as inside.
     */
    fun encloses(target: PointLatLng): Boolean {
        return minLat <= target.latitude && target.latitude <= maxLat
                && minLong <= target.longitude && target.longitude <= maxLong
    }

    /**
     * True when both target corners fall inside this box, borders included, so every box encloses
     * itself.
     */
    fun encloses(target: LatLngBounds): Boolean {
        return minLat <= target.minLat && target.minLat <= maxLat
                && minLat <= target.maxLat && target.maxLat <= maxLat
                && minLong <= target.minLong && target.minLong <= maxLong
                && minLong <= target.maxLong && target.maxLong <= maxLong
    }

    /**
     * Returns a new box that grows just enough to cover target and leaves this one unchanged. A
     * point already inside gives equal bounds.
     */
    fun enclose(target: PointLatLng): LatLngBounds {
        return LatLngBounds(
            minLat = min(minLat, target.latitude),
            maxLat = max(maxLat, target.latitude),
            minLong = min(minLong, target.longitude),
            maxLong = max(maxLong, target.longitude),
        )
    }

    /**
     * Each edge is compared with an absolute tolerance below 0.000001, so 10.0 and 10.0000005
     * still match.
     */
    fun sameAs(other: LatLngBounds): Boolean = equals(minLat, other.minLat)
            && equals(maxLat, other.maxLat)
            && equals(minLong, other.minLong)
            && equals(maxLong, other.maxLong)

    private fun equals(a: Double, b: Double): Boolean = a == b || abs(a - b) < 0.000001

    /**
     * Only a zero-size box exactly at PointLatLng.UNKNOWN counts, which is what NONE and an empty
     * Builder produce.
     */
    fun isUnknown(): Boolean = isPoint()
            && minLat == PointLatLng.UNKNOWN.latitude
            && minLong == PointLatLng.UNKNOWN.longitude

    companion object {
        val NONE = LatLngBounds(PointLatLng.UNKNOWN, PointLatLng.UNKNOWN)

        /**
         * An empty list returns NONE at once, and any other list is folded point by point through
         * the Builder.
         */
        fun from(points: List<PointLatLng>): LatLngBounds {
            if (points.isEmpty()) return NONE
            val builder = Builder()
            points
                .forEach(builder::plusAssign)
            return builder.build()
        }

        // Corners lie on the diagonals, so each side is radius away from the center.
        fun from(center: PointLatLng, radius: Int): LatLngBounds {
            // Half the square's diagonal is radius·√2 when the side is 2·radius. For example,
            // radius 100 gives about 141.42, applied at 225 and at 45.
            val diagonal = radius * sqrt(2.0)
            val point1 = LatLngFormula.offset(center, diagonal, 225.0)
            val point2 = LatLngFormula.offset(center, diagonal, 45.0)
            return LatLngBounds(point1, point2)
        }
    }

    class Builder {
        /**
         * The infinite starting values let the first included point replace all four limits at
         * once.
         */
        private var minLat: Double = Double.POSITIVE_INFINITY
        private var minLong: Double = Double.POSITIVE_INFINITY
        private var maxLat: Double = Double.NEGATIVE_INFINITY
        private var maxLong: Double = Double.NEGATIVE_INFINITY

        fun include(point: PointLatLng): Builder = include(point.latitude, point.longitude)

        fun include(lat: Double, lng: Double): Builder = apply {
            minLat = min(lat, minLat)
            minLong = min(lng, minLong)
            maxLat = max(lat, maxLat)
            maxLong = max(lng, maxLong)
        }

        operator fun plusAssign(point: PointLatLng) {
            include(point)
        }

        fun build(): LatLngBounds {
            // A limit is still infinite only if nothing was included, so an empty builder returns
            // NONE instead of an inverted box.
            if (minLat == Double.POSITIVE_INFINITY) return NONE
            return LatLngBounds(
                minLat = minLat,
                maxLat = maxLat,
                minLong = minLong,
                maxLong = maxLong,
            )
        }
    }
}
