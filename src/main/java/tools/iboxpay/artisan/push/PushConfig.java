/*
 * Holds the push settings (app id, cid, token and a status tip) in static fields that static
 * getters read. A Builder gathers the values and build() runs the constructor, which overwrites
 * all four class-wide fields. Before any build they read as empty strings.
 */
package tools.iboxpay.artisan.push;

public class PushConfig {

    private static String appId = "";
    private static String cid = "";
    private static String token = "";
    private static String statusTip = "";

    public PushConfig(Builder builder){
        this.appId = builder.appId;
        this.cid = builder.cid;
        this.token = builder.token;
        this.statusTip = builder.statusTip;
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

    public static String getToken() {
        return token;
    }

    /**
     * Each field starts as "", so a build that skips a setter resets that value to "" rather than
     * keeping the previous one.
     */
    public static class Builder {
        private String appId = "";
        private String cid = "";
        private String token = "";
        private String statusTip = "";

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setStatusTip(String statusTip) {
            this.statusTip = statusTip;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public PushConfig build(){
            return new PushConfig(this);
        }
    }
}
