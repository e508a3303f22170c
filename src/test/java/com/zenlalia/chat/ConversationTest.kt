/*
 * Checks one chat channel screen against the chat service held by the backend. Set-up opens a gmm
 * channel about offer 6 that holds one message from user 2 to user 1, then logs in with the
 * default account. The assertions treat that account as member 1, the seller. The url returned by
 * openChannel keys both the screen's intent and every later lookup, and the chat SDK is
 * disconnected after each test.
 */
package com.zenlalia.chat

import android.widget.Button
import android.widget.EditText
import com.sendbird.android.SendbirdChat
import com.zenlalia.gui.chat.LwChannelActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One channel (LwChannelActivity): messages, sending, reading, and the header button to the offer. */
@RunWith(RobolectricTestRunner::class)
class ConversationTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var channel: String

    @Before
    fun sellerWithAnInquiry() {
        channel = ChatTestData.openChannel(2, 1, "gmm", 6, "Pöttinger Novacat 352", "Hat das Mähwerk einen Aufbereiter?")
        AppTestSupport.logIn()
    }

    @After
    fun disconnect() {
        SendbirdChat.disconnect(null)
    }

    /**
     * Returns only once the buyer's message is on screen, so each test acts on a conversation that
     * has already loaded.
     */
    private fun openConversation(): LwChannelActivity {
        val screen = Robolectric.buildActivity(LwChannelActivity::class.java, LwChannelActivity.newIntent(app, channel)).setup().get()
        AppTestSupport.waitFor("the buyer's message") {
            "Hat das Mähwerk einen Aufbereiter?" in AppTestSupport.shownTexts(screen.window.decorView)
        }
        return screen
    }

    @Test
    fun conversationShowsMessagesMarksThemReadAndSendsTheReply() {
        val screen = openConversation()
        // Opening the conversation has to bring member 1's unread count at the chat service down
        // to 0.
        AppTestSupport.waitFor("the message marked read") { ChatTestData.member(channel, 1)?.get("unread_message_count") == 0 }

        val views = screen.window.decorView
        ChatTestData.find(views, EditText::class.java).single().setText("Ja, der Aufbereiter ist dabei.")
        // The input and the send button are found by type and label. single() fails if there is
        // not exactly one EditText, or not exactly one button labelled Senden.
        ChatTestData.find(views, Button::class.java).single { it.text == "Senden" }.performClick()
        AppTestSupport.waitFor("the reply at the chat service") {
            ChatTestData.lastMessage(channel)?.get("message") == "Ja, der Aufbereiter ist dabei."
        }
        // The reply's sender must be user id "1", the account that is logged in.
        @Suppress("UNCHECKED_CAST")
        assertEquals("1", (ChatTestData.lastMessage(channel)!!["user"] as Map<String, Any?>)["user_id"])
        AppTestSupport.waitFor("the reply on screen") { "Ja, der Aufbereiter ist dabei." in AppTestSupport.shownTexts(views) }
    }

    @Test
    fun headerButtonOpensTheOfferTheChannelIsAbout() {
        val screen = openConversation()
        ChatTestData.find(screen.window.decorView, Button::class.java).single { it.text == "Info" }.performClick()
        val next = AppTestSupport.nextStartedActivity(screen, "the offer detail")
        assertEquals(GmmDetailActivity::class.java.name, next.component?.className)
        // The offer id travels as a long extra. The default of -1 makes a missing extra fail the
        // comparison with 6.
        assertEquals(6L, next.getLongExtra(GmmDetailActivity.ARG_OFFER_ID, -1))
    }
}
