/*
 * Reads push-message Bundles and queries this app's shown notifications. It checks whether an ID
 * is shown, derives a notification ID from sec and itemId, and recognises search-agent pushes.
 * Parse failures never escape and fall back to the default ID or false.
 */
package com.zenlalia.classes.gcm

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics

class NotificationHelper(private val context: Context) {

    fun isNotificationAvailable(notificationID: Int): Boolean {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = notificationManager.activeNotifications
        for (notification in notifications) {
            if (notification.id == notificationID) {
                return true
            }
        }
        return false
    }

    fun getNotificationID(data: Bundle?, defaultNotificationID: Int): Int {
        try {

            if (data != null && data.getString("sec") != null && data.getString("sec")!!.length != 0 && data.getString("itemId") != null && data.getString("itemId")!!.length != 0) {
                val sec = Integer.parseInt(data.getString("sec"))
                val id = Integer.parseInt(data.getString("itemId"))

                // The digits are joined, not added: sec 3 and itemId 45 give 345. If the joined
                // text exceeds Int range, parseInt throws and the catch returns
                // defaultNotificationID.
                return Integer.parseInt("" + sec + id)
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        return defaultNotificationID
    }

    fun isSearchAgentPush(data: Bundle?): Boolean {
        try {
            // Only sec 0 with subsec 7 matches; a non-numeric sec or subsec throws and counts as
            // false.
            if (data != null &&
                    data.getString("sec") != null &&
                    Integer.parseInt(data.getString("sec")) == 0 &&
                    data.getString("subsec") != null &&
                    Integer.parseInt(data.getString("subsec")) == 7) {
                return true
            }
        } catch (e: Exception) {
        }

        return false
    }

}
