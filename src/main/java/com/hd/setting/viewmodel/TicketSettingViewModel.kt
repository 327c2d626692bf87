/*
 * Loads a receipt template setting for one receipt type, turns the server reply into a list of
 * display sections for editing, and writes the edited values back into the reply before saving it.
 * The path is queryTicketConfig, then the repository call, then fetchTicketInfos, which calls the
 * build*Items helpers on the IO dispatcher; the reply goes into ticketRespData and the sections
 * into ticketConfigList. updateTicket reverses this through mergeTicketConfig: it copies each
 * section's fontSize and each item's status from ticketConfigList into the matching objects of
 * ticketRespData. Both LiveData values must be filled by a completed query first, or any later
 * merge or save quietly does nothing. A separate pair, loadReceiptInfo and saveReceiptInfo,
 * handles receiptDetail and shares no state with the ticket path.
 */
package com.hd.setting.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ToastUtils
import com.hd.setting.api.response.CustomerInfo
import com.hd.setting.api.response.CustomerTakeInfo
import com.hd.setting.api.response.DineInfo
import com.hd.setting.api.response.GoodsInfo
import com.hd.setting.api.response.OrderInfo
import com.hd.setting.api.response.PayInfo
import com.hd.setting.api.response.RemarkInfo
import com.hd.setting.api.response.TableInfo
import com.hd.setting.api.response.TailInfo
import com.hd.setting.api.response.TicketRespData
import com.hd.setting.api.response.TopInfo
import com.hd.setting.bean.ReceiptDetail
import com.hd.setting.bean.Ticket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class TicketSettingViewModel : BaseSettingViewModel() {


    /**
     * Receipt type codes. They choose which sections appear and which items each section holds.
     * Type 0 has the fullest layout: it alone gets the pick-up code, payment and customer
     * sections, plus the packing and delivery fee items.
     */
    companion object {
        const val RECEIPT_TYPE_0 = 0
        const val RECEIPT_TYPE_1 = 1
        const val RECEIPT_TYPE_2 = 2
        const val RECEIPT_TYPE_3 = 3
    }

    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val footerText = MutableLiveData<String>()
    val remarkText = MutableLiveData<String>()
    val copyCount = MutableLiveData<Int>()
    val receiptDetail = MutableLiveData<ReceiptDetail>()
    val ticketRespData = MutableLiveData<TicketRespData>()
    /**
     * Set to 1 by setSmallFontSize and 2 by setLargeFontSize, together with tailInfo.fontSize.
     */
    val fontSizeMode = MutableLiveData<Int>()
    /**
     * Set by queryTicketConfig. It is read again on save, where null falls back to RECEIPT_TYPE_0.
     */
    val receiptType = MutableLiveData<Int>()
    /**
     * Copied into otherInfo.printTableReceipt on every updateTicket. Unset counts as 0.
     */
    val printTableReceipt = MutableLiveData<Int>()
    /**
     * Sections built by fetchTicketInfos for the current receipt type. mergeTicketConfig reads
     * their fontSize and item statuses back into ticketRespData.
     */
    val ticketConfigList = MutableLiveData<List<Ticket.TicketInfo>>()
    /**
     * Nulls the comma-separated required list on eight sections before sending; dineInfo and
     * tailInfo are not among them. It changes the object in place and returns it, so the value
     * held in ticketRespData loses these lists too.
     */
    private fun clearRequiredFlags(data: TicketRespData): TicketRespData {
        data.topInfo?.required = null
        data.tableInfo?.required = null
        data.customerTakeInfo?.required = null
        data.orderInfo?.required = null
        data.goodsInfo?.required = null
        data.payInfo?.required = null
        data.customerInfo?.required = null
        data.remarkInfo?.required = null
        return data
    }
    /**
     * Splits on commas and needs an exact match. With "goodsName,goodsNum", the id "goodsNum"
     * gives true, but with "goodsName, goodsNum" the entry is " goodsNum" and gives false. A null
     * list gives false.
     */
    private fun isRequiredField(fieldId: String, requiredStr: String?): Boolean {
        val requiredList = requiredStr?.split(",") ?: return false
        return requiredList.contains(fieldId)
    }
    /**
     * Returns the status of the first item whose id matches. An absent id gives 0, so
     * mergeTicketConfig writes 0 for any field the current type does not list.
     */
    private fun findItemStatus(items: List<Ticket.TicketItem>, targetId: String): Int {
        for (item in items) {
            if (targetId == item.id) {
                return item.status
            }
        }
        return 0
    }
    /**
     * Builds goods items whose status comes from the reply, or 0 when the section or field is
     * null. The type picks the subset and its order; for example, type 2 gives name, price,
     * quantity, combo, total. An unlisted type gives an empty list.
     */
    private fun buildGoodsItems(goods: GoodsInfo?, type: Int): MutableList<Ticket.TicketItem> {
        val items = ArrayList<Ticket.TicketItem>()

        // All six shared items are built for every type, but only the ones added below appear.
        val nameItem = Ticket.TicketItem("goodsName", "商品名称", goods?.goodsName?: 0, isRequiredField("goodsName", goods?.required))
        val qtyItem = Ticket.TicketItem("goodsNum", "商品数量", goods?.goodsNum?: 0, isRequiredField("goodsNum", goods?.required))
        val priceItem = Ticket.TicketItem("goodsPrice", "商品价格", goods?.goodsPrice?: 0, isRequiredField("goodsPrice", goods?.required))
        val comboItem = Ticket.TicketItem("composeGoods", "组合明细", goods?.composeGoods?: 0, isRequiredField("composeGoods", goods?.required))
        val remarkItem = Ticket.TicketItem("goodsRemark", "备注说明", goods?.goodsRemark?: 0, isRequiredField("goodsRemark", goods?.required))
        val totalItem = Ticket.TicketItem("goodsAmount", "商品总价", goods?.goodsAmount?: 0, isRequiredField("goodsAmount", goods?.required))

        when (type) {
            RECEIPT_TYPE_1 -> {
                items.add(nameItem)
                items.add(qtyItem)
                items.add(comboItem)
                items.add(remarkItem)
            }
            RECEIPT_TYPE_2 -> {
                items.add(nameItem)
                items.add(priceItem)
                items.add(qtyItem)
                items.add(comboItem)
                items.add(totalItem)
            }
            RECEIPT_TYPE_3 -> {
                items.add(nameItem)
                items.add(priceItem)
                items.add(qtyItem)
                items.add(comboItem)
                items.add(remarkItem)
            }
            RECEIPT_TYPE_0 -> {
                // Packing and delivery fees exist only in the type 0 layout.
                val packageItem = Ticket.TicketItem("packAmount", "包装费", goods?.packAmount?: 0, isRequiredField("packAmount", goods?.required))
                val deliveryItem = Ticket.TicketItem("distribAmount", "配送费", goods?.distribAmount?: 0, isRequiredField("distribAmount", goods?.required))
                items.add(nameItem)
                items.add(priceItem)
                items.add(qtyItem)
                items.add(comboItem)
                items.add(packageItem)
                items.add(deliveryItem)
                items.add(totalItem)
            }
        }
        return items
    }

    /**
     * Type 1 lists the stall but not the cashier, type 2 has no order number, and types 0 and 3
     * share one layout.
     */
    private fun buildOrderItems(order: OrderInfo?, type: Int): MutableList<Ticket.TicketItem> {
        val items = ArrayList<Ticket.TicketItem>()

        val orderNoItem = Ticket.TicketItem("orderNo", "订单编号", order?.orderNo?: 0, isRequiredField("orderNo", order?.required))
        val timeItem = Ticket.TicketItem("createTime", "下单时间", order?.createTime?: 0, isRequiredField("createTime", order?.required))
        val stallItem = Ticket.TicketItem("stallName", "档口名称", order?.stallName?: 0, isRequiredField("stallName", order?.required))
        val cashierItem = Ticket.TicketItem("cashierName", "收银员", order?.cashierName?: 0, isRequiredField("cashierName", order?.required))

        when (type) {
            RECEIPT_TYPE_1 -> {
                items.add(orderNoItem)
                items.add(timeItem)
                items.add(stallItem)
            }
            RECEIPT_TYPE_2 -> {
                items.add(timeItem)
                items.add(cashierItem)
            }
            RECEIPT_TYPE_3 -> {
                items.add(orderNoItem)
                items.add(timeItem)
                items.add(cashierItem)
            }
            RECEIPT_TYPE_0 -> {
                items.add(orderNoItem)
                items.add(timeItem)
                items.add(cashierItem)
            }
        }

        return items
    }
    /**
     * Not type dependent. fetchTicketInfos uses it only for type 0.
     */
    private fun buildPayItems(pay: PayInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()

        list.add(Ticket.TicketItem("payMode",         "支付方式", pay?.payMode?:0, isRequiredField("payMode",pay?.required)))
        list.add(Ticket.TicketItem("payAmount",       "实付金额", pay?.payAmount?:0, isRequiredField("payAmount",pay?.required)))
        list.add(Ticket.TicketItem("refundAmount",    "退款金额", pay?.refundAmount?:0, isRequiredField("refundAmount",pay?.required)))
        return list

    }
    private fun buildRemarkItems(remark: RemarkInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()

        list.add(Ticket.TicketItem("remark",          "订单备注", remark?.remark?:0, isRequiredField("remark",remark?.required)))
        return list
    }
    private fun buildTableItems(tableNo: TableInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()
        list.add(Ticket.TicketItem("tableNo",          "桌台号", tableNo?.tableNo?:0, isRequiredField("tableNo",tableNo?.required)))
        return list
    }
    /**
     * Types 2 and 3 share one layout. Only type 0 adds the copy count item, and it places that
     * item before the pick-up/delivery time.
     */
    private fun buildTopItems(top: TopInfo?, type: Int): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()

        val flowItem     = Ticket.TicketItem("orderIndex",   "订单流水号", top?.orderIndex?:0, isRequiredField("orderIndex",top?.required))
        val typeItem     = Ticket.TicketItem("orderType",    "订单类型", top?.orderType?:0, isRequiredField("orderType",top?.required))
        val storeItem    = Ticket.TicketItem("storeName",    "门店名称", top?.storeName?:0, isRequiredField("storeName",top?.required))
        val printTime    = Ticket.TicketItem("appointTime",  "自提/送达时间",top?.appointTime?:0, isRequiredField("appointTime",top?.required))
        val printReceipt = Ticket.TicketItem("receiptNumber",   "打印联数",top?.receiptNumber?:0, isRequiredField("receiptNumber",top?.required))


        when (type) {

            RECEIPT_TYPE_1 -> {
                list.add(flowItem)
                list.add(typeItem)
            }
            RECEIPT_TYPE_2,
            RECEIPT_TYPE_3 -> {
                list.add(typeItem)
                list.add(storeItem)
            }
            RECEIPT_TYPE_0 -> {
                list.add(flowItem)
                list.add(typeItem)
                list.add(storeItem)
                list.add(printReceipt)
                list.add(printTime)
            }
        }

        return list
    }
    /**
     * Silently returns if either LiveData is still null, so calling it before a query completes
     * changes nothing. The merge changes the reply object in place; assigning it back to the
     * LiveData notifies observers. That assignment runs after withContext returns, so it runs on
     * viewModelScope's main dispatcher.
     */
    private suspend fun updateTicket(){
        val response=   ticketRespData.value ?: return
        val configList=  ticketConfigList.value ?: return
        val data =mergeTicketConfig(response,configList)
        // Only written when otherInfo is present in the reply.
        data.otherInfo?.printTableReceipt = printTableReceipt.value ?: 0
        ticketRespData.value = data
    }
    /**
     * Runs on the IO dispatcher. Each section's fontSize falls back to 3 when the reply lacks that
     * section or its size. The goods section's fourth argument is 3 for type 1 and 4 otherwise.
     */
    private suspend fun fetchTicketInfos(data: TicketRespData?, receiptType: Int): List<Ticket.TicketInfo> =

        withContext(Dispatchers.IO)
        {
            val ticketList = ArrayList<Ticket.TicketInfo>()
            // A null reply gives an empty list, and the caller then keeps its previous LiveData
            // values.
            data ?: return@withContext ticketList


            val topInfo      = Ticket.TicketInfo("topInfo","顶部信息",data?.topInfo?.fontSize?:3, 2,buildTopItems(data.topInfo, receiptType))
            val tableInfo    = Ticket.TicketInfo("tableInfo","桌台号",data?.tableInfo?.fontSize?:3, 3,buildTableItems(data.tableInfo))
            val orderInfo    = Ticket.TicketInfo("orderInfo","订单信息",data?.orderInfo?.fontSize?:3, 3,buildOrderItems(data.orderInfo, receiptType))
            val goodsInfo    = Ticket.TicketInfo("goodsInfo","商品信息",data?.goodsInfo?.fontSize?:3, if (1 == receiptType) 3 else 4,buildGoodsItems(data.goodsInfo, receiptType))
            val remarkInfo   = Ticket.TicketInfo("remarkInfo","订单备注",data?.remarkInfo?.fontSize?:3, 3,buildRemarkItems(data.remarkInfo))
            val dineInfo     = Ticket.TicketInfo("dineInfo","就餐人数",data?.dineInfo?.fontSize?:3, 3,buildDineItems(data.dineInfo))

            // Section order per type: 1 has top, table, order, goods, remark; 2 has top, table,
            // dine, order, goods; 3 adds remark after goods. An unlisted type leaves the list
            // empty.
            when(receiptType){
                RECEIPT_TYPE_1->{
                    ticketList.add(topInfo)
                    ticketList.add(tableInfo)
                    ticketList.add(orderInfo)
                    ticketList.add(goodsInfo)
                    ticketList.add(remarkInfo)
                }
                RECEIPT_TYPE_2->{
                    ticketList.add(topInfo)
                    ticketList.add(tableInfo)
                    ticketList.add(dineInfo)
                    ticketList.add(orderInfo)
                    ticketList.add(goodsInfo)
                }
                RECEIPT_TYPE_3->{
                    ticketList.add(topInfo)
                    ticketList.add(tableInfo)
                    ticketList.add(dineInfo)
                    ticketList.add(orderInfo)
                    ticketList.add(goodsInfo)
                    ticketList.add(remarkInfo)
                }
                RECEIPT_TYPE_0->{
                    // These three sections are built only here, so other types never touch their
                    // builders.
                    val customerTakeInfo = Ticket.TicketInfo("customerTakeInfo","自提码/取餐码",data?.customerTakeInfo?.fontSize?:3, 3,buildCustomerTakeItems(data.customerTakeInfo))
                    val payInfo     = Ticket.TicketInfo("payInfo","支付信息",data?.payInfo?.fontSize?:3, 3,buildPayItems(data.payInfo))
                    val customerInfo = Ticket.TicketInfo("customerInfo","客户信息",data?.customerInfo?.fontSize?:3, 3, buildCustomerItems(data.customerInfo))
                    ticketList.add(topInfo)
                    ticketList.add(tableInfo)
                    ticketList.add(customerTakeInfo)
                    ticketList.add(orderInfo)
                    ticketList.add(goodsInfo)
                    ticketList.add(payInfo)
                    ticketList.add(customerInfo)
                    ticketList.add(remarkInfo)
                }
            }

            ticketList
        }


    /**
     * Matches each section by id and writes its values into the reply's matching sub-object in
     * place. fontStyle follows fontSize: size 1 gives style 1, and any other size, e.g. 3, gives
     * 0. Unknown ids and null sub-objects are skipped. tailInfo is never touched here; only the
     * font size setters change it.
     */
    private suspend fun mergeTicketConfig(data: TicketRespData, configList: List<Ticket.TicketInfo>): TicketRespData =
        withContext(Dispatchers.IO) {
            configList.forEach { configItem ->
                when (configItem.id) {
                    "tableInfo" -> {
                        data.tableInfo?.apply {
                            fontSize  = configItem.fontSize
                            fontStyle = if (configItem.fontSize == 1) 1 else 0
                            // findItemStatus gives 0 for items missing from this type's list. For
                            // example, a type 1 orderInfo has no cashierName item, so cashierName
                            // becomes 0.
                            tableNo   =findItemStatus(configItem.items, "tableNo")

                        }
                    }
                    "topInfo" -> {
                        data.topInfo?.apply {
                            fontSize  = configItem.fontSize
                            fontStyle = if (configItem.fontSize == 1) 1 else 0
                            orderIndex  = findItemStatus(configItem.items, "orderIndex")
                            orderType   = findItemStatus(configItem.items, "orderType")
                            receiptNumber   = findItemStatus(configItem.items, "receiptNumber")
                            storeName   = findItemStatus(configItem.items, "storeName")
                            appointTime = findItemStatus(configItem.items, "appointTime")
                        }
                    }
                    "payInfo" -> {
                        data.payInfo?.apply {
                            fontSize    = configItem.fontSize
                            fontStyle   = if (configItem.fontSize == 1) 1 else 0
                            payMode     = findItemStatus(configItem.items, "payMode")
                            payAmount   = findItemStatus(configItem.items, "payAmount")
                            refundAmount= findItemStatus(configItem.items, "refundAmount")
                        }
                    }
                    "customerTakeInfo" -> {
                        data.customerTakeInfo?.apply {
                            fontSize  = configItem.fontSize
                            fontStyle = if (configItem.fontSize == 1) 1 else 0
                            takeCode  = findItemStatus(configItem.items, "takeCode")
                        }
                    }
                    "orderInfo" -> {
                        data.orderInfo?.apply {
                            fontSize    = configItem.fontSize
                            fontStyle   = if (configItem.fontSize == 1) 1 else 0
                            orderNo     = findItemStatus(configItem.items, "orderNo")
                            createTime  = findItemStatus(configItem.items, "createTime")
                            cashierName = findItemStatus(configItem.items, "cashierName")
                            stallName   = findItemStatus(configItem.items, "stallName")
                        }
                    }
                    "customerInfo" -> {
                        data.customerInfo?.apply {
                            fontSize = configItem.fontSize
                            fontStyle = if (configItem.fontSize == 1) 1 else 0
                            orderReceiveInfo = findItemStatus(configItem.items, "orderReceiveInfo")
                        }
                    }
                    "remarkInfo" -> {
                        data.remarkInfo?.apply {
                            fontSize    = configItem.fontSize
                            fontStyle   = if (configItem.fontSize == 1) 1 else 0
                            remark      = findItemStatus(configItem.items, "remark")
                        }
                    }
                    "goodsInfo" -> {
                        data.goodsInfo?.apply {
                            fontSize    = configItem.fontSize
                            fontStyle   = if (configItem.fontSize == 1) 1 else 0
                            goodsName   = findItemStatus(configItem.items, "goodsName")
                            goodsPrice  = findItemStatus(configItem.items, "goodsPrice")
                            goodsNum    = findItemStatus(configItem.items, "goodsNum")
                            composeGoods= findItemStatus(configItem.items, "composeGoods")
                            goodsRemark = findItemStatus(configItem.items, "goodsRemark")
                            packAmount  = findItemStatus(configItem.items, "packAmount")
                            distribAmount=findItemStatus(configItem.items, "distribAmount")
                            goodsAmount = findItemStatus(configItem.items, "goodsAmount")
                        }
                    }
                    "dineInfo" -> {
                        data.dineInfo?.apply {
                            fontSize      = configItem.fontSize
                            fontStyle     = if (configItem.fontSize == 1) 1 else 0
                            dinerNumber   = findItemStatus(configItem.items, "dinerNumber")
                        }
                    }
                }
            }
            data
        }
    /**
     * Used only for the type 0 customer section.
     */
    private fun buildCustomerItems(customer: CustomerInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()

        list.add(Ticket.TicketItem("orderReceiveInfo",          "客户信息", customer?.orderReceiveInfo?:0, isRequiredField("orderReceiveInfo",customer?.required)))
        return list

    }
    /**
     * Used only for the type 0 pick-up code section.
     */
    private fun buildCustomerTakeItems(customerTake: CustomerTakeInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()

        list.add(Ticket.TicketItem("takeCode",          "自提码/取餐码", customerTake?.takeCode?:0, isRequiredField("takeCode",customerTake?.required)))
        return list

    }
    /**
     * Used for the dine section, which types 2, 3 and 0 build; type 1 does not add it to its list.
     */
    private fun buildDineItems(dine: DineInfo?): MutableList<Ticket.TicketItem> {
        val list = ArrayList<Ticket.TicketItem>()
        list.add(Ticket.TicketItem("dinerNumber",          "就餐人数", dine?.dinerNumber?:0, isRequiredField("dinerNumber",dine?.required)))
        return list

    }
    /**
     * A null result leaves the previous receiptDetail in place.
     */
    fun loadReceiptInfo(storeNo: String) {
        val map = mapOf("storeNo" to storeNo)
        viewModelScope.launch {
            repository.getReceiptInfo(map)?.let {
                receiptDetail.value = it
            }
        }
    }
    /**
     * receiptType is set and then read back, so recType equals type and the !! below cannot fail.
     * The request uses the merchant and store numbers from AppConfig.
     */
    fun queryTicketConfig(type: Int,displayLoading:Boolean=false) {
        receiptType.value = type
        val recType = receiptType.value
        val paramsMap = mapOf("mchtNo" to AppConfig.mchtNo,"storeNo" to AppConfig.storeNo,"receiptType" to recType.toString())
        if(displayLoading){
            showProgressDialog()
        }
        viewModelScope.launch {
            val response = repository.queryTicketConfig(paramsMap)
            // Sections are built before the null check. For a null reply the list is empty and is
            // simply not published, so the previous reply and list remain.
            val ticketList = fetchTicketInfos(response, recType!!)
            response?.let {
                if (it.tailInfo == null) {
                    // Gives observers and the font size setters a non-null tailInfo to work on.
                    it.tailInfo = TailInfo(2,0,"","","","")
                }
                // The reply is published before the list, so an observer of ticketRespData still
                // sees the previous ticketConfigList at that moment.
                ticketRespData.value = it
                ticketConfigList.value = ticketList
            }
            if(displayLoading){
                // The dialog is closed one second after the request finishes. This is posted to
                // the main looper, so it runs whether or not a reply came back.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissProgressDialog()
                },1000)
            }
        }
    }
    /**
     * Merges the section edits first, so the saved object reflects them, then strips the required
     * lists and stamps the merchant, store and type. A success toast appears only when state is
     * exactly "SUCCESS".
     */
    fun saveTicketConfig() {
        showProgressDialog()
        viewModelScope.launch {
            updateTicket()
            // No data means no query has completed; the dialog is closed before returning so it
            // does not stay open.
            val dataMap = ticketRespData.value ?: run {
                dismissProgressDialog()
                return@launch
            }
            val ret= clearRequiredFlags(dataMap)
            ret.mchtNo = AppConfig.mchtNo
            ret.storeNo = AppConfig.storeNo
            ret.receiptType = receiptType.value ?: RECEIPT_TYPE_0
            repository.saveTicketConfig(ret)?.let {
                if (it.state == "SUCCESS")
                {
                    ToastUtils.showToast("保存成功")
                }
            }
            // Runs for any reply, null or not, whether or not the state is SUCCESS.
            dismissProgressDialog()
        }
    }

    /**
     * Shows no dialog. A false result gives no message at all.
     */
    fun saveReceiptInfo(receiptDetail: ReceiptDetail) {
        viewModelScope.launch {
            val success = repository.setReceiptInfo(receiptDetail)
            if (success)  {
                ToastUtils.showToast("保存成功")
            }
        }
    }


    /**
     * Merges the current section values into ticketRespData so observers see them without saving.
     */
    fun refreshTicketRespData()
    {
        viewModelScope.launch {
            updateTicket()
        }
    }
    /**
     * Sets tailInfo.fontSize in place and reassigns the same object to notify observers. With no
     * reply loaded, the value stays null.
     */
    fun setSmallFontSize() {
        fontSizeMode.value =1
        ticketRespData.value = ticketRespData.value?.apply { tailInfo?.fontSize = 1 }
    }
    fun setLargeFontSize() {
        fontSizeMode.value =2
        ticketRespData.value = ticketRespData.value?.apply { tailInfo?.fontSize = 2 }
    }
    /**
     * Closes the progress dialog opened by queryTicketConfig or saveTicketConfig.
     */
    fun hideLoading(){
        dismissProgressDialog()
    }
}
