package at.norvatix.networking.entities.request

/**
 * One chat request to a seller. userId is null for guests, who send guest = 1 and may ask for the
 * newsletter; phoneShared is 1 when the seller may see the phone number. Null values are left out
 * of the JSON body.
 */
class ChatData(
    val offerType: String,
    val userId: String?,
    val mail: String?,
    val firmId: String,
    val offerId: String,
    val message: String,
    val phoneShared: Int,
    val guest: Int,
    val source: String,
    val name: String?,
    val phone: String?,
    val zip: String?,
    val city: String?,
    val newsletter: Boolean?)
