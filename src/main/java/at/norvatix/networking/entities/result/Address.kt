/*
 * Immutable postal address of four non-null strings, compared by value.
 */
package at.norvatix.networking.entities.result

data class Address(
        val city: String,
        val street: String,
        val zip: String,
        val country: String
)
