/*
 * Pairs a push token with the provider that issued it.
 */
package eu.syrelio.services.messaging

data class InstanceIdToken(
    val id: String,
    val token: String?,
    val provider: String
)
