/*
 * Declares the order module's HTTP API as a Retrofit interface, with every endpoint a POST whose
 * DTO is sent as the request body. The response is parsed into a BaseResponse wrapping the
 * declared type. Each method only builds a Call; nothing is sent until the caller executes or
 * enqueues it. The endpoints cover online and offline order lists and details, refund applications
 * and their review, and third-party order steps such as accepting, picking, delivering, cancelling
 * and reprinting receipts. Paths are relative and resolve against the base URL of the Retrofit
 * instance that creates this interface.
 */
package com.hd.order.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.common.bean.CloudReceiptDTO
import com.quarovo.common.bean.OrderMessage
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
import com.hd.order.api.response.CallLogisticsData
import com.hd.order.api.response.CancelHummingbirdOrder
import com.hd.order.api.response.CancelOrderReason
import com.hd.order.api.response.CreateHummingbirdOrder
import com.hd.order.api.response.Detail
import com.hd.order.api.response.OnlineOrder
import com.hd.order.api.response.Operate
import com.hd.order.api.response.OrderDeliveryFee
import com.hd.order.api.response.ReasonListData
import com.hd.order.api.response.Refund
import com.hd.order.api.response.RefundDetail
import com.hd.order.api.response.ThirdOrderDetailData
import com.hd.order.api.response.ThirdPartyData
import com.hd.order.api.response.UnlineOrder
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Some paths serve more than one method. order/v1/operate backs both getUnAllRefund and
 * getOrderOperateStatus, each returning Operate. query_order_page backs getOnlineOrderList,
 * sending OnlineOrderListDto and parsed as OnlineOrder, and getUnderlineOrderList, sending
 * OfflineOrderDto and parsed as UnlineOrder. ThirdOrderDetailsDto is the body for seven
 * third-party calls, RejectOrderDto for both refund decisions, and CloudReceiptDTO for four calls.
 * getCloudReceiptInfo alone declares BaseResponse<Any>, so its data has no typed fields. Each
 * invocation returns a new Call, which can run only once; clone it to retry.
 */
interface OrderService {

    /**
     * 线上退单列表
     */
    @POST("api/merchantapi/order/trade/refund_apply/v1/list")
    fun getRefundOrderList(
        @Body params: RefundOrderListDto
    ): Call<BaseResponse<Refund>>

    /**
     * 线上退单详情
     */
    @POST("api/merchantapi/order/trade/refund_apply/v1/detail")
    fun getRefundOrderDetail(
        @Body params: RefundOrderDetailDto
    ): Call<BaseResponse<RefundDetail>>

    /**
     * 线上订单列表
     */
    @POST("api/merchantapi/order/v1/query_order_page")
    fun getOnlineOrderList(
        @Body params: OnlineOrderListDto
    ): Call<BaseResponse<OnlineOrder>>

    /**
     * 订单详情
     */
    @POST("api/merchantapi/order/v1/order_detail")
    fun getOrderDetail(
        @Body params: OrderDetailDto
    ): Call<BaseResponse<Detail>>

    /**
     * 部分退款
     */
    @POST("api/merchantapi/order/v1/erp/combine_refund_order")
    fun getRequestRefund(
        @Body params: RequestRefundPartDto
    ): Call<BaseResponse<Operate>>

    /**
     * 线上订单全部退款
     */
    @POST("api/merchantapi/order/v1/operate")
    fun getUnAllRefund(
        @Body params: UnOrderAllRefundDto
    ): Call<BaseResponse<Operate>>

    /**
     * 退单审核
     */
    @POST("api/merchantapi/order/trade/refund_apply/v1/reviewed")
    fun getOrderVerify(
        @Body params: OrderVerifyDto
    ): Call<BaseResponse<String>>

    /**
     * 查看订单状态改变的通知
     */
    @POST("api/merchantapi/order/v1/query_order_status")
    fun getUnprocessedOrder(
        @Body params: UnprocessedOrderDto
    ): Call<BaseResponse<List<OrderMessage>>>

    /**
     * 查看订单状态，支付状态，售后状态
     */
    @POST("api/merchantapi/order/v1/operate")
    fun getOrderOperateStatus(
        @Body params: OrderOperateStatusAmountDto
    ): Call<BaseResponse<Operate>>

    /**
     * 第三方同意退单
     */
    @POST("api/merchantapi/third/order/v1/refund/agree")
    fun getThirdAgreeRefund(
        @Body params: RejectOrderDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方拒绝退单
     */
    @POST("api/merchantapi/third/order/v1/refund/reject")
    fun getMerchantRejectOrder(
        @Body params: RejectOrderDto
    ): Call<BaseResponse<String>>


    /**
     * 取货提醒
     */
    @POST("api/merchantapi/order/v1/pick_up_remind")
    fun requestPickUpRemind(
        @Body params: CloudReceiptDTO
    ): Call<BaseResponse<String>>

    /**
     * 第三方订单列表
     */
    @POST("api/merchantapi/third/order/v1/list")
    fun getThirdOrderList(
        @Body params: ThirdOrderListDto
    ): Call<BaseResponse<ThirdPartyData>>

    /**
     * 第三方订单详情
     */
    @POST("api/merchantapi/third/order/v1/info")
    fun getThirdOrderDetails(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<ThirdOrderDetailData>>


    /**
     * 第三方订单接单
     */
    @POST("api/merchantapi/third/order/v1/confirm")
    fun getMerchantConfirmOrder(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方拣货完成
     */
    @POST("api/merchantapi/third/order/v1/preparation_meal_complete")
    fun setPreparationMeal(
        @Body params: PrepMealCompleteDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方商家自配送确定
     */
    @POST("api/merchantapi/third/order/v1/arrived")
    fun getMerchantSelfOrder(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方商家配送
     */
    @POST("api/merchantapi/third/order/v1/delivering")
    fun getMerchantDelivering(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>


    /**
     * 拒绝第三方退单或者取消订单获取原因
     */
    @POST("api/merchantapi/third/order/v1/reason_code_list")
    fun getCancelReasonList(
        @Body params: CancelReasonListDto
    ): Call<BaseResponse<List<ReasonListData>>>

    /**
     * 第三方取消配送
     */
    @POST("api/merchantapi/third/order/v1/logistics_cancel")
    fun getLogisticsCancel(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方商家取消订单
     */
    @POST("api/merchantapi/third/order/v1/cancel")
    fun getMerchantCancelOrder(
        @Body params: ThirdMerchantCancelDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方呼叫配送
     */
    @POST("api/merchantapi/third/order/v1/call_logistics")
    fun getCallTakeWay(
        @Body params: ThirdCallTakeWayDto
    ): Call<BaseResponse<CallLogisticsData>>

    /**
     *第三方配送重新发起
     */
    @POST("api/merchantapi/third/order/v1/disagree_current_shipping_fee")
    fun getDisagreeShippingFee(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>


    /**
     * 第三方配送转自配送
     */
    @POST("api/merchantapi/third/order/v1/logistics_change_self")
    fun setLogisticsChangeSelf(
        @Body params: ThirdOrderDetailsDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方配送取消原因获取
     */
    @POST("api/merchantapi//logistics/v1/get_cancel_takeaway_order_reason")
    fun getCancelTakeawayOrderReason(
        @Body params: CancelOrderReasonDto
    ): Call<BaseResponse<CancelOrderReason>>

    /**
     * 调用蜂鸟配送校验并计算配送费
     */
    @POST("api/merchantapi//logistics/v1/get_isv_delivery_fee")
    fun getCheckOrderFees(
        @Body params: CheckOrderFeesDto
    ): Call<BaseResponse<OrderDeliveryFee>>

    /**
     * 调用蜂鸟创建配送订单
     */
    @POST("api/merchantapi//logistics/v1/create_isv_order")
    fun getCreateHummingbirdOrder(
        @Body params: CreateHummingOrderDto
    ): Call<BaseResponse<CreateHummingbirdOrder>>

    /**
     * 调用蜂鸟取消配送订单
     */
    @POST("api/merchantapi//logistics/v1/cancel_isv_order")
    fun getCancelHummingbirdDelivery(
        @Body params: CancelDeliverOrderDto
    ): Call<BaseResponse<CancelHummingbirdOrder>>

    /**
     * 同意取消订单
     */
    @POST("api/merchantapi/logistics/v1/confirm_order_cancel")
    fun setConfirmOrderCancel(
        @Body params: ConfirmOrderCancel
    ): Call<BaseResponse<String>>
    /**
     * 确认退货
     */
    @POST("api/merchantapi/logistics/v1/confirm_goods_returned")
    fun setConfirmGoodsReturned(
        @Body params: CloudReceiptDTO
    ): Call<BaseResponse<String>>

    /**
     * 配送重新推送
     */
    @POST("api/merchantapi/third/order/v1/logistics_push")
    fun setAfreshDelivery(
        @Body params: AfreshDeliveryDto
    ): Call<BaseResponse<String>>

    /**
     * 第三方增加配送费
     */
    @POST("api/merchantapi/third/order/v1/add_fee")
    fun setAddDeliveryFee(
        @Body params: ThirdAddFee
    ): Call<BaseResponse<String>>


    /**
     * 商家重新打印
     */
    @POST("api/merchantapi/order/v1/print_receipt")
    fun getCloudReceiptInfo(
        @Body params: CloudReceiptDTO
    ): Call<BaseResponse<Any>>

    /**
     * 第三方商家重新打印
     */
    @POST("api/merchantapi/third/order/print/v1/receipt")
    fun getThirdCloudReceiptInfo(
        @Body params: CloudReceiptDTO
    ): Call<BaseResponse<String>>



    /**
     * 线下订单列表
     */
    @POST("api/merchantapi/order/v1/query_order_page")
    fun getUnderlineOrderList(
        @Body params: OfflineOrderDto
    ): Call<BaseResponse<UnlineOrder>>

}
