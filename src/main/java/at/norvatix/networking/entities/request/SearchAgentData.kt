/*
 * Holds search agent settings; isActive defaults to notifications or mail being on, so both false
 * gives false unless isActive is passed explicitly.
 */
package at.norvatix.networking.entities.request

data class SearchAgentData(
    val id: Long = 0,
    val title: String,
    val type: String,
    val interval: Int,
    val isNotificationActive: Boolean = true,
    val isMailActive: Boolean = true,
    val isActive: Boolean = isNotificationActive || isMailActive,
    val searchTerm: String = "",
    val filters: List<FilterItem>)
