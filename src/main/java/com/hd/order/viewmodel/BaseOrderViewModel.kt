/*
 * Drives the order screens by building request DTOs, calling the order repository inside
 * viewModelScope coroutines, and posting results to single-shot live events that the UI observes.
 * The detail, operate and refund calls show a progress dialog before the request and dismiss it
 * inside the coroutine once the result is posted. The refund path first turns the order's pay
 * records and the selected goods into payment entries and SKU lines, then sends both in one
 * request. Subclasses inherit every event and can swap the repository, since it is a public var.
 */
package com.hd.order.viewmodel

import android.os.Build
import android.util.ArraySet
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.bean.CloudReceiptDTO
import com.quarovo.common.bean.OrderMessage
import com.hd.order.api.repository.OrderRepository
import com.hd.order.api.request.OrderDetailDto
import com.hd.order.api.request.OrderOperateStatusAmountDto
import com.hd.order.api.request.RequestRefundPartDto
import com.hd.order.api.request.UnprocessedOrderDto
import com.hd.order.api.response.BasePayRequestVoList
import com.hd.order.api.response.Detail
import com.hd.order.api.response.Operate
import com.hd.order.api.response.RefundgoodsSkuList
import com.hd.order.api.response.SavePriceRefundGoods
import kotlinx.coroutines.launch

open class BaseOrderViewModel : BaseViewModel() {
    /** 获取订单信息的仓库 */
    var repository: OrderRepository = OrderRepository.sInstance

    /** 获取订单操作之后的事件处理 */
    val operateEvent = SingleLiveEvent<Operate>()

    /** 获取未完成订单消息 */
    val messageOrderEvent = SingleLiveEvent<List<OrderMessage>>()

    /** 获取订单详情的事件 */
    val detailStatusEvent = SingleLiveEvent<StatusResponse<Detail>>()

    /** 获取订单详情的事件 */
    val detailEvent = SingleLiveEvent<Detail>()

    /** 退款请求结果的事件 */
    val operateStatusEvent = SingleLiveEvent<StatusResponse<Operate>>()

    /** 请求退货商品信息转换方法 */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun toRefundSkuList(mSavePriceGoodsList: ArraySet<SavePriceRefundGoods>): ArrayList<RefundgoodsSkuList> {
        // Copies id, refund count, price and SKU code from every entry of the set, including
        // entries whose refund count is zero or null; an empty set gives an empty list.
        val refundgoodsSkuList = arrayListOf<RefundgoodsSkuList>()
        for (goods in mSavePriceGoodsList) {
            RefundgoodsSkuList().also {
                it.id = goods.id
                it.goodsRefundNum = goods.goodsRefundNum
                it.goodsPrice = goods.goodsPrice
                it.goodsSkuCode = goods.goodsSkuCode
            }.let { refundgoodsSkuList.add(it) }
        }
        return refundgoodsSkuList
    }

    /**
     * 获取云小票信息
     */
    fun fetchCloudReceiptInfo(orderNo: String) {
        viewModelScope.launch {
            // Merchant and store numbers come from AppConfig, not from the caller, unlike
            // loadUnprocessedOrders.
            val dto = CloudReceiptDTO(AppConfig.mchtNo, AppConfig.storeNo, orderNo)
            repository.getCloudReceiptInfo(dto)
        }
    }

    /**
     * 获取未完成的订单
     */
    fun loadUnprocessedOrders(payStatus: Int, mchtNo: String, storeNo: String) {
        val dto = UnprocessedOrderDto(payStatus, mchtNo, storeNo)
        viewModelScope.launch {
            val price = repository.getUnprocessedOrder(dto)
            // A null result posts nothing, so observers see no update for a failed call.
            if (price != null) {
                messageOrderEvent.value = price
            }
        }
    }

    /**
     * 获取订单详情
     */
    fun loadOrderDetail(orderNo: String, queryType: Int) {
        showProgressDialog()
        val dto = OrderDetailDto(orderNo, queryType)
        viewModelScope.launch {
            val data = repository.getOrderDetail(dto)
            // detailEvent is set only for state "SUCCESS" with a non-null payload, while
            // detailStatusEvent always receives the raw result, even null, so error handling must
            // observe that one.
            if (data != null && data.state == "SUCCESS" && data.response?.data != null) {
                detailEvent.value = data.response?.data!!
            }
            detailStatusEvent.value = data
            dismissProgressDialog()
        }
    }

    /**
     * 订单操作请求
     */
    fun loadOrderOperateStatus(orderNo: String, currentStatus: Int, operateStatus: Int, refundPrice: Long? = null, remark: String?) {
        showProgressDialog()
        // refundPrice defaults to null, so a status change without a refund sends no amount.
        val dto = OrderOperateStatusAmountDto(orderNo, currentStatus, operateStatus, refundPrice, remark)
        viewModelScope.launch {
            val operate = repository.getOrderOperateStatus(dto)
            // A null result posts nothing, but the dialog is still dismissed.
            if (operate != null) {
                operateEvent.value = operate
            }
            dismissProgressDialog()
        }
    }

    /**
     * 发起退货请求
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun requestRefund(mDatail: Detail,mSavePriceGoodsList: ArraySet<SavePriceRefundGoods>,onlineAmount: Long, balanceAmount: Long, isCheckedOnline: Boolean) {
        val basePayRequestVoList = arrayListOf<BasePayRequestVoList>()
        // Tracks whether the single entry allowed for pay modes 0, 3, 4 or 99 and above has been
        // added.
        var hasBalanceEntry = false
        // Only pay records with tradeType 0 are considered. Each one is matched by orderNo against
        // the goods items, and only its first matching goods item is used.
        mDatail.orderPayRecordDetailList?.filter { it.tradeType == 0 }?.forEach {
            // This filter is rebuilt for each pay record and keeps goods whose refund count is
            // above zero, with a null count read as 0.
            val itList = mSavePriceGoodsList.filter {
                it.goodsRefundNum ?: 0 > 0
            }
            // Example: records with payMode 0 and payMode 1 that both match give two entries. The
            // first has isCash true and balanceAmount. The second has isCash equal to
            // isCheckedOnline and onlineAmount.
            itList.firstOrNull { goods -> it.orderNo == goods.orderNo }?.let { goods ->
                if (it.orderNo == goods.orderNo){
                    // Pay modes 0, 3, 4 and 99 or above are added only while none of them has
                    // been added yet, so at most one of them is sent.
                    when {
                        (it.payMode == 0 || it.payMode == 3 || it.payMode == 4 || it.payMode >= 99) && !hasBalanceEntry -> BasePayRequestVoList(
                            origTradeNo = it.tradeNo,
                            orderNo = mDatail.orderDetail.orderNo,
                            isCash = isCheckedOnline || it.payMode == 0 || it.payMode >= 99,
                            timestamp = "${System.currentTimeMillis()}",
                            payMode = it.payMode,
                            transAmount = if (it.payMode == 0 || it.payMode >= 99) balanceAmount else onlineAmount
                        ).apply {

                            // Set only inside the branch that checked it, so a later mode 3 record
                            // is skipped after a mode 0 one.
                            hasBalanceEntry = true
                            basePayRequestVoList.add(this)
                        }
                        // Pay modes 1 and 2 are added once for every matching pay record, with no
                        // empty-list check.
                        it.payMode == 1 || it.payMode == 2 -> {
                            // For modes 1 and 2, isCash reduces to isCheckedOnline and transAmount
                            // is always onlineAmount.
                            basePayRequestVoList.add(
                                BasePayRequestVoList(
                                    origTradeNo = it.tradeNo,
                                    orderNo = mDatail.orderDetail.orderNo,
                                    isCash = isCheckedOnline || it.payMode == 0 || it.payMode >= 99,
                                    timestamp = "${System.currentTimeMillis()}",
                                    payMode = it.payMode,
                                    transAmount = if (it.payMode == 0 || it.payMode >= 99) balanceAmount else onlineAmount
                                )
                            )
                        }
                    }
                }
            }
        }
        // Built from the whole set, not the filtered list, so goods with a zero refund count are
        // still sent.
        val list = toRefundSkuList(mSavePriceGoodsList)
        showProgressDialog()
        // The !! operators throw NullPointerException when mchtNo or orderNo is null, after the
        // dialog is already shown.
        val dto = RequestRefundPartDto(
            mchtNo = mDatail.orderDetail.mchtNo!!,
            orderNo = mDatail.orderDetail.orderNo!!,
            goodsSkuList = list,
            basePayRequestVoList = basePayRequestVoList.toList()
        )
        viewModelScope.launch {
            // The whole StatusResponse is posted, including null, so observers must handle failure
            // themselves.
            operateStatusEvent.value = repository.getRequestRefund(dto)
            dismissProgressDialog()
        }
    }

}
