package com.sendbird.android

import android.content.Context
import com.sendbird.android.caching.LocalCacheConfig
import com.sendbird.android.internal.NetworkReceiver
import java.util.concurrent.Callable

// Defers the local cache setup of init to a background task.
class SendbirdChatLambda1(
    val s: String,
    val context: Context,
    val receiver: NetworkReceiver,
    val flag: Boolean,
    val config: LocalCacheConfig
) : Callable<Any?> {
    /**
     * Passes the captured init arguments through in their original order and returns the result
     * unchanged to the caller of call().
     */
    override fun call(): Any? {
        return SendbirdChat.handleLocalCacheInit(s, context, receiver, flag, config)
    }
}
