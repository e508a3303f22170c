/*
 * Holds a single latitude/longitude pair that can be passed in an Android Parcel, printed with six
 * decimals, and compared with a small tolerance through the nullable sameAs extension. UNKNOWN,
 * the origin (0,0), serves as the marker that LatLngBounds builds NONE from.
 */
package eu.syrelio.features.map.model

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.abs

data class PointLatLng(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing one order without the
     * other would swap the coordinates.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(latitude)
        writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    fun printFormatted(): String = "${"%.6f".format(latitude)},${"%.6f".format(longitude)}"

    companion object {
        val UNKNOWN = PointLatLng(0.0, 0.0)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PointLatLng> {
            override fun createFromParcel(parcel: Parcel): PointLatLng {
                return PointLatLng(parcel)
            }

            override fun newArray(size: Int): Array<PointLatLng?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Two nulls match and a single null never does. Otherwise each coordinate may differ by less than
 * 0.000001.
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
