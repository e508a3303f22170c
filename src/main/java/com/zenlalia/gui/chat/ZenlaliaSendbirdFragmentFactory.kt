/*
 * Builds the app's own Sendbird UIKit fragments: a channel list with a long-press menu, and a
 * channel screen with a phone-number scam warning and a header button that opens the linked offer.
 * Menu items are keyed by their string resource IDs, and the key of the chosen item picks the
 * action. The activity field must be assigned before a channel fragment's input listener fires,
 * because the scam dialog is shown on that activity.
 */
package com.zenlalia.gui.chat

import android.app.Activity
import android.os.Bundle
import android.util.Patterns
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.classes.ScamRepository
import com.zenlalia.entities.ScamInfo
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.User
import com.sendbird.uikit.fragments.ChannelFragment
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import com.sendbird.uikit.interfaces.OnItemLongClickListener
import com.sendbird.uikit.log.Logger
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.utils.ChannelUtils
import com.sendbird.uikit.utils.DialogUtils
import org.json.JSONException
import org.json.JSONObject

class ZenlaliaSendbirdFragmentFactory(private val scamRepository: ScamRepository) : UIKitFragmentFactory() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. It is read
     * only by the scam check in newChannelFragment.
     */
    lateinit var activity: Activity

    override fun newChannelListFragment(args: Bundle): Fragment {
        val fragmentTitle = args.getString(CHANNEL_LIST_FRAGMENT_TITLE, "Chatlist")
        val listener =
            OnItemLongClickListener<GroupChannel> { view, position, channel ->
                val context = view.context
                // The logged-in user is dropped by comparing the string user ID. In a one-to-one
                // channel this leaves the other person, and only the first remaining member is
                // ever used for blocking.
                val otherMembers = channel.members.filter {
                    it.userId != ZenlaliaApplication.get().loggedInUser.userID.toString()
                }

                val items: MutableList<DialogListItem> = ArrayList()

                // push
                @StringRes val pushTextRes = if (ChannelUtils.isChannelPushOff(channel)) R.string.sb_text_channel_list_push_on else R.string.sb_text_channel_list_push_off
                // The label offers the opposite of the current state: when push is off, the "push
                // on" text is shown.
                items.add(DialogListItem(pushTextRes))

                // block / unblock
                if (otherMembers.isNotEmpty()) {
                    // do not show block user option if other member (count) is zero
                    val blockStrId =
                        if (otherMembers.first().isBlockedByMe)  R.string.chat_action_unblock_user else R.string.chat_action_block_user
                    // The first other member's isBlockedByMe flag picks whether the block or the
                    // unblock label is offered.
                    items.add(DialogListItem(blockStrId))
                }

                // leave channel
                items.add(DialogListItem(R.string.sb_text_channel_list_leave))

                DialogUtils.showListDialog(
                    context,
                    ChannelUtils.makeTitleText(context, channel),
                    items.toTypedArray()
                ) { _, _, item ->
                    when (item.key) {
                        // pushTextRes matches whichever push label was actually shown.
                        pushTextRes -> {
                            Logger.dev("change push notifications")
                            // The push state is read again at tap time. OFF becomes ALL, and any
                            // other state becomes OFF.
                            channel.setMyPushTriggerOption(if (ChannelUtils.isChannelPushOff(channel)) GroupChannel.PushTriggerOption.ALL else GroupChannel.PushTriggerOption.OFF) { }
                        }
                        R.string.sb_text_channel_list_leave -> {
                            Logger.dev("leave channel")
                            channel.leave { }
                        }
                        R.string.chat_action_block_user -> {
                            if (otherMembers.isNotEmpty()) {
                                SendbirdChat.blockUser(
                                    otherMembers.first() as User
                                ) { _, _ -> }
                            }
                        }
                        R.string.chat_action_unblock_user -> {
                            // The other members are recomputed from the channel at tap time, not
                            // taken from the list built when the menu opened.
                            val othersMembers = channel.members.filter {
                                it.userId != ZenlaliaApplication.get().loggedInUser.userID.toString()
                            }
                            if (othersMembers.isNotEmpty()) {
                                SendbirdChat.unblockUser(
                                    othersMembers.first() as User
                                ) { }
                            }
                        }
                    }
                }
            }

        return ChannelListFragment.Builder()
            .setUseHeader(true)
            .setHeaderTitle(fragmentTitle)
            .setUseHeaderLeftButton(true)
            .setOnItemLongClickListener(listener)
            .setOnItemClickListener { view, position, channel ->
                val context = view.context
                // A tap opens the app's LwChannelActivity subclass for the tapped channel.
                context.startActivity(
                    LwChannelActivity.newIntent(context, channel.url)
                )
            }
            .setUseHeaderRightButton(false)
            .build()
    }

    override fun newChannelFragment(channelUrl: String, args: Bundle): Fragment {
        val phone = Patterns.PHONE
        // This flag is captured by the listener closure, so each built channel fragment shows the
        // warning at most once.
        var hasDetected = false

        // The scam info is fetched once per fragment, while isShowInfo is checked on every text
        // change.
        val scamInfo = scamRepository.scamInfo
        return ChannelFragment.Builder(channelUrl)
            .setOnInputTextChangedListener { text, _, _, _ ->
                if (!scamInfo.isShowInfo) {
                    return@setOnInputTextChangedListener
                }

                val matcher = phone.matcher(text)
                // Only the first phone-like match in the text is examined.
                if (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()

                    // The length counts every matched character, separators included. For example,
                    // "0612345678" spans 10 characters and triggers the warning, while "1234567"
                    // spans 7 and does not.
                    if (end - start > 8 && !hasDetected) {
                        hasDetected = true
                        showScamInfoDialog(activity, scamInfo)
                    }
                }
            }
            .setOnHeaderRightButtonClickListener { view ->
                val context = view.context

                // The channel is fetched asynchronously, and a fetch error shows a toast and
                // stops.
                GroupChannel.getChannel(channelUrl) { channel, exception ->
                    if (exception != null) {
                        Toast.makeText(context, R.string.error_chat, Toast.LENGTH_SHORT).show()
                        return@getChannel
                    }

                    // Empty data makes the tap do nothing. Data that is not JSON with "type" and
                    // "offer_id" counts as ID -1.
                    if (channel!!.data.isNotEmpty()) {
                        val (type, id) = try {
                            val data = JSONObject(channel.data)
                            data.getString("type") to data.getLong("offer_id")
                        } catch (ex: JSONException) {
                            null to -1L
                        }
                        // An offer_id that really is -1 is treated the same as unparseable data.
                        if (id != -1L) {
                            // Only the type "gmm" opens GMM details, and every other type string
                            // opens classified details. For example, {"type":"gmm","offer_id":42}
                            // opens GmmDetailActivity with ID 42.
                            val intent = if (type == "gmm") {
                                GmmDetailActivity.newIntent(context, id)
                            } else {
                                ClassifiedDetailActivity.newIntent(context, id)
                            }
                            context.startActivity(intent)
                        } else {
                            Toast.makeText(context, R.string.error_chat, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            .setUseHeader(true)
            .build()
    }

    companion object {
        /**
         * LwChannelListActivity stores the title under this same key.
         */
        const val CHANNEL_LIST_FRAGMENT_TITLE = "list_fragment_title"
    }

    private fun showScamInfoDialog(activity: Activity, scamInfo: ScamInfo) {
        // The dialog is skipped when the activity is finishing or destroyed, so no window is
        // attached to an activity that is going away.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val alertDialog = AlertDialog.Builder(activity)
                .setMessage(
                    HtmlCompat.fromHtml(
                        scamInfo.text, HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                )
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
            alertDialog.show()
        }
    }
}
