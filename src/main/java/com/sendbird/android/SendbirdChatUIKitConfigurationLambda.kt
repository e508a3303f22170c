package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.UIKitConfigurationHandler

// Fails the request, since the UIKit configuration is only available to UIKit users.
internal object SendbirdChatUIKitConfigurationLambda : (UIKitConfigurationHandler) -> Unit {
    override fun invoke(it: UIKitConfigurationHandler) {
        // The result is always null and the error always carries code 800111, whatever the handler
        // requests.
        it.onResult(
            null,
            SendbirdException(
                "This configuration is only supported to UIKit users.",
                800111
            )
        )
    }
}
