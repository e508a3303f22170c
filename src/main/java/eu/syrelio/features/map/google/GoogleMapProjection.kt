/*
 * Adapts Google's Projection to the app's MapProjection, converting the visible region's four
 * corners and screen points both ways through the shared LatLng and Point conversions.
 */
package eu.syrelio.features.map.google

import com.google.android.gms.maps.Projection

import eu.syrelio.features.map.MapProjection
import eu.syrelio.features.map.VisibleRegion
import eu.syrelio.features.map.model.Point
import eu.syrelio.features.map.model.PointLatLng

class GoogleMapProjection(private val projection: Projection) : MapProjection {
    override val visibleRegion: VisibleRegion
        get() = projection.visibleRegion.run {
            VisibleRegion(
                farLeft.asPointLatLng(),
                farRight.asPointLatLng(),
                nearLeft.asPointLatLng(),
                nearRight.asPointLatLng()
            )
        }

    override fun fromScreenLocation(point: Point): PointLatLng {
        // Builds an android.graphics.Point from the app point before asking Google for the
        // geographic position.
        return projection.fromScreenLocation(android.graphics.Point(point.x, point.y)).asPointLatLng()
    }

    override fun toScreenLocation(position: PointLatLng): Point {
        return projection.toScreenLocation(position.asLatLng()).run {
            Point(x, y)
        }
    }
}
