package com.zenlalia.chat

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.robolectric.shadows.ShadowDialog

/** What the chat tests share: channels opened the way the backend opens them, and reading the screens. */
object ChatTestData {

    /**
     * A channel between the buyer and the seller about an offer, as the backend stand-in's chat
     * request opens it (offer title as name, offer type and id as data), with the buyer's messages.
     */
    fun openChannel(buyer: Long, seller: Long, type: String, offerId: Long, title: String, vararg messages: String): String {
        val chat = backend.chatService()
        chat.upsertUser(buyer.toString(), null, null)
        chat.upsertUser(seller.toString(), null, null)
        val url = chat.createGroupChannel(listOf(buyer.toString(), seller.toString()), title, null,
            """{"type":"$type","offer_id":$offerId}""", type, false)
        for (m in messages) chat.sendMessage(url, buyer.toString(), m)
        return url
    }

    /** The chat service's state of one member of a channel (unread_message_count, push_trigger_option). */
    @Suppress("UNCHECKED_CAST")
    fun member(channelUrl: String, userId: Long): Map<String, Any?>? {
        val members = backend.chatService().channel(channelUrl)?.get("members") as List<Map<String, Any?>>
        return members.firstOrNull { it["user_id"] == userId.toString() }
    }

    @Suppress("UNCHECKED_CAST")
    fun lastMessage(channelUrl: String): Map<String, Any?>? =
        backend.chatService().channel(channelUrl)?.get("last_message") as Map<String, Any?>?

    /** The row of a list whose texts contain [text], or null. */
    fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in AppTestSupport.shownTexts(it) }

    fun <T : View> find(view: View, type: Class<T>): List<T> {
        val out = mutableListOf<T>()
        if (type.isInstance(view)) out += type.cast(view)!!
        if (view is ViewGroup) for (i in 0 until view.childCount) out += find(view.getChildAt(i), type)
        return out
    }

    /** The dialog shown last, if it is showing. */
    fun shownDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    fun dialogTexts(dialog: AlertDialog): List<String> = AppTestSupport.shownTexts(dialog.window!!.decorView)
}
