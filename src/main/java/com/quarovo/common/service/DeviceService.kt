/*
 * IntentService that periodically checks device-side services. Each start, whether from
 * Launcher.start or the HeartbeatScheduler alarm, sends runChecks to the ThreadPoolManager pool
 * and then sets the next alarm, so checks repeat while the heartbeat is enabled. runChecks
 * relaunches or pings the printer port service, starts MQTT, and starts the voice service or binds
 * MQTT when the matching service is not running. Launcher.start also pushes the label printer ids
 * to PrinterDeviceManager on a pool thread.
 */
package com.quarovo.common.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.common.ThreadPoolManager
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.service.PrinterPortService
import com.example.printlibrary.utils.InterNetPrinterUtils
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.utils.ServiceUtils
import com.hd.mqtt.mqtt.MqttManager3
import com.hd.voice.VoiceClient

class DeviceService() : IntentService("DeviceService") {

    private fun startMqtt() {
        MqttManager3.getInstance().start()
    }

    private fun checkNetworkPrinters() {
        try {
            val printerListStr: String = AppConfig.printerListNew
            val printerList = Gson().fromJson<List<PrintListBean>>(
                printerListStr,
                PrintListTypeToken().type
            )
            if (printerList != null) {
                for (printBean in printerList) {
                    if (printBean.printerType == "网络") {
                        if (!TextUtils.isEmpty(printBean.ipAddress)) {
                            var printerPort = 9100
                            if (!TextUtils.isEmpty(printBean.ipPort)) {
                                printerPort = printBean.ipPort.toInt()
                            }
                            val isConnection =
                                InterNetPrinterUtils.getInstance()
                                    .connectIfNeeded(printBean.ipAddress, printerPort)
                            if (!isConnection) {
                                InterNetPrinterUtils.getInstance().closeConnection()
                            }
                            LogUtil.logVerbose("检查网络打印机状态：isconnction=$isConnection")
                        } else {
                            InterNetPrinterUtils.getInstance().closeConnection()
                            LogUtil.logVerbose("检查网络打印机状态：release")
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun checkPrinterService() {
        // The running state is looked up by class name and logged before the isDuty test, so it is
        // logged on every run.
        val isWork =
            ServiceUtils.isServiceRunning(this, "com.example.printlibrary.service.PrinterPortService")
        LogUtil.logVerbose("checkService:PrinterPortService  isWork:$isWork")
        // Nothing is checked or started while AppConfig.isDuty is true.
        if (!AppConfig.isDuty) {
            // A running port service gets a SCHEDULE_CHECK_PORT_STATE broadcast instead of a
            // second start.
            if (isWork) {
                val intent = Intent("SCHEDULE_CHECK_PORT_STATE")
                sendBroadcast(intent)
            } else {
                PrinterPortService.LAUNCHER.start(this)
            }
        }
    }

    private fun checkVoiceServices() {
        val isVoiceWork =
            ServiceUtils.isServiceRunning(this, "com.hd.voice.VoiceService")
        // Running states come from ServiceUtils by class name. A stopped voice service is started,
        // and a stopped MQTT message service is bound again through MqttManager3.
        val isPrintVoiceWork =
            ServiceUtils.isServiceRunning(this, "com.quarovo.common.service.PrintVoiceService")
        val isMqttWork =
            ServiceUtils.isServiceRunning(this, "com.hd.mqtt.service.MqttMsgService")
        LogUtil.logVerbose("checkService:VoiceService  isWork:$isVoiceWork")
        LogUtil.logVerbose("checkService:PrintVoiceService  isWork:$isPrintVoiceWork")
        LogUtil.logVerbose("checkService:MqttMsgService  isWork:$isMqttWork")
        if (!isVoiceWork) {
            VoiceClient.startVoiceService(applicationContext)
        }
        if (!isMqttWork) {
            MqttManager3.getInstance().bind(applicationContext)
        }
    }

    /**
     * The printer check runs first, then MQTT start, then the service checks; startMqtt runs on
     * every pass, before isMqttWork is looked at.
     */
    private fun runChecks() {
        checkPrinterService()
        startMqtt()
        checkVoiceServices()
    }

    companion object Launcher {
        private fun syncPrinterList() {
            val list = PrintListManager.getLabelPrinterIds()
            // An empty list leaves the ids in PrinterDeviceManager as they were rather than
            // clearing them.
            if (list.isNotEmpty()) {
                PrinterDeviceManager.getInstance().setIllegalIds(list)
            }
        }

        /**
         * The sync is queued on the pool and the service start does not wait for it, so they may
         * run in either order; a null context still queues the sync.
         */
        fun start(context: Context?) {
            ThreadPoolManager.getInstance().execute { syncPrinterList() }
            context?.startService(Intent(context, DeviceService::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * runChecks is handed to another pool, so onHandleIntent can return before the checks finish,
     * and the next alarm is set whatever they do.
     */
    override fun onHandleIntent(intent: Intent?) {
        ThreadPoolManager.getInstance().execute { runChecks() }
        HeartbeatScheduler.schedule(this)
    }
}
