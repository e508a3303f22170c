/*
 * Tests the chat channel list as a seller sees it after a buyer's inquiry. sellerOpensList creates
 * the channel with two buyer messages through ChatTestData, logs the seller in and opens the list
 * the way the app does. It then waits until a row with the offer's title appears, and the helpers
 * below find that row by title and read the options dialog a long press opens. Changes made
 * through the dialog are checked at the backend's chat service. After each test the SendbirdChat
 * connection is closed, so the next seller starts a new one.
 */
package com.zenlalia.chat

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.sendbird.android.SendbirdChat
import com.zenlalia.R
import com.zenlalia.gui.chat.LwChannelListActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Channel list (LwChannelListActivity) of a seller with a buyer's inquiry: the channels and the
 * long-press options. Each test has its own seller, so that the channels of one do not show in another.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelListTest : AppTest() {

    /**
     * A getter, so it returns whichever application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by sellerOpensList and read by the row and option helpers, so every test must open the
     * list before using them.
     */
    private lateinit var channel: String
    private lateinit var title: String

    @After
    fun disconnect() {
        SendbirdChat.disconnect(null)
    }

    /** The buyer's inquiry about the seller's offer; the seller logs in and opens the list as the drawer and the profile do. */
    private fun sellerOpensList(buyer: Long, seller: String, password: String, sellerId: Long, type: String, offer: Long,
                                offerTitle: String): Pair<LwChannelListActivity, RecyclerView> {
        title = offerTitle
        // The two buyer messages make the seller's unread count 2, which the first test reads from
        // the row.
        channel = ChatTestData.openChannel(buyer, sellerId, type, offer, offerTitle,
            "Guten Tag, ist das noch zu haben?", "Wäre auch Abholung am Samstag möglich?")
        AppTestSupport.logIn(seller, password)
        // openChannelList takes a calling activity; a bare Activity lets the started intent be
        // captured and the list activity built from it.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        LwChannelListActivity.openChannelList(caller)
        val list = Robolectric.buildActivity(LwChannelListActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // single() fails unless the list screen holds exactly one RecyclerView.
        val recycler = ChatTestData.find(list.window.decorView, RecyclerView::class.java).single()
        AppTestSupport.waitFor("the channel in the list") { ChatTestData.row(recycler, title) != null }
        return list to recycler
    }

    /** Long-presses the channel's row: the options dialog and its labels. */
    private fun longPress(recycler: RecyclerView): Pair<AlertDialog, List<String>> {
        ChatTestData.row(recycler, title)!!.performLongClick()
        val dialog = ChatTestData.shownDialog()!!
        val items = dialog.listView.adapter
        // The labels are read in adapter order, so a label's index is also the position to click.
        return dialog to (0 until items.count).map { items.getItem(it).toString() }
    }

    /** Long-presses the channel's row and taps the option with this label. */
    private fun longPressOption(recycler: RecyclerView, option: Int) {
        val (dialog, labels) = longPress(recycler)
        val index = labels.indexOf(app.getString(option))
        dialog.listView.performItemClick(null, index, index.toLong())
    }

    /** Waits until a long-press offers this option (the channel's state came back from the chat service). */
    private fun waitForOption(recycler: RecyclerView, option: Int) = AppTestSupport.waitFor(app.getString(option)) {
        val (dialog, labels) = longPress(recycler)
        dialog.dismiss()
        app.getString(option) in labels
    }

    @Test
    fun listShowsTheChannelWithTheOfferNameAndUnreadCount() {
        val (list, recycler) = sellerOpensList(2, "test@zenlalia.example", "geheim123", 1, "gmm", 5, "Steyr Kompakt 4075")
        assertTrue(app.getString(R.string.chat_list_title) in AppTestSupport.shownTexts(list.window.decorView))
        val row = AppTestSupport.shownTexts(ChatTestData.row(recycler, title)!!)
        // The row shows the offer title, the unread count of the two opening messages and the last
        // message, in that order.
        assertEquals(listOf("Steyr Kompakt 4075", "2", "Wäre auch Abholung am Samstag möglich?"), row)
    }

    @Test
    fun longPressTurnsPushOffAndOnAtTheChatService() {
        val (_, recycler) = sellerOpensList(1, "huber@zenlalia.example", "huber123", 3, "gmm", 2, "Steyr 4130 Profi")
        longPressOption(recycler, R.string.sb_text_channel_list_push_off)
        // The chat service stores push as "off" and, once turned back on, as "all".
        AppTestSupport.waitFor("push off at the chat service") { ChatTestData.member(channel, 3)?.get("push_trigger_option") == "off" }

        // The push-on option appears only after the push-off state has come back from the chat
        // service, so the test waits for it before tapping.
        waitForOption(recycler, R.string.sb_text_channel_list_push_on)
        longPressOption(recycler, R.string.sb_text_channel_list_push_on)
        AppTestSupport.waitFor("push on at the chat service") { ChatTestData.member(channel, 3)?.get("push_trigger_option") == "all" }
    }

    @Test
    fun longPressLeaveRemovesTheChannel() {
        val (_, recycler) = sellerOpensList(2, "schmid@zenlalia.example", "schmid123", 4, "gmm", 3, "John Deere 6R 150")
        longPressOption(recycler, R.string.sb_text_channel_list_leave)
        AppTestSupport.waitFor("the channel to leave the list") { ChatTestData.row(recycler, title) == null }
        // Leaving removes the seller from the channel's members at the chat service.
        assertNull(ChatTestData.member(channel, 4))
    }

    @Test
    fun longPressBlockHidesTheBuyersNewMessagesUntilUnblocked() {
        val (_, recycler) = sellerOpensList(3, "anna@zenlalia.example", "anna123", 2, "classified", 2, "Brennholz Buche")
        longPressOption(recycler, R.string.chat_action_block_user)
        waitForOption(recycler, R.string.chat_action_unblock_user)
        // While the buyer is blocked, the new message leaves the seller's unread count at the 2
        // opening messages; after unblocking, the next message raises it to 3.
        backend.chatService().sendMessage(channel, "3", "Hallo?")
        assertEquals(2, ChatTestData.member(channel, 2)?.get("unread_message_count"))

        longPressOption(recycler, R.string.chat_action_unblock_user)
        waitForOption(recycler, R.string.chat_action_block_user)
        backend.chatService().sendMessage(channel, "3", "Noch da?")
        assertEquals(3, ChatTestData.member(channel, 2)?.get("unread_message_count"))
    }
}
