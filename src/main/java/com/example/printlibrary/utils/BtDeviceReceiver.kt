/*
 * Listens for Bluetooth adapter state broadcasts and logs each of the four on/off transitions.
 * Only the STATE_OFF branch goes further, telling ConnectStateObserver that Bluetooth is down by
 * calling notifyBlu(false). Other intent actions, and state values outside the four branches, are
 * ignored.
 */
package com.example.printlibrary.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.example.printlibrary.state.ConnectStateObserver
import com.quarovo.base.utils.LogUtil

/**
 * 父类为BroadcastReceiver，在实现开和关两个状态时调用
 */
class BtDeviceReceiver : BroadcastReceiver() {
    /**
     * This is the fallback used when the intent has no EXTRA_STATE. Because it equals none of the
     * four STATE_ constants, a missing extra falls through the when without doing anything.
     */
    private val defaultState = 1000
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.run {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                when (getIntExtra(BluetoothAdapter.EXTRA_STATE, defaultState)) {
                    BluetoothAdapter.STATE_TURNING_ON -> {
                        //蓝牙打开中
                        LogUtil.logVerbose("蓝牙打开中")
                    }
                    BluetoothAdapter.STATE_ON -> {
                        //蓝牙已打开
                        LogUtil.logVerbose("蓝牙已打开")
                    }
                    BluetoothAdapter.STATE_OFF -> {
                        //蓝牙已关闭
                        LogUtil.logVerbose("蓝牙已关闭")
                        // This is the only branch that notifies the observer; turning on or
                        // reaching STATE_ON only logs, so no true notification comes from this
                        // receiver.
                        ConnectStateObserver.getInstance().notifyBlu(false)
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> {
                        //蓝牙关闭中
                        LogUtil.logVerbose("蓝牙关闭中")
                    }
                }
            }
        }
    }
}
