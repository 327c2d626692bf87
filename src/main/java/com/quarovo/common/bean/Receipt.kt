/*
 * Receipt groups everything known about one order: the order header, its goods lines, payment
 * records, operation logs and store receipt settings. Each part is a nested data class whose
 * fields are almost all nullable or defaulted, so partial data still builds an object. Money
 * fields are Long values. The goods line turns its price into display text through
 * MoneyUtils.formatCents.
 */
package com.quarovo.common.bean

import com.quarovo.base.utils.MoneyUtils

/**
 * This is a plain class rather than a data class, so equals compares references. orderGoods is a
 * var, so the list can be swapped after construction; the other properties are fixed.
 */
class Receipt(
    val orderNo: String,
    val serialNumber: String? = "",
    val order: Order,
    var orderGoods: List<OrderGoods>,
    val orderPayRecords: List<OrderPayRecord>? = null,
    val orderLogs: List<OrderLogs>? = null,
    val storeReceipts: StoreReceipts? = null
) {
    /**
     * Amount fields default to 0 rather than null, so an absent amount reads as zero. status and
     * the two type fields default to -1, which is outside every listed code and so marks an unset
     * value.
     */
    data class Order(
        /* 订单类型 */
        val orderType: Long? = null,
        /* 订单号 */
        val orderNo: String? = "",
        /* 订单总金额 */
        val orderAmount: Long = 0,
        /* 商品总金额 */
        val goodsAmount: Long = 0,
        /* 餐盒费 */
        val packAmount: Long = 0,
        /*配送费*/
        val distribAmount: Long = 0,
        /*优惠券金额*/
        val couponAmount: Long = 0,
        /*优惠金额*/
        val discountAmount: Long = 0,
        /*自定义优惠*/
        val diyDiscountAmount: Long = 0,
        /*实付金额*/
        val payAmount: Long = 0,
        /* 配送类型 */
        val distribType: Long? = null,
        /* 桌号 */
        val tableNo: String = "",
        /* 餐区 */
        val areaName: String = "",
        /* 备注 */
        val remark: String? = "",
        /* 预约时间 */
        val appointTime: String? = null,
        /*详情内完成时间*/
        val finishTime: String? = "",
        /*详情内订单时间*/
        val createTime: String? = "",
        /* 取消时间 */
        val cancelTime: String? = null,
        /* 取消原因 */
        val cancelRemark: String? = null,
        /* 支付方式 */
        val payType: Long? = null,
        /* 支付时间 */
        val payTime: String? = null,
        /* 取货码 */
        val takeCode: String? = null,
        /* 联系人 */
        val receiveName: String? = null,
        /* 联系电话 */
        val receivePhone: String? = null,
        /* 联系地址 */
        val receiveAddress: String? = null,
        /* 折扣金额 */
        val dictAmount: Long? = null,
        /*是否删除 1已删除*/
        val isDelete: String? = null,
        /*菜品优惠金额*/
        val goodsDiscountAmount: Long = 0L,
        /*支付优惠金额*/
        val payPrivilegeAmount: Long = 0L,
        /*首单减免金额*/
        val firstDeductAmount: Long = 0L,
        /*满单减金额*/
        val fullDeductAmount: Long = 0L,
        /*分时折扣优惠金额*/
        val limitTimeDiscountAmount: Long = 0L,
        /*0-待提交，1-待付款，2-待接单，3-备菜中，4-配送中，5-售后中
       6备菜完成/待自取  7-8完成，9-取消*/
        val status: Int = -1,
        //餐饮类型 0--堂食 1--自取 dine_way拆分
        val mchtType: Int = 0,
        /*商户号*/
        val mchtNo: String? = null,
        val storeName: String? = null,
        val storeAddress: String? = null,
        val storeNo: String? = null,
        val storeTelephone: String? = null,
        val preOrderType: Int = -1, //1 堂食预定  2 外卖预定
        val campaignType: Int = -1, // 0 秒杀训练
        val orderIndex: String? = null, //叫号索引
        val dineWay: Int? = null
    )

    /**
     * Every field except goodsRefundNum and campaignType is nullable. Both formatting methods
     * below read goodsPrice, not goodsOriginalPrice.
     */
    data class OrderGoods(
        val goodsName: String? = null,
        val goodsId: Long? = null,
        val goodsSpecs: String? = null,
        val attrNames: String? = null,
        val goodsPrice: Long? = null,
        /* 商品单价 */
        val goodsOriginalPrice: Long? = null,
        /* 商品数量 */
        val goodsNum: Long? = null,
        /* 商品总价 */
        val goodsTotalAmount: Long? = null,
        val goodsImgUrl: String? = null,
        val goodsSkuCode: String? = null,
        val goodsCode: String? = null,
        /* 退货数量 */
        val goodsRefundNum: Int = 0,
        val campaignType: Int = -1,
        val proGoodsSkuCode: String? = null,
        val composeGoods: List<ComposeGoods>? = null
    ) {

        // The !! makes this throw NullPointerException when goodsPrice is null, so call it only on
        // lines that carry a price.
        fun money(): String {
            return MoneyUtils.formatCents(goodsPrice!!)
        }

        //单价 x 数量
        fun numAndPrice(): String {
            // goodsNum is interpolated as is, so a null count prints as "null". Example: if
            // formatCents returns "12.50" and goodsNum is 2, the result is "￥ 12.50 x 2".
            return "￥ ${MoneyUtils.formatCents(goodsPrice!!)} x $goodsNum"
        }

    }

    /**
     * goodsName and goodsNum have no defaults and are non-null, so every combo item must supply
     * both.
     */
    data class ComposeGoods(
        val goodsName: String,
        val goodsSpecs: String? = null,
        val attrNames: String? = null,
        val goodsNum: Int
    )

    /**
     * payStatus is a Long, while payMode and tradeType are Ints.
     */
    data class OrderPayRecord(
        /*支付方式*/
        val payMode: Int? = null,
        /*支付金额*/
        val payAmount: Long? = null,
        /*状态
        0-待支付；1-已支付；9-已退款；*/
        val payStatus: Long? = null,
        /*支付时间*/
        val payTime: String? = null,
        /*第三方交易号*/
        val tradeNo: String? = null,
        val tradeType: Int = 0,
        val payName: String? = null
    )

    /**
     * count is the only var here, so it can be assigned after the log is built.
     */
    data class OrderLogs(
        /*1- 创建订单
     2- 取消订单
     3- 接单
     4- 备餐
     5- 确认送出
     6- 完成*/
        val logType: Long? = null,
        /*日志*/
        val message: String? = null,
        /*操作时间*/
        val createTime: String? = null,
        /* 操作人 */
        val operateName: String? = null,
        /* 客单序号 */
        var count: Int? = null
    )

    /**
     * fontSize and the num fields are Strings, so any numeric use needs parsing by the caller.
     */
    data class StoreReceipts(
        /*num1*/
        val num1: String? = null,
        /*num2*/
        val num2: String? = null,
        /*num3*/
        val num3: String? = null,
        /*num4*/
        val num4: String? = null,
        /*小票字体大小*/
        val fontSize: String? = null,
        /*小票选项*/
        val receiptOptions: String? = null
    )

    /**
     * Only orderNo is quoted. Nested parts print through their generated data class toString, and
     * the pay records appear under the label orderPayRecord.
     */
    override fun toString(): String {
        return "Receipt(orderNo='$orderNo', serialNumber=$serialNumber, order=$order, orderGoods=$orderGoods, orderPayRecord=$orderPayRecords, orderLogs=$orderLogs, storeReceipts=$storeReceipts)"
    }
}
