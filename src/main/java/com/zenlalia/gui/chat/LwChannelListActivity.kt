/*
 * A channel list screen that gets its fragment from the UIKit fragment factory and passes it the
 * localized list title. openChannelList is the entry point that starts this screen.
 */
package com.zenlalia.gui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenlalia.R
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.activities.ChannelListActivity

class LwChannelListActivity : ChannelListActivity() {
    override fun createFragment(): Fragment {
        val fragmentTitle = getString(R.string.chat_list_title)
        val args = Bundle()
        // ZenlaliaSendbirdFragmentFactory reads the title under this key and falls back to
        // "Chatlist" when the key is absent.
        args.putString(ZenlaliaSendbirdFragmentFactory.CHANNEL_LIST_FRAGMENT_TITLE, fragmentTitle)
        // The fragment type is decided by whichever factory is set on SendbirdUIKit, not by this
        // activity.
        return SendbirdUIKit.getFragmentFactory().newChannelListFragment(args)
    }

    companion object {
        fun openChannelList(context: Context) {
            context.startActivity(Intent(context, LwChannelListActivity::class.java))
        }
    }
}
