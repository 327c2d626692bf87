/*
 * Wraps the network order endpoints in coroutine calls for callers such as view models. Each
 * method takes one request object and moves to the IO dispatcher. It then passes the request to
 * the same-named method on a shared Retrofit proxy of OrderService and awaits the call with either
 * the awaitResult or awaitStatusResult helper, each given a boolean flag. The only shared state is
 * that proxy, built once per repository. The companion object hands out one lazily created
 * repository. No method calls another, so this code requires no order of calls.
 */
package com.hd.order.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.quarovo.common.bean.CloudReceiptDTO
import com.hd.order.api.OrderService
import com.hd.order.api.request.AfreshDeliveryDto
import com.hd.order.api.request.CancelDeliverOrderDto
import com.hd.order.api.request.CancelOrderReasonDto
import com.hd.order.api.request.CancelReasonListDto
import com.hd.order.api.request.CheckOrderFeesDto
import com.hd.order.api.request.ConfirmOrderCancel
import com.hd.order.api.request.CreateHummingOrderDto
import com.hd.order.api.request.OfflineOrderDto
import com.hd.order.api.request.OnlineOrderListDto
import com.hd.order.api.request.OrderDetailDto
import com.hd.order.api.request.OrderOperateStatusAmountDto
import com.hd.order.api.request.OrderVerifyDto
import com.hd.order.api.request.PrepMealCompleteDto
import com.hd.order.api.request.RefundOrderDetailDto
import com.hd.order.api.request.RefundOrderListDto
import com.hd.order.api.request.RejectOrderDto
import com.hd.order.api.request.RequestRefundPartDto
import com.hd.order.api.request.ThirdAddFee
import com.hd.order.api.request.ThirdCallTakeWayDto
import com.hd.order.api.request.ThirdMerchantCancelDto
import com.hd.order.api.request.ThirdOrderDetailsDto
import com.hd.order.api.request.ThirdOrderListDto
import com.hd.order.api.request.UnOrderAllRefundDto
import com.hd.order.api.request.UnprocessedOrderDto

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so one instance can serve concurrent callers; every method's return type
 * is inferred from the await helper it ends with.
 */
class OrderRepository {
    /**
     * Evaluated during construction, so BaseApplication.baseApi and its retrofit must already be
     * set up before the first OrderRepository is created; Retrofit's create builds a dynamic proxy
     * whose methods map to the annotated endpoints of OrderService.
     */
    private val mService = BaseApplication.baseApi.retrofit.create(OrderService::class.java)

    /**
     * 查询到店订单
     */
    suspend fun getUnderlineOrderList(request: OfflineOrderDto) = withContext(Dispatchers.IO) {
        // withContext suspends the caller, runs this block on the IO pool and returns the block's
        // last value, so the awaited result comes back to the caller's own dispatcher.
        mService.getUnderlineOrderList(request).awaitResult(true)
    }

    /**
     * 查询订单详情
     */
    suspend fun getOrderDetail(request: OrderDetailDto) = withContext(Dispatchers.IO) {
        // Ends with awaitStatusResult instead of awaitResult, so its inferred return type follows
        // that helper rather than matching the list queries around it.
        mService.getOrderDetail(request).awaitStatusResult(true)
    }

    /**
     * 查询外卖订单
     */
    suspend fun getOnlineOrderList(request: OnlineOrderListDto) =
        withContext(Dispatchers.IO) {
            // The same pattern repeats below: the repository adds only the dispatcher switch, and
            // request validation or error mapping is left to the service and the await helpers.
            mService.getOnlineOrderList(request).awaitResult(true)
        }

    /**
     * 查询售后订单
     */
    suspend fun getRefundOrderList(request: RefundOrderListDto) =
        withContext(Dispatchers.IO) {
            mService.getRefundOrderList(request).awaitResult(true)
        }

    /**
     * 查询售后订单详情
     */
    suspend fun getRefundOrderDetail(request: RefundOrderDetailDto) =
        withContext(Dispatchers.IO) {
            mService.getRefundOrderDetail(request).awaitResult(true)
        }

    /**
     * @param request 订单操作状态变更
     */
    suspend fun getOrderOperateStatus(request: OrderOperateStatusAmountDto) =
        withContext(Dispatchers.IO) {
            // Despite the get prefix, this sends a status change; the prefixes get and set in this
            // class do not tell reads from writes.
            mService.getOrderOperateStatus(request).awaitResult(true)
        }

    /**
     * 判断是否需要输入6位校验码
     */
    suspend fun getOrderVerify(request: OrderVerifyDto) =
        withContext(Dispatchers.IO) {
            // Uses awaitStatusResult, so a caller deciding whether the 6-digit code is needed
            // reads that answer from the status-style result.
            mService.getOrderVerify(request).awaitStatusResult(true)
        }

    /**
     * 取消蜂鸟配送订单
     */
    suspend fun getCancelHummingbirdDelivery(request: CancelDeliverOrderDto) =
        withContext(Dispatchers.IO) {
            mService.getCancelHummingbirdDelivery(request).awaitResult(true)
        }

    /**
     *  三方平台物流信息
     */
    suspend fun getCallTakeWay(request: ThirdCallTakeWayDto) =
        withContext(Dispatchers.IO) {
            mService.getCallTakeWay(request).awaitResult(true)
        }

    /**
     * 取消原因列表
     */
    suspend fun getCancelReasonList(request: CancelReasonListDto) =
        withContext(Dispatchers.IO) {
            mService.getCancelReasonList(request).awaitResult(true)
        }

    /**
     * 查询取消原因（蜂鸟配送）
     */
    suspend fun getCancelTakeawayOrderReason(request: CancelOrderReasonDto) =
        withContext(Dispatchers.IO) {
            mService.getCancelTakeawayOrderReason(request).awaitResult(true)
        }

    /**
     * 呼叫外卖配送
     */
    suspend fun getCreateHummingbirdOrder(request: CreateHummingOrderDto) =
        withContext(Dispatchers.IO) {
            mService.getCreateHummingbirdOrder(request).awaitResult(true)
        }

    /**
     * 第三方订单详情
     */
    suspend fun getThirdOrderDetails(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getThirdOrderDetails(request).awaitResult(true)
        }

    /**
     * 第三方未处理订单
     */
    suspend fun getUnprocessedOrder(request: UnprocessedOrderDto) =
        withContext(Dispatchers.IO) {
            // Passes false to awaitResult, where most neighbouring list queries pass true; this
            // flag is the only difference in how the call is awaited.
            mService.getUnprocessedOrder(request).awaitResult(false)
        }

    /**
     * 第三方订单列表
     */
    suspend fun getThirdOrderList(request: ThirdOrderListDto) =
        withContext(Dispatchers.IO) {
            mService.getThirdOrderList(request).awaitResult(true)
        }

    /**
     * 拒绝订单（第三方订单）
     */
    suspend fun getMerchantRejectOrder(request: RejectOrderDto) =
        withContext(Dispatchers.IO) {
            // Rejecting an order and agreeing to a refund further down both send a RejectOrderDto,
            // so the endpoint is chosen by which method is called, not by the request contents.
            mService.getMerchantRejectOrder(request).awaitStatusResult(true)
        }

    /**
     * 第三方取消订单
     */
    suspend fun getMerchantCancelOrder(request: ThirdMerchantCancelDto) =
        withContext(Dispatchers.IO) {
            mService.getMerchantCancelOrder(request).awaitStatusResult(true)
        }

    /**
     * 确认第三方取消订单
     */
    suspend fun setConfirmOrderCancel(request: ConfirmOrderCancel) =
        withContext(Dispatchers.IO) {
            mService.setConfirmOrderCancel(request).awaitStatusResult(true)
        }

    /**
     * 通知配送员出餐
     */
    suspend fun setPreparationMeal(request: PrepMealCompleteDto) =
        withContext(Dispatchers.IO) {
            mService.setPreparationMeal(request).awaitStatusResult(true)
        }

    /**
     * 企业配送订单重新配送
     */
    suspend fun setAfreshDelivery(request: AfreshDeliveryDto) =
        withContext(Dispatchers.IO) {
            mService.setAfreshDelivery(request).awaitStatusResult(true)
        }

    /**
     * 第三方加运费
     */
    suspend fun setAddDeliveryFee(request: ThirdAddFee) =
        withContext(Dispatchers.IO) {
            mService.setAddDeliveryFee(request).awaitStatusResult(true)
        }

    /**
     * 物流驳回 --商家自配送
     */
    suspend fun setLogisticsChangeSelf(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            // This method and several below all take ThirdOrderDetailsDto; the action performed
            // depends only on the method chosen, so a caller must pick it deliberately.
            mService.setLogisticsChangeSelf(request).awaitStatusResult(true)
        }

    /**
     * 商家取消配送
     */
    suspend fun getLogisticsCancel(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getLogisticsCancel(request).awaitStatusResult(true)
        }

    /**
     * 商家确认订单
     */
    suspend fun getMerchantConfirmOrder(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getMerchantConfirmOrder(request).awaitStatusResult(true)
        }

    /**
     * 退款 部分退款
     */
    suspend fun getRequestRefund(request: RequestRefundPartDto) =
        withContext(Dispatchers.IO) {
            // Partial refund awaits with awaitStatusResult while full refund below uses
            // awaitResult, so the two refund calls may hand callers results of different types.
            mService.getRequestRefund(request).awaitStatusResult(true)
        }

    /**
     * 退款 全部退款
     */
    suspend fun getUnAllRefund(request: UnOrderAllRefundDto) =
        withContext(Dispatchers.IO) {
            // Full refund goes through awaitResult with true, unlike the partial refund above.
            mService.getUnAllRefund(request).awaitResult(true)
        }

    /**
     * 查询运费类型
     */
    suspend fun getCheckOrderFees(request: CheckOrderFeesDto) =
        withContext(Dispatchers.IO) {
            // Passes false to awaitStatusResult, the only status-style call here that does so.
            mService.getCheckOrderFees(request).awaitStatusResult(false)
        }

    /**
     * 云小票打印
     */
    suspend fun getCloudReceiptInfo(request: CloudReceiptDTO) =
        withContext(Dispatchers.IO) {
            // Shares CloudReceiptDTO with the third-party receipt call below but passes false to
            // awaitResult, where that call passes true.
            mService.getCloudReceiptInfo(request).awaitResult(false)
        }

    /**
     * 三方订单云小票打印
     */
    suspend fun getThirdCloudReceiptInfo(request: CloudReceiptDTO) =
        withContext(Dispatchers.IO) {
            mService.getThirdCloudReceiptInfo(request).awaitResult(true)
        }

    /**
     * 商家同意退款
     */
    suspend fun getThirdAgreeRefund(request: RejectOrderDto) =
        withContext(Dispatchers.IO) {
            mService.getThirdAgreeRefund(request).awaitStatusResult(true)
        }

    /**
     * 同意发起配送(拒绝加运费）
     */
    suspend fun getDisagreeShippingFee(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getDisagreeShippingFee(request).awaitStatusResult(true)
        }

    /**
     * 商家申请发起配送（用户申请退款专用）
     */
    suspend fun getMerchantSelfOrder(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getMerchantSelfOrder(request).awaitStatusResult(true)
        }

    /**
     * 呼叫美团或达达配送时云小票打印订单取货码
     */
    suspend fun requestPickUpRemind(request: CloudReceiptDTO) =
        withContext(Dispatchers.IO) {
            // Reuses CloudReceiptDTO for the pickup-code print, and the call is awaited with
            // awaitStatusResult rather than awaitResult.
            mService.requestPickUpRemind(request).awaitStatusResult(true)
        }

    /**
     * 商家确认自配送订单
     */
    suspend fun getMerchantDelivering(request: ThirdOrderDetailsDto) =
        withContext(Dispatchers.IO) {
            mService.getMerchantDelivering(request).awaitStatusResult(true)
        }

    /**
     * 确认退货 云小票打印
     */
    suspend fun setConfirmGoodsReturned(request: CloudReceiptDTO) =
        withContext(Dispatchers.IO) {
            // Also takes CloudReceiptDTO and, like the pickup-code print above, is awaited with
            // awaitStatusResult.
            mService.setConfirmGoodsReturned(request).awaitStatusResult(true)
        }

    companion object {
        /**
         * SYNCHRONIZED mode makes the first access build the repository under a lock, so
         * concurrent first callers all receive the same instance and the service proxy is created
         * once for it.
         */
        val sInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderRepository()
        }
    }
}
