/*
 * Stores log-upload settings (environment, app, merchant and device ids, build and app versions)
 * in the multi-process MMKV store "artisan" when a Logcat is built. Static getters read them back
 * from that store, so other processes can see them. getUrl turns the stored environment ordinal
 * into an upload endpoint. initIt configures Logan's cache and log directories and its encryption.
 * LogcatRun then writes to Logan and uploads from it using these stored values.
 */
package tools.iboxpay.artisan.logcat;

import android.content.Context;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.tencent.mmkv.MMKV;

import java.io.File;

import tools.iboxpay.artisan.Env;

public class Logcat {

    /**
     * Keys shared by the constructor, which writes, and the static getters, which read. Both sides
     * must use the same names or lookups find nothing.
     */
    private static final String LOGCAT_ENV = "artisan_logcat_env";
    private static final String LOGCAT_APP_ID = "artisan_logcat_appId";
    private static final String LOGCAT_MERCHANT_ID = "artisan_logcat_merchantId";
    private static final String LOGCAT_DEVICE_ID = "artisan_logcat_deviceId";
    private static final String LOGCAT_BUILD_VERSION = "artisan_logcat_buildVersion";
    private static final String LOGCAT_APP_VERSION = "artisan_logcat_appVersion";

    /**
     * One upload endpoint per environment, chosen by getUrl from the stored Env ordinal.
     */
    private static String ENV_DEV_URL = "http://203.0.113.10:8080/logan/logan/upload.json";
    private static String ENV_UAT_URL = "http://203.0.113.11:8080/logan/logan/upload.json";
    private static String ENV_PROD_URL = "https://logan.artisan.example/logan/upload.json";

    /**
     * The settings take effect here. Each builder field is written straight to storage, and the
     * instance keeps no state of its own. A later build overwrites every stored value, including
     * ones left at the builder's empty-string defaults. env is saved by ordinal, so the stored
     * number depends on the declaration order of Env.
     */
    public Logcat(Logcat.Builder builder) {
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_ENV, builder.env.ordinal());
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_APP_ID, builder.appId);
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_MERCHANT_ID, builder.merchantId);
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_DEVICE_ID, builder.deviceId);
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_BUILD_VERSION, builder.buildVersion);
        MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).encode(LOGCAT_APP_VERSION, builder.appVersion);
    }

    /**
     * Each getter returns whatever the most recent build stored, reading MMKV on every call
     * instead of a cached copy.
     */
    public static String getAppId(){
        return MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString(LOGCAT_APP_ID);
    }

    public static String getAppVersion() {
        return MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString(LOGCAT_APP_VERSION);
    }

    public static String getBuildVersion() {
        return MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString(LOGCAT_BUILD_VERSION);
    }

    public static String getDeviceId() {
        return MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString(LOGCAT_DEVICE_ID);
    }

    public static String getMerchantId() {
        return MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeString(LOGCAT_MERCHANT_ID);
    }

    public static String getUrl(){
        // With nothing stored, the default is UAT's ordinal. Any ordinal other than DEV or PROD
        // also lands on the UAT URL. For example, before any build the default matches neither
        // branch, so the UAT endpoint is returned.
        int saveEnv = MMKV.mmkvWithID("artisan",MMKV.MULTI_PROCESS_MODE).decodeInt(LOGCAT_ENV, Env.UAT.ordinal());
        if(saveEnv == Env.DEV.ordinal()){
            return ENV_DEV_URL;
        }else if(saveEnv == Env.PROD.ordinal()){
            return ENV_PROD_URL;
        }
        return ENV_UAT_URL;
    }

    /**
     * Paths come from the application context. The cache goes in the internal files directory, and
     * log files go in a logan_v1 folder under the app's external files directory.
     */
    public static void initIt(Context context) {
        // logan初始化
        Logan.init(new LoganConfig.Builder()
                .setCachePath(context.getApplicationContext().getFilesDir().getAbsolutePath())
                .setPath(context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath()+ File.separator+"logan_v1")
                .setEncryptKey16("0123456789012345".getBytes())//16位
                .setEncryptIV16("0123456789012345".getBytes()) //16位
                .build());
    }

    /**
     * Entry point for fluent setup, as in with().setAppId(..).setEnv(..).build(), which stores the
     * settings.
     */
    public static Logcat.Builder with() {
        return new Logcat.Builder();
    }

    /**
     * Collects settings before build. The string fields start as empty strings, so any not set are
     * stored as empty; env has no default value.
     */
    public static class Builder {
        private String appId;
        private String merchantId;
        private String deviceId;
        private String buildVersion;
        private String appVersion;
        private Env env;

        public Builder() {
            this.appId = "";
            this.merchantId = "";
            this.deviceId = "";
            this.buildVersion = "";
            this.appVersion = "";
        }

        /**
         * Every call constructs a Logcat, which immediately writes all fields to storage.
         */
        public Logcat build() {
            return new Logcat(this);
        }

        public Logcat.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Logcat.Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Logcat.Builder setBuildVersion(String buildVersion) {
            this.buildVersion = buildVersion;
            return this;
        }

        public Logcat.Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Logcat.Builder setEnv(Env env) {
            this.env = env;
            return this;
        }

        public Logcat.Builder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }
    }
}
