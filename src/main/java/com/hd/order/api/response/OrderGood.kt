/*
 * Holds one goods line of an order as an immutable Kotlin data class: name, spec, quantity, price,
 * refund figures, merchant and store numbers, order numbers and times as strings.
 */
package com.hd.order.api.response

/**
 * The first five fields have defaults. Every later field is nullable with no default, so a caller
 * must pass each of them, even if only as null.
 */
data class OrderGood(

    /**
     *规格名
     */
    val attrNames:String="",
    /**
     *下单时间
     */
    val createTime:String="",
    /**
     *商品名
     */
    val goodsName:String="",
    /**
     *购买数量
     */
    val goodsNum:Int=0,
    /**
     *商品价格
     */
    val goodsPrice:Int=0,
    /**
     *退款金额
     */
    val goodsRefundAmount:Int?,
    /**
     *退款数量
     */
    val goodsRefundNum:Int?,
    val goodsSpecs:String?,
    /**
     *商品总价*/
    val goodsTotalAmount:Int?,
    val id:Int?,
    val isDelete:Boolean?,
    val mchtName:String?,
    /**
     *商户编号
     */
    val mchtNo:String?,
    /**
     *订单号
     */
    val orderNo:String?,
    /**
     *门店名称
     */
    val storeName:String?,
    /**
     *门店编号
     */
    val storeNo:String?,
    /**
     *子订单号
     */
    val subOrderNo:String?,
    /**
     *修改时间
     */
    val updateTime:String?

)
