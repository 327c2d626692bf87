/*
 * Static helpers that query the device's connectivity. ConnectivityManager checks cover connection
 * state, Wi-Fi and the mobile generation. Other helpers enumerate interfaces for a local IP,
 * resolve a domain by DNS, and use shell ping for reachability and round-trip timing. There are
 * also Wi-Fi and mobile-data toggles and a shortcut to the system wireless settings. Several
 * methods share getActiveNetworkInfo, and the ping-based ones block the caller until ping finishes
 * or its deadline passes.
 */
package tools.iboxpay.artisan.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;

import tools.iboxpay.artisan.tools.LogTools;
import com.blankj.utilcode.util.ShellUtils;

public class NetworkUtils {

    private static final String TAG = "NetworkUtils";

    /**
     * Local subtype codes used in the comparisons inside getNetworkType.
     */
    private static final int NETWORK_TYPE_GSM = 16;

    private static final int NETWORK_TYPE_TD_SCDMA = 17;

    private static final int NETWORK_TYPE_IWLAN = 18;


    /**
     * Shared by isConnected, getNetworkType and is4G; returns null when no network is active.
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * The lookup runs on a pool thread, so a UI-thread caller does not trip Android's main-thread
     * network check, but get() still blocks until it finishes. Returns the resolved address as
     * text, or null when the host is unknown or the wait is interrupted or fails.
     */
    public static String getDomainAddress(final String domain) {
        try {
            return Executors.newCachedThreadPool().submit(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    try {
                        InetAddress inetAddress = InetAddress.getByName(domain);
                        return inetAddress.getHostAddress();
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Walks interfaces that are up and returns the first non-loopback address of the requested
     * family. Returns null if nothing matches or enumeration throws. Interface order decides which
     * address wins when several qualify.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            Enumeration<NetworkInterface> nis = NetworkInterface
                    .getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                if (!ni.isUp()) {
                    continue;
                }
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String hostAddress = inetAddress.getHostAddress();
                        boolean isIPv4 = hostAddress.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return hostAddress;
                            }
                        } else {
                            if (!isIPv4) {
                                // Drops the %zone suffix and upper-cases the rest, so "a::1%wlan0"
                                // becomes "A::1".
                                int index = hostAddress.indexOf('%');
                                return index < 0 ? hostAddress.toUpperCase()
                                        : hostAddress.substring(0, index)
                                        .toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs ten pings with a 15-second deadline through a shell. It returns the numbers from the
     * "min/avg/max/mdev = " summary as strings, in that order. For example "... =
     * 10.1/12.3/15.0/1.2 ms" at the end of the output gives [10.1, 12.3, 15.0, 1.2]. Returns null
     * when there is no output or no summary.
     */
    public static String[] getNetSpeed() {

        //ping -c 3 -w 100 中 ，-c 是指 ping的次数 3 是指 ping 3次 ，-w 100  以秒为单位指定超时间隔，是指超时事件为100秒
        String ip = "223.5.5.5";
        // The false argument runs the command without root.
        ShellUtils.CommandResult r = ShellUtils.execCmd("ping -c 10 -w 15  " + ip, false);

        LogTools.i("result--successMsg：" + r.successMsg);
        if (r.successMsg != null) {
            // 解析 "rtt min/avg/max/mdev = a/b/c/d ms" 行
            try {
                // If the marker is absent, index [1] throws, and the catch turns that into null.
                // Text after the marker has " ms" removed before splitting on '/'.
                String speedXString = r.successMsg.split("min/avg/max/mdev = ")[1].replace(" ms","");
                String[] speedX = speedXString.split("/");
                return speedX;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null only when the telephony service is unavailable.
     */
    public static String getNetworkOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkOperatorName() : null;
    }

    /**
     * Sends a single ping with a 15-second deadline and reports true only when the command exits
     * with 0. The output is logged and not parsed.
     */
    public static boolean isAvailableByPing() {
        //ping -c 3 -w 100 中 ，-c 是指 ping的次数 3 是指 ping 3次 ，-w 100  以秒为单位指定超时间隔，是指超时事件为100秒
        String ip = "223.5.5.5";
        ShellUtils.CommandResult r = ShellUtils.execCmd("ping -c 1 -w 15 " + ip, false);

        boolean ret = r.result == 0;
        if (r.errorMsg != null) {
            LogTools.i("isAvailableByPing errorMsg：" + r.errorMsg);
        }
        if (r.successMsg != null) {
            Log.d(TAG, "isAvailableByPing successMsg：" + r.successMsg);
        }
        return ret;
    }

    /**
     * 终端在线状态
     *
     * @param context 上下文
     * @return 终端在线状态
     */
    public static boolean isConnected(Context context) {
        // Looks only at the active network; having no active network counts as not connected.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the active network is checked, so Wi-Fi that is connected but not active gives
        // false.
        if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null) {
            if (connectivityManager.getActiveNetworkInfo().getType() ==
                    ConnectivityManager.TYPE_WIFI) {
                return true;
            }
        }
        return false;
    }

    /**
     * get current network type.
     */
    public static NetworkType getNetworkType(Context context) {
        // NETWORK_NO is what comes back when there is no active or available network.
        NetworkType retNetType = NetworkType.NETWORK_NO;
        NetworkInfo info = getActiveNetworkInfo(context);

        // Wi-Fi maps to WIFI. Mobile is split by subtype: LTE and the IWLAN code give 4G; the HSPA
        // family, UMTS, EVDO, EHRPD and TD-SCDMA give 3G; EDGE, CDMA, GPRS, iDEN, 1xRTT and GSM
        // give 2G. Any other connection type gives UNKNOWN.
        if (info != null && info.isAvailable()) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                retNetType = NetworkType.NETWORK_WIFI;
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE)
                    retNetType = NetworkType.NETWORK_4G;
                else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPAP
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_UMTS
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSDPA
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSUPA
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_HSPA
                        || info.getSubtype() == TelephonyManager.NETWORK_TYPE_EHRPD
                        || info.getSubtype() == NETWORK_TYPE_TD_SCDMA)
                    retNetType = NetworkType.NETWORK_3G;
                else if (info.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE ||
                        info.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA ||
                        info.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS ||
                        info.getSubtype() == TelephonyManager.NETWORK_TYPE_IDEN ||
                        info.getSubtype() == TelephonyManager.NETWORK_TYPE_1xRTT ||
                        info.getSubtype() == NETWORK_TYPE_GSM)
                    retNetType = NetworkType.NETWORK_2G;
                else if (info.getSubtype() == NETWORK_TYPE_IWLAN) {
                    // The IWLAN subtype is reported as 4G.
                    retNetType = NetworkType.NETWORK_4G;
                } else {
                    // The subtype name is the fallback for codes not listed above. The match
                    // ignores case, so "wcdma" or "Cdma2000" also give 3G; any other name gives
                    // UNKNOWN.
                    String subtypeName = info.getSubtypeName();
                    if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                            || subtypeName.equalsIgnoreCase("WCDMA")
                            || subtypeName.equalsIgnoreCase("CDMA2000")) {
                        retNetType = NetworkType.NETWORK_3G;
                    } else {
                        retNetType = NetworkType.NETWORK_UNKNOWN;
                    }
                }
            } else {
                retNetType = NetworkType.NETWORK_UNKNOWN;
            }
        }
        return retNetType;
    }

    /**
     * 流量状态
     *
     * @param context 上下文
     * @return 流量状态
     */
    @SuppressLint("MissingPermission")
    public static boolean is4G(Context context) {
        // Checks only the subtype, not whether the connection type is mobile.
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable() && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }

    @SuppressLint("MissingPermission")
    public static boolean getWifiEnabled(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    /**
     * 开启wifi
     *
     * @param context 上下文
     */
    @SuppressLint("MissingPermission")
    public static void setWifiEnabled(Context context, boolean enabled) {
        // Changes the Wi-Fi state only when it differs from the request, so asking for the current
        // state does nothing.
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        if (enabled) {
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }
        } else {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean getDataEnabled(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Found by reflection on the runtime TelephonyManager class. getDeclaredMethod throws
            // when that class does not itself declare the method, which lands in the catch and
            // gives false.
            Method getMobileDataEnabledMethod = tm.getClass().getDeclaredMethod("getDataEnabled");

            if (null != getMobileDataEnabledMethod) {
                // Any failure during invoke also ends in the catch, so false covers both
                // "disabled" and "could not tell".
                return (boolean) getMobileDataEnabledMethod.invoke(tm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 开启移动网络
     */
    public static void setDataEnabled(Context context, boolean enabled) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Same reflective lookup as getDataEnabled. If the method is absent or the call fails,
            // the stack trace is printed and the data state is left unchanged.
            Method setMobileDataEnabledMethod = tm.getClass().getDeclaredMethod("setDataEnabled", boolean.class);
            if (null != setMobileDataEnabledMethod) {
                setMobileDataEnabledMethod.invoke(tm, enabled);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context is ignored. FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity
     * start the settings screen.
     */
    public static void openWirelessSettings(Context context) {
        if (context == null) {
            return;
        }
        // API levels above 10 open the wireless settings page, and lower levels open the general
        // settings page.
        if (Build.VERSION.SDK_INT > 10) {
            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Result type of getNetworkType. Its message is the label NetworkFactory forwards to
     * onNetType.
     */
    public enum NetworkType {

        NETWORK_WIFI("WIFI"),
        NETWORK_4G("4G"),
        NETWORK_3G("3G"),
        NETWORK_2G("2G"),
        NETWORK_UNKNOWN("未知"),
        NETWORK_NO("无网络");

        public String message;

        NetworkType(String message) {
            this.message = message;
        }
    }
}
