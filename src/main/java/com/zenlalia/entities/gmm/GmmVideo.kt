/*
 * Holds a video's thumbnail and video URL, read from optional XML elements with Simple XML that
 * default to empty strings, and carries them across Android components as a Parcelable.
 */
package com.zenlalia.entities.gmm

import android.os.Parcel
import android.os.Parcelable
import org.simpleframework.xml.Element

data class GmmVideo(
    @field:Element(name = "thumbURL", required = false)
    var thumbURL: String = "",
    @field:Element(name = "videoURL", required = false)
    var videoURL: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbURL)
        parcel.writeString(videoURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GmmVideo> {
            // The fields are read back in the same order writeToParcel writes them, thumbURL then
            // videoURL; changing one order without the other swaps the two URLs.
            override fun createFromParcel(parcel: Parcel): GmmVideo {
                return GmmVideo(
                    thumbURL = parcel.readString()!!,
                    videoURL = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<GmmVideo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
