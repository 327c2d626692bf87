/*
 * Checks two states that keep the app running, notifications and battery optimisation, and opens
 * the matching system screen for each. Each opener uses the specific settings screen when the SDK
 * level has one. On older devices, both fall back to intentAppDetails, the app's details page.
 */
package tools.iboxpay.artisan.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * 通知权限与电池优化白名单的检测和设置页跳转
 */
object PermissionUtils {

    /** 通知是否开启 */
    fun notificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** 是否已忽略电池优化; before Android 6.0 there is no battery optimisation, so true. */
    fun hasIgnoreBattery(context: Context): Boolean {
        // Battery optimisation starts with Android 6.0, so older devices count as already exempt.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /** 跳转电池优化设置页面 */
    fun intentIgnoreBattery(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opens the list of apps under battery optimisation, where the user picks this app
            // themselves.
            activity.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
        } else {
            intentAppDetails(activity)
        }
    }

    /** 跳转通知设置页面 */
    fun intentNotificationSetting(activity: Activity) {
        // A per-app notification page exists from Android 8.0. EXTRA_APP_PACKAGE selects this app
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
        } else {
            intentAppDetails(activity)
        }
    }

    private fun intentAppDetails(activity: Activity) {
        // Opens this package's page in the system settings, the shared fallback for both openers.
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null)))
    }
}
