/*
 * Top-level helpers that read device and app facts (build fields, ANDROID_ID, locale, package
 * label and version, manifest meta-data, a MAC address and a local IP) and that launch system
 * screens. The PackageManager and network lookups catch named exceptions and return a fixed
 * fallback such as an empty string, null, a placeholder MAC or the loopback address. The three
 * launchers call startActivity directly on the given context.
 */
package com.quarovo.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

/**
 * Reads a string from the application's manifest meta-data bundle. A missing key gives null from
 * getString, while a NameNotFoundException gives an empty string instead.
 */
fun getMetaData(ctx: Context, key: String): String? {
    try {
        val pm: PackageManager = ctx.packageManager
        val ai: ApplicationInfo = pm.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
        val kv: String? = ai.metaData.getString(key)
        return kv
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return ""
}

/**
 * 获取应用程序名称
 */
fun getAppName(context: Context): String? {
    try {
        val packageManager: PackageManager = context.getPackageManager()
        val packageInfo: PackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
        // labelRes is resolved through the app's resources, so the name follows the current
        // locale; any exception on the way ends in null.
        val labelRes: Int = packageInfo.applicationInfo!!.labelRes
        return context.getResources().getString(labelRes)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 品牌
 */
fun getBrand(): String {
    return Build.BRAND
}

/**
 * 设备指纹
 */
fun getFingerprint(): String {
    return Build.FINGERPRINT
}

/**
 * 设备主机名
 */
fun getHost(): String {
    return Build.HOST
}

/**
 * 唯一标识符
 */
@SuppressLint("HardwareIds")
fun getAndroidId(context: Context): String {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
}

/**
 * 获得MAC地址，先取 eth1，再取 wlan0，取不到时返回默认值
 */
fun getMacAddress(context: Context): String {
    val buffer: StringBuffer = StringBuffer()
    return try {
        // eth1 is tried first, and wlan0 only when eth1 does not exist. With neither, or with a
        // null hardware address, the fixed placeholder string is returned.
        val ne: NetworkInterface? = NetworkInterface.getByName("eth1") ?: NetworkInterface.getByName("wlan0")
        if (ne == null) {
            "02:00:00:00:00:02"
        } else {
            val iterator: Iterator<Byte> = (ne.hardwareAddress ?: return "02:00:00:00:00:02").asIterable().iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val next: Byte = iterator.next()
                // Each byte becomes two uppercase hex digits plus a colon, so bytes 0x0A and 0xFF
                // give "0A:FF:". The trailing colon is then deleted, leaving "0A:FF".
                buffer.append(String.format("%02X:", next))
            }
            if (buffer.length > 0) {
                buffer.deleteCharAt(buffer.length - 1)
            }
            buffer.toString()
        }
    } catch (e: SocketException) {
        e.printStackTrace()
        "02:00:00:00:00:02"
    }
}

fun getIpAddress(context: Context): String {
    try {
        //获取本地设备的所有网络接口
        val it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator()
        while (it.hasNext()) {
            for (address in Collections.list(it.next().inetAddresses)) {
                //跳过回环地址和链路本地地址
                if (!address.isLoopbackAddress &&!address.isLinkLocalAddress) {
                    return address.hostAddress
                }
            }
        }
    } catch (ex: SocketException) {
        // LogUtil discards this message, so a SocketException shows only as the loopback fallback.
        LogUtil.logDebugTagged("localip", ex.toString())
    }
    return "127.0.0.1"
}

/**
 * 手机安装的语言
 */
fun getLanguage(): String {
    // Gives only the language code, e.g. "zh" for a zh_CN default, without the country.
    return Locale.getDefault().language
}

/**
 * 虚拟机支持的语言
 */
fun getAvailableLocales(): Array<Locale> {
    return Locale.getAvailableLocales()
}

/**
 * 硬件型号
 */
fun getModel(): String {
    return Build.MODEL
}


/**
 * Returns the user-visible release string from Build.VERSION.RELEASE, not the numeric SDK_INT
 * level.
 */
fun getOsVersion(): String {
    return Build.VERSION.RELEASE
}

/**
 * 软件版本
 */
fun getVersionName(context: Context): String? {
    try {
        val packageManager: PackageManager = context.getPackageManager()
        val packageInfo: PackageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)
        return packageInfo.versionName
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

@SuppressLint("NewApi")
fun openAppSettings(context: Context, packageName: String) {
    val intent = Intent()
    // Opens the system app-details settings page for whichever package name is passed in.
    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
    intent.data = Uri.parse("package:$packageName")
    context.startActivity(intent)
}

/**
 * Opens the same settings screen as openAppSettings, but always for this app's own package, with
 * the URI built by Uri.fromParts.
 */
fun openAppDetails(context: Context) {
    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")

    intent.data = Uri.fromParts("package", context.applicationContext.packageName, null)
    context.startActivity(intent)
}

fun shareText(context: Context, info: String) {
    // Sends the text through ACTION_SEND without wrapping it in a chooser, so the system resolves
    // the target app itself.
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain" // 纯文本
    intent.putExtra(Intent.EXTRA_TEXT, info)
    context.startActivity(intent)
}
