/*
 * A channel list fragment subclass whose onReady hands everything to the base class. It also
 * declares two Sendbird error codes, gathered in a private list, and a nullable field for a
 * connect exception.
 */
package com.zenlalia.gui.chat

import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.fragments.ChannelListFragment
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelListModule
import com.sendbird.uikit.vm.ChannelListViewModel

private const val USER_NOT_FOUND = 400301
private const val SESSION_TOKEN_INVALID = 400302

class LwChannelListFragment : ChannelListFragment() {
    companion object {
        private val SENDBIRD_ERROR_CODES = listOf(
                USER_NOT_FOUND,
                SESSION_TOKEN_INVALID
        )
    }

    private var latestConnectException: SendbirdException? = null

    override fun onReady(
            status: ReadyStatus,
            module: ChannelListModule,
            viewModel: ChannelListViewModel
    ) {
        // Status, module and view model are passed through unchanged.
        super.onReady(status, module, viewModel)
    }
}
