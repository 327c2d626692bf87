/*
 * Bound service that lets other apps start, stop and retry the MQTT connection held by MqttManager
 * and receive its messages through AIDL listeners. Each message from MqttManager reaches
 * msgConsumer, which queues it on a thread pool; a pool thread then sends it to every registered
 * IMqttMsgListener under broadcastLock. connect, disconnect and reconnect lock on the service
 * instance and share the started flag and the mchNo and storeNo values, so reconnect can act only
 * after connect has stored them. onTransact checks every incoming binder call for the permission
 * and the caller package first.
 */
package com.hd.mqtt.service

import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.Process
import android.os.RemoteCallbackList
import com.quarovo.base.utils.LogUtil
import com.hd.mqtt.mqtt.IMqttMsgListener
import com.hd.mqtt.mqtt.IMqttService
import com.hd.mqtt.mqtt.MqttManager
import com.hd.mqtt.mqtt.bean.MqttMsg
import com.hd.mqtt.mqtt.dispatch.MqttMsgListener
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MqttMsgService : Service() {
    companion object {
        const val PERMISSION = "com.hd.mqtt.service.permission"
        const val TAG = "MqttMsgService"
    }

    /**
     * RemoteCallbackList drops a listener whose process dies, and each broadcast over it must sit
     * between beginBroadcast and finishBroadcast.
     */
    private val listeners = RemoteCallbackList<IMqttMsgListener>()
    /**
     * Set by connect and cleared by disconnect; while it is false, restartMqttIfNeeded never
     * restarts.
     */
    private var started = false
    /**
     * Holds the values from the last connect (null is stored as empty) so that a restart can
     * request the same config again.
     */
    private var mchNo = ""
    private var storeNo = ""
    /**
     * Only one broadcast may run on a RemoteCallbackList at a time, so pool threads take this lock
     * to send messages one after another.
     */
    private val broadcastLock = ReentrantLock()
    private var executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Added to MqttManager in connect and removed in disconnect; it is the only path by which
     * messages reach the listeners.
     */
    private val msgConsumer = MqttMsgListener { message ->
        submitMessage(message)
    }

    private fun restartMqttIfNeeded() {
        // The name is used only in the log line; an unknown state logs an empty name.
        val mqttStatusStr = when (MqttManager.instance.state) {
            0 -> "NOT_START"
            1 -> "START"
            2 -> "FAIL"
            3 -> "SUBSCRIBE"
            4 -> "SUBSCRIBE_FAIL"
            5 -> "STOP"
            6 -> "CONFIG_FAIL"
            else -> ""
        }
        LogUtil.logVerboseTagged(TAG, "check_mqtt_status：$mqttStatusStr")
        // Restart only when the config failed or it never started, the service was started and retries remain
        if ((MqttManager.instance.state == 6 || MqttManager.instance.state == 0)
            && started && MqttManager.instance.reconnectCount < 10
        ) {
            MqttManager.instance.disconnect()
            MqttManager.instance.requestConfig(mchNo, storeNo)
        }
    }

    private fun dispatchToListeners(message: MqttMsg?) {
        broadcastLock.withLock {
            // The count is a snapshot taken when the broadcast starts, so a listener registered
            // during the loop first gets the next message.
            val pendingCount = listeners.beginBroadcast()
            // The try wraps the whole loop, so when one listener throws, the listeners after it
            // miss this message.
            try {
                (0 until pendingCount).forEach { index ->
                    val listener = listeners.getBroadcastItem(index)
                    // A null message is still broadcast, but no listener is called.
                    if (message != null && listener != null) {
                        listener.onMessage(message)
                    }
                }
            } catch (e: Exception) {
                LogUtil.logDebugTagged(TAG, "MqttMessageListener: Exception: $e")
            } finally {
                // Always end the broadcast so later broadcasts are not blocked
                listeners.finishBroadcast()
            }
        }
    }

    private fun submitMessage(message: MqttMsg?) {
        // Remote listener calls run on a pool thread, so MqttManager's callback thread does not
        // wait for them; a cached pool may run two messages at once, so their order is not
        // guaranteed.
        executor.execute {
            broadcastMessage(message)
        }
    }

    private fun broadcastMessage(message: MqttMsg?) {
        dispatchToListeners(message)
    }

    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.logVerboseTagged(
            TAG,
            "onBind: permission: ${checkCallingPermission(PERMISSION)}  thread: ${Thread.currentThread()}"
        )
        // Used only for logging; when several packages share the uid, only the first name is
        // logged.
        val packageName = packageManager.getPackagesForUid(Binder.getCallingUid())
        LogUtil.logVerboseTagged(TAG, "onBind: packages?.first(): ${packageName?.first()}")
        // Every client gets this same binder object.
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtil.logVerboseTagged(TAG, "onCreate:")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.logVerboseTagged(TAG, "onStartCommand:")
        return super.onStartCommand(intent, flags, startId)
    }

    private val binder = object : IMqttService.Stub() {
        override fun getPid(): Int {
            return Process.myPid();
        }

        override fun connect(mchNo: String?, storeNo: String?) {
            synchronized(this@MqttMsgService) {
                try {
                    LogUtil.logVerboseTagged(TAG, "startMqtt: mchNo: $mchNo   storeNo: $storeNo  ")
                    // Saved before requestConfig so that restartMqttIfNeeded can reuse them later.
                    this@MqttMsgService.mchNo = mchNo ?: ""
                    this@MqttMsgService.storeNo = storeNo ?: ""
                    MqttManager.instance.addListener(msgConsumer)
                    MqttManager.instance.requestConfig(this@MqttMsgService.mchNo, this@MqttMsgService.storeNo)
                    // Reached only if addListener and requestConfig do not throw; the exception is
                    // swallowed, so the remote caller sees no error.
                    started = true
                } catch (e: Exception) {
                }
            }
        }

        override fun disconnect() {
            synchronized(this@MqttMsgService) {
                try {
                    LogUtil.logVerboseTagged(TAG, "closeMqtt: ")
                    MqttManager.instance.removeListener(msgConsumer)
                    MqttManager.instance.disconnect()
                    // If removeListener or disconnect throws, started stays true and restarts
                    // remain allowed.
                    started = false
                } catch (e: Exception) {
                }
            }
        }

        override fun reconnect() {
            synchronized(this@MqttMsgService) {
                restartMqttIfNeeded()
            }
        }

        override fun registerListener(listener: IMqttMsgListener?) {
            LogUtil.logVerboseTagged(TAG, "registerMsgListener: $listener")
            listeners.register(listener)
        }

        override fun unregisterListener(listener: IMqttMsgListener?) {
            LogUtil.logVerboseTagged(TAG, "unregisterMsgListener: $listener")
            listeners.unregister(listener)
        }

        // Callers need the service permission and, when their package is known, an erp package name
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Returning false rejects the call before the AIDL method runs.
            if (checkCallingPermission(PERMISSION) == PackageManager.PERMISSION_DENIED) {
                return false;
            }
            val pkgName = packageManager.getPackagesForUid(Binder.getCallingUid())?.first()
            // When the uid maps to no package, the elvis lets the call through; otherwise only the
            // name prefix is compared.
            var validPkg = pkgName?.startsWith("com.quarovo.erp") ?: true
            if (!validPkg) {
                return false
            }
            return super.onTransact(code, data, reply, flags)
        }
    }
}
