package eu.syrelio.features.map

import eu.syrelio.features.map.model.PointLatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object LatLngFormula {

    /**
     * An integer in kilometers, so distances come out in kilometers and meters are divided by 1000
     * first.
     */
    private const val EARTH_RADIUS = 6371 // kilometers

    /**
     * Returns the great-circle distance between [start] and [end] in kilometers.
     */
    fun distance(start: PointLatLng, end: PointLatLng): Double {
        // Destructured in component order; the names assume latitude comes first, then longitude.
        val (firstLatitude, firstLongitude) = start
        val (secondLatitude, secondLongitude) = end

        val deltaLatitude = Math.toRadians(secondLatitude - firstLatitude)
        val deltaLongitude = Math.toRadians(secondLongitude - firstLongitude)
        val firstLatitudeRad = Math.toRadians(firstLatitude)
        val secondLatitudeRad = Math.toRadians(secondLatitude)

        // a is the haversine of the central angle and stays between 0 and 1.
        val a = haversine(deltaLatitude) +
                Math.cos(firstLatitudeRad) * Math.cos(secondLatitudeRad) * haversine(deltaLongitude)
        // c is the central angle in radians. For example, points one degree of latitude apart give
        // c = π/180, which is about 111.19 km.
        val c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))

        return EARTH_RADIUS * c // kilometers
    }

    /**
     * Computes sin²(x/2).
     */
    private fun haversine(value: Double) = Math.pow(Math.sin(value / 2), 2.0)

    /**
     * Returns the angle in degrees between -180 and 180 that must be turned to face to the [end] point.
     *
     * @param end point to face
     */
    fun bearing(start: PointLatLng, end: PointLatLng): Double {
        val (fromLatitude, fromLongitude) = start
        val (toLatitude, toLongitude) = end

        val fromLat = Math.toRadians(fromLatitude)
        val fromLng = Math.toRadians(fromLongitude)
        val toLat = Math.toRadians(toLatitude)
        val toLng = Math.toRadians(toLongitude)
        // atan2 keeps the result within -180..180, where 0 is north and 90 is east. For example,
        // (0,0) to (0,1) gives atan2(sin 1°, 0) = 90.
        return Math.toDegrees(atan2(sin(toLng - fromLng) * cos(toLat),
                cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(toLng - fromLng)))
    }

    /**
     * Returns the [PointLatLng] that is the given [distanceMeters] in meters in the given [bearing] in degrees away.
     */
    fun offset(start: PointLatLng, distanceMeters: Double, bearing: Double): PointLatLng {
        val radLat = Math.toRadians(start.latitude)
        val radLon = Math.toRadians(start.longitude)
        val radBearing = Math.toRadians(bearing)
        // Angular distance in radians. For example, 1000 m gives 1 / 6371 rad.
        val radDist = (distanceMeters / 1000) / EARTH_RADIUS.toDouble()
        val lat = asin(sin(radLat) * cos(radDist) + cos(radLat) * sin(radDist) * cos(radBearing))
        val lon = radLon + atan2(sin(radBearing) * sin(radDist) * cos(radLat),
                cos(radDist) - sin(radLat) * sin(lat))
        return PointLatLng(Math.toDegrees(lat), run {
            // Wraps the longitude into [-180, 180). For example, 190 gives (730 % 360) - 180 =
            // -170. Adding 540 keeps the value positive before %.
            Math.toDegrees(lon).let { (it + 540) % 360 - 180 }
        })
    }

}
