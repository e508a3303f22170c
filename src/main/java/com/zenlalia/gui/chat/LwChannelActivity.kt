/*
 * A Sendbird UIKit channel screen that registers itself with the application as the current
 * Sendbird chat activity once it is created. newIntent builds an intent that opens this subclass,
 * not the base ChannelActivity, for a given channel URL.
 */
package com.zenlalia.gui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlalia.ZenlaliaApplication
import com.sendbird.uikit.activities.ChannelActivity

class LwChannelActivity : ChannelActivity() {
    companion object {
        fun newIntent(context: Context, channelUrl: String): Intent {
            return ChannelActivity.newIntentFromCustomActivity(context, LwChannelActivity::class.java, channelUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the activity is already set up when the application
        // receives it.
        ZenlaliaApplication.get().setCurrentActivityToSendbirdChat(this)
    }
}
