/*
 * Adapts a Firebase RemoteMessage to the app's RemoteMessage interface by delegating each property
 * read.
 */
package eu.syrelio.services.play.messaging

import eu.syrelio.services.messaging.RemoteMessage

class FBRemoteMessage(private val remoteMessage: com.google.firebase.messaging.RemoteMessage) : RemoteMessage {

    override val from: String? get() = remoteMessage.from

    override val data: Map<String, String> get() = remoteMessage.data
}
