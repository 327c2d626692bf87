/*
 * WorkManager worker that RemoteCoroutineWorker runs in a remote process; it sends one MQTT
 * heartbeat through MqttManager and reports success once the call returns. The "State" input is
 * read only to log a readable name.
 */
package com.hd.mqtt.work

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import com.quarovo.base.utils.LogUtil
import com.hd.mqtt.mqtt.MqttManager

class MqttHeartRemoteWork(context: Context, params: WorkerParameters) :
    RemoteCoroutineWorker(context, params) {
    override suspend fun doRemoteWork(): Result {
        val inputData = inputData
        // A missing State defaults to 0, which is logged as NOT_START.
        val state = inputData.getInt("State", 0)
        LogUtil.logDebug("MqttHeartWork:  thread:${Thread.currentThread()}  state:${getMqttStatusStr(state)} ")
        MqttManager.instance.sendHeartBeat()
        return Result.success()
    }

    private fun getMqttStatusStr(int: Int): String {
        val mqttStatusStr = when (int) {
            0 -> "NOT_START"
            1 -> "START"
            2 -> "FAIL"
            3 -> "SUBSCRIBE"
            4 -> "SUBSCRIBE_FAIL"
            5 -> "STOP"
            6 -> "CONFIG_FAIL"
            else -> ""
        }
        return mqttStatusStr
    }
}
