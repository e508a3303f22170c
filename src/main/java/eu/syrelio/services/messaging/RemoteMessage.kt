/*
 * Provider-neutral view of a push message: sender and key-value payload.
 */
package eu.syrelio.services.messaging

interface RemoteMessage {

    val from: String?
    val data: Map<String, String>
}
