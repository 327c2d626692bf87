/*
 * Runs DeviceService on a fixed time grid using exact RTC_WAKEUP alarms. A stored
 * Device_Heart_Beat flag gates scheduling. enable sets the flag and arms the first alarm;
 * DeviceService then calls schedule on each run to arm the next one. disable clears the flag and
 * cancels. One cached PendingIntent is reused so that cancel targets the alarm that was set.
 */
package com.quarovo.common.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.quarovo.base.utils.SpUtil

object HeartbeatScheduler {

    private const val HEARTBEAT_INTERVAL = 5 * 60 * 1000 // 5 分钟
    private var pendingIntent: PendingIntent? = null

    // 对齐到下一个 5 分钟整点
    private fun nextAlignedTime(): Long {
        val currentTime = System.currentTimeMillis()
        // Example: currentTime 900,200,000 leaves remainder 200,000, giving 900,300,000; a time
        // already on a boundary moves a full interval ahead.
        return currentTime + HEARTBEAT_INTERVAL - currentTime % HEARTBEAT_INTERVAL
    }

    private fun getPendingIntent(context: Context): PendingIntent {
        // Built once from the first context passed in; request code 0 and FLAG_UPDATE_CURRENT keep
        // later calls pointing at the same service intent.
        if (pendingIntent == null) {
            pendingIntent = PendingIntent.getService(
                context,
                0,
                Intent(context, DeviceService::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        return pendingIntent!!
    }

    fun enable(context: Context) {
        SpUtil.put(context, "Device_Heart_Beat", true)
        schedule(context)
    }

    fun schedule(context: Context) {
        try {
            // The flag is read on every call, so after disable the calls from DeviceService arm
            // nothing; failures are only printed.
            if (SpUtil.get("Device_Heart_Beat", false) as Boolean) {
                (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                    .setExact(
                        AlarmManager.RTC_WAKEUP,
                        nextAlignedTime(),
                        getPendingIntent(context)
                    )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun disable(context: Context) {
        // The flag is cleared before cancelling, so a failed cancel still stops later
        // rescheduling.
        SpUtil.put(context, "Device_Heart_Beat", false)
        try {
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(getPendingIntent(context))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
