package at.norvatix.networking.entities.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * value defaults to -1, so key becomes "-1" when id is also empty.
 */
@Parcelize
data class FilterItem(
    val name: String,
    val type: Int,
    val value: Long = -1L,
    val id: String = "") : Parcelable {

    // Falls back to the numeric value when no id is set
    val key: String
        get() = if (id.isEmpty()) value.toString() else id
}
