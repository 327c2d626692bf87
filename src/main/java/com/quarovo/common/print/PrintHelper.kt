/*
 * Prepares receipt data for the print queue and links stored stall records to saved printers.
 * buildBillInfos turns an order Detail into a single PrintBillInfo with one GoodsBean per ordered
 * item. fillBillInfo then copies header fields and picks the status and distribution labels.
 * printReceipt and printBillOnAllPrinters hand the result to PrintUtil's queue.
 * saveStallsForPrinters reads stalls through getStallsByType, which parses the JSON in
 * AppConfig.stallInfo, attaches a stall to each printer from PrintListManager and writes the list
 * back to AppConfig.printerListNew as JSON.
 */
@file:JvmName("PrintHelper")

package com.quarovo.common.print

import android.content.Context
import android.text.TextUtils
import com.example.printlibrary.bean.PrintBillInfo
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.utils.PrintUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarovo.base.AppConfig
import com.quarovo.base.bean.StallBean
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.common.bean.Detail
import java.lang.reflect.Type

/**
 * Every printer is kept in the output and only its stallBean changes. Any exception stops the work
 * before serialization, so AppConfig.printerListNew keeps its previous value.
 */
fun saveStallsForPrinters() {
    try {

        LogUtil.logVerbose("${AppConfig.stallInfo}")
        val stallInfoList = getStallsByType()
        val printerList: MutableList<PrintListBean> = PrintListManager.getPrinterList()
        val neList: MutableList<PrintListBean> = ArrayList()
        printerList.forEach {
            // For a printer with an empty printerType, each stall of type MCHT_TYPE_OFF is
            // assigned in turn, so the last such stall in the stored list is kept. With no such
            // stall, stallBean is left as it was.
            if (it.printerType == "") {
                stallInfoList?.forEach { s ->
                    if (s.stallType == MCHT_TYPE_OFF) {
                        it.stallBean = s
                    }
                }

            } else {
                // the last stall with the same id wins
                val matchingStall = stallInfoList.lastOrNull { s ->
                    it.stallBean != null && it.stallBean.id == s.id
                }

                if (matchingStall != null) {
                    it.stallBean = matchingStall
                } else {
                    // No stall matches the printer's current id. A printer without a stall gets a
                    // placeholder with empty name and id. One whose stall still has a non-empty
                    // name and id is given id "-1" and an empty name. Any other stall is left
                    // unchanged.
                    if (it.stallBean == null) {
                        val elemn = StallBean().apply {
                            this.stallName = ""
                            this.id = ""
                            this.stallType = "2"
                            this.relatedCashierGood = "0"
                            this.relatedOnlineGood = "0"
                        }
                        it.stallBean = elemn
                    } else if (it.stallBean.stallName != "" && it.stallBean.id != "") {
                        it.stallBean.stallName = ""
                        it.stallBean.id = "-1"
                    }
                }
            }
            neList.add(it)
        }
        // neList holds the same PrintListBean instances that were updated above, so the serialized
        // JSON includes the newly assigned stallBean values.
        AppConfig.printerListNew = Gson().toJson(neList)
    } catch (ex: Exception) {
    }
}

/**
 * Queues the same bill on every configured printer. A printer is skipped when isPrinterNameBlank
 * returns true for its printUsed or isPrintUsedBlank returns true for its printerType. An
 * exception while queuing stops the remaining printers and its stack trace is printed.
 */
fun printBillOnAllPrinters(printBillInfo: PrintBillInfo, context: Context) {
    try {
        PrintListManager.getPrinterList().forEach { printer ->
            if (isPrinterNameBlank(printer.printUsed)) {
                return@forEach
            }
            if (isPrintUsedBlank(printer.printerType)) {
                return@forEach
            }
            PrintUtil.getInstance().addToQueue(context, printer, printBillInfo)
        }
    }catch(ex: Exception) {
        ex.printStackTrace()
    }

}

fun dineWayLabel(dineWay: Int?): String {
    return when (dineWay) {
        0 -> ""
        1 -> ""
        else -> ""
    }
}

fun reservationTypeLabel(reservationType: String?) = when (reservationType) {
    "0" -> "非营业时间预订单"
    "1" -> "营业时间预订单"
    "2" -> ""
    else -> ""

}

/**
 * When isAIRecognitionOrder is true, the function returns before the merchant type is checked.
 * Otherwise AppConfig.isMchtTypeTwo selects one of two label sets keyed by the DISTRIB_TYPE_*
 * codes, and unknown codes go to else.
 */
fun distribTypeLabel(
    mchtType: String,
    distribType: String,
    isAIRecognitionOrder: Boolean = false
): String {
    if (isAIRecognitionOrder) {
        return ""
    }
    if (AppConfig.isMchtTypeTwo(mchtType)) {
        return when (distribType) {
            DISTRIB_TYPE_DELIVERY -> {
                ""
            }

            DISTRIB_TYPE_DINE_IN -> ""

            DISTRIB_TYPE_SELF_PICKUP -> ""
            else -> ""
        }
    } else {
        return when (distribType) {
            DISTRIB_TYPE_DELIVERY -> ""

            DISTRIB_TYPE_DINE_IN -> ""

            DISTRIB_TYPE_SELF_PICKUP -> ""
            else -> ""
        }
    }
}

/**
 * Keys are string order-status codes; null and any code not listed fall through to the else
 * branch.
 */
fun orderStatusLabel(orderStatus: String?): String {
    return when(orderStatus) {
       "201" -> {
           ""
       }

        "101" -> {
            ""
        }

        "102" -> {
            ""
        }

        "104" -> {
           ""
        }

        "5" -> {
            ""
        }

        "202" -> {
            ""
        }

        "4" -> {
            ""
        }

        "106" -> {
            ""
        }

        "107" -> {
            "餐后补打标签"
        }
        "12" -> {
            ""
        }
        "7" -> {
            ""
        }
        "3" -> {
            "商家超时未接单"
        }
        "2" -> {
            "用户申请退款"
        }

        "103" -> {
            ""
        }

        "105" -> {
            ""
        }

        "1" -> {
            ""
        }

        else -> ""
    }
}

fun payTypeName(orderType: Int) = when (orderType) {
    0 -> ""
    1 -> ""
    2 -> ""
    else -> {
        ""
    }
}

fun getStoreId() = AppConfig.name

/**
 * Queues every bill built from the receipt on the one given printer, and passes printer through
 * even when it is null. Exceptions are logged at debug level and not rethrown.
 */
fun printReceipt(printer: PrintListBean?, receipt: Detail, context: Context) {
    try {
        buildBillInfos(receipt)?.forEach {
            PrintUtil.getInstance().addToQueue(context, printer, it)
        }
    } catch (ex: Exception) {
        LogUtil.logDebug("${ex.message}")
    }

}

fun isPrinterNameBlank(printerName: String)= if (!TextUtils.isEmpty(printerName)) {
    printerName == ""
} else {
    false
}

fun isPrintUsedBlank(printUsed: String) = if (!TextUtils.isEmpty(printUsed)) {
    printUsed == ""
} else {
    false
}

fun isDineInDistrib(distribType: String) = DISTRIB_TYPE_DINE_IN == distribType

fun isSelfPickupDistrib(distribType: String) = DISTRIB_TYPE_SELF_PICKUP == distribType

fun isDeliveryDistrib(distribType: String) = DISTRIB_TYPE_DELIVERY == distribType

fun stallTypeLabel(stallType:String?)= when(stallType) {
    "1" -> {
        ""
    }

    "2" -> {
        ""
    }

    "3" -> {
        ""
    }

    "4" -> {
        ""
    }
    else -> ""
}

fun printerRoleLabel(printerRole: String?) = when(printerRole) {
    "3" -> "收银+厨房小票"
    "2" -> ""
    "1" -> ""
    else -> ""
}

fun printModeName(printMode: String?) = when(printMode) {

    "1" -> {
        "voice"
    }

    "2" -> {
        "print"
    }

    "3" -> {
        "print add voice"
    }

    "4" -> {
        "reprint"
    }

    "8" -> {
        "command"
    }
    else -> ""
}

/**
 * Copies order header fields from data.orderDetail into billInfo; buildBillInfos calls it after
 * the goods lines have been added.
 */
private fun fillBillInfo(billInfo: PrintBillInfo, data: Detail, origOrderStatus: Int = -1) {
    billInfo.tableNumber = data.orderDetail.tableNo?:""
    var dineWay = ""
    // The dine-way label is used only for orderType 0 whose distribType, as a string, equals
    // DISTRIB_TYPE_DINE_IN. All other orders keep an empty ticketName.
    if ((data.orderDetail.orderType == 0L) && isDineInDistrib(data.orderDetail.distribType.toString()) ){
        dineWay = dineWayLabel(data.orderDetail.dineWay)
    }
    billInfo.ticketName = dineWay
    // Example: orderIndex "12" gives the serial "#12", while a null or empty orderIndex gives an
    // empty serial.
    billInfo.serialNumber = if (!TextUtils.isEmpty(data.orderDetail.orderIndex)) "#${data.orderDetail.orderIndex}" else ""
    billInfo.printGoodsPrice = false
    billInfo.orderNumber = data.orderDetail.orderNo
    billInfo.remark = data.orderDetail.remark
    billInfo.orderTime = data.orderDetail.createTime
    billInfo.userName = data.orderDetail.receiveName
    billInfo.userPhone = data.orderDetail.receivePhone
   // The AI-recognition flag is true only for orderType 1 from a merchant that is not type two,
   // and it makes distribTypeLabel return early.
   billInfo.distribType = distribTypeLabel(
        data.orderDetail.mchtType.toString(), data.orderDetail.distribType.toString(), (data.orderDetail.orderType == 1L) && (!AppConfig.isMchtTypeTwo(data.orderDetail.mchtType.toString())))

    // dineWay is stored as text only when present; a null value leaves billInfo.dineWay untouched.
    data.orderDetail.dineWay?.toInt()?.let { billInfo.dineWay = it.toString() }
    // An origOrderStatus other than -1 is mapped by orderStatusByCode. The default -1 falls back
    // to statusLabelByCode on the order's own status, with null read as 0.
    billInfo.status = if (origOrderStatus != -1) {
        orderStatusByCode(origOrderStatus)
    } else statusLabelByCode(data.orderDetail.status?:0)

    billInfo.userName = data.orderDetail.receiveName
    billInfo.userPhone = data.orderDetail.receivePhone
    billInfo.useraddress = data.orderDetail.receiveAddress
    billInfo.claimGoodsTime = data.orderDetail.appointTime
    billInfo.printType = 25

}

 /**
  * Always returns a list holding exactly one PrintBillInfo and never returns null, despite the
  * nullable return type. With null data the bill has no goods lines and no header fields filled.
  */
 fun buildBillInfos(data: Detail?, origOrderStatus:Int = -1): MutableList<PrintBillInfo>? {
    LogUtil.logDebug("")
    val printBillInfoList: MutableList<PrintBillInfo> = ArrayList()
    val printBillInfo = PrintBillInfo()
    printBillInfo.goodsBeanList.clear()
    if (data != null) {
        val storeTelephone =
            if (data.orderDetail.storeTelephone.isNullOrEmpty()) {
                ""
            } else {
                data.orderDetail.storeTelephone
            }
        var goodsList = data.orderGoodsDetailList
        goodsList?.forEachIndexed { index, orderGoods ->
            var goodsName = orderGoods.goodsName

            if (TextUtils.isEmpty(orderGoods.goodsSkuCode) && orderGoods.goodsName == AppConfig.noCodeItemLabel) {
                goodsName = AppConfig.noCodeItemLabel
            } else if (!orderGoods.goodsName.isNullOrEmpty()) {
                goodsName = orderGoods.goodsName
            }
            var specs = ""
            if (!TextUtils.isEmpty(orderGoods.goodsSpecs)) {
                if (!TextUtils.isEmpty(orderGoods.attrNames)) {
                    // The spec text joins goodsSpecs and the trimmed attrNames with a plus sign.
                    // If only one of them is present, that one is used alone.
                    specs = "${orderGoods.goodsSpecs}+${trimAttrNames(orderGoods.attrNames ?: "")}"
                } else {
                    specs = orderGoods.goodsSpecs!!
                }
            }  else if (!TextUtils.isEmpty(orderGoods.attrNames)) {
                specs = trimAttrNames(orderGoods.attrNames ?: "")
            }
            // Quantity is truncated to Int and read as 0 when missing. Price and line total are
            // cent amounts formatted by MoneyUtils.formatCents, and both also default to 0.
            var num = orderGoods.goodsNum?.toInt() ?: 0

            val price: String = MoneyUtils.formatCents(orderGoods.goodsPrice ?: 0L)
            val total: String = MoneyUtils.formatCents(orderGoods.goodsTotalAmount ?: 0)
            // The position label is the 1-based index over the list size, so the second of three
            // items reads "2/3".
            val goodsBean = PrintBillInfo.GoodsBean(
                goodsName, num, price, total, specs, "${index + 1}/${data.orderGoodsDetailList?.size?:0}",
                storeTelephone
            )
            printBillInfo.goodsBeanList.add(goodsBean)
        }
        fillBillInfo(printBillInfo, data, origOrderStatus)
    }
    printBillInfoList.add(printBillInfo)
    return printBillInfoList
}

/**
 * Parses AppConfig.stallInfo as a JSON array of StallBean on every call. A null type returns all
 * stalls; otherwise only stalls whose stallType equals type are returned. Empty stored text, a
 * parse error, or JSON that Gson reads as null all end with an empty list, because the exception
 * from parsing or from the !! is caught.
 */
fun getStallsByType(type: String? = null): ArrayList<StallBean> {
    val stallInfo = AppConfig.stallInfo

    var resultList: ArrayList<StallBean> = ArrayList()
    try {
        LogUtil.logVerbose("getStallInfoList: $stallInfo")
        if (!TextUtils.isEmpty(stallInfo)) {
            val listType: Type = object : TypeToken<List<StallBean>>() {}.type
            var stallInfoList: List<StallBean>? = Gson().fromJson(stallInfo, listType)

            if (type != null) {
                stallInfoList?.forEach {
                    if (type == it.stallType) {
                        resultList.add(it)
                    }
                }
            } else {
                resultList.addAll(stallInfoList!!)
            }
        }

    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return resultList
}

fun trimAttrNames(string: String) : String {
    var result = string
    if (string.contains("")) {
        result = string.replace("", "")
    }
    return result
}

/**
 * fillBillInfo uses this mapping when an original status code is passed; codes outside 0 to 7 fall
 * to else.
 */
fun orderStatusByCode(statusCode: Int) = when (statusCode) {
    1 -> {
        ""
    }

    2 -> {
        ""
    }

    3 -> {
        ""
    }

    4 -> {
        ""
    }

    5 -> {
        ""
    }

    6 -> {
        ""
    }

    7 -> {
        ""
    }

    0 -> {
        ""
    }

    else -> {
        ""
    }
}

/**
 * fillBillInfo uses this as the default mapping for orderDetail.status; it lists codes 0 through
 * 14, and null status reaches it as 0.
 */
fun statusLabelByCode(statusCode: Int) = when (statusCode) {
    1 ->{ ""}
    2 ->{ ""}
    3 ->{ ""}
    4 ->{ ""}
    5 ->{ ""}
    6 ->{ ""}
    7 ->{ ""}
    8 ->{ ""}
    9 ->{ ""}
    10 ->{ ""}
    11 ->{ ""}
    12 ->{ ""}
    13 ->{ ""}
    14 ->{ ""}
    0 ->{ ""}
    else -> {
        ""
    }
}


/**
 * saveStallsForPrinters compares this value with StallBean.stallType to pick the stall for
 * printers with an empty printerType.
 */
const val MCHT_TYPE_OFF = "0"
const val MCHT_TYPE_ON = "1"

const val EMPTY_TEXT_T = ""

const val NO_VALUE_CODE = -1

const val ZERO_CODE = 0
const val CODE_1 = 1
const val CODE_2 = 2
const val CODE_3 = 3
const val CODE_5 = 5
const val CODE_6 = 6
const val CODE_7 = 7

const val CODE_4 = 4

const val STATUS_CODE_17 = 17
const val STATUS_CODE_18 = 18

const val REFUND_CODE_40 = 40
const val REFUND_CODE_41 = 41

const val EMPTY_TEXT_Q = ""

const val LEVEL_0 = 0
const val LEVEL_1 = 1
const val LEVEL_2 = 2
const val LEVEL_3 = 3
const val LEVEL_4 = 4
const val LEVEL_5 = 5
const val LEVEL_6 = 6
const val LEVEL_7 = 7
const val LEVEL_8 = 8
const val LEVEL_9 = 9
const val LEVEL_10 = 10
const val LEVEL_11 = 11
const val LEVEL_12 = 12
const val LEVEL_13 = 13
const val LEVEL_14 = 14
const val LEVEL_15 = 15
const val LEVEL_16 = 16

/**
 * String codes for orderDetail.distribType. fillBillInfo converts that field with toString before
 * comparing, so these must match its string form.
 */
const val DISTRIB_TYPE_DINE_IN = "0"
const val DISTRIB_TYPE_DELIVERY = "1"
const val DISTRIB_TYPE_SELF_PICKUP = "2"

const val ORDER_STAGE_0 = 0
const val ORDER_STAGE_1 = 1
const val ORDER_STAGE_2 = 2
const val ORDER_STAGE_3 = 3
const val ORDER_STAGE_4 = 4
const val ORDER_STAGE_5 = 5
const val ORDER_STAGE_6 = 6



const val UPDATE_TABLE_INFO_ACTION = "com.shuoyu.cash.UPDATE_TABLE_INFO_ACTION"
const val TABLE_ORDER_ACTION = "com.shuoyu.cash.TABLE_ORDER_ACTION"
