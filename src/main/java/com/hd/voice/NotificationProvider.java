package com.hd.voice;

import android.app.Notification;

/**
 * Supplies the notification VoiceService shows while it runs in the foreground. The app registers
 * its implementation under META-INF/services, where VoiceService finds it with ServiceLoader.
 */
public interface NotificationProvider {
    Notification createNotification();
}
