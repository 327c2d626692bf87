/*
 * Single-method callback that hands a UsbDevice to the listener on each event.
 */
package com.example.printlibrary.utils.callback;

import android.hardware.usb.UsbDevice;

/**
 * 返回usb设备 Callback
 */
public interface UsbDeviceCallback {

    void onDeviceEvent(UsbDevice usbDevice);

}
