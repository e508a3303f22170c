/*
 * Connects the logged-in user to Sendbird using the user ID and the Sendbird token stored on the
 * app's logged-in user. On success it sets the device language as the user's preferred chat
 * language and then calls the push handler's send. On failure it only logs the exception and skips
 * both steps. Disconnecting is a separate call with an empty completion.
 */
package com.zenlalia.gui.chat

import com.zenlalia.ZenlaliaApplication
import com.zenlalia.classes.gcm.HandlePushTokenGeneration
import com.zenlalia.classes.utils.LanguageUtils
import com.sendbird.android.SendbirdChat
import timber.log.Timber

class ChatHelper {

    companion object {
        fun connectSendbird(pushHandler: HandlePushTokenGeneration) {
            val token = ZenlaliaApplication.get().loggedInUser.sendbirdToken
            // The numeric user ID is turned into a string because Sendbird user IDs are strings.
            SendbirdChat.connect(ZenlaliaApplication.get().loggedInUser.userID.toString(),
                token) { sendbirdUser, sendbirdException ->

                sendbirdException?.let {
                    Timber.e(it)
                } ?: run {
                    // Both steps run only when the exception is null.
                    initLanguages()
                    pushHandler.send()
                }
            }
        }

        private fun initLanguages() {
            // The list holds exactly one entry, the current language code.
            val languages = arrayListOf(LanguageUtils.getLanguageCode())
            SendbirdChat.updateCurrentUserInfo(languages) {
                if (it != null) {
                    Timber.e("Sendbird: Preferred languages failed")
                    Timber.e(it)
                } else {
                    Timber.d("Sendbird: Preferred languages added")
                }
            }
        }

        fun disconnectSendbird() {
            SendbirdChat.disconnect {}
        }
    }
}
