/*
 * Holds one saved search agent with its filter items; @Parcelize generates the Parcelable code so
 * instances can be passed between Android components.
 */
package at.norvatix.networking.entities.result

import android.os.Parcelable
import at.norvatix.networking.entities.request.FilterItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class LwSearchAgent(
    val id: Long,
    val title: String,
    val type: String,
    val interval: Int,
    val isNotificationActive: Boolean,
    val isMailActive: Boolean,
    val searchTerm: String = "",

    val filters: List<FilterItem>
) : Parcelable {
    /**
     * True when either delivery channel is on; the agent counts as inactive only with both
     * notification and mail switched off.
     */
    val isActive get() = isNotificationActive || isMailActive
}
