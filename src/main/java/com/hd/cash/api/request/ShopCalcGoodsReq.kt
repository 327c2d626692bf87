package com.hd.cash.api.request

import com.quarovo.base.utils.SpUtil
import com.hd.cash.bean.GoodsSkuList

/**
 * figure and figureType are read from SpUtil once, when the object is built. With
 * isTurnOnZeroSetting off, figure is 0 and figureType is null. With it on, figure is always 1 and
 * figureType comes from zero_setting_rules, falling back to 1.
 */
class ShopCalcGoodsReq {
    /**
     * 商户号  mchtNo
     */
    var mchtNo: String? = null

    /**
     * 门店号    storeNo
     */
    var storeNo: String? = null

    /**
     * 商品信息
     */
    var goodsInfoList: List<GoodsSkuList>? = null

    /**
     * 订单唯一标识
     */
    var serialNo: String? = null

    /**
     * 优惠券编码
     */
    var couponCode: String? = null

    /**
     * 自定义折扣 customDiscountAmount
     */
    var customDiscountAmount: String? = null

    /**
     * 会员手机号
     */
    var customerMobile: String? = null

    /**
     * 小程序渠道来源	是	int	1：安卓 2：IOS -1：小程序
     */
    var channelSource:Int? = 1

    /**
     * 结算是否需要加减零值折扣 payMethod 0现金, 1微信,2支付宝,4银行下单(普通POS), 8银行下单(掌贝POS)
     */
    var payMethod: String? = "0"

    /**
     * 零头设置  figure  否    int   0:关不做零头  1：开启抹零（四舍五入)  2：开启舍零（直接舍弃)  3：开启进零（不足的按一元算，只有小数点后大于“0”才抹零）
     */
    var figure: Int? = if (SpUtil.get("isTurnOnZeroSetting", false) as Boolean) 1 else 0


    /**
     * 零头设置规则  figureType 否    int   1. 两位小数    2. 取整到角    3. 取整到元    4.取整到十元
     */
    var figureType: Int? = if (SpUtil.get("isTurnOnZeroSetting", false) as Boolean) SpUtil.get("zero_setting_rules", 1) as Int else null


    /**
     * 商品价格  memberPriceFlag	String
     * 是否按会员价计算 1按原价格 2按会员价
     */
    var memberPriceFlag: String = "1"
}
