/*
 * Turns incoming push messages into system notifications and re-sends the push token whenever a
 * new one is issued. Messages with a sendbird JSON payload go to showSendbirdNotification, which
 * opens LwChannelActivity for that channel. All others are copied into a Bundle for
 * showNotification, which resolves a deep-link intent, an ID from NotificationHelper and localized
 * title and body text. Both display paths call createNotificationChannels before posting, so the
 * target channel exists. The companion functions need only a Context and can be used without an
 * instance.
 */
package com.zenlalia.classes.gcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.zenlalia.R
import com.zenlalia.classes.utils.DeepLinkManager
import com.zenlalia.gui.chat.LwChannelActivity
import eu.syrelio.imageloader.GlideApp
import eu.syrelio.services.messaging.MessagingCallback
import eu.syrelio.services.messaging.RemoteMessage
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class ZenlaliaMessagingCallback @Inject constructor(val context: Context,
                                                    val notificationHelper: NotificationHelper,
                                                    val deepLinkManager: DeepLinkManager,
                                                    private val pushTokenGeneration: HandlePushTokenGeneration) : MessagingCallback {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if(remoteMessage.data.containsKey("sendbird")) {
            // The payload needs a channel object with a channel_url string and a message string; a
            // missing key or wrong type throws from get or the cast, and no notification is shown.
            val sendbirdData = JSONObject(remoteMessage.data.get("sendbird")!!)
            val channel = sendbirdData.get("channel") as JSONObject
            val channelUrl = channel.get("channel_url") as String
            val channelName = channel.optString("name")
            val message = sendbirdData.get("message") as String
            // optString yields the text "null" when the name is JSON null, so that case becomes an
            // empty title.
            val title = if(channelName.equals("null")) "" else channelName
            showSendbirdNotification(context, title, message, channelUrl)
        } else {
            // Each data entry is copied as a string so NotificationHelper and DeepLinkManager can
            // read the message as a Bundle.
            val data = Bundle()
            for (key in remoteMessage.data.keys) {
                Timber.d("key: $key")
                Timber.d("value: %s", remoteMessage.data[key])
                data.putString(key, remoteMessage.data[key])
            }
            showNotification(data, "")
        }
    }

    private fun showNotification(data: Bundle, collapseKey: String) {
        createNotificationChannels(context)
        val intent = deepLinkManager.getDeepLinkIntent(data)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // This ID is both the PendingIntent request code and the notify ID, so with
        // FLAG_UPDATE_CURRENT a later push with the same sec and itemId replaces the shown
        // notification and its intent instead of adding one.
        val notificationID = notificationHelper.getNotificationID(data, deepLinkManager.notificationID)
        val pendingIntent = PendingIntent.getActivity(context, notificationID, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        val dTitle = data.getString("title")
        val dBody = data.getString("body")
        val titleArgs = extractArgs(data.getString("title_loc_args"))
        val bodyArgs = extractArgs(data.getString("body_loc_args"))

        // Text from the title_loc_key or body_loc_key string resource wins when it resolves;
        // otherwise the plain title or body value is used.
        val title = getTextFromResourceName(data.getString("title_loc_key"), titleArgs, dTitle)
        var body = getTextFromResourceName(data.getString("body_loc_key"), bodyArgs, dBody)

        // If a search-agent push arrives while one with the same ID is still shown, the body
        // becomes a generic text built from the first body argument, or from an empty string.
        if (notificationHelper.isSearchAgentPush(data) && notificationHelper.isNotificationAvailable(notificationID)) {
            val firstArg = if (bodyArgs.isEmpty()) "" else bodyArgs[0]
            body = context.getString(R.string.searchagent_notification_generic, firstArg)
        }

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setGroup(collapseKey)
                .setLargeIcon(icon)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)

        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notificationID, notificationBuilder.build())
    }

    /**
     * Looks the name up as a string resource of this package and formats it with args. A null or
     * unknown name, or a failing format, ends in an exception that is swallowed, so defaultText,
     * possibly null, is returned.
     */
    private fun getTextFromResourceName(resourceName: String?, args: Array<String>, defaultText: String?): String? {
        var result = defaultText
        try {
            result = context.getString(context.resources.getIdentifier(resourceName, "string", context.packageName), *args)
        } catch (e: Exception) {
        }

        return result
    }

    /**
     * Turns a JSON array string such as ["a",3] into ["a","3"]; null or malformed input gives an
     * empty array.
     */
    private fun extractArgs(argsAsString: String?): Array<String> {
        if (argsAsString == null) {
            return Array(0) {""}
        }
        try {
            val argsJson = JSONArray(argsAsString)
            val args = Array(argsJson.length()) {""}
            for (i in 0 until argsJson.length()) {
                args[i] = argsJson.get(i).toString()
            }
            return args
        } catch (e: JSONException) {
            return Array(0) {""}
        }

    }

    /**
     * Both arguments are ignored; send() fetches the current token itself.
     */
    override fun onNewToken(token: String, provider: String) {
        pushTokenGeneration.send()
    }

    companion object {
        /**
         * Each builder must use the same ID its channel was created with; changing an ID creates a
         * new channel and leaves the old one in the system settings.
         */
        const val NOTIFICATION_CHANNEL = "zenlalia_notification_channel"
        const val SENDBIRD_NOTIFICATION_CHANNEL = "sendbird_notification_channel"

        fun createNotificationChannels(context: Context) {
            setupZenlaliaChannel(context)
            setupSendbirdChannel(context)
        }

        private fun setupZenlaliaChannel(context: Context) {
            val name = context.getString(R.string.notification_channel_title)
            val description = context.getString(R.string.notification_channel_description)
            // An empty configured channel title falls back to the app name.
            val channelName = if (TextUtils.isEmpty(name)) context.getString(R.string.app_name) else name
            val channel = NotificationChannel(NOTIFICATION_CHANNEL, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose ID already exists only updates its name and description, so
            // calling this before each notification does not add channels.
            notificationManager.createNotificationChannel(channel)
        }


        private fun setupSendbirdChannel(context: Context) {
            val name = context.getString(R.string.chat_notification_channel_title)
            val description = context.getString(R.string.chat_notification_channel_description)
            val channelName = if (TextUtils.isEmpty(name)) context.getString(R.string.app_name) else name
            val channel = NotificationChannel(SENDBIRD_NOTIFICATION_CHANNEL, channelName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        fun showSendbirdNotification(
                context: Context,
                messageTitle: String,
                messageBody: String,
                channelUrl: String,
                coverUrl: String? = null
        ) {
            createNotificationChannels(context)


            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val defaultIconBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

            // Messages from the same channel share this ID, so a newer message replaces the shown
            // one rather than stacking.
            val notificationId = channelUrl.hashCode()

            val pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    LwChannelActivity.newIntent(context, channelUrl),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val builder = NotificationCompat.Builder(context, SENDBIRD_NOTIFICATION_CHANNEL)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(messageTitle)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is posted only once Glide finishes; with coverUrl null, as
            // onMessageReceived passes, the load fails and the launcher icon is used.
            GlideApp.with(context)
                    .asBitmap()
                    .load(coverUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            builder.setLargeIcon(resource)
                            notificationManager.notify(notificationId, builder.build())
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            builder.setLargeIcon(defaultIconBitmap)
                            notificationManager.notify(notificationId, builder.build())

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
        }
    }
}
