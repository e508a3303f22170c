/*
 * Receives push messages and new tokens forwarded from the messaging service.
 */
package eu.syrelio.services.messaging

interface MessagingCallback {
    fun onMessageReceived(remoteMessage: RemoteMessage)
    fun onNewToken(token: String, provider: String)
}
