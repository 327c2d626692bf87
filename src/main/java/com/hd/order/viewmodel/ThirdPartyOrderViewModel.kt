/*
 * Runs the merchant's actions on a third-party delivery order: cancel, reject, confirm, refund,
 * delivery changes and detail lookups. Each action method follows the same pattern. It shows the
 * inherited progress dialog, builds a request DTO and calls a suspend repository method in
 * viewModelScope. It then posts the outcome to its own SingleLiveEvent and dismisses the dialog.
 * Some methods post only a "SUCCESS" state, while others post whatever state comes back, so
 * observers of those must check the value themselves.
 */
package com.hd.order.viewmodel

import androidx.lifecycle.viewModelScope

import com.quarovo.base.AppConfig
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.bean.CloudReceiptDTO
import com.hd.order.api.request.AfreshDeliveryDto
import com.hd.order.api.request.CancelReasonListDto
import com.hd.order.api.request.PrepMealCompleteDto
import com.hd.order.api.request.RejectOrderDto
import com.hd.order.api.request.ThirdAddFee
import com.hd.order.api.request.ThirdCallTakeWayDto
import com.hd.order.api.request.ThirdMerchantCancelDto
import com.hd.order.api.request.ThirdOrderDetailsDto
import com.hd.order.api.response.CallLogisticsData
import com.hd.order.api.response.ReasonListData
import com.hd.order.api.response.ThirdOrderDetailData

import kotlinx.coroutines.launch

/**
 * Each SingleLiveEvent below is written by exactly one method of this class, so observing one
 * field ties the UI to one action's result.
 */
class ThirdPartyOrderViewModel : BaseOrderViewModel(){

    /**
     * Written by loadThirdOrderDetails even when the repository returns null, so observers must
     * handle a null detail.
     */
    val orderDetail: SingleLiveEvent<ThirdOrderDetailData?> =
        SingleLiveEvent<ThirdOrderDetailData?>()

    //订单取消
    val merchantCancelState: SingleLiveEvent<String?> =
        SingleLiveEvent<String?>()

    //订单拒绝
    val merchantRejectState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    //同意退款
    val thirdAgreeRefundState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    //确认订单
    val merchantConfirmState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    //转自配送
    val merchantSelfState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    //取消运力
    val logisticsCancelState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()
    //标记配送中
    val merchantDeliveringState: SingleLiveEvent<String?> = SingleLiveEvent<String?>()

    //一键呼叫运力
    val callLogisticsData =
        SingleLiveEvent<CallLogisticsData>()

    //添加配送费
    val addDeliveryFeeState:SingleLiveEvent<String?> = SingleLiveEvent()

    //第三方转自配送
    val logisticsChangeSelfState = SingleLiveEvent<String>()

    //重新配送
    val afreshDeliveryState = SingleLiveEvent<String>()

    //取消原因
    val cancelReasonList = SingleLiveEvent<List<ReasonListData>?>()

    //拒绝配送费
    val disagreeShippingFeeState = SingleLiveEvent<String>()

    //备餐完成
    val preparationMealState = SingleLiveEvent<String>()

    /**
     * Emits only on success. A null response or any other state, such as "FAIL", leaves
     * merchantCancelState silent, and only the dialog is dismissed.
     */
    fun cancelMerchantOrder(orderNo: String, reason: String, cancelType: Int) {
        showProgressDialog()
        val dto = ThirdMerchantCancelDto(orderNo, reason, cancelType)
        viewModelScope.launch {
            val data = repository.getMerchantCancelOrder(dto)
            // The null check comes before reading state; observers can rely on the value always
            // being "SUCCESS".
            if (data != null && data.state == "SUCCESS") {
                merchantCancelState.value = data.state
            }

            dismissProgressDialog()
        }
    }

    /**
     * Confirmation follows the same success-only pattern as cancellation, keyed by order number
     * alone.
     */
    fun confirmMerchantOrder(orderNo: String) {
        showProgressDialog()
        val dto = ThirdOrderDetailsDto(orderNo)
        viewModelScope.launch {
            val data = repository.getMerchantConfirmOrder(dto)
            if (data != null && data.state == "SUCCESS") {
                merchantConfirmState.value = data.state
            }
            dismissProgressDialog()
        }
    }

    /**
     * Marks the order as being delivered. Building the DTO inside the coroutine instead of before
     * launch makes no difference here.
     */
    fun markMerchantDelivering(orderNo:String){
        showProgressDialog()
        viewModelScope.launch {
            val dto = ThirdOrderDetailsDto(orderNo)
            val data = repository.getMerchantDelivering(dto)
            if(data!=null&&data.state=="SUCCESS"){
                merchantDeliveringState.value = data.state
            }
            dismissProgressDialog()
        }
    }

    /**
     * A rejected or null result produces no event, so the UI cannot tell failure apart from no
     * reply.
     */
    fun rejectMerchantOrder(orderNo: String, reason: String) {
        showProgressDialog()
        val dto = RejectOrderDto(orderNo, reason)
        viewModelScope.launch {
            val data = repository.getMerchantRejectOrder(dto)
            if (data != null && data.state == "SUCCESS") {
                merchantRejectState.value = data.state
            }
            dismissProgressDialog()
        }
    }

    /**
     * Requests self delivery for the order and emits only when the state is "SUCCESS".
     */
    fun loadMerchantSelfOrder(orderNo: String) {
        showProgressDialog()
        val dto = ThirdOrderDetailsDto(orderNo)
        viewModelScope.launch {
            val data = repository.getMerchantSelfOrder(dto)
            if (data != null && data.state == "SUCCESS") {
                merchantSelfState.value = data.state
            }
            dismissProgressDialog()
        }
    }

    /**
     * Reuses RejectOrderDto to carry the order number and reason for the refund approval.
     */
    fun agreeThirdRefund(orderNo: String, reason: String) {
        showProgressDialog()
        val dto = RejectOrderDto(orderNo, reason)
        viewModelScope.launch {
            val data = repository.getThirdAgreeRefund(dto)
            if (data != null && data.state == "SUCCESS") {
                thirdAgreeRefundState.value = data.state
            }
            dismissProgressDialog()
        }
    }

    /**
     * Fire-and-forget: no progress dialog, and the repository result is dropped. Merchant and
     * store numbers are read from AppConfig when the coroutine runs.
     */
    fun loadThirdCloudReceiptInfo(orderNo:String){
        viewModelScope.launch {
            val dto = CloudReceiptDTO(AppConfig.mchtNo,AppConfig.storeNo,orderNo)
            repository.getThirdCloudReceiptInfo(dto)
        }
    }

    /**
     * Unlike the action methods, this posts the result with no null or state check.
     */
    fun loadThirdOrderDetails(orderNo:String){
        showProgressDialog()
        val dto = ThirdOrderDetailsDto(orderNo)
        viewModelScope.launch {
            val data = repository.getThirdOrderDetails(dto)
            orderDetail.value = data
            dismissProgressDialog()
        }
    }

    /**
     * Posts data.state unconditionally with no null check on data, so the observer receives
     * failure states too. The fee is passed through unchanged.
     */
    fun addDeliveryFee(orderNo:String,deliveryFee:Long){
        showProgressDialog()
        val dto = ThirdAddFee(orderNo,deliveryFee)
        viewModelScope.launch {
            val data = repository.setAddDeliveryFee(dto)
            addDeliveryFeeState.value = data.state
            dismissProgressDialog()
        }
    }

    /**
     * The retry count is forwarded as given, and any returned state is emitted.
     */
    fun afreshDelivery(orderNo:String,afreshDeliveryCount:Int){
        showProgressDialog()
        val dto = AfreshDeliveryDto(orderNo,afreshDeliveryCount)
        viewModelScope.launch {
            val data = repository.setAfreshDelivery(dto)
            afreshDeliveryState.value = data.state
            dismissProgressDialog()
        }
    }

    /**
     * Takes the third-party order number. The result is posted without a success check, like
     * addDeliveryFee.
     */
    fun changeLogisticsToSelf(thirdOrderNo:String){
        showProgressDialog()
        viewModelScope.launch {
            val dto = ThirdOrderDetailsDto(thirdOrderNo)
            val data = repository.setLogisticsChangeSelf(dto)
            logisticsChangeSelfState.value = data.state
            dismissProgressDialog()
        }

    }

    /**
     * prepareCompletedTime is sent as the caller's string, unparsed and unvalidated here.
     */
    fun completePreparationMeal(orderNo:String,prepareCompletedTime:String){
        showProgressDialog()
        viewModelScope.launch {
            val dto = PrepMealCompleteDto(orderNo,prepareCompletedTime)
            val data = repository.setPreparationMeal(dto)
            preparationMealState.value = data.state
            dismissProgressDialog()
        }
    }

    /**
     * takeWayId defaults to null, so callers may omit it. A null response emits nothing, but any
     * non-null data is posted whatever its content.
     */
    fun loadCallTakeWay(orderNo: String, takeWayId: Long? = null) {
        showProgressDialog()
        val dto = ThirdCallTakeWayDto(orderNo, takeWayId)
        viewModelScope.launch {
            val data = repository.getCallTakeWay(dto)
            if (data != null) {
                callLogisticsData.value = data
            }
            dismissProgressDialog()
        }
    }

    /**
     * A null list emits nothing, while an empty list is still posted, so observers may receive
     * zero reasons.
     */
    fun loadCancelReasonList(deliverType:Int){
        showProgressDialog()
        viewModelScope.launch {
            val dto = CancelReasonListDto(deliverType)
            val list = repository.getCancelReasonList(dto)
            // let is used only as a null guard; the outer list variable is assigned, not the
            // lambda argument.
            list?.let{
                cancelReasonList.value = list
            }
            dismissProgressDialog()
        }
    }

    /**
     * Refuses the shipping fee for the given third-party order. The returned state is posted
     * unchecked.
     */
    fun requestDisagreeShippingFee(thirdOrderNo:String){
        showProgressDialog()
        viewModelScope.launch {
            val dto = ThirdOrderDetailsDto(thirdOrderNo)
            val data = repository.getDisagreeShippingFee(dto)
            disagreeShippingFeeState.value = data.state
            dismissProgressDialog()
        }
    }

    /**
     * Cancels the logistics request and uses the success-only pattern, so observers see only
     * "SUCCESS".
     */
    fun cancelLogistics(orderNo: String) {
        showProgressDialog()
        viewModelScope.launch {
            val dto = ThirdOrderDetailsDto(orderNo)
            val data = repository.getLogisticsCancel(dto)
            if (data != null && data.state == "SUCCESS") {
                logisticsCancelState.value = data.state
            }
            dismissProgressDialog()
        }
    }
}
