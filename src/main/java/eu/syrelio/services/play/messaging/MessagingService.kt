/*
 * Firebase messaging service that hands incoming messages, wrapped as FBRemoteMessage, and new
 * tokens, tagged as Firebase, to an injected MessagingCallback.
 */
package eu.syrelio.services.play.messaging

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import eu.syrelio.services.messaging.HasMessagingServiceComponentProvider
import eu.syrelio.services.messaging.MessagingCallback
import javax.inject.Inject

class MessagingService : FirebaseMessagingService() {

    @Inject lateinit var callback: MessagingCallback

    /**
     * The cast fails unless the application implements HasMessagingServiceComponentProvider; the
     * first messagingComponent() call yields the provider, and the second yields the component
     * that injects the callback.
     */
    override fun onCreate() {
        super.onCreate()
        (applicationContext as HasMessagingServiceComponentProvider)
            .messagingComponent()
            .messagingComponent()
            .inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        callback.onMessageReceived(FBRemoteMessage(remoteMessage))
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        callback.onNewToken(token, Provider.PROVIDER_FIREBASE)
    }
}
