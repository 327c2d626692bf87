/*
 * autoStartComponent and getSolution switch on the same lower-cased manufacturer names. One picks
 * the vendor's auto-start screen; the other picks the instructions to show with it.
 * startToAutoStartSetting tries the vendor screen first and falls back to the app's details page
 * in system settings. Unknown makers get no vendor screen and a generic instruction.
 */
package tools.iboxpay.artisan.activate;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import tools.iboxpay.artisan.tools.LogTools;

/**
 * Class 自启动(终端激活)工具类: opens the vendor's auto-start manager and tells the user what to
 * switch on there.
 */
public class ActivateTools {

    /**
     * 各厂商的自启动管理页面, by Build.MANUFACTURER in lower case.
     */
    private static ComponentName autoStartComponent() {
        // Lower-casing lets "Xiaomi" and "XIAOMI" match the same case.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "xiaomi":
                return new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            case "huawei":
            case "honor":
                // Huawei and Honor share one system manager page.
                return new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            case "oppo":
                return new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity");
            case "vivo":
                return new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            case "meizu":
                return new ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");
            case "samsung":
                return new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");
            default:
                // null makes startToAutoStartSetting go straight to the app details page.
                return null;
        }
    }

    /**
     * 跳转自启动设置页面. Without a known vendor page, or when it cannot be opened, the app's
     * details page in the system settings is opened instead.
     */
    public static void startToAutoStartSetting(Activity activity) {
        ComponentName component = autoStartComponent();
        if (component != null) {
            try {
                Intent intent = new Intent();
                intent.setComponent(component);
                // FLAG_ACTIVITY_NEW_TASK opens the screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Returning here skips the fallback once the vendor screen has opened.
                activity.startActivity(intent);
                return;
            } catch (Exception e) {
                // startActivity throws if the component is missing or not exported on this device.
                // The failure is logged, and control falls through to the fallback.
                LogTools.w("startToAutoStartSetting>>>" + e.getMessage());
            }
        }
        // The fallback names this package, so settings opens its page directly.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 自启动设置说明, by vendor.
     */
    public static String getSolution(Context context) {
        // Uses the same keys as autoStartComponent, so the text matches the screen that opens. The
        // default covers every other maker.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "xiaomi":
                return "请进入 安全中心 > 应用管理 > 权限 > 自启动管理，允许本应用自启动";
            case "huawei":
            case "honor":
                return "请进入 手机管家 > 应用启动管理，将本应用设为手动管理并允许自启动、关联启动和后台活动";
            case "oppo":
                return "请进入 手机管家 > 权限隐私 > 自启动管理，允许本应用自启动";
            case "vivo":
                return "请进入 i管家 > 应用管理 > 权限管理 > 自启动，允许本应用自启动";
            case "meizu":
                return "请进入 手机管家 > 权限管理 > 后台管理，允许本应用后台运行";
            case "samsung":
                return "请进入 设置 > 电池 > 未监视的应用程序，添加本应用";
            default:
                return "请进入 设置 > 应用管理 > 本应用，允许自启动和后台运行";
        }
    }
}
