/*
 * Heartbeat body that MqttManager2.sendHeartBeat serializes with Gson and publishes to the
 * configured heartbeat topic. Every field name becomes a JSON key spelled exactly as declared, and
 * with Gson's default settings null fields are left out.
 */
package com.hd.mqtt.mqtt.bean;

public class MqttMsgHeartBeat {
    private String messageType;//消息类型
    private String clientId;
    /**
     * Preset so every heartbeat reports android unless setOs replaces it.
     */
    private String os = "android";
    /**
     * The key is sent as osVsersion exactly as written here, so renaming the field changes what
     * the receiver gets.
     */
    private String osVsersion;//操作系统版本号
    private String appVersion;
    private String mac;
    private String manufacturer;
    private String model;
    private String operator;
    private String ip;

    public String getAppVersion() {
        return appVersion;
    }

    public String getClientId() {
        return clientId;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getModel() {
        return model;
    }

    public String getOperator() {
        return operator;
    }

    public String getOs() {
        return os;
    }

    public String getOsVsersion() {
        return osVsersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVsersion(String osVsersion) {
        this.osVsersion = osVsersion;
    }

    /**
     * For logging only; Gson reads the fields directly and does not call this method.
     */
    @Override
    public String toString() {
        return "MqttMsgHeartBeat{" +
                "messageType='" + messageType + '\'' +
                ", clientId='" + clientId + '\'' +
                ", os='" + os + '\'' +
                ", osVsersion='" + osVsersion + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", mac='" + mac + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", operator='" + operator + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
