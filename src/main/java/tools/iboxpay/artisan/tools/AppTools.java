/*
 * getAppInfo collects the app name, app version, Android release and device model into an Info
 * holder. Callers read these through its public fields.
 */
package tools.iboxpay.artisan.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Class 应用信息工具类
 *
 */
public class AppTools {

    /**
     * 应用名称、应用版本、系统版本与设备型号
     */
    public static class Info {
        public String appName;
        public String versionName;
        public String systemVersion;
        public String model;
    }

    /**
     * The app name is the application label. An unknown package leaves versionName empty.
     */
    public static Info getAppInfo(Context context) {
        Info info = new Info();
        PackageManager pm = context.getPackageManager();
        // loadLabel resolves the application's label through the PackageManager.
        info.appName = context.getApplicationInfo().loadLabel(pm).toString();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            info.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Only reached when the package lookup fails, and the other fields are still filled
            // in.
            info.versionName = "";
        }
        // Build.VERSION.RELEASE is the user-visible Android version string.
        info.systemVersion = Build.VERSION.RELEASE;
        info.model = Build.MODEL;
        return info;
    }
}
