package com.hd.update.preference;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The device and app facts the version check sends: model, Android version, app version name.
 */
public class AppInfoUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The installed version name; "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
