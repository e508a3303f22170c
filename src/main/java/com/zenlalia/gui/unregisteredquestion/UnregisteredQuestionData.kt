/*
 * Carries the item id, name, title and gender code into UnregisteredQuestionActivity as an intent
 * extra. writeToParcel and createFromParcel must keep the same field order: the long first, then
 * name, title and gender as strings.
 */
package com.zenlalia.gui.unregisteredquestion

import android.os.Parcel
import android.os.Parcelable

data class UnregisteredQuestionData(
        val itemID: Long,
        val name: String,
        val title: String,
        val gender: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(itemID)
            writeString(name)
            writeString(title)
            writeString(gender)
        }
    }

    companion object CREATOR : Parcelable.Creator<UnregisteredQuestionData> {
        override fun createFromParcel(parcel: Parcel): UnregisteredQuestionData {
            // Reads in the exact order writeToParcel wrote; a null string fails the non-null
            // assertion.
            return UnregisteredQuestionData(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UnregisteredQuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
