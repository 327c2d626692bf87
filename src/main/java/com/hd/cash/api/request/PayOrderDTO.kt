/*
 * Request body for placing or paying an order, gathering goods SKUs, store, table, discount,
 * customer, coupon, payment entries, amounts and dining details into one object. Callers set the
 * public vars step by step before sending it; only the shopping guide fields are fixed, read from
 * DialogHolder when the object is built.
 */
package com.hd.cash.api.request

import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.viewmodel.DialogHolder

/**
 * Every parameter has a default, so an instance can be made with no arguments; orderNo,
 * h5PayRequestVoList, actualAmount, changeAmount, mchtBizType and memberPriceFlag never hold null.
 */
class PayOrderDTO(
    /**
     * 商品的sku编码及数量
     */
    var goodsSkuList: List<GoodsSkuList>? = null,

    /**
     * 门店编号
     */
    var storeNo: String? = "",

    /**
     * 门店名称
     */
    var storeName: String? = "",

    /**
     * 订单类型
     */
    var orderType: Int? = null,

    /**
     * 订单来源
     */
    var orderSource: Int? = null,

    /**
     * 桌台号
     */
    var tableNo: String? = null,

    /**
     * 桌台记录id
     */
    var tableRecordId: Int? = null,

    /**
     * 抹零金额
     */
    var diyDiscountAmount: Long? = null,

    /**
     * 配送方式
     */
    var distribType: Int? = null,

    /**
     * 客户手机号
     */
    var customerMobile: String? = "",

    var customerCode: String? = "",

    /**
     * 支付类型
     */
    var payType: Int? = null,

    /**
     * 优惠券码
     */
    var couponCode: String? = "",

    /**
     * 订单号
     */
    var orderNo: String = "",

    var h5PayRequestVoList: MutableList<PayData> = mutableListOf(),
    var actualAmount: Long = 0,
    var changeAmount: Long = 0,

    var figure: Int? = null,

    var figureType: Int? = null,

    var mchtBizType: Int = 0,
    val shoppingGuideId:Long? = DialogHolder.dialog?.id,
    val shoppingGuideName:String? = DialogHolder.dialog?.name,
    var payMethod:String? = null,
    var memberPriceFlag:String = "1",//会员价格结算
    var peopleNum:String? = null,
    var numberPlate:String? = null,
    var dineWay:String? = null,
    var remark:String? = null
) {
    /**
     * String codes paired with display labels for dine-in and takeaway.
     */
    companion object {
        const val DING = "0"
        const val DING_TEXT = "堂食"
        const val PACKAGE = "1"
        const val PACKAGE_TEXT = "打包"

    }


}
