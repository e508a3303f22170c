/*
 * Groups a firm's phone, mobile, fax and email as non-null strings.
 */
package at.norvatix.networking.entities.result

data class ContactOptions(
    val phone: String,
    val mobile: String,
    val fax: String,
    val email: String
)
