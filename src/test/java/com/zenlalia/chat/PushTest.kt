/*
 * Feeds RemoteMessages straight into a MessagingService built by Robolectric, then inspects the
 * notifications held by the shadowed NotificationManager: their channel, their texts and the
 * intent behind each content PendingIntent. Chat pushes arrive as one JSON string under the key
 * sendbird, while the other pushes use flat keys such as sec, itemId, title and body. The token
 * test writes a token into Firebase Messaging's private store by reflection, and the @After step
 * deletes it again with the same sender id.
 */
package com.zenlalia.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.sendbird.android.SendbirdChat
import com.sendbird.uikit.consts.StringSet
import com.zenlalia.R
import com.zenlalia.classes.gcm.ZenlaliaMessagingCallback
import com.zenlalia.gui.chat.LwChannelActivity
import com.zenlalia.gui.searchagent.MySearchAgentActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import eu.syrelio.services.play.messaging.MessagingService
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages delivered to MessagingService as Firebase delivers them, and the push token. */
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the tests read posted notifications by id and list all of them.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private val token = "fcm-token-4711"

    @After
    fun disconnect() {
        SendbirdChat.disconnect(null)
        // Removes the token that the token test saves, using the same store and sender id, so the
        // next test starts without it.
        firebaseToken { store, senderId -> store.javaClass.getDeclaredMethod("deleteToken", String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", senderId) }
    }

    /**
     * Each call builds a new service unless one is passed in. Passing the same instance lets a
     * test send several pushes to one service.
     */
    private fun deliver(
        vararg data: Pair<String, String>,
        service: MessagingService = Robolectric.buildService(MessagingService::class.java).create().get()
    ): MessagingService {
        service.onMessageReceived(RemoteMessage.Builder("000000000000@fcm.googleapis.com").setData(mapOf(*data)).build())
        return service
    }

    /** The notification with this id once it is posted (the chat's is posted after its cover image load). */
    private fun posted(id: Int): Notification {
        // Notifications are posted asynchronously, so the test polls first and then reads the
        // notification again.
        AppTestSupport.waitFor("notification $id") { notifications.getNotification(id) != null }
        return notifications.getNotification(id)
    }

    @Test
    fun chatPushShowsTheMessageAndOpensItsChannel() {
        // The payload as the chat service pushes it to an offline member (stubs/backend/.../chat/ChatStore.push).
        val channelUrl = "sendbird_group_channel_7_a1b2c3d4"
        val sendbird = JSONObject().put("category", "messaging:offline_notification").put("type", "MESG")
            .put("message", "Ist der Mähdrescher noch zu haben?").put("channel_type", "group_messaging")
            .put("channel", JSONObject().put("channel_url", channelUrl).put("name", "Claas Lexion 760").put("custom_type", "gmm"))
            .put("sender", JSONObject().put("id", "2").put("name", "Anna B."))
        deliver("sendbird" to sendbird.toString())

        // The chat notification's id is the channel url's hashCode, so each channel maps to a
        // fixed id.
        val notification = posted(channelUrl.hashCode())
        assertEquals(ZenlaliaMessagingCallback.SENDBIRD_NOTIFICATION_CHANNEL, notification.channelId)
        assertEquals("Claas Lexion 760", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ist der Mähdrescher noch zu haben?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the Intent the PendingIntent was built from. It shows which screen a tap
        // opens and which channel url it carries.
        val target = shadowOf(notification.contentIntent).savedIntent
        assertEquals(LwChannelActivity::class.java.name, target.component?.className)
        assertEquals(channelUrl, target.getStringExtra(StringSet.KEY_CHANNEL_URL))
    }

    @Test
    fun searchAgentPushOpensTheAgentAndARepeatCollapsesToTheGenericText() {
        AppTestSupport.logIn()
        val push = arrayOf("sec" to "0", "subsec" to "7", "itemId" to "1042", "title" to "Suchagent",
            "body" to "3 neue Treffer: Fendt 724 Vario", "body_loc_args" to "[\"Traktoren\"]")
        deliver(*push)
        // itemId 1042 serves both as the notification id and as the long extra id passed to the
        // search-agent screen.
        val first = posted(1042)
        assertEquals(ZenlaliaMessagingCallback.NOTIFICATION_CHANNEL, first.channelId)
        assertEquals("Suchagent", first.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("3 neue Treffer: Fendt 724 Vario", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val target = shadowOf(first.contentIntent).savedIntent
        assertEquals(MySearchAgentActivity::class.java.name, target.component?.className)
        assertEquals(1042L, target.getLongExtra("id", -1))

        // While the first is still shown, the next one for the same agent says only that there are new hits.
        deliver(*push)
        // A repeat push with the same itemId replaces the shown text with
        // searchagent_notification_generic, filled with the first body_loc_args entry. The update
        // is asynchronous, so the test polls for it.
        AppTestSupport.waitFor("the collapsed notification") {
            notifications.getNotification(1042).extras.getCharSequence(Notification.EXTRA_TEXT).toString() ==
                app.getString(R.string.searchagent_notification_generic, "Traktoren")
        }
    }

    @Test
    fun offerListPushAfterAClassifiedPushOpensTheListNotTheEarlierItem() {
        // Both pushes go to one service: first a classified push with sec 2 and itemId 3, then an
        // offers push with sec 1 and no itemId. The offers notification must open the main screen
        // rather than reuse the earlier item's target.
        val service = deliver("sec" to "2", "itemId" to "3", "title" to "Kleinanzeige", "body" to "Fleckvieh Kalbin")
        deliver("sec" to "1", "title" to "Gebrauchtmaschinen", "body" to "Neue Angebote", service = service)
        var offers: Notification? = null
        AppTestSupport.waitFor("the offers notification") {
            // The offers notification is found by its title because that push has no itemId to use
            // as an id.
            offers = notifications.allNotifications.firstOrNull { it.extras.getString(Notification.EXTRA_TITLE) == "Gebrauchtmaschinen" }
            offers != null
        }
        val target = shadowOf(offers!!.contentIntent).savedIntent
        assertEquals(MainNavigationDrawerActivity::class.java.name, target.component?.className)
    }

    @Test
    fun newTokenIsRegisteredAtTheBackendForTheLoggedInUser() {
        AppTestSupport.logIn()
        // Firebase keeps a new token in its store before it calls onNewToken, and getToken answers from there.
        firebaseToken { store, senderId ->
            val metadata = FirebaseMessaging::class.java.getDeclaredField("metadata").apply { isAccessible = true }
                .get(FirebaseMessaging.getInstance())
            // The app version code is read from FirebaseMessaging's private metadata object,
            // because saveToken stores it together with the token.
            val version = metadata.javaClass.getDeclaredMethod("getAppVersionCode").apply { isAccessible = true }.invoke(metadata)
            store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
                .apply { isAccessible = true }.invoke(store, "", senderId, token, version)
        }
        // onNewToken is called directly with the token just saved. The backend's token map must
        // then link it to user 1, the account logged in above.
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken(token)
        AppTestSupport.waitFor("the token at the backend") { backend.pushTokens()[token] == 1L }
    }

    /** Firebase Messaging's token store (one for the process) and the app's sender id. */
    private fun firebaseToken(action: (store: Any, senderId: String) -> Unit) {
        // get(null) reads a static field, and getInstance runs first so that FirebaseMessaging is
        // set up before the field is read.
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        // The sender id comes from the gcm_defaultSenderId resource, the same key that saveToken
        // and deleteToken use.
        action(store, app.getString(R.string.gcm_defaultSenderId))
    }
}
