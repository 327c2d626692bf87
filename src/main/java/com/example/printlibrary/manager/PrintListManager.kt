/*
 * Keeps the printer list as JSON in AppConfig.printerListNew, reading it with Gson and using a
 * generated default list when the stored string is empty or "[]". getPrinterList,
 * getLabelPrinterIds and isLabelPrinterEnabled each parse that string on their own, while
 * savePrinterList and savePrinterListToCache write it back. getLabelPrinterIds also rewrites
 * storage after filling in missing stall info, so calling it persists the defaults.
 * loadPrinterList converts the older AppConfig.printerList string into PrintListBean entries with
 * a PrinterConfig, and savePrinterListToCache stores such a result and clears the old string. The
 * short @JvmStatic aliases forward to the full-named methods.
 */
package com.example.printlibrary.manager

import android.text.TextUtils
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarovo.base.AppConfig
import com.quarovo.base.bean.StallBean
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.SpUtil
import kotlin.jvm.JvmStatic

/**
 * 打印机列表管理类
 */
object PrintListManager {
    // 常量定义
    const val TYPE_USB = "USB"
    const val TYPE_BLUETOOTH = "蓝牙"
    const val TYPE_NETWORK = "网络"
    const val TYPE_LABEL = "标签"

    const val USAGE_CASHIER = "收银台"
    const val USAGE_KITCHEN = "后厨"
    const val LABEL_USAGE = "标签"
    const val MERGE_PRINT = "合单打印"
    const val SPLIT_PRINT = "拆单打印"
    const val MERGE_AND_SPLIT = "合单和拆单"

    const val PAPER_WIDTH_58 = "58"
    const val PAPER_WIDTH_80 = "80"

    const val STALL_TYPE_LABEL = "0"
    const val STALL_TYPE_CASHIER = "1"
    const val STALL_TYPE_UNLIMITED = "2"

    const val BLUETOOTH_PRINTER_NAME = "蓝牙打印机"
    const val USB_PRINTER_NAME = "USB打印机"
    const val NETWORK_PRINTER_NAME = "网络打印机"
    const val LABEL_PRINTER_NAME = "标签打印机"

    /**
     * Only its size and its log text are used: getDefaultPrinterList builds one printer per entry,
     * so with one entry the default list holds one printer.
     */
    private var DEFAULT_PRINTER_TYPES = arrayListOf(BLUETOOTH_PRINTER_NAME)
    /**
     * 获取默认打印机列表
     * @return 默认打印机列表
     */
    @JvmStatic
    fun getDefaultPrinterList(): List<PrintListBean> {
        LogUtil.logDebug("获取默认打印机列表：$DEFAULT_PRINTER_TYPES")
        val list = arrayListOf<PrintListBean>()
        // Each pass calls createDefaultPrinter, so default printers differ only in their
        // time-based ids.
        for (i in DEFAULT_PRINTER_TYPES.indices) {
            list.add(createDefaultPrinter())
        }
        return list
    }

    /**
     * 创建默认打印机
     * @return 默认打印机
     */
    @JvmStatic
    fun createDefaultPrinter(): PrintListBean {
        // The id is "printer" plus the current millisecond timestamp, e.g. 1234567890123 gives
        // printer1234567890123, and the PrinterConfig below is keyed by that same id.
        val printer = PrintListBean("收银台打印机", "printer" + System.currentTimeMillis(), TYPE_USB)

        // 创建连接信息
        val config = PrinterConfig(printer.id, PrinterConnection.ConnectMethod.USB)
        printer.printerConfig = config

        // 创建摊位信息
        val stallBean = StallBean().apply {
            stallName = "不限"
            id = ""
            // Uses the unlimited stall type with an empty stall id; fillStallBean builds the same
            // stall for printers that are not label-type.
            stallType = STALL_TYPE_UNLIMITED
            relatedCashierGood = "0"
            relatedOnlineGood = "0"
        }
        printer.stallBean = stallBean
        return printer
    }

    /**
     * 创建打印机
     * @param index 打印机序号
     * @param printerType 打印机类型
     * @param kitchenType 打印机名称前缀
     * @param stallBean 摊位信息
     * @return 打印机信息
     */
    @JvmStatic
    fun createPrinter(index: Int, printerType: String, kitchenType: String, stallBean: StallBean): PrintListBean {
        val currentTime = System.currentTimeMillis()

        // 取当前时间的后两位作为名称后缀，如果无法获取则使用index
        val timeStr = currentTime.toString()
        // The suffix is the last two digits of the timestamp, e.g. ...123 with kitchenType 后厨
        // gives the name 后厨打印机23; index is used only if the string has two or fewer characters.
        val suffix = if (!TextUtils.isEmpty(timeStr) && timeStr.length > 2) {
            timeStr.substring(timeStr.length - 2)
        } else {
            index.toString()
        }

        // The name keeps two digits of the timestamp while the id keeps all of it, so two printers
        // can share a name yet have different ids when made in different milliseconds.
        val printer = PrintListBean(kitchenType + "打印机" + suffix, "printer" + currentTime, printerType)

        // 创建连接信息
        val config = PrinterConfig(printer.id, PrinterConnection.ConnectMethod.USB)
        // printerType is stored on the bean but does not change the connection method, which is
        // USB here.
        printer.printerConfig = config

        // 设置摊位信息
        printer.stallBean = stallBean

        return printer
    }

    /**
     * These aliases add no logic and return exactly what the full-named methods return.
     */
    @JvmStatic
    fun getPrinters() = getPrinterList()

    @JvmStatic
    fun getDefaultPrinters() = getDefaultPrinterList()

    @JvmStatic
    fun savePrinters(devicesList: List<PrintListBean>) = savePrinterList(devicesList)

    @JvmStatic
    fun createPrinter() = createDefaultPrinter()

    /**
     * 从云端同步获取打印机列表
     * No endpoint for a cloud printer list exists in this app (the API has none), so there is no
     * cloud list and callers fall back to the saved one.
     */
    fun getPrinterListFromCloudSync(): List<PrintListBean>? = null

    /**
     * 获取打印机列表
     * @return 打印机列表
     */
    @JvmStatic
    fun getPrinterList(): MutableList<PrintListBean> {
        val jsonPrinterList = AppConfig.printerListNew
        val printerList = arrayListOf<PrintListBean>()
        // Any parse error is swallowed and an empty list is returned, without falling back to the
        // defaults.
        try {
            val list: List<PrintListBean>? = if (TextUtils.isEmpty(jsonPrinterList) || "[]" == jsonPrinterList) {
                getDefaultPrinterList()
            } else {
                // A JSON null makes Gson return null, which the let below skips, leaving the
                // result empty.
                Gson().fromJson(jsonPrinterList, object : TypeToken<List<PrintListBean?>?>() {}.type)
            }
            list?.let {
                printerList.addAll(it)
            }
        } catch (e: Exception) {
        }
        // The result is a new mutable list; editing it does not change storage until
        // savePrinterList is called.
        return printerList
    }

    /**
     * 拆单模式下取出标签和后厨打印机的id，其余打印机补全摊位信息后保存
     * @return 标签和后厨打印机id列表
     */
    @JvmStatic
    fun getLabelPrinterIds(): List<String> {
        val jsonPrinterList = AppConfig.printerListNew
        val printerList = arrayListOf<PrintListBean?>()
        val labelPrinterList = arrayListOf<String>()
        try {
            // Same rule as getPrinterList: empty or "[]" storage is replaced by the default list.
            val printerInfoB: List<PrintListBean?>? = if (TextUtils.isEmpty(jsonPrinterList) || "[]" == jsonPrinterList) {
                getDefaultPrinterList()
            } else {
                Gson().fromJson(jsonPrinterList, object : TypeToken<List<PrintListBean?>?>() {}.type)
            }

            // A null entry in the stored JSON throws at the !! below and jumps to the catch, so
            // that call neither fills stalls nor saves.
            printerInfoB?.forEach {
                // In split mode the ids of label-type and kitchen-usage printers are returned; the
                // printers themselves stay in the saved list.
                if (AppConfig.isSplitPrintMode() && (LABEL_USAGE == it!!.printerType || USAGE_KITCHEN == it.printUsed)) {
                    labelPrinterList.add(it.id)
                }
                // fillStallBean changes the entry in place, so the list serialized below carries
                // the filled stall info.
                fillStallBean(it!!)
                printerList.add(it)
            }
            val gson = Gson()
            val jsonString = gson.toJson(printerList)
            // Rewrites storage with the stall info filled in; empty storage is replaced by the
            // default list.
            AppConfig.printerListNew = jsonString
            LogUtil.logVerbose("获取打印机列表：${AppConfig.printerListNew}")
        } catch (e: Exception) {
            // On failure storage is left unchanged, and any ids collected before the failure are
            // still returned.
            e.printStackTrace()
        }

        return labelPrinterList
    }

    /**
     * 填充摊位信息
     * @param printerB 打印机信息
     */
    private fun fillStallBean(printerB: PrintListBean) {
        // Only a missing stall is filled and an existing stallBean is kept; label-type printers
        // get the label printer name with STALL_TYPE_LABEL, the others get the unlimited stall
        // with STALL_TYPE_UNLIMITED.
        if (printerB.stallBean == null) {
            val stallBean = StallBean().apply {
                stallName = if (LABEL_USAGE == printerB.printerType) LABEL_PRINTER_NAME else "不限"
                id = ""
                stallType = if (LABEL_USAGE == printerB.printerType) STALL_TYPE_LABEL else STALL_TYPE_UNLIMITED
                relatedCashierGood = "0"
                relatedOnlineGood = "0"
            }
            printerB.stallBean = stallBean
        }
    }

    /**
     * 保存打印机列表
     * @param devicesList 打印机列表
     */
    @JvmStatic
    fun savePrinterList(devicesList: List<PrintListBean>) {
        try {
            // Replaces the whole stored JSON, so printers absent from devicesList are dropped;
            // unlike savePrinterListToCache, the old-format string is left as it is.
            val s = Gson().toJson(devicesList)
            AppConfig.printerListNew = s
            LogUtil.logInfo("保存成功------$s")
        } catch (e: Exception) {
            // Only logged; storage keeps its previous value.
            LogUtil.logInfo("保存失败------$e")
        }
    }

    /**
     * 是否启用了标签打印机
     * @return 是否启用了标签打印机
     */
    @JvmStatic
    fun isLabelPrinterEnabled(): Boolean {
        val printerListData = AppConfig.printerListNew
        return try {
            // Uses the same empty or "[]" fallback, so with nothing stored the default list is
            // checked.
            val list:List<PrintListBean?>? = if (TextUtils.isEmpty(printerListData) || "[]" == printerListData) {
                getDefaultPrinterList()
            } else {
                Gson().fromJson(printerListData, object : TypeToken<List<PrintListBean?>?>() {}.type)
            }

            // True only if some entry is label-type with enableLabel set; a parse error or a null
            // entry ends in the catch and gives false.
            list?.any { LABEL_USAGE == it!!.printerType && it!!.enableLabel }?:false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 读取旧版打印机列表并转换为当前格式
     * @return 转换后的打印机列表
     */
    fun loadPrinterList(): List<PrintListBean> {
        // Reads the older string in AppConfig.printerList, not printerListNew, and never writes
        // storage itself.
        var jsonData = AppConfig.printerList
        var printerList: MutableList<PrintListBean> = ArrayList() // 默认空列表

        try {
            if (!TextUtils.isEmpty(jsonData) || "[]" != jsonData) {
                LogUtil.logVerbose("获取1.3.3打印机列表：$jsonData")
                // Parses with PrintListTypeToken into beans carrying the older fields such as
                // printConnect, device names, devices and ipAddress.
                val newData: List<PrintListBean>? = Gson().fromJson<List<PrintListBean>>(jsonData, PrintListTypeToken().type)

                if (newData != null) {
                    var listCount = 0
                    for (data in newData) {
                        listCount++
                        val printerId = "printer" + (System.currentTimeMillis() + listCount)
                        var printConnect = TYPE_USB
                        var printerConfig: PrinterConfig? = null

                        // Maps each old connect string to a new type and a PrinterConfig; a config
                        // is made only when the device name or IP is set, and any other connect
                        // value gets none.
                        when (data.printConnect) {
                            "USB" -> {
                                if (!TextUtils.isEmpty(data.usbDeviceName)) {
                                    printerConfig = PrinterConfig(printerId, PrinterConnection.ConnectMethod.USB)
                                    printerConfig.setUsbProductName(data.usbDeviceName ?: "")
                                    // A missing usbDevice gives product and vendor ids of 0.
                                    printerConfig.setProductId(if ((data.usbDevice != null)) data.usbDevice!!.getProductId() else 0)
                                    printerConfig.setVendorId(if ((data.usbDevice != null)) data.usbDevice!!.getVendorId() else 0)
                                    printConnect = TYPE_USB
                                } else {
                                    printConnect = TYPE_USB
                                }
                            }
                            "蓝牙" -> {
                                if (!TextUtils.isEmpty(data.bluetoothDeviceName)) {
                                    printerConfig = PrinterConfig(printerId, PrinterConnection.ConnectMethod. BLUETOOTH)
                                    printerConfig.setBltName(data.bluetoothDeviceName ?: "")
                                    // The address is empty when the device or its address is null.
                                    printerConfig.setBltAddress(if(data.bluetoothDevice == null || data.bluetoothDevice!!.getAddress() == null) "" else data.bluetoothDevice!!.getAddress())
                                    printConnect = TYPE_BLUETOOTH
                                }
                            }
                            "网络连接" -> {
                                // The type is set to network even without an IP, but with no
                                // config that entry is still dropped below.
                                printConnect = TYPE_NETWORK
                                if (!TextUtils.isEmpty(data.ipAddress)) {
                                    printerConfig = PrinterConfig(printerId, PrinterConnection.ConnectMethod.NET)
                                    printerConfig.setIpAddress(data.ipAddress ?: "")
                                    // Every migrated network printer gets port 9100, whatever the
                                    // old data held.
                                    printerConfig.setPort(9100)
                                }
                            }
                            "标签" -> {
                                // Label printers are migrated with a USB connection while their
                                // type stays TYPE_LABEL.
                                if (!TextUtils.isEmpty(data.usbDeviceName)) {
                                    printerConfig = PrinterConfig(printerId, PrinterConnection.ConnectMethod.USB)
                                    printerConfig.setUsbProductName(data.usbDeviceName ?: "")
                                    printerConfig.setProductId(if (data.usbDevice != null) data.usbDevice!!.getProductId() else 0)
                                    printerConfig.setVendorId(if ((data.usbDevice != null)) data.usbDevice!!.getVendorId() else 0)
                                }
                                printConnect = TYPE_LABEL
                            }
                            else -> {
                                printConnect = TYPE_USB
                            }
                        }

                        // Entries without a config are skipped, so the result can be shorter than
                        // the old list.
                        if (printerConfig != null) {
                            // The name is the old usage plus "打印机", e.g. 后厨 gives 后厨打印机; other
                            // settings are copied and printerType is set to the mapped connect
                            // type.
                            val printerBean = PrintListBean(data.printUsed + "打印机", printerId, printConnect)
                            printerBean.printUsed = data.printUsed
                            printerBean.printWidth = data.printWidth
                            printerBean.printChu = data.printChu
                            printerBean.ticketNum = data.ticketNum
                            printerBean.emptyNum = data.emptyNum
                            printerBean.stallBean = (data.stallBean)
                            printerBean.enableLabel = data.enableLabel
                            printerBean.printerType = printConnect
                            printerBean.printerConfig = printerConfig

                            printerList.add(printerBean)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }

        // After a parse error this returns whatever was converted before it, or an empty list.
        return printerList
    }

    /**
     * Gives Gson the generic list type that loadPrinterList needs at runtime.
     */
    class PrintListTypeToken : TypeToken<MutableList<PrintListBean?>?>()

    /**
     * 将打印机列表保存到缓存中，并清空旧列表
     * @param printListBeanList 打印机列表
     */
    fun savePrinterListToCache(printListBeanList: List<PrintListBean>) {
        val printerListJson = Gson().toJson(printListBeanList)
        AppConfig.printerListNew = printerListJson
        /**
         * Clearing the old string after writing the new JSON means a later loadPrinterList reads
         * an empty string and returns an empty list.
         */
        AppConfig.printerList = ""
    }
}

/** The split-print switch (SharedPreferences "split_print_mode"); AppConfig has no such member yet. */
private fun AppConfig.isSplitPrintMode() = SpUtil.get("split_print_mode", false) as Boolean
