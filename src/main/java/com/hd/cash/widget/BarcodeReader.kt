/*
 * Buffers digit key presses from a barcode scanner that types like a keyboard, and hands the
 * digits to a listener when Enter arrives. The scanner is recognised by comparing trimmed
 * input-device names with BARCODE_READER_NAME. The Activity and Dialog handlers share the single
 * top-level scannerResult buffer, so digits typed while either is in focus add to the same code.
 */
package com.hd.cash.widget

import android.app.Activity
import android.app.Dialog
import android.util.Log
import android.view.InputDevice
import android.view.KeyEvent

/**
 * 这里保存条码枪读取的结果
 */
var scannerResult = StringBuilder()

const val BARCODE_READER_NAME = "Barcode Reader"

fun isBarcodeReaderAttached(): Boolean {
    val deviceIds = InputDevice.getDeviceIds()

    for (deviceId in deviceIds) {
        // !! throws a NullPointerException if getDevice finds no device for this id.
        val device = InputDevice.getDevice(deviceId)!!
        val deviceName = device.name.trim()
        Log.i("InputDevice", deviceName)
        if (BARCODE_READER_NAME == deviceName) {
            return true
        }
    }
    return false
}

fun KeyEvent.isBarcodeEvent(): Boolean {
    val deviceName = device.name
    return deviceName.trim() == BARCODE_READER_NAME
}


/**
 * 将键盘输入的数据添加到[scannerResult] 里
 * 结尾是键盘的enter
 * 只处理数字
 */
fun Activity.onActivityKeyEvent(event: KeyEvent, listener: (String) -> Unit): Boolean {
    // Only the first ACTION_DOWN of a press counts, so each key adds one digit; key releases and
    // auto-repeats fall through to false.
    if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
        val keyCode = event.keyCode
        when {
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                // Digit key codes are consecutive, so KEYCODE_5 minus KEYCODE_0 gives 5, and the
                // Int 5 is appended as "5".
                scannerResult.append(keyCode - KeyEvent.KEYCODE_0)
                return true
            }

            keyCode == KeyEvent.KEYCODE_ENTER -> {
                // Enter on an empty buffer passes an empty string; the buffer is replaced only
                // after the listener returns.
                listener(scannerResult.toString())
                scannerResult = StringBuilder()
                return true
            }

        }

    }
    return false
}

fun Dialog.onDialogKeyEvent(event: KeyEvent, listener: (String) -> Unit): Boolean {
    if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
        val keyCode = event.keyCode
        when {
            keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> {
                scannerResult.append(keyCode - KeyEvent.KEYCODE_0)
                return true
            }

            keyCode == KeyEvent.KEYCODE_ENTER -> {
                listener(scannerResult.toString())
                scannerResult = StringBuilder()
                return true
            }

        }
    }
    return false
}
