/*
 * Holds one order's identifiers, money amounts, time stamps, delivery and pickup details as an
 * immutable data class with no logic of its own.
 */
package com.quarovo.common.bean

/**
 * Only orderSource has no default, so every construction must supply it. Amounts default to 0 and
 * are only stored: payAmount is never derived from the deduction fields here. goodsAmount is the
 * one nullable amount. Text fields default to either "" or null, so a check for "absent" must
 * handle both. Times are plain strings with no format checked. Equality compares every property,
 * so two orders with the same orderNo but different status differ; use copy(status = 3) to change
 * one field.
 */
data class Order(
    val orderType: Long? = null,
    val orderNo: String? = "",
    val mchtNo: String? = "",
    val orderAmount: Long = 0,
    val packAmount: Long = 0, //打包费
    val distribAmount: Long = 0, //配送费
    val couponAmount: Long = 0, //优惠券抵扣
    val discountAmount: Long = 0, //会员抵扣
    val diyDiscountAmount: Long = 0, //自定义折扣
    val payAmount: Long = 0, //支付金额
    val distribType: Long? = 0,
    val status: Int? = null,    //组团进度  1-待创建团 2-组团中 3-已成团
    val channelDeliveryFee: Long = 0,
    val logisticsCompany: Long? = null,
    val logisticsStatus: Long? = null,
    val tableNo: String? = "",   //就餐标识
    val createTime: String? = "",
    val appointTime: String? = "",
    val finishTime: String? = "",
    val cancelTime: String? = null,
    val cancelRemark: String? = null,
    val goodsAmount: Long? = 0, //商品总额
    val goodsDiscountAmount: Long = 0, //折扣总额
    val payPrivilegeAmount: Long = 0, //支付特权
    val memberPriceAmount: Long = 0, //会员优惠
    val firstDeductAmount: Long = 0, //首单减免
    val fullDeductAmount: Long = 0, //满免减免 商品满减 + 订单阶梯减优惠
    val limitTimeDiscountAmount: Long = 0, //限时减免 限时优惠
    val remark: String? = null,
    val dictAmount: Long = 0, //优百券抵扣金额
    val payType: Long? = null,
    val payTime: String? = null,
    val takeCode: String? = null,
    val receiveName: String? = null,
    val receivePhone: String? = null,
    val receiveAddress: String? = null,
    val isDelete: String? = null,
    val shoppingGuideId: Long? = null,
    val shoppingGuideName: String? = null,
    val preOrderType: Int? = null,   //0 = 自提 1= 配送
    val dineWay: Int? = null, // 1= 堂吃 2= 外带
    val pickUpRemind: Int? = null,
    val qrOrder: Int? = null,   // 1 = 二维码点餐 2 = 移动端点餐
    val numberPlate: String? = null, //车牌号
    val orderSource: String?,
    val storeTelephone: String? = null,
    val orderIndex: String? = null,
    val mchtType: Int = 0
)
