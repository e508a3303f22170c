/*
 * Wraps a single minimum version code as a non-null Long.
 */
package at.norvatix.networking.entities.result

data class ConfigDto(
    val minVersionCode: Long,
)
