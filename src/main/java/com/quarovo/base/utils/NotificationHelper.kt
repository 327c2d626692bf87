/*
 * Builds the app's fixed status notification. On Android O and later, createBuilder registers a
 * silent default-importance channel and returns a channel-bound builder; on older releases it
 * returns a builder with no channel. buildNotification adds fixed text, colour and icon, plus a
 * PendingIntent that starts a service in this package for ACTION_NOTIFY. The NotificationManager
 * is looked up lazily once and cached per helper.
 */
package com.quarovo.base.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.quarovo.base.R

class NotificationHelper(context: Context?) : ContextWrapper(context) {
    private var notificationManager: NotificationManager? = null

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // setSound(null, null) makes the channel silent. Re-registering the same channel ID on
        // every build is allowed, but once the channel exists its settings are not updated.
        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.setSound(null, null)
        val notificationManager = getNotificationManager()
        notificationManager!!.createNotificationChannel(notificationChannel)
    }

    fun buildNotification(): Notification {
        val intent = Intent(ACTION_NOTIFY).setPackage(packageName)
        val pendingIntent = PendingIntent.getService(this, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val build = createBuilder()
                .setTicker("示例收款")
                .setContentTitle("【示例收款】语音播报正在为您服务!")
                .setContentText("实时为您播报，防止漏单！")
                .setContentIntent(pendingIntent)
                .setOnlyAlertOnce(true)
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setColor(resources.getColor(R.color.orange))
                .setSmallIcon(R.drawable.ic_new_push)
                .build()
        return build
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannelBuilder(): NotificationCompat.Builder {
        createNotificationChannel()
        return NotificationCompat.Builder(applicationContext, CHANNEL_ID)
    }

    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            // Later calls reuse the cached manager, so this lookup runs at most once per helper.
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    fun createLegacyBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(applicationContext)
    }

    fun createBuilder(): NotificationCompat.Builder {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelBuilder()
        } else {
            createLegacyBuilder()
        }
    }

    companion object {
        const val CHANNEL_ID = "live_channel"
        const val CHANNEL_NAME = "常驻后台通知"
        const val ACTION_NOTIFY = "android.intent.action.NotifyIntent"
    }

}
