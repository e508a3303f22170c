/*
 * Wraps the Android minimum version config in one object.
 */
package at.norvatix.networking.entities.result

data class ForceUpdateConfig(
    val android: ConfigDto
)
