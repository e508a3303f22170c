/*
 * Carries currency plus nullable user id, latitude and longitude for BaseRequestDataset.
 */
package at.norvatix.networking.entities.request

class HomescreenRequestData(
    val currency: String,
    val userId: Long?,
    val lat: Double?,
    val lng: Double?) : BaseRequestDataset("home", "overview")
