/*
 * Implements NotificationProvider: each call builds a new NotificationHelper from the app context
 * and returns its notification.
 */
package com.quarovo.common

import android.app.Notification
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.NotificationHelper

class AppNotificationProvider : com.hd.voice.NotificationProvider {
    override fun createNotification(): Notification {
        return NotificationHelper(AppConfig.appContext).buildNotification()
    }
}
