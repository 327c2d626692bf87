/*
 * A view model for online orders that turns order and delivery status codes into badge colours and
 * "· "-prefixed status labels, and sends merchant actions to the repository. Each action method
 * shows the progress dialog, then starts a coroutine in viewModelScope that builds a request DTO,
 * awaits the repository and, only on a usable result, posts it to a SingleLiveEvent. It then
 * dismisses the dialog. Three actions, remindPickUp, confirmGoodsReturned and confirmOrderCancel,
 * share pickUpRemindLiveData and post only true to it, so an observer learns that one of them
 * succeeded but not which one.
 */
package com.hd.order.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.bean.CloudReceiptDTO
import com.hd.order.R
import com.hd.order.api.request.CancelDeliverOrderDto
import com.hd.order.api.request.CancelOrderReasonDto
import com.hd.order.api.request.CheckOrderFeesDto
import com.hd.order.api.request.ConfirmOrderCancel
import com.hd.order.api.request.CreateHummingOrderDto
import com.hd.order.api.response.CancelHummingbirdOrder
import com.hd.order.api.response.CancelOrderReason
import com.hd.order.api.response.CreateHummingbirdOrder
import com.hd.order.api.response.OrderDeliveryFee
import kotlinx.coroutines.launch

/**
 * Inherits repository, showProgressDialog and dismissProgressDialog from BaseOrderViewModel, and
 * all network calls in this class go through them.
 */
class OnlineViewModel : BaseOrderViewModel() {
    /**
     * Filled only by getCancelTakeawayOrderReason, and only when the repository returns a non-null
     * reason.
     */
    val cancelOrderReasonLiveData: SingleLiveEvent<CancelOrderReason> = SingleLiveEvent()

    /** 取消蜂鸟配送 */
    val cancelHummingbirdLiveData: SingleLiveEvent<CancelHummingbirdOrder> = SingleLiveEvent()

    /** 蜂鸟配送费 */
    val deliveryFeeLiveData: SingleLiveEvent<OrderDeliveryFee> = SingleLiveEvent()

    /** 蜂鸟下单 */
    val createHummingbirdLiveData: SingleLiveEvent<CreateHummingbirdOrder> = SingleLiveEvent()

    /** 催取/确认退货 */
    val pickUpRemindLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Maps a delivery status to a colour. Codes 3 and 5 share green, and 6, null, the default 0
     * and every code not listed here all fall to the same red. For example, status 7 gives red
     * even though the text helpers give it its own label.
     */
    private fun getStatusColor(status: Int? = 0): Int =
        when (status) {
            // 配送状态
            // 待接单
            2 -> ResourceUtils.getColor(R.color.orange)
            // 骑手已接单
            3 -> ResourceUtils.getColor(R.color.green)
            // 骑手已取货
            4 -> ResourceUtils.getColor(R.color.color_1B87FF)
            // 骑手已送达
            5 -> ResourceUtils.getColor(R.color.green)
            // 配送取消
            6 -> ResourceUtils.getColor(R.color.color_F22828)
            else -> ResourceUtils.getColor(R.color.color_F22828)
        }

    /**
     * 简订单状态、配送状态描述
     */
    private fun getDeliveryStatusText(status: Int? = 0): String =
        when (status) {
            // 配送状态
            // 待接单
            2 -> "· ${ResourceUtils.getString(R.string.waiting_take_orders)}"
            // 骑手已接单
            3 -> "· ${ResourceUtils.getString(R.string.rider_taken_order)}"
            // 骑手已取货
            4 -> "· ${ResourceUtils.getString(R.string.rider_has_arrived)}"
            // 骑手已送达
            5 -> "· ${ResourceUtils.getString(R.string.commodity_delivery)}"
            // 配送取消
            6 -> "· ${ResourceUtils.getString(R.string.delivery_has_cancelled)}"
            // 骑手请求取消
            7 -> "· ${ResourceUtils.getString(R.string.rider_requested_cancel)}"
            // 配送退单
            8 -> "· ${ResourceUtils.getString(R.string.delivery_exception_back)}"
            // 配送已退单完成
            9 -> "· ${ResourceUtils.getString(R.string.delivery_exception_back_complete)}"
            //待配送
            1 -> "· ${ResourceUtils.getString(R.string.to_delivered)}"
            else -> "· ${ResourceUtils.getString(R.string.shipped)}"
        }

    /**
     * 关闭等待弹窗
     */
    private fun hideLoading() {
        // Closes the dialog opened by showProgressDialog. Each action calls it last inside its
        // coroutine, so the dialog stays up for the whole repository call.
        dismissProgressDialog()
    }

    /**
     * 创建蜂鸟下单
     * mchtNo	是	String	商户号
     * storeNo	是	String	门店号
     * orderNo	是	String	订单编号
     */
    fun createHummingbirdOrder(mchtNo: String, storeNo: String, orderNo: String, type: Int) {
        // The dialog opens on the calling thread before the coroutine starts, so it is already
        // showing when the request is sent.
        showProgressDialog()
        viewModelScope.launch {
            val createHummingOrderDto = CreateHummingOrderDto(mchtNo, storeNo, orderNo, type)
            val cancelTakeawayOrderReason = repository.getCreateHummingbirdOrder(
                createHummingOrderDto
            )
            // A null result posts nothing, and the dialog is still closed. The observer then gets
            // no event.
            if (cancelTakeawayOrderReason != null) {
                createHummingbirdLiveData.value = cancelTakeawayOrderReason
            }
            hideLoading()
        }
    }

    /**
     * 角标背景色
     */
    fun getOrderStatusColor(
        orderStatus: Int? = null,
        deliveryStatus: Int? = null,
        deliveryType: Int? = 0
    ): Int {
        // For order statuses 1 and 2, the delivery colour is used only when deliveryType is
        // exactly 1 and a deliveryStatus is present. Otherwise the badge is blue. For example,
        // orderStatus 2, deliveryType 2 and deliveryStatus 3 gives blue, not green. A null
        // orderStatus, 0, and any code not listed give red.
        return when (orderStatus) {
            1 -> {
                if (1 != deliveryType || null == deliveryStatus) {
                    ResourceUtils.getColor(R.color.color_1B87FF)
                } else {
                    getStatusColor(deliveryStatus)
                }
            }
            2 -> {
                if (1 != deliveryType || null == deliveryStatus) {
                    ResourceUtils.getColor(R.color.color_1B87FF)
                } else {
                    getStatusColor(deliveryStatus)
                }
            }
            3 -> ResourceUtils.getColor(R.color.status_greens)
            4 -> ResourceUtils.getColor(R.color.orange)
            7 -> ResourceUtils.getColor(R.color.status_gray)
            9 -> ResourceUtils.getColor(R.color.orange)
            else -> ResourceUtils.getColor(R.color.color_F22828)
        }
    }

    /**
     * 订单简要状态
     */
    fun getOrderStatusText(
        orderStatus: Int? = null,
        deliveryStatus: Int? = null,
        deliveryType: Int? = 0
    ): String {
        // A null or unlisted orderStatus gives the unknown label. Every branch returns text that
        // starts with "· ", so callers can append it directly.
        return when (orderStatus) {
            // 待付款
            0 -> "· ${ResourceUtils.getString(R.string.pending_payment)}"
            // 待发货
            1 -> {
                // The text test accepts deliveryType 1 or 2, while getOrderStatusColor accepts
                // only 1. So orderStatus 1 with deliveryType 2 and deliveryStatus 3 shows the
                // rider-taken label on a blue badge. Inside getDeliveryStatusText, deliveryStatus
                // 1 gives to_delivered and any unlisted code gives shipped.
                if ((2 == deliveryType && null != deliveryStatus) || (1 == deliveryType && null != deliveryStatus)) {
                    getDeliveryStatusText(deliveryStatus)
                } else {
                    "· ${ResourceUtils.getString(R.string.to_delivered)}"
                }
            }
            // Same delivery test as status 1, but the fallback label is shipped instead of
            // to_delivered.
            2 -> {
                if ((2 == deliveryType && null != deliveryStatus) || (1 == deliveryType && null != deliveryStatus)) {
                    getDeliveryStatusText(deliveryStatus)
                } else {
                    "· ${ResourceUtils.getString(R.string.shipped)}"
                }
            }
            3 -> "· ${ResourceUtils.getString(R.string.completed)}"
            4 -> "· ${ResourceUtils.getString(R.string.cancelled)}"
            5 -> "· ${ResourceUtils.getString(R.string.pending)}"
            6 -> "· ${ResourceUtils.getString(R.string.pending_refund)}"
            7 -> "· ${ResourceUtils.getString(R.string.refunded)}"
            8 -> "· ${ResourceUtils.getString(R.string.refusal_refund)}"
            9 -> "· ${ResourceUtils.getString(R.string.pending_order)}"
            10 -> "· ${ResourceUtils.getString(R.string.merchant_missed_orders)}"
            11 -> "· ${ResourceUtils.getString(R.string.refuse_take_orders)}"
            12 -> "· ${ResourceUtils.getString(R.string.to_mentioned)}"
            else -> "· ${ResourceUtils.getString(R.string.unknown)}"
        }
    }

    /** 催取/确认退货 */
    fun remindPickUp(orderNo: String) {
        showProgressDialog()
        viewModelScope.launch {
            // The merchant and store numbers come from AppConfig rather than from parameters, so
            // this call always acts for the configured store.
            val cloudReceiptDTO =
                CloudReceiptDTO(
                    AppConfig.mchtNo,
                    AppConfig.storeNo,
                    orderNo
                )

            // The when has only an else branch, so it just binds the result. Success means state
            // equals the exact string "SUCCESS", and any other state posts nothing.
            when (val result = repository.requestPickUpRemind(cloudReceiptDTO)) {
                else -> {
                    // 成功
                    if (result.state == "SUCCESS") {
                        // Posts true only. A failed call leaves the event untouched, so observers
                        // react only to success.
                        pickUpRemindLiveData.value = true
                    }
                }
            }
            hideLoading()
        }
    }

    /** 商家确认退货 */
    fun confirmGoodsReturned(orderNo: String) {
        showProgressDialog()
        viewModelScope.launch {
            val cloudReceiptDTO =
                CloudReceiptDTO(
                    AppConfig.mchtNo,
                    AppConfig.storeNo,
                    orderNo
                )

            // Uses the same request shape and success test as remindPickUp, and posts to the same
            // event.
            when (val result =
                repository.setConfirmGoodsReturned(cloudReceiptDTO)) {
                else -> {
                    // 成功
                    if (result.state == "SUCCESS") {
                        pickUpRemindLiveData.value = true
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * 商家确认订单取消
     * @param orderNo
     * @param type
     */
    fun confirmOrderCancel(orderNo: String, type: Int) {
        showProgressDialog()
        viewModelScope.launch {
            // The type argument is sent as isConfirm, so the caller's value decides whether the
            // cancellation is accepted.
            val confirmOrderCancel =
                ConfirmOrderCancel(
                    orderNo = orderNo,
                    isConfirm = type
                )

            when (val result =
                repository.setConfirmOrderCancel(confirmOrderCancel)) {
                else -> {
                    // 成功
                    if (result.state == "SUCCESS") {
                        // Uses the shared pickUpRemindLiveData, so the cancel-confirmation success
                        // looks the same to observers as a pickup reminder.
                        pickUpRemindLiveData.value = true
                    }
                }
            }
            hideLoading()
        }
    }

    /**
     * 取消蜂鸟配送
     */
    fun cancelHummingbirdDelivery(
        mchtNo: String,
        storeNo: String,
        orderNo: String,
        cancelReason: String,
        otherReason: String,
        extraReason: String? = null,
        extraRemark: String? = null
    ) {
        showProgressDialog()
        viewModelScope.launch {
            // Arguments are passed by position, so their order must match the
            // CancelDeliverOrderDto constructor. extraReason and extraRemark may stay null when
            // the caller omits them.
            val cancelDeliverOrderDto = CancelDeliverOrderDto(
                mchtNo,
                storeNo,
                orderNo,
                cancelReason,
                otherReason,
                extraReason,
                extraRemark
            )
            val cancelTakeawayOrderReason = repository.getCancelHummingbirdDelivery(
                cancelDeliverOrderDto
            )
            // As in createHummingbirdOrder, only a non-null response reaches
            // cancelHummingbirdLiveData.
            if (cancelTakeawayOrderReason != null) {
                cancelHummingbirdLiveData.value = cancelTakeawayOrderReason
            }
            hideLoading()
        }
    }

    /**
     * 查询订单取消原因
     * @param mchtNo
     * @param storeNo
     * @param orderNo
     */
    fun getCancelTakeawayOrderReason(mchtNo: String, storeNo: String, orderNo: String) {
        showProgressDialog()
        viewModelScope.launch {
            val cancelOrderReasonDto = CancelOrderReasonDto(
                mchtNo, storeNo, orderNo
            )
            // The result is named and handled like the other nullable lookups, and the dialog
            // closes whether or not a reason came back.
            val cancelTakeawayOrderReason = repository.getCancelTakeawayOrderReason(
                cancelOrderReasonDto
            )
            if (cancelTakeawayOrderReason != null) {
                cancelOrderReasonLiveData.value = cancelTakeawayOrderReason
            }
            hideLoading()
        }
    }

    /**
     * 获取配送费
     * @param mchtNo
     * @param storeNo
     * @param orderNo
     */
    fun getCheckOrderFees(mchtNo: String, storeNo: String, orderNo: String) {
        showProgressDialog()
        viewModelScope.launch {
            val checkOrderFeesDto = CheckOrderFeesDto(
                mchtNo, storeNo, orderNo
            )
            val checkOrderFeesDtoResopond = repository.getCheckOrderFees(
                checkOrderFeesDto
            )
            // Unlike the nullable lookups above, this result is checked by its state string. The
            // fee is posted only when state is "SUCCESS" and response.data is present, so a
            // success with no data still posts nothing.
            if (checkOrderFeesDtoResopond.state == "SUCCESS") {
                checkOrderFeesDtoResopond.response?.data?.let {
                    deliveryFeeLiveData.value = it
                }
            }
            // Reached on every path that returns normally from the repository, so the dialog from
            // getCheckOrderFees is dismissed whether or not a fee was posted.
            hideLoading()
        }
    }
}
