/*
 * Persists a ScamInfo's show flag and text in shared preferences and rebuilds a ScamInfo from
 * those two keys.
 */
package com.zenlalia.classes.preferences

import android.content.SharedPreferences
import com.zenlalia.entities.ScamInfo
import javax.inject.Inject

class ChatScamInfoPreferences @Inject constructor(
        private val preferences: SharedPreferences) {

    companion object {
        const val SHOW_INFO = "show_info"
        const val TEXT = "text"
    }

    fun saveChatScamInfo(scamInfo: ScamInfo) {
        preferences.edit().putBoolean(SHOW_INFO, scamInfo.isShowInfo).apply()
        preferences.edit().putString(TEXT, scamInfo.text).apply()
    }

    fun readChatScamInfo(): ScamInfo {
        return ScamInfo().apply{
            // The stored boolean comes back as 1 or 0 for showInfo. Missing keys read as hidden
            // with empty text.
            showInfo = if (preferences.getBoolean(SHOW_INFO, false)) 1 else 0
            text = preferences.getString(TEXT, "") ?: ""
        }
    }
}
