/*
 * Holds the library's feature switches as process-wide static state that other classes read
 * through the static getters. Callers chain Artisan.with(context), the Builder setters and
 * build(). The constructor then copies every Builder value over the statics, so the most recent
 * build wins, and any value read before a build comes from the static initialisers. Building also
 * applies the log switch and initialises MMKV and the log capture. In the main process only, it
 * resets the five stored connection states to empty strings.
 */
package tools.iboxpay.artisan;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import tools.iboxpay.artisan.logcat.Logcat;
import tools.iboxpay.artisan.tools.LogTools;
import tools.iboxpay.artisan.tools.ProcessTools;

public class Artisan {

    /**
     * MMKV store ID shared by the constructor and ArtisanRun; every state key lives in this one
     * multi-process store.
     */
    public final static String TARGET = "artisan";

    ///日志开关
    private static boolean logEnable = true;

    ///网络监听
    private static boolean networkEnable = true;

    ///权限监听
    private static boolean permissionEnable = true;

    ///保活开关
    private static boolean aliveEnable = true;

    ///激活开关
    private static boolean activateEnable = true;

    ///预锁屏开关
    private static boolean lockEnable = true;

    ///锁屏页面资源ID
    private static int lockCourseResId = 0;

    ///Mqtt交互
    private static boolean mqttEnable = false;

    ///打印设备检测
    private static boolean printEnable = false;

    ///消息推送SDK
    private static boolean pushEnable = true;

    ///日志上报
    private static boolean reportEnable = true;

    ///日志上报标注
    private static String caption = "";

    public Artisan(Builder builder) {
        // Builder flags default to false unless a setter was called, so a switch left unset on the
        // Builder turns off here even though its static initialiser starts it at true. Only
        // mqttEnable and printEnable start false on both sides.
        logEnable = builder.logEnable;
        networkEnable = builder.networkEnable;
        permissionEnable = builder.permissionEnable;
        aliveEnable = builder.isAliveEnable();
        activateEnable = builder.isActivateEnable();
        lockEnable = builder.isLockEnable();
        lockCourseResId = builder.getLockCourseResId();
        mqttEnable = builder.mqttEnable;
        printEnable = builder.printEnable;
        pushEnable = builder.pushEnable;
        reportEnable = builder.reportEnable;
        caption = builder.caption;
        // Set before any LogTools call below, so the process-name line already obeys the switch.
        LogTools.setLogEnable(logEnable);
        // MMKV has to be initialised before the mmkvWithID calls below and before ArtisanRun
        // stores any state.
        MMKV.initialize(builder.getContext());
        Logcat.initIt(builder.getContext());

        LogTools.i("ProcessName>>>" + ProcessTools.getProcessName(android.os.Process.myPid()));
        // 仅在主进程中清空各状态
        if (builder.getContext().getPackageName().equals(ProcessTools.getProcessName(android.os.Process.myPid()))) {
            // Each key is written as an empty string, which ArtisanRun.insertEvent treats as no
            // earlier content, so the next merge starts from the new map alone. Secondary
            // processes that share the multi-process store leave it as it is.
            MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(ArtisanRun.PUSH_STATE, "");
            MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(ArtisanRun.MQTT_STATE, "");
            MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(ArtisanRun.USB_STATE, "");
            MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(ArtisanRun.WIFI_STATE, "");
            MMKV.mmkvWithID(Artisan.TARGET, MMKV.MULTI_PROCESS_MODE).encode(ArtisanRun.BLE_STATE, "");
        }
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static boolean isNetworkEnable() {
        return networkEnable;
    }

    public static boolean isPermissionEnable() {
        return permissionEnable;
    }

    public static boolean isAliveEnable() {
        return aliveEnable;
    }

    public static boolean isActivateEnable() {
        return activateEnable;
    }

    public static boolean isLockEnable() {
        return lockEnable;
    }

    /**
     * Stays 0 unless setLockCourseResId was called on the Builder used for the last build.
     */
    public static int getLockCourseResId() {
        return lockCourseResId;
    }

    public static boolean isMqttEnable() {
        return mqttEnable;
    }

    public static boolean isPrintEnable() {
        return printEnable;
    }

    public static boolean isPushEnable() {
        return pushEnable;
    }

    public static boolean isReportEnable() {
        return reportEnable;
    }

    /**
     * Empty string unless setCaption was called on the last Builder.
     */
    public static String getCaption() {
        return caption;
    }

    /**
     * Collects the settings for one build. It also keeps the Context, which the Artisan
     * constructor passes to MMKV and Logcat and asks for its package name.
     */
    public static class Builder {
        private boolean logEnable;
        private boolean networkEnable;
        private boolean permissionEnable;
        private boolean aliveEnable;
        private boolean activateEnable;
        private boolean lockEnable;
        private int lockCourseResId = 0;
        private boolean mqttEnable = false;
        private boolean printEnable = false;
        private boolean pushEnable;
        private boolean reportEnable;
        private String caption = "";
        private Context context;

        /**
         * The context must be non-null, because the Artisan constructor dereferences it.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置日志开关
         */
        public Builder setLogEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }


        /**
         * 网络监听
         */
        public Builder setNetworkEnable(boolean networkEnable) {
            this.networkEnable = networkEnable;
            return this;
        }

        /**
         * 权限监听
         */
        public Builder setPermissionEnable(boolean permissionEnable) {
            this.permissionEnable = permissionEnable;
            return this;
        }

        /**
         * 进程保活
         */
        public Builder setAliveEnable(boolean aliveEnable) {
            this.aliveEnable = aliveEnable;
            return this;
        }

        /**
         * 终端激活
         */
        public Builder setActivateEnable(boolean activateEnable) {
            this.activateEnable = activateEnable;
            return this;
        }

        /**
         * 预锁屏
         */
        public Builder setLockEnable(boolean lockEnable) {
            this.lockEnable = lockEnable;
            return this;
        }

        /**
         * 锁屏页面皮肤
         */
        public Builder setLockCourseResId(int lockCourseResId) {
            this.lockCourseResId = lockCourseResId;
            return this;
        }

        /**
         * MQTT与P9直连通信
         */
        public Builder setMqttEnable(boolean mqttEnable) {
            this.mqttEnable = mqttEnable;
            return this;
        }

        /**
         * 打印设备
         */
        public Builder setPrintEnable(boolean printEnable) {
            this.printEnable = printEnable;
            return this;
        }

        /**
         * 消息推送
         */
        public Builder setPushEnable(boolean pushEnable) {
            this.pushEnable = pushEnable;
            return this;
        }

        /**
         * 日志上报
         */
        public Builder setReportEnable(boolean reportEnable) {
            this.reportEnable = reportEnable;
            return this;
        }

        /**
         * 日志上报标注
         */
        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public boolean isLogEnable() {
            return logEnable;
        }

        public boolean isNetworkEnable() {
            return networkEnable;
        }

        public boolean isPermissionEnable() {
            return permissionEnable;
        }

        public boolean isAliveEnable() {
            return aliveEnable;
        }

        public boolean isActivateEnable() {
            return activateEnable;
        }

        public boolean isLockEnable() {
            return lockEnable;
        }

        public int getLockCourseResId() {
            return lockCourseResId;
        }

        public boolean isMqttEnable() {
            return mqttEnable;
        }

        public boolean isPrintEnable() {
            return printEnable;
        }

        public boolean isPushEnable() {
            return pushEnable;
        }

        public boolean isReportEnable() {
            return reportEnable;
        }

        public String getCaption() {
            return caption;
        }

        public Context getContext() {
            return context;
        }

        /**
         * Applies the settings globally as a side effect. The returned instance holds no state of
         * its own, since all of its fields are static.
         */
        public Artisan build() {
            return new Artisan(this);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }
}
