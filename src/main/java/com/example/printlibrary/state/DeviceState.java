/*
 * Mutable holder pairing a device name with a success flag, set and read through plain accessors.
 * The fields start as null and false until set, and toString renders both.
 */
package com.example.printlibrary.state;

public class DeviceState {
    private boolean isSuccess;
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        return "DeviceState{" +
                "isSuccess=" + isSuccess +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }
}
