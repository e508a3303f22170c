package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler

// Forwards an init failure to the given handler.
internal class SendbirdChatInternalInitFailed(
    private val error: SendbirdException
) : (InitResultHandler) -> Unit {
    /**
     * Only onInitFailed is called, with the error captured at construction.
     */
    override fun invoke(it: InitResultHandler) = it.onInitFailed(error)
}
