/*
 * Plain request body with three string fields, each read and written through a getter and a
 * setter. Nothing is validated, so any field that is never set stays null.
 */
package com.hd.mqtt.net.bean;

public class MqttConfigReq {
    private String mac;
    private String mchtNo;
    private String storeNo;

    public String getMac() {
        return mac;
    }

    public String getMchtNo() {
        return mchtNo;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMchtNo(String mchtNo) {
        this.mchtNo = mchtNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }
}
