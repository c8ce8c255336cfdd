/*
 * Receives Firebase Cloud Messaging pushes and turns them into a system notification that opens
 * BlankActivity, and records refreshed push tokens. When the alarm preference is on,
 * onMessageReceived resets AdManager and fills the shared AdManager.pushData from the JSON string
 * under the "data" key. It then posts one notification. If the message has a notification payload,
 * that payload's title and body are used. Otherwise pushData's title and content are used, and a
 * big picture is added when has_img maps to True and img_url is non-empty. BitmapDownloader
 * fetches that picture inside a coroutine. Every post uses the same channel and notification id 0,
 * so a newer push replaces the one on screen.
 */
package com.ixsalor.z7.helper.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixsalor.z7.BlankActivity
import com.ixsalor.z7.R
import app.settings2.AppSettings
import geo.country.BooleanEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import org.json.JSONObject
import app.currency.AdManager
import app.session.SessionController
import app.settings.AppPreferences
import ad.target.WebTarget
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL

/**
 * FCM calls onMessageReceived for each incoming message and onNewToken whenever the registration
 * token changes.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onCreate() {
        super.onCreate()
        Logger2.log("MyFirebaseMessagingService")
    }

    /**
     * Fetches and decodes one image from a URL string. load blocks on the network, so it must run
     * off the main thread; here it is called inside withContext(Dispatchers.IO).
     */
    class BitmapDownloader(private val imageUrl: String) {
        fun load(): Bitmap? {
            try {
                val url = URL(imageUrl)

                // decodeStream yields null when the bytes cannot be decoded as an image, so
                // callers get null for a bad image as well as for a failed fetch.
                return BitmapFactory.decodeStream(url.openStream())
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // Reached only after a malformed URL or an I/O failure, whose stack trace has already
            // been printed.
            return null
        }
    }

    /**
     * All notification work sits inside one try block. Any exception, for example a JSONException
     * from a malformed "data" string, prints a trace and skips the notification. The payload log
     * and the super call below still run.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.log("From: ${remoteMessage.from}")
        // When this preference is false, nothing is parsed or shown. The message is only logged.
        val isAlarm = AppPreferences.INSTANCE.isAlaram()
        if (isAlarm) {
            try {

                // pushData is read after reset(). Its fields are overwritten only when the message
                // carries a "data" entry; otherwise the notification uses whatever pushData holds
                // after the reset.
                AdManager.reset()
                val pushData = AdManager.pushData

                val remoteData = remoteMessage.data

                if (remoteData.isNotEmpty()) {
                    // Only the "data" key is read, and its value must be a JSON object in string
                    // form. Other keys in the data map are ignored.
                    val newRemoteData = remoteMessage.data["data"]

                    if (newRemoteData != null) {
                        // A missing key takes the default given with it.
                        val jsonObject =
                            JSONObject(newRemoteData)

                        pushData.also {
                            it.title =
                                jsonObject.optString("title", getString(R.string.app_name_title))
                            it.content = jsonObject.optString("content", "")
                            // has_img and is_lending arrive as strings and are mapped by
                            // BooleanEnum.fromValue, with "N" passed when the key is absent.
                            it.hasImg =
                                BooleanEnum.fromValue(
                                    jsonObject.optString("has_img", "N")
                                )
                            it.isLending =
                                BooleanEnum.fromValue(
                                    jsonObject.optString("is_lending", "N")
                                )
                            it.imgUrl =
                                jsonObject.optString("img_url", "")
                            it.lendingUrl = jsonObject.optString("lending_url", "")
                            // push_type is mapped through WebTarget.fromCode, with an empty string
                            // passed when the key is missing.
                            it.lendingTypeEnum =
                                WebTarget.Companion.fromCode(
                                    jsonObject.optString("push_type", "")
                                )
                        }
                    }
                }

                // All three branches open BlankActivity with the same flag, including the fallback
                // for any other push_type. So lendingTypeEnum does not change the target here.
                val intent = when (pushData.lendingTypeEnum) {
                    WebTarget.WebInternal -> {
                        Intent(this, BlankActivity::class.java).apply {
                            // CLEAR_TOP finishes any activities above an existing BlankActivity in
                            // the task, so tapping brings that instance forward instead of
                            // stacking a new one on top.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                    WebTarget.WebExternal -> {
                        Intent(this, BlankActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                    else -> {
                        Intent(this, BlankActivity::class.java).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                }

                // A notification payload takes precedence. Its title and body are shown, and the
                // title and content parsed into pushData are not used in this branch.
                remoteMessage.notification?.let { notification ->
                    Logger2.log("Message Notification Body: ${notification.body} it.title [${notification.title}]")

                    val channelId = getString(R.string.default_notification_channel_id)
                    val channelName = getString(R.string.app_name_title)
                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    // On Android 12 (S) and later a PendingIntent must declare its mutability, so
                    // FLAG_MUTABLE is passed there; older versions use FLAG_ONE_SHOT. Request code
                    // 0 is shared by all three branches.
                    val notificationBuilder =
                        NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_stat_ic_notification)
                            .setContentTitle(notification.title)
                            .setContentText(notification.body)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setContentIntent(
                                PendingIntent.getActivity(
                                    this,
                                    0,
                                    intent,
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_ONE_SHOT,
                                ),
                            )

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Creating a channel whose id already exists does not create a second
                        // channel. The same id and name are used in every branch, so repeated
                        // pushes reuse one channel.
                        val channel = NotificationChannel(
                            channelId,
                            channelName,
                            NotificationManager.IMPORTANCE_DEFAULT,
                        )
                        notificationManager?.createNotificationChannel(channel)
                    }

                    // The fixed id 0 makes each new push replace the previous notification rather
                    // than add another.
                    notificationManager?.notify(0, notificationBuilder.build())
                } ?: run {
                    remoteMessage.getData()

                    // The picture path needs both conditions. For example, has_img "Y" with
                    // img_url "" falls through to the text-only branch below.
                    if (pushData.hasImg == BooleanEnum.True && pushData.imgUrl != "") {

                        Logger2.log("remoteMessage.data 1 pushData.imgUrl [${pushData.imgUrl}]")

                        // The download runs on the IO dispatcher, then execution resumes on Main
                        // to build and post. onMessageReceived returns before this finishes. If
                        // load returns null, the let block is skipped and no notification is
                        // posted for this push.
                        CoroutineScope(Dispatchers.Main).launch {
                            withContext(Dispatchers.IO) {
                                BitmapDownloader(
                                    pushData.imgUrl,
                                ).load()
                            }?.let { bitmap ->
                                val channelId = getString(R.string.default_notification_channel_id)
                                val channelName = getString(R.string.app_name_title)
                                val soundUri =
                                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                                // Same as the text-only builder below, plus BigPictureStyle
                                // carrying the downloaded bitmap.
                                val notificationBuilder =
                                    NotificationCompat.Builder(
                                        this@MyFirebaseMessagingService,
                                        channelId,
                                    )
                                        .setSmallIcon(R.drawable.ic_stat_ic_notification)
                                        .setContentTitle(pushData.title)
                                        .setContentText(pushData.content)
                                        .setAutoCancel(true)
                                        .setSound(soundUri)
                                        .setContentIntent(
                                            PendingIntent.getActivity(
                                                this@MyFirebaseMessagingService,
                                                0,
                                                intent,
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_ONE_SHOT,
                                            ),
                                        )
                                        .setStyle(
                                            NotificationCompat.BigPictureStyle().bigPicture(
                                                bitmap,
                                            ),
                                        )

                                val notificationManager =
                                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                                // Since android Oreo notification channel is needed.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val channel = NotificationChannel(
                                        channelId,
                                        channelName,
                                        NotificationManager.IMPORTANCE_DEFAULT,
                                    )
                                    notificationManager?.createNotificationChannel(channel)
                                }

                                notificationManager?.notify(0, notificationBuilder.build())
                            }
                        }
                    } else {
                        // Text-only notification built from pushData, used when there is no
                        // picture to fetch.
                        Logger2.log("remoteMessage.data 2")
                        val channelId = getString(R.string.default_notification_channel_id)
                        val channelName = getString(R.string.app_name_title)
                        val soundUri =
                            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                        val notificationBuilder =
                            NotificationCompat.Builder(this, channelId)
                                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                                .setContentTitle(pushData.title)
                                .setContentText(pushData.content)
                                .setAutoCancel(true)
                                .setSound(soundUri)
                                .setContentIntent(
                                    PendingIntent.getActivity(
                                        this,
                                        0,
                                        intent,
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_ONE_SHOT,
                                    ),
                                )

                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

                        // Since android Oreo notification channel is needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val channel = NotificationChannel(
                                channelId,
                                channelName,
                                NotificationManager.IMPORTANCE_DEFAULT,
                            )
                            notificationManager?.createNotificationChannel(channel)
                        }

                        notificationManager?.notify(0, notificationBuilder.build())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs whether or not the alarm preference is on, after any notification has been posted
        // or its download started.
        if (remoteMessage.data.isNotEmpty()) {
            Logger2.log("Message data payload: " + remoteMessage.data)
        }
        super.onMessageReceived(remoteMessage)
    }

    /**
     * Called with each new registration token; it is logged and saved before any server update.
     */
    override fun onNewToken(token: String) {
        Logger2.log("token [$token]")
        // The token is stored unconditionally, even when no user is stored and the server is not
        // told.
        AppSettings.instance.pushKey = token
        // Sends the new push key to the server only when a user is stored
        if (AppPreferences.INSTANCE.email != "" && AppPreferences.INSTANCE.accessToken != "") {
            SessionController.updatePushKey()
        }
        super.onNewToken(token)
    }
}
