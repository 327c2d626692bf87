/*
 * Holds MQTT settings (app id, cid, token and a status tip) in static fields that each build
 * overwrites. The static getters therefore return the values from the most recent build, and empty
 * strings before any build.
 */
package tools.iboxpay.artisan.mqtt;

public class MqttConfig {
    /**
     * Static, so every MqttConfig instance shares one set of values. Starting as empty strings
     * means the getters return "" until the first build.
     */
    private static String appId = "";
    private static String cid = "";
    private static String token = "";
    private static String statusTip = "";

    /**
     * Assigns through this to static fields, so constructing any config replaces the values for
     * the whole process.
     */
    public MqttConfig(MqttConfig.Builder builder) {
        this.appId = builder.appId;
        this.cid = builder.cid;
        this.token = builder.token;
        this.statusTip = builder.statusTip;
    }

    public static String getToken() {
        return token;
    }
    public static String getAppId() {
        return appId;
    }
    public static String getCid() {
        return cid;
    }
    public static String getStatusTip() {
        return statusTip;
    }

    public static class Builder {
        private String appId;
        private String cid;
        private String token;
        private String statusTip;

        /**
         * Empty-string defaults mean a build without a given setter stores "" for that value.
         */
        public Builder() {
            this.appId = "";
            this.cid = "";
            this.token = "";
            this.statusTip = "";
        }

        public MqttConfig build() {
            return new MqttConfig(this);
        }

        public MqttConfig.Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public MqttConfig.Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public MqttConfig.Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public MqttConfig.Builder setStatusTip(String statusTip) {
            this.statusTip = statusTip;
            return this;
        }
    }
}
