/*
 * Runs as a foreground service that takes print and voice requests as Intents, queues them, and
 * handles them one at a time. Callers use start(), which packs the arguments into an Intent.
 * onStartCommand appends it to messageQueue, and a Handler message then drives pollIntentQueue,
 * which dispatches by channel type to voice playback, a table broadcast, a local bill print or a
 * cloud order print. A cloud order is fanned out over the configured printers through printQueue:
 * printNextBean takes one printer at a time and asks PrintViewModel for data, and the LiveData
 * observers set up in onCreate call printNextBean again when the answer arrives. The pollEnabled
 * flag is the shared gate: it is cleared when an Intent is taken and set again when that Intent's
 * work ends, so a new Intent waits until the previous print chain has run through all printers.
 */
package com.quarovo.common.service

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.LifecycleService
import com.example.printlibrary.bean.PrintBillInfo
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.utils.PrintUtil
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.NotificationHelper
import com.quarovo.base.utils.SpUtil
import com.quarovo.common.bean.Detail
import com.quarovo.common.bean.OrderTicketDTO
import com.quarovo.common.print.orderStatusLabel
import com.quarovo.common.print.payTypeName
import com.quarovo.common.print.printBillOnAllPrinters
import com.quarovo.common.print.printModeName
import com.quarovo.common.print.printReceipt
import com.quarovo.common.print.printerRoleLabel
import com.quarovo.common.print.reservationTypeLabel
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.PrintViewModel
import com.quarovo.common.viewmodel.observeData
import com.hd.voice.VoiceClient
import java.util.Deque
import java.util.LinkedList

/**
 * 小票打印语音服务
 *
 * 职责：以前台Service方式消费Intent队列，根据支付渠道/推送数据触发
 *   语音播报、云端取单、本地小票打印等逻辑。
 *
 * 生命周期：
 *   - onCreate()       —— 创建消费队列、UI Handler，并订阅 ViewModel 回调
 *   - onStartCommand() —— 接收调用方通过 start() 传入的 Intent
 *
 * 消息消费：通过 [messageHandler] 轮询 [pollIntentQueue]，
 * 每次只处理一条消息，处理完成后重新开启轮询。
 */
class PrintVoiceService : LifecycleService() {

    /**
     * Pending Intents from onStartCommand, oldest first. It is created in onCreate and is null
     * before that; tryPollMessage treats null as empty.
     */
    @Volatile
    private var messageQueue: Deque<Intent?>? = null

    /**
     * Printers still to serve for the current order ticket. startPrintingOrder refills it from
     * PrintListManager, and printNextBean drains it from the front.
     */
    @Volatile
    private var printQueue: Deque<PrintListBean?>? = null

    private var uiHandler: Handler? = null
    /**
     * Source of the three LiveData streams observed in onCreate. Every branch of those observers
     * calls printNextBean, so a request made through this view model moves the print chain on only
     * when one of them fires.
     */
    private var viewModel: PrintViewModel? = null

    // region 通知/前台服务

    /** 启动前台服务通知 */
    private fun showForegroundNotice() {
        // A failure to build the notification or to call startForeground is only printed, and
        // onCreate goes on to set up the queues either way.
        try {
            val notification = NotificationHelper(this).buildNotification()
            startForeground(NOTIFICATION_ID, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // endregion

    // region 打印调度

    private fun printNextAndResume() {
        // 当前打印任务结束，开启轮询
        PrintUtil.getInstance().startPrint()
        // Ends the current Intent's work on both the drained print queue path and the channel-5
        // path. Setting the flag calls tryPollMessage, so an Intent that arrived while printing is
        // picked up now.
        setPollEnabled(true)
        AppConfig.isAutoPrint = true
        LogUtil.logVerbose("printNextDate:enableInfo=$pollEnabled")
    }

    private fun tryPollMessage() {
        LogUtil.logVerbose("tryPollMessage:enableInfo=$pollEnabled   mMessageQueue:${messageQueue?.size}")
        // Only posts a message; the actual poll runs later from messageHandler. If several Intents
        // arrive while the flag is true, more than one message can be posted, and the handler's
        // own pollEnabled check lets only the first through.
        if (pollEnabled && !messageQueue.isNullOrEmpty()) {
            messageHandler.sendEmptyMessage(MSG_POLL_MESSAGE)
        }
    }

    /** 判断当前 PrintListBean 绑定的打印机是否已就绪（连接信息已配置） */
    private fun isPrinterReady(bean: PrintListBean): Boolean {
        // A bean without printerConfig counts as not ready. So does any printerType other than the
        // four listed, which printNextBean then skips.
        val config = bean.printerConfig ?: return false
        return when (bean.printerType) {
            "USB" -> !TextUtils.isEmpty(config.usbProductName)
            "标签" -> !TextUtils.isEmpty(config.usbProductName)
            "网络" -> !TextUtils.isEmpty(config.ipAddress)
            "蓝牙" -> !TextUtils.isEmpty(config.bltName) && !TextUtils.isEmpty(config.bltAddress)
            else -> false
        }
    }

    /** 递归地出队 PrintListBean，未就绪的打印机跳过不阻塞队列。
     *  - 就绪     → 标签打印机走 [printLabelTicket]，其余走 [printOtherTicket]
     *  - 未就绪   → 直接递归取下一项
     *  - 出队耗尽 → [printNextAndResume] 重启轮询
     */
    private fun printNextBean() {
        // Recursion depth is bounded by the number of printers, because each call removes one bean
        // before it recurses.
        val bean = printQueue?.poll()
        if (bean != null) {
            if (!isPrinterReady(bean)) {
                // 打印机不可用，跳过继续
                printNextBean()
            } else {
                // Repast support is read from AppConfig for each bean, right before the bean is
                // handed on.
                bean.apply { isRepast = AppConfig.isSupportRepast() }
                // Label printers take the order-detail route through printLabelTicket, and every
                // other ready printer takes the ticket route through printOtherTicket. Both
                // receive the result of orderTicket's copy() rather than the field itself.
                if ("标签" == bean.printerType) {
                    printLabelTicket(bean, orderTicket?.copy())
                } else {
                    printOtherTicket(bean, orderTicket?.copy())
                }
            }
        } else {
            // 队列已空
            printNextAndResume()
            // Reopening the poll only posts a Handler message, so these resets of the ticket and
            // the view model's print list run before the next Intent is dispatched.
            orderTicket = null
            viewModel?.setPrintList(null)
        }
    }

    // endregion

    // region 打印单据组装

    private var orderTicket : OrderTicketDTO? = null
    /**
     * Replaces the current ticket and restarts the printer list from scratch. Any bean still left
     * in printQueue from an earlier order is dropped.
     */
    private fun startPrintingOrder(ticket: OrderTicketDTO) {
        this.orderTicket = ticket
        // 清空队列后重新加入全部打印机
        printQueue?.clear()
        printQueue?.addAll(PrintListManager.getPrinterList())
        printNextBean()
    }

    // endregion

    // region Intent 解析结果

    private var orderNo: String = ""
    /**
     * These fields hold the last Intent parsed by parsePrintIntentData. sendOrderFromIntent,
     * printLabelTicket and printOtherTicket read them while the print chain for that Intent runs.
     */
    private var pushType: String? = ""
    private var thirdSource: String? = ""
    private var deviceSn: String? = ""
    private var event: String? = ""
    private var printScene: String? = null
    private var orderStatus: String? = null
    private var preOrderType: String? = null
    private var price: Long = 0
    /**
     * This starts at -1, but parsePrintIntentData sets it to 2 when the extra is missing.
     * printLabelTicket reads this field, not the local of the same name in dispatchPrintIntent.
     */
    private var channelType: Int = -1
    private var reprint: Boolean = false
    private var invoice: Boolean = false

    // endregion

    // region 队列调度

    /** 消息轮询的启停标志。true → 可消费下一条消息；false → 等待当前消息处理完成 */
    @Volatile
    private var pollEnabled: Boolean = true

    /**
     * Built with the Handler(Callback) constructor, so it runs on the looper of the thread that
     * constructs the service. Clearing the flag before pollIntentQueue closes the gate until the
     * dispatched Intent reopens it.
     */
    private val messageHandler: Handler = Handler(Handler.Callback { msg ->
        if (MSG_POLL_MESSAGE == msg.what && pollEnabled) {
            setPollEnabled(false)
            pollIntentQueue()
        }
        // Returning false lets the Handler go on to its own handleMessage, which does nothing on a
        // plain Handler.
        false
    })

    /**
     * Every change of the flag also tries to post a poll. Setting it to true therefore both
     * reopens the gate and starts the next queued Intent in one call.
     */
    private fun setPollEnabled(enabled: Boolean) {
        pollEnabled = enabled
        tryPollMessage()
    }

    private fun pollIntentQueue() {
        // A null element and an empty queue both reopen the gate at once, so a stray poll message
        // cannot leave the flag false.
        val intent = messageQueue?.poll()
        if (intent != null) {
            dispatchPrintIntent(intent)
        } else {
            setPollEnabled(true)
        }
    }

    // endregion

    // region 场景解析

    private fun parsePrintIntentData(intent: Intent?) {
        // A null Intent leaves every field as it was, and only the log below runs.
        intent?.let {
            orderNo = it.getStringExtra(EXTRA_ORDER_NO) ?: ""
            // Without push data, every push field is reset to an empty string, so no value from an
            // earlier Intent carries over into this order.
            val pushData = it.getSerializableExtra(EXTRA_PUSH_DATA) as? PushData
            if (pushData != null) {
                pushType = pushData.pushType
                thirdSource = pushData.thirdSource
                event = pushData.event
                deviceSn = pushData.deviceSn
                preOrderType = pushData.preOrderType
                printScene = pushData.scene
                orderStatus = pushData.status
            } else {
                pushType = ""
                thirdSource = ""
                event = ""
                deviceSn = ""
                preOrderType = ""
                printScene = ""
                orderStatus = ""
            }
            price = it.getLongExtra(EXTRA_PRICE, 0)
            // A missing channel extra reads as 2.
            channelType = it.getIntExtra(EXTRA_CHANNEL_TYPE, 2)
            reprint = it.getBooleanExtra(EXTRA_IS_REPRINT, false)
            invoice = it.getBooleanExtra(EXTRA_INVOICE, false)
            // 线下订单未要求电子小票时，沿用全局配置
            if (channelType == 0 && !invoice && AppConfig.isInvoicePrintEnabled) {
                // Example: channelType 0, is_invoice false and the global flag true give invoice
                // true. sendOrderFromIntent then adds the invoice ext.
                invoice = AppConfig.isInvoicePrintEnabled
            }
        }
        LogUtil.logDebugTagged(
            "PrintVoiceService",
            "parsePrintIntentData:\n" +
                    " mOrderNo:$orderNo\n" +
                    " pushType:$pushType : ${printModeName(pushType)}\n" +
                    " channelType:$channelType : ${payTypeName(channelType)}\n" +
                    " mPrice:$price\n" +
                    " thirdSource:$thirdSource\n" +
                    " event:$event : ${orderStatusLabel(event)}\n" +
                    " invoice:$invoice\n" +
                    " deviceSn:$deviceSn\n AppDeviceSn:${AppConfig.deviceSn}\n" +
                    " mPreOrderType:$preOrderType : ${reservationTypeLabel(preOrderType)}\n" +
                    " mScene:$printScene : ${printerRoleLabel(printScene)}\n" +
                    " reprint:$reprint"
        )
    }

    /** 从 Intent 中提取关键参数，用于语音播报/桌台广播 */
    private fun extractPrintParams(intent: Intent?): List<String> {
        // Returns five strings in a fixed order: yuan amount, third source, event, table record id
        // and table number. Callers read them by index 0 to 4, so the order must stay as it is.
        // Nulls from push data become empty strings. A null Intent yields
        // DecimalUtils.centsToYuan(0) followed by four empty strings.
        var price = 0L
        var thirdSource: String? = ""
        var event: String? = ""
        var tableRecordId: String? = ""
        var tableNo: String? = ""
        if (intent != null) {
            intent.getStringExtra(EXTRA_ORDER_NO)
            price = intent.getLongExtra(EXTRA_PRICE, 0)
            val pushData = intent.getSerializableExtra(EXTRA_PUSH_DATA) as? PushData
            pushData?.let {
                thirdSource = it.thirdSource
                event = it.event
                it.deviceSn
                tableRecordId = it.tableRecordId
                tableNo = it.tableNo
            }
        }
        return listOf(
            DecimalUtils.centsToYuan(price),
            thirdSource ?: "",
            event ?: "",
            tableRecordId ?: "",
            tableNo ?: ""
        )
    }

    private fun dispatchPrintIntent(intent: Intent?) {
        intent?.run {
            // Channel and push data are read straight from the Intent here. The service fields are
            // filled later, by parsePrintIntentData, only on the order path.
            val channelType = getIntExtra(EXTRA_CHANNEL_TYPE, 2)
            val pushData = getSerializableExtra(EXTRA_PUSH_DATA) as? PushData
            var pushType: String? = ""
            var deviceSn: String? = ""
            pushData?.let {
                pushType = it.pushType
                deviceSn = it.deviceSn
                it.preOrderType
            }

            LogUtil.logVerbose(
                "PrintVoiceService:printDataInfo:\n" +
                        " channelType:$channelType\n" +
                        " pushData:$pushData\n" +
                        " pushType:$pushType\n" +
                        " deviceSn:$deviceSn\n" +
                        " AppDeviceSn:${AppConfig.deviceSn}"
            )

            // Channels 0, 1 and 4 always go to dispatchByChannel. Channels 2 and 6 do so only when
            // the push carries another device's serial. Channel 5 prints the bill carried in the
            // Intent, and any other value just reopens the poll gate.
            when (channelType) {
                0, 1, 4 -> {
                    var log = ""
                    when (channelType) {
                        0 -> {
                            // This label only feeds the log line below and does not change the
                            // dispatch.
                            log = if (invoice) {
                                "线下电子小票"
                            } else {
                                "线下"
                            }
                        }

                        1 -> {
                            log = "线上"
                        }

                        4 -> {
                            log = "第三方"
                        }
                    }

                    LogUtil.logVerbose("------打印小票-----订单：$log")
                    dispatchByChannel(pushType, intent, channelType)
                }

                2, 6 -> {
                    var log = ""
                    when (channelType) {
                        2 -> {
                            log = "线下erp支付订单"
                        }

                        6 -> {
                            log = "后厨（加菜，退菜）"
                        }
                    }

                    LogUtil.logVerbose("------打印小票-----订单--播报：$log")
                    // Example: AppConfig.deviceSn "A" and a push deviceSn "A" mean the push
                    // carries this device's serial. Only the stored push fields are cleared, and
                    // no voice or print happens.
                    if (AppConfig.deviceSn == deviceSn) {
                        // 本机设备号的推送只清空推送信息
                        this@PrintVoiceService.pushType = ""
                        this@PrintVoiceService.thirdSource = ""
                        this@PrintVoiceService.event = ""
                        this@PrintVoiceService.deviceSn = ""
                        this@PrintVoiceService.preOrderType = ""
                        this@PrintVoiceService.printScene = ""
                        setPollEnabled(true)
                    } else {
                        dispatchByChannel(pushType, intent, channelType)
                    }
                }

                5 -> {
                    LogUtil.logVerbose("------打印本地小票-----数据")
                    // printWithData reopens the gate itself, through printNextAndResume.
                    printWithData(intent)
                }

                else -> setPollEnabled(true)
            }
        }
    }

    /** 按推送类型分发 */
    private fun dispatchByChannel(pushType: String?, intent: Intent?, channelType: Int) {
        // Push types 1 and 8 finish at once and reopen the gate. Types 2, 3 and 4 start the
        // printer chain, which reopens the gate only after printQueue is drained, and type 3 also
        // plays the voice first. Any other type reopens the gate, including the empty string left
        // when push data is missing.
        when (pushType) {
            "1" -> {
                // The channel type is passed into the parameter named pushType. playVoiceReminder
                // compares it only with 2.
                playVoiceReminder(channelType, intent)
                setPollEnabled(true)
            }
            "2" -> {
                sendOrderFromIntent(intent)
            }
            "3" -> {
                playVoiceReminder(channelType, intent)
                sendOrderFromIntent(intent)
            }
            "4" -> {
                sendOrderFromIntent(intent)
            }
            "8" -> {
                sendTableInfoUpdate(intent)
                setPollEnabled(true)
            }
            else -> setPollEnabled(true)
        }
    }

    /** 从 Intent 组装 OrderTicketDTO 并触发远端取单 */
    private fun sendOrderFromIntent(intent : Intent?) {
        // This must run first, because the ticket below is built from the fields it sets.
        parsePrintIntentData(intent)
        val orderTicket = OrderTicketDTO().apply {
            mchtNo = AppConfig.mchtNo
            storeNo = AppConfig.storeNo
            deviceSn = AppConfig.deviceSn
            orderNo = this@PrintVoiceService.orderNo
            orderStatus = this@PrintVoiceService.orderStatus
            // Channel 4 orders are sent with order type "2", and all others with "1". A reprint
            // sets print type "4" instead of "2".
            orderType = if (4 == channelType) {
                "2"
            } else {
                "1"
            }
            event = this@PrintVoiceService.event
            printType = if (reprint) "4"
            else "2"
            printScene = this@PrintVoiceService.printScene
            // The invoice ext makes ext non-empty, which later makes printLabelTicket skip the
            // detail fetch for label printers.
            if (invoice) {
                ext = mapOf("invoice" to "1")
            }
        }
        startPrintingOrder(orderTicket)
    }

    /** 桌台信息更新 */
    private fun sendTableInfoUpdate(intent : Intent?) {
        val printParams = extractPrintParams(intent)
        val amount: String = printParams[0]
        val thirdSource: String = printParams[1]
        val event: String = printParams[2]
        val tableRecordId: String = printParams[3]
        val tableNo: String = printParams[4]
        // Only the table record id is put on the broadcast Intent.
        val actionIntent = Intent("com.shuoyu.cash.UPDATE_TABLE_INFO_ACTION")
        actionIntent.putExtra("tableRecordId", tableRecordId)
        sendBroadcast(actionIntent)
    }

    // endregion

    // region 打印执行

    private fun printWithData(intent: Intent?) {
        intent?.let {
            val printBillInfo = it.getSerializableExtra(EXTRA_PRINT_BILL_INFO) as? PrintBillInfo
            val printBillInfoType = it.getIntExtra(EXTRA_PRINT_BILL_INFO_TYPE, -1)
            LogUtil.logVerbose(
                "PrintVoiceService:printWithData:\n" +
                        " printbillInfoType:$printBillInfoType\n" +
                        " printBillInfo:$printBillInfo"
            )
            // Only bill type 40 with a bill present is printed, on every printer, through
            // printBillOnAllPrinters. Any other combination prints nothing.
            if (printBillInfo != null && printBillInfoType == 40) {
                printBillOnAllPrinters(printBillInfo, this)
            }
        }
        // Runs whether or not anything was printed, so the channel-5 path always reopens the poll
        // gate.
        printNextAndResume()
    }

    private fun printLabelTicket(printListBean: PrintListBean, newOrderTicketDTO: OrderTicketDTO?) {
        val supportRepasType = AppConfig.isSupportRepasType()
        val supportRepast = AppConfig.isSupportRepast()
        // A print scene means scene "2" or "3", or event "107", on the ticket.
        val isPrintScene = "2" == newOrderTicketDTO?.printScene || "3" == newOrderTicketDTO?.printScene || "107" == newOrderTicketDTO?.event

        // Decides whether to fetch order details for this label printer. With repast type support,
        // ext must be empty and the ticket must not be a reprint. Otherwise it needs repast
        // support, a print scene, empty ext, and an event that is neither 103 nor 102. Example:
        // repast type on and a ticket carrying the invoice ext give false, so this printer is
        // skipped.
        val needCheckPrint: Boolean = if (supportRepasType) {
            newOrderTicketDTO?.ext.isNullOrEmpty() && "4" != newOrderTicketDTO?.printType
        } else {
            if (supportRepast && isPrintScene && newOrderTicketDTO?.ext.isNullOrEmpty() && "103" != newOrderTicketDTO?.event && "102" != newOrderTicketDTO?.event) {
                true
            } else {
                false
            }
        }
        if (needCheckPrint) {
            if (!TextUtils.isEmpty(newOrderTicketDTO?.orderNo)) {
                LogUtil.logVerbose("printLabelTicket_printListBean:$printListBean\nnewOrderTicketDTO:$newOrderTicketDTO")
                // Uses the channelType field from parsePrintIntentData: 0, 2 and 3 map to 1, while
                // 1 and any other value map to 0.
                val printMchtNoInfo = when (channelType) {
                    0 -> {
                        Integer.parseInt("1")
                    }
                    1 -> {
                        Integer.parseInt("0")
                    }
                    2, 3 -> {
                        Integer.parseInt("1")
                    }
                    else -> Integer.parseInt("0")
                }
                // The last argument is 2 only when repast is supported and the mapped value is 1,
                // and 1 otherwise. The orderDetailLiveData observer continues the chain when the
                // answer arrives.
                viewModel?.getOrderDetailInfo(
                    newOrderTicketDTO?.orderNo!!,
                    printMchtNoInfo,
                    printListBean,
                    if (supportRepast && Integer.parseInt("1") == printMchtNoInfo) {
                        2
                    } else {
                        1
                    }
                )
            } else {
                // An empty order number skips this printer instead of fetching details.
                printNextBean()
            }
        } else {
            printNextBean()
        }
    }

    /**
     * Prints only when a detail is present. The receiptLiveData observer moves on to the next
     * printer either way.
     */
    private fun attachDetail(detail: Detail?, printListBean: PrintListBean?) {
        detail?.let {
            printReceipt(printListBean, it, this)
        }
    }

    private fun printOtherTicket(printListBean: PrintListBean, newOrderTicketDTO: OrderTicketDTO?) {
        // The setting is attached to the ticket, so the ticket request carries this printer's
        // copies, tail spacing, kitchen split mode, role and stall id.
        val setting = OrderTicketDTO.PrinterSetting().apply {
            if (this@PrintVoiceService.invoice) {
                invoice = "1"
            }
            printNum = printListBean.ticketNum
            tailSpace = printListBean.emptyNum
            // Example: printChu "拆单打印" gives kitchenType "2", and an unknown or null value gives
            // "1".
            kitchenType = when (printListBean.printChu) {
                "合单和拆单" -> "3"
                "拆单打印" -> "2"
                else -> "1"
            }
            // A printUsed of "后厨" maps to "2", and anything else maps to "1".
            printerType = if ("后厨" == printListBean.printUsed) "2"
            else "1"
            // A stall with an empty id leaves stallId unset.
            printListBean.stallBean?.let { sb ->
                if (sb.id.isNotEmpty()) {
                    stallId = sb.id
                }
            }
        }
        newOrderTicketDTO?.run {
            this.setting = setting
        }
        LogUtil.logVerbose("printOtherTicket_printListBean:$printListBean\nnewOrderTicketDTO:$newOrderTicketDTO")
        // Events 107 and 108, or a null ticket, skip this printer without making a request.
        if (("107" == newOrderTicketDTO?.event) || ("108" == newOrderTicketDTO?.event) || newOrderTicketDTO == null) {
            printNextBean()
        } else if ("1" == newOrderTicketDTO.printScene && "后厨" == setting.printerType) {
            printNextBean()
        } else {
            // The ticketLiveData observer queues the returned ticket text and then moves on to the
            // next printer.
            viewModel?.getOrderTicketInfo(newOrderTicketDTO, printListBean)
        }
    }

    /**
     * Wraps the raw ticket text as print type 30 and hands it to PrintUtil.addToQueue for this
     * printer.
     */
    private fun printTicketDatas(result: String?, it: PrintListBean) {
        val printBillInfo = PrintBillInfo()
        printBillInfo.printType = 30
        printBillInfo.ticketDatas = result
        PrintUtil.getInstance().addToQueue(this, it, printBillInfo)
    }

    // endregion

    // region 语音播报

    private fun playVoiceReminder(pushType: Int, intent: Intent?) {
        // Values are read by position from extractPrintParams, so the index order there must
        // match.
        val printParams = extractPrintParams(intent)
        val amount: String = printParams[0]
        val thirdSource: String = printParams[1]
        val event: String = printParams[2]
        val tableRecordId: String = printParams[3]
        val tableNo: String = printParams[4]

        // Channel 2 plays only the payment voice with the yuan amount and then returns.
        if (pushType == 2) {
            VoiceClient.playPaymentVoice(this, 7, amount)
            return
        }

        // A non-empty third source takes over completely. It returns after its own mapping, so the
        // event switch below never runs for it, and the thirdPartyOrder preference, on by default,
        // silences all of it.
        if (thirdSource.isNotEmpty()) {
            val thirdPartyOrder = SpUtil.get("thirdPartyOrder", true) as Boolean
            if (!thirdPartyOrder) return
            // Sources 2/4 and 1/3 share the handling for events 2 and 3, and differ in the voice
            // ids used for events 1 and 5. Other sources or events play nothing.
            when (thirdSource) {
                "2", "4" -> when (event) {
                    "1" -> VoiceClient.playVoice(this, -6)
                    "2" -> VoiceClient.playVoice(this, -7)
                    "3" -> if (SpUtil.get("missedOrderReminder", true) as Boolean) VoiceClient.playVoice(this, -3)

                    "5" -> VoiceClient.playVoice(this, -9)
                }

                "1", "3" -> when (event) {
                    "1" -> VoiceClient.playVoice(this, -5)
                    "2" -> VoiceClient.playVoice(this, -7)
                    "3" -> if (SpUtil.get("missedOrderReminder", true) as Boolean) VoiceClient.playVoice(this, -3)

                    "5" -> VoiceClient.playVoice(this, -8)
                }
            }
            return
        }

        // A preference key gates most voices here. They default to on, except the two table
        // prompts, which default to off.
        event?.let { eventStr ->
            when (eventStr) {
                "1" -> {
                    // 收款
                    if (SpUtil.get("weAppCollect", true) as Boolean) {
                        VoiceClient.playVoice(this, -1)
                    }
                }
                "2" -> {
                    // 退款
                    if (SpUtil.get("weAppRefund", true) as Boolean) {
                        VoiceClient.playVoice(this, -2)
                    }
                }
                "3" -> {
                    // 未接单提醒
                    if (SpUtil.get("missedOrderReminder", true) as Boolean) {
                        VoiceClient.playVoice(this, -3)
                    }
                }
                "4" -> {
                    VoiceClient.playVoice(this, -4)
                }
                "201" -> {
                    val voiceText = "$tableNo，已下单，请及时处理"
                    // The table broadcast is sent even when the voice preference is off.
                    sendTableOrderBroadcast(voiceText)
                    if (SpUtil.get("scan_add_orde", false) as Boolean) {
                        VoiceClient.playVoice(this, 3, voiceText)
                    }
                }
                "202" -> {
                    val voiceText = "$tableNo，已结账"
                    sendTableOrderBroadcast(voiceText)
                    if (SpUtil.get("scan_pay_orde", false) as Boolean) {
                        VoiceClient.playVoice(this, 3, voiceText)
                    }
                }
                "7" -> {
                    if (SpUtil.get("appointmentOrder", true) as Boolean) {
                        // Retail mode is set from the merchant type just before the appointment
                        // voice plays.
                        VoiceClient.setRetailMode(AppConfig.mchtType)
                        VoiceClient.playVoice(this, -10)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun sendTableOrderBroadcast(voiceText: String) {
        // Broadcasts the same text the voice would read, under the msg extra.
        val intent = Intent("com.shuoyu.cash.TABLE_ORDER_ACTION")
        intent.putExtra("msg", voiceText)
        sendBroadcast(intent)
    }

    // endregion

    // region Service 生命周期
    override fun onCreate() {
        super.onCreate()
        showForegroundNotice()
        // The flag is set while messageQueue is still null, so this tryPollMessage posts nothing.
        // The queues must exist before onStartCommand adds to them.
        setPollEnabled(true)
        messageQueue = LinkedList()
        printQueue = LinkedList()
        uiHandler = Handler(Looper.getMainLooper())
        viewModel = PrintViewModel()

        // 订单详情获取后打印
        viewModel?.orderDetailLiveData?.observeData(this) { detail ->
            val listBean = viewModel?.getPrintListBean()
            if (detail != null && listBean != null) {
                // When the detail or the bean is missing, this printer is skipped instead.
                viewModel?.filterOrderInfo(listBean, detail)
            } else {
                printNextBean()
            }
        }
        // 云端小票数据回调
        viewModel?.receiptLiveData?.observeData(this) { detail ->
            val listBean = viewModel?.getPrintListBean()
            // An empty goods list prints nothing. Both branches then move on to the next printer.
            if (detail?.orderGoodsDetailList.isNullOrEmpty()) {
                printNextBean()
            } else {
                detail?.let { attachDetail(it, listBean) }
                printNextBean()
            }
        }
        // ticket回调
        viewModel?.ticketLiveData?.observeData(this) { result ->
            val listBean = viewModel?.getPrintListBean()
            if (!result.isNullOrEmpty() && listBean != null) {
                // A failure while queueing ticket data is logged and not rethrown, so printNextBean
                // below always runs and the queue does not stall.
                try {
                    printTicketDatas(result, listBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtil.logVerbose("printTicketDatas failed:$e\nlistBean:$listBean")
                }
            }
            printNextBean()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents are only queued here. A null Intent is queued too, and when it is polled it just
        // reopens the gate.
        messageQueue?.add(intent)
        tryPollMessage()
        return super.onStartCommand(intent, flags, startId)
    }

    // endregion

    companion object {
        /**
         * Only messageHandler's callback compares against this value.
         */
        const val MSG_POLL_MESSAGE = 10010
        const val NOTIFICATION_ID = 1011
        const val EXTRA_ORDER_NO = "orderNo"
        const val EXTRA_PUSH_DATA = "push_data"
        const val EXTRA_PRICE = "price"
        const val EXTRA_CHANNEL_TYPE = "channelType"
        const val EXTRA_PRINT_BILL_INFO_TYPE = "PrintBillInfo_Type"
        const val EXTRA_PRINT_BILL_INFO = "PrintBillInfo"
        const val EXTRA_INVOICE = "is_invoice"
        const val EXTRA_IS_REPRINT = "is_reprint"

        fun start(
            context: Context?,
            orderNo: String? = "",
            channelType: Int? = -1,
            printBillInfoType: Int? = -1,
            price: Long? = 0,
            pushData: PushData? = null,
            printBillInfo: PrintBillInfo? = null,
            invoice: Boolean? = false,
            isReprint: Boolean? = false
        ) {
            // A null context does nothing. Otherwise all arguments, including nulls, are put as
            // extras on one Intent, and each call becomes one entry in messageQueue.
            if (context != null) {
                val service = Intent(context, PrintVoiceService::class.java)
                service.putExtra(EXTRA_ORDER_NO, orderNo)
                service.putExtra(EXTRA_PRICE, price)
                service.putExtra(EXTRA_CHANNEL_TYPE, channelType)
                service.putExtra(EXTRA_PUSH_DATA, pushData)
                service.putExtra(EXTRA_PRINT_BILL_INFO_TYPE, printBillInfoType)
                service.putExtra(EXTRA_PRINT_BILL_INFO, printBillInfo)
                service.putExtra(EXTRA_INVOICE, invoice)
                service.putExtra(EXTRA_IS_REPRINT, isReprint)
                context.startService(service)
            }
        }

        fun stop(context: Context?) {
            // isDuty is set before the stop request, even when the context is null.
            AppConfig.isDuty = true
            context?.stopService(Intent(context, PrintVoiceService::class.java))
        }
    }
}
