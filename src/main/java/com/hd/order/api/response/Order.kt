/*
 * Holds one order as immutable values: identifiers, money amounts as Long, numeric codes for type,
 * status, payment and delivery, times kept as strings, and receiver and store contact details.
 * Being a data class, it gets equals, hashCode and copy over all of these fields.
 */
package com.hd.order.api.response

/**
 * Every parameter except orderSource has a default, so orderSource must always be passed. Most
 * amounts default to 0 and cannot be null, while orderNo, mchtNo, tableNo and several time strings
 * default to an empty string rather than null, so a missing-value check differs by field.
 */
data class Order(
    val orderType: Long?=null,
    val orderNo: String?="",
    val mchtNo: String?="",
    val orderAmount: Long = 0,
    val packAmount: Long = 0,
    val distribAmount: Long = 0,
    val couponAmount: Long = 0,
    val discountAmount: Long = 0,
    val diyDiscountAmount: Long = 0,
    val payAmount: Long = 0,
    val distribType: Long? = 0,
    val status: Int?=null,
    val channelDeliveryFee: Long = 0,
    val logisticsCompany: Long?=null,
    val logisticsStatus: Long?=null,
    val tableNo: String?="",
    val createTime:String?="",
    val appointTime:String?="",
    val finishTime: String?="",
    val cancelTime:String?=null,
    val cancelRemark:String?=null,
    val goodsAmount:Long?=0,

    val goodsDiscountAmount: Long = 0,
    val payPrivilegeAmount: Long = 0,//满享优惠总额
    val memberPriceAmount: Long = 0,//会员价总额
    val firstDeductAmount: Long = 0,//首单立减总额
    val fullDeductAmount: Long = 0,//满减总额
    val limitTimeDiscountAmount: Long = 0,//限时折扣总额

    val remark: String?=null,
    val dictAmount: Long = 0,
    val payType: Long?=null,
    val payTime: String?=null,
    val takeCode: String?=null,
    val receiveName: String?=null,
    val receivePhone: String?=null,
    val receiveAddress: String?=null,
    val isDelete: String?=null,
    val shoppingGuideId:Long?=null,
    val shoppingGuideName: String?=null,
    val preOrderType: Int?=null,
    val dineWay: Int?=null,
    val pickUpRemind:Int?=null,
    val qrOrder: Int?=null,
    val numberPlate: String?=null,
    val orderSource: String?,
    val storeTelephone: String?=null,
    val orderIndex:String?=null,
    val mchtType:Int=0//商户类型
)
