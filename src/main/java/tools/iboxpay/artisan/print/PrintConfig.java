/*
 * Holds the printer settings the app uses: arrays of MAC addresses, IP addresses and device ids,
 * plus status tip strings for BLE, Wi-Fi and USB connections. Callers fill a Builder through
 * chained setters and call build(). build() runs the constructor, which copies every Builder array
 * into static fields, and the static getters read those fields without needing any instance.
 * Because the storage is class-wide, each build replaces all six values. The getters return null
 * until the first build.
 */
package tools.iboxpay.artisan.print;

public class PrintConfig {

    private static String[] macAddresses;
    private static String[] ipAddresses;
    private static String[] deviceIds;
    private static String[] bleStatusTips;
    private static String[] wifiStatusTips;
    private static String[] usbStatusTips;

    public static String[] getBleStatusTips() {
        return bleStatusTips;
    }

    public static String[] getUsbStatusTips() {
        return usbStatusTips;
    }

    public static String[] getWifiStatusTips() {
        return wifiStatusTips;
    }

    /**
     * Collects the six arrays before build(). A setter left uncalled leaves its field null, and
     * build() copies that null over the class-wide value.
     */
    public static class Builder {

        private String[] macAddresses;
        private String[] ipAddresses;
        private String[] deviceIds;
        private String[] bleStatusTips;
        private String[] wifiStatusTips;
        private String[] usbStatusTips;

        /**
         * Varargs keep the array reference itself, so passing an existing array shares it with the
         * config rather than copying it.
         */
        public Builder setMacAddresses(String... macAddresses) {
            this.macAddresses = macAddresses;
            return this;
        }

        public Builder setIpAddresses(String... ipAddresses) {
            this.ipAddresses = ipAddresses;
            return this;
        }

        public Builder setDeviceIds(String... deviceIds) {
            this.deviceIds = deviceIds;
            return this;
        }

        public Builder setBleStatusTips(String... bleStatusTips) {
            this.bleStatusTips = bleStatusTips;
            return this;
        }

        public Builder setWifiStatusTips(String... wifiStatusTips) {
            this.wifiStatusTips = wifiStatusTips;
            return this;
        }

        public Builder setUsbStatusTips(String... usbStatusTips) {
            this.usbStatusTips = usbStatusTips;
            return this;
        }

        public PrintConfig build(){
            return new PrintConfig(this);
        }
    }

    public static String[] getMacAddresses(){
        return macAddresses;
    }

    public static String[] getDeviceIds(){
        return deviceIds;
    }

    public static String[] getIpAddresses(){
        return ipAddresses;
    }

    /**
     * Writes through this to static fields, so every instance sees the values from the most recent
     * construction.
     */
    public PrintConfig(Builder builder) {
        this.macAddresses = builder.macAddresses;
        this.ipAddresses = builder.ipAddresses;
        this.deviceIds = builder.deviceIds;
        this.bleStatusTips = builder.bleStatusTips;
        this.wifiStatusTips = builder.wifiStatusTips;
        this.usbStatusTips = builder.usbStatusTips;
    }
}
