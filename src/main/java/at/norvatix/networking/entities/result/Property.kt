package at.norvatix.networking.entities.result

/**
 * One listed property of an entry, already formatted as text.
 */
data class Property(
    val value: String
)
