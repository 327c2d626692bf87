/*
 * Detects an input device named Barcode Reader and turns its key presses into barcode strings.
 * Digit key-downs collect in the top-level scannerResult buffer, and Enter hands the text to a
 * listener and starts a fresh buffer; the Activity and Dialog versions share that one buffer.
 */
package com.quarovo.common.bean

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent

const val BARCODE_DEVICES = "Barcode Reader"

var scannerResult = StringBuilder()


fun hasBarcodeInputDeviceExist(): Boolean {
    var flag = false
    val deviceIds = InputDevice.getDeviceIds()
    for (deviceId in deviceIds) {
        val device = InputDevice.getDevice(deviceId)
        val deviceName = device!!.name.trim()
        Log.i("InputDevice", deviceName)
        //这里,Barcode Reader是标签
        if ("Barcode Reader" == deviceName) {
            flag = true
            break
        }
    }
    return flag
}

fun KeyEvent.isBarcodeKeyEvent(): Boolean {
    // A null device or name gives false, because the safe calls end in null.
    return device?.name?.trim() == "Barcode Reader"
}


fun Activity.transformBarCodeKeyEvent(
    event: KeyEvent,
    listener: (barCode: String) -> Unit
): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
        //重复调用
        if (event.repeatCount == 0) {
            val keyCode = event.keyCode
            if (KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                // KEYCODE_0 is 7, so KEYCODE_5 (12) appends the digit 5.
                scannerResult.append(keyCode - 7)
                return true
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                listener.invoke(scannerResult.toString())
                // Starting a new builder empties the buffer for the next scan.
                scannerResult = StringBuilder()
                return true
            }
        }
    }
    // False signals that this event was not consumed here.
    return false
}

fun Dialog.transformBarCodeKeyEvent(
    event: KeyEvent,
    listener: (barCode: String) -> Unit
): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN) {
        //重复调用
        if (event.repeatCount == 0) {
            val keyCode = event.keyCode
            if (KeyEvent.KEYCODE_0 <= keyCode && keyCode <= KeyEvent.KEYCODE_9) {
                scannerResult.append(keyCode - 7)
                return true
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                listener.invoke(scannerResult.toString())
                scannerResult = StringBuilder()
                return true
            }
        }
    }
    return false
}
