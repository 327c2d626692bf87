package com.example.printlibrary.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.common.ThreadPoolManager
import com.example.printlibrary.connection.PrinterConnection
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.utils.UsbDeviceScanner
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.NotificationHelper
import tools.iboxpay.artisan.ArtisanRun
import java.util.Deque
import java.util.LinkedList
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * PrinterPortService represents a background service responsible for managing printer ports.
 *
 * It creates the printer ports from the printer list, connects them one after another,
 * checks their connection states and reconnects the ports that are found disconnected.
 */
class PrinterPortService : Service() {
    private val logTag = "PrinterPortService"

    @Volatile
    private var printerQueue: Deque<PrinterConnection>? = null

    @Volatile
    private var reconnectQueue: Deque<PrinterConnection>? = null

    private var checkCounter = 0

    companion object LAUNCHER {
        const val SERVICE_NAME = "com.example.printlibrary.service.PrinterPortService"
        const val ACTION_SCHEDULE_CHECK = "SCHEDULE_CHECK_PORT_STATE"
        const val NOTIFICATION_ID = 1010 // Unique identifier for the notification
        const val MSG_PROCESS_PRINTERS = 1001
        const val MSG_CHECK_PORT_STATE = 1002
        const val MSG_RETRY = 1003

        /**
         * Start the PrinterPortService.
         * @param context the context.
         */
        fun start(context: Context) {
            // Calling start while the service already runs delivers another onStartCommand, which
            // rebuilds all ports.
            context.startService(Intent(context, PrinterPortService::class.java))
        }

        /**
         * Stop the PrinterPortService.
         * @param context the context.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, PrinterPortService::class.java))
        }
    }

    /**
     * Built without an explicit Looper, so messages run on the thread that constructs the service,
     * normally the main thread; each branch only hands work to the thread pool. Returning false
     * lets the message fall through to Handler.handleMessage, which does nothing here.
     */
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            MSG_PROCESS_PRINTERS -> {
                processPrinters()
            }

            MSG_CHECK_PORT_STATE -> {
                checkPrintersWithRetry()
            }

            MSG_RETRY -> {
                checkPrinterPortState()
            }
        }
        false
    })

    override fun onCreate() {
        super.onCreate()
        // Run as a foreground service
        startForeground()
        UsbDeviceScanner.getInstance().setContext(this)
        val stateFilter = IntentFilter().apply {
            addAction("action_connect_state")
            addAction("action_query_printer_state")
            // Scheduled request to check the printer port states
            addAction(ACTION_SCHEDULE_CHECK)
            addAction("com.usb.printer.USB_PERMISSION")
        }
        // RECEIVER_NOT_EXPORTED needs API 33; it keeps other apps from delivering these actions,
        // while older versions register without that flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(stateReceiver, stateFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            this.registerReceiver(stateReceiver, stateFilter)
        }
    }

    override fun onDestroy() {
        // Must pair with the registration in onCreate; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        this.unregisterReceiver(stateReceiver)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.logVerboseTagged(logTag, " onStartCommand: ")
        // Create the printer ports and fill the queues
        initPrinters()
        // The default Service return value is START_STICKY, so after the process is killed the
        // system may restart the service with a null intent, which runs initPrinters again.
        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * Check the printer port states.
     * Once the counter has passed one, all ports are checked and the counter is reset;
     * otherwise only network printer ports are checked.
     */
    private fun checkPortQueue() {
        // Worked sequence from a counter of 0: calls 1 and 2 check network ports only, call 3
        // checks all ports and leaves the counter at 1, so from then on every second call is a
        // full check.
        if (checkCounter > 1) {
            // Check all printer ports and reset the counter
            checkPrinterPortState(WiFiCheckPort = false)
            checkCounter = 0
        } else {
            // Check only network printer ports
            checkPrinterPortState(WiFiCheckPort = true)
        }

        checkCounter++
    }

    /**
     * Check the printer port state.
     * If the port is found disconnected, add this port to the reconnectQueue for auto-reconnection.
     * @param WiFiCheckPort Indicate checking network printer ports only
     */
    private fun checkPrinterPortState(WiFiCheckPort: Boolean = false) {
        ThreadPoolManager.getInstance().execute {
            // Any exception ends the pass after being logged, and the reconnect message at the end is then
            // not sent.
            try {
                // An empty map returns before MSG_CHECK_PORT_STATE is sent, so no reconnect pass
                // starts.
                val portMap: MutableMap<String, PrinterConnection?> = PrinterDeviceManager.getInstance().portMap
                // Check if the port map is not empty
                if (portMap.isEmpty()) {
                    return@execute
                }
                // Iterate over the entry set of the port map
                for ((_, printerPort) in portMap) {
                    // Check if the printer port is null
                    printerPort ?: continue
                    // With WiFiCheckPort set, ports of any other connect method are neither queued
                    // for reconnection nor reported.
                    if (WiFiCheckPort && PrinterConnection.ConnectMethod.NET != printerPort.connectMethod) {
                        continue
                    }
                    // Check if the printer port is connected
                    val connected = printerPort.isConnected
                    LogUtil.logVerboseTagged(
                        logTag,
                        " checkPrinterPortState: id:" + printerPort.id
                                + "  portName:" + printerPort.portName
                                + "  connMethod:" + printerPort.connectMethod
                                + "  connected:" + connected
                    )
                    if (false == connected) {
                        // Add the disconnected port to the reconnectQueue for auto-reconnection
                        reconnectQueue?.add(printerPort)
                    }

                    // Every checked port is reported, whether it was queued for reconnection or
                    // not.
                    reportPrinterPortState(printerPort, connected)
                }
                // Send a message to reconnect the disconnected ports
                handler.sendEmptyMessage(MSG_CHECK_PORT_STATE)
            } catch (e: Exception) {
                LogUtil.logDebugTagged(logTag, " checkPrinterPortState: exception:$e")
            }
        }
    }

    /**
     * Initialize the printer queue by adding printer ports from the port list.
     */
    private fun initPrinters() {
        LogUtil.logVerboseTagged(logTag, "initPrinters")
        // Runs on every start command, so each start closes all existing ports, empties the port
        // map and replaces both queues before rebuilding them.
        ThreadPoolManager.getInstance().execute {
            try {
                PrinterDeviceManager.getInstance().closeAllPorts()
                PrinterDeviceManager.getInstance().portMap.clear()
                printerQueue = LinkedList()
                reconnectQueue = ConcurrentLinkedDeque()
                var printerList: List<PrintListBean>?
                var fromCloud = false
                // The cloud list wins when it has entries and is written to the cache; a null or
                // empty cloud result falls back to the cached list, and fromCloud stays false for
                // it.
                printerList = PrintListManager.getPrinterListFromCloudSync()
                if (!printerList.isNullOrEmpty()) {
                    fromCloud = true
                    PrintListManager.savePrinterListToCache(printerList)
                } else {
                    printerList = PrintListManager.getPrinterList()
                }
                // When neither source has printers, no message is sent, so neither the connect
                // chain nor the first full check runs until a broadcast asks for one.
                if (!printerList.isNullOrEmpty()) {
                    // Iterate over the printer list
                    for (printerInfo in printerList) {
                        val printerConfig = printerInfo.printerConfig
                        val printerType = printerInfo.printerType
                        // Create a printer port using the printer manager
                        val printerPort: PrinterConnection? =
                            PrinterDeviceManager.getInstance().createPortWithConfig(
                                application,
                                printerType,
                                printerConfig,
                                fromCloud
                            )
                        // Check if the printer port is not null
                        if (printerPort != null) {
                            LogUtil.logVerboseTagged(
                                logTag,
                                "$logTag: initPrinters: id:" + printerPort.id
                                        + "  connMethod:" + printerPort.connectMethod
                            )
                            // Add the printer port to the printerQueue
                            printerQueue?.add(printerPort)
                            // Add the printer port to the printerManager
                            PrinterDeviceManager.getInstance().addPort(printerConfig.id, printerPort)
                        }
                    }
                    // Send a message to process the printers
                    handler.sendEmptyMessage(MSG_PROCESS_PRINTERS)
                }
            } catch (e: Exception) {
                LogUtil.logDebugTagged(logTag, " initPrinters: exception:$e")
            }
        }
    }


    /**
     * Report the printer port state.
     * @param printerPort The printer port
     * @param connected   The connected state
     */
    private fun reportPrinterPortState(printerPort: PrinterConnection, connected: Boolean) {
        val state: Int = if (connected) {
            ArtisanRun.State.STATE_CONNECT.state
        } else {
            ArtisanRun.State.STATE_DISCONNECT.state
        }
        val portName = printerPort.portName
        val method = printerPort.connectMethod
        // Any other connect method is reported under the USB event id.
        val eventID = when (method) {
            PrinterConnection.ConnectMethod.USB -> "artisan_print_usb"
            PrinterConnection.ConnectMethod.BLUETOOTH -> "artisan_print_ble"
            PrinterConnection.ConnectMethod.NET -> "artisan_print_wifi"
            else -> "artisan_print_usb"
        }
        ArtisanRun.with(this).insertEvent(eventID, portName, state)
    }

    /**
     * Process the printers in the printer queue.
     */
    private fun processPrinters() {
        ThreadPoolManager.getInstance().execute {
            val queue = printerQueue
            // Connects one queued port per pass and re-posts itself after 500 ms; with 3 ports the
            // connects start at about 0, 500 and 1000 ms, and the empty pass at about 1500 ms
            // sends MSG_RETRY, which checks all ports.
            if (!queue.isNullOrEmpty()) {
                // Get the first printer port from the printer queue
                val printerPort = queue.poll()
                // Connect to the printer port
                printerPort?.connect()

                // Send a message to process the next printer after 500 milliseconds
                handler.sendEmptyMessageDelayed(MSG_PROCESS_PRINTERS, 500.toLong())
            } else {
                // If the printer queue is empty, check the state of all printer ports
                handler.sendEmptyMessage(MSG_RETRY)
            }
        }
    }

    /**
     * Broadcast receiver for receiving intents from the printer manager.
     */
    private val stateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Synchronize the receiver to ensure atomic access
            synchronized(this) {
                if (null == intent) {
                    return
                }
                val action = intent.action
                if (null == action) {
                    return
                }
                when (action) {
                    "action_connect_state" -> {
                        val id = intent.getStringExtra("id") ?: ""
                        val portName = intent.getStringExtra("type") ?: ""
                        // A missing state extra reads as -1, which never triggers a check.
                        val connected = intent.getIntExtra("state", -1)
                        LogUtil.logVerboseTagged(logTag, " id:$id type:$portName state:$connected")
                        // A state of 17 triggers a check of the printer ports
                        if (17 == connected) {
                            checkPortQueue()
                        }
                    }

                    "action_query_printer_state" -> {
                        val id = intent.getStringExtra("id") ?: ""
                        val portName = intent.getStringExtra("type") ?: ""
                        val connected = intent.getIntExtra("state", -1)
                        val info = intent.getStringExtra("state_desc") ?: ""
                        LogUtil.logVerboseTagged(
                            logTag,
                            " id:" + id
                                    + " type:" + portName
                                    + " state:" + connected
                                    + " stateDesc:" + info + "\""
                        )
                    }

                    ACTION_SCHEDULE_CHECK -> {
                        LogUtil.logVerboseTagged(logTag, ACTION_SCHEDULE_CHECK)
                        //start to check the printer queue
                        PrinterDeviceManager.getInstance().closeIllegalPorts()
                        checkPortQueue()
                    }

                    "com.usb.printer.USB_PERMISSION" -> {
                        //handle USB permission
                        val usbDevice = intent.getParcelableExtra<UsbDevice>(
                            UsbManager.EXTRA_DEVICE
                        )
                        // A missing grant extra counts as denied; only a granted permission with a
                        // device attached updates the USB port.
                        if (null != usbDevice
                            && intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                        ) {
                            LogUtil.logVerboseTagged(
                                logTag, "device: " + usbDevice.deviceName + " has permission"
                            )
                            handleUsbPermission(usbDevice)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reconnect the next printer port in the reconnect queue.
     */
    private fun checkPrintersWithRetry() {
        ThreadPoolManager.getInstance().execute {
            val refreshQueue = reconnectQueue
            // Stops rescheduling once the queue is empty; 4 queued ports are retried at about 0,
            // 1.5, 3 and 4.5 s, then one more pass finds the queue empty and the chain ends.
            if (!refreshQueue.isNullOrEmpty()) {
                // Get the first printer port from the reconnect queue
                val printerPort = refreshQueue.poll()
                if (printerPort != null) {
                    LogUtil.logVerboseTagged(
                        logTag,
                        " reStartPrinterPort: id:" + printerPort.id
                                + "  portName:" + printerPort.portName
                                + "  connMethod:" + printerPort.connectMethod
                    )
                    printerPort.disconnect()
                    printerPort.connect()
                }

                // Send a message to reconnect the next port after 1500 milliseconds
                handler.sendEmptyMessageDelayed(MSG_CHECK_PORT_STATE, 1500.toLong())
            }
        }
    }

    /**
     * Returns null because the service is only started and stopped, never bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Handle the USB permission action by updating the USB port of the device.
     * @param usbDevice The USB device.
     */
    private fun handleUsbPermission(usbDevice: UsbDevice) {
        ThreadPoolManager.getInstance().execute {
            PrinterDeviceManager
                .getInstance()
                .updateUsbPort(usbDevice)
        }
    }

    private fun startForeground() {
        // A failure to enter the foreground is only printed; the service keeps running without the
        // notification.
        try {
            startForeground(
                NOTIFICATION_ID,
                NotificationHelper(this).buildNotification()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
