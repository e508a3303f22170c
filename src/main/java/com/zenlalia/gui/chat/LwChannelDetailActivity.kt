/*
 * Opens a chat channel screen whose header button leads to the offer tied to the channel. While
 * the fragment is built, the channel is fetched asynchronously and its data JSON is parsed into an
 * offer id and type held in local variables. The button's listener reads them at click time, so a
 * click before the fetch finishes, or after it fails, shows a failure toast.
 */
package com.zenlalia.gui.chat

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenlalia.R
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.gui.gmm.activities.GmmDetailActivity
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import com.sendbird.uikit.activities.ChannelActivity
import com.sendbird.uikit.fragments.ChannelFragment
import org.json.JSONException
import org.json.JSONObject

class LwChannelDetailActivity: ChannelActivity() {

    companion object {
        fun startChatDetailActivity(context: Context, channelUrl: String) {
            context.startActivity(LwChannelDetailActivity.newIntent(context, channelUrl))
        }

        fun newIntent(context: Context, channelUrl: String): Intent {
            return ChannelActivity.newIntentFromCustomActivity(context, LwChannelDetailActivity::class.java, channelUrl)
        }
    }

    override fun createChannelFragment(channelUrl: String): ChannelFragment {
        val keys = mutableListOf<String>("offer_id", "type", "contactperson")

        // -1 means no offer is known. It stays -1 if the fetch fails, the data is empty, or
        // offer_id is missing or not a number.
        var id: Long = -1
        var type: String? = null

        // Offer id and type are read from the channel's data once the channel is loaded
        GroupChannel.getChannel(channelUrl, object: GroupChannel.GroupChannelGetHandler {
            override fun onResult(channel: GroupChannel?, e: SendBirdException?) {
                if (e != null) {
                    Toast.makeText(this@LwChannelDetailActivity, R.string.error_chat, Toast.LENGTH_SHORT).show()

                    return
                }

                val data = channel!!.data

                if (data != null && !data.isEmpty()) {
                    try {
                        val json = JSONObject(channel.data)
                        // A missing type gives null, which later opens the Gmm screen.
                        type = if (json.has("type")) json.getString("type") else null
                        id = json.getLong("offer_id")
                    } catch (ex: JSONException) {
                        id = -1
                    }
                }
            }
        })

        return ChannelFragment.Builder(channelUrl)
            .setHeaderRightButtonListener { v ->
                if (id != -1L) {
                    // Any type other than "gmm" opens the classified screen; null or "gmm" opens
                    // the Gmm screen.
                    if (type != null && type != "gmm") {
                        startActivity(ClassifiedDetailActivity.newIntent(this@LwChannelDetailActivity, id))
                    } else {
                        startActivity(GmmDetailActivity.newIntent(this@LwChannelDetailActivity, id))
                    }
                } else {
                    Toast.makeText(this@LwChannelDetailActivity, R.string.chat_opening_detail_failed, Toast.LENGTH_SHORT).show()
                }
            }
            .setUseHeader(true)
            .build()
    }
}
