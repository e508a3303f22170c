/*
 * Pairs an integer type and integer value with a name.
 */
package at.norvatix.networking.entities.result

data class Filter(
    val type: Int,
    val name: String,
    val value: Int
)
