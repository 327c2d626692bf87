/*
 * Holds one order row from a list response and turns its raw codes into display values: status
 * text and color, serial number, formatted amount, visibility constants and a source icon. Status
 * text and color are chosen along parallel paths. For non-third-party orders with setOrderType 1,
 * both are delegated to a newly created OnlineViewModel using status, logisticsStatus and
 * logisticsCompany. Other orders map status through local tables, except that third-party orders
 * with a thirdSource other than 1 show operateDesc as their text. Every method only reads the
 * constructor fields, so calls can come in any order.
 */
package com.hd.order.api.response

import android.graphics.drawable.Drawable
import android.view.View
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R
import com.hd.order.viewmodel.OnlineViewModel

/**
 * 订单列表对象
 */
data class OrderListData(
    val operateDesc: String? = null,
    val distribType: Int? = 0,
    var setOrderType: Int? = 0,
    var logisticsStatus: Int? = null,
    var logisticsCompany: Int? = 0,
    var status: Int? = null,
    var orderId: String? = "",
    var orderNo: String? = "",
    val createTime: String? = "",
    val payAmount: String = "",
    val goodsNum: String? = "0",
    val thirdSource: Int = 0,
    val orderIndex: String? = "-1",
    val preOrderType: Int? = -1,
    val dineWay: Int? = null
) {
  var orderSubmitTypeContent: String = ""

    /**
     * Only non-third-party orders with setOrderType 1 go to OnlineViewModel; every third-party
     * order and every other setOrderType, null included, falls back to topLevelStatusColor.
     */
    fun statusColor(): Int {
        return if (thirdSource == 0) {
            //非第三方订单
            if (setOrderType == 1) {
                OnlineViewModel().getOrderStatusColor(status, logisticsStatus, logisticsCompany)
            } else {
                topLevelStatusColor()
            }

        } else {
            //第三方订单
            topLevelStatusColor()
        }
    }

    /**
     * Statuses 12 and 15 share orange, and 2, 3 and 4 each have their own color. Any other value,
     * null included, gets color_F22828, so status 14 and status 0 end up with the same color.
     */
    private fun topLevelStatusColor(): Int {
        return if (status == 12 || status == 15) {
            ResourceUtils.getColor(R.color.orange)
        } else {
            when (status) {
                2 -> {
                    ResourceUtils.getColor(R.color.color_409EFF)
                }
                //已完成
                3 -> {
                    ResourceUtils.getColor(R.color.color_3AB22B)
                }
                //已取消
                4 -> {
                    ResourceUtils.getColor(R.color.no_data_color)
                }
                else -> {
                    if (status == 14) {
                        ResourceUtils.getColor(R.color.color_F22828)
                    } else {
                        ResourceUtils.getColor(R.color.color_F22828)
                    }
                }
            }
        }
    }
    /**
     * 订单状态
     */
    fun payStatus(): String {
        // This follows statusColor for non-third-party orders, but third-party orders split. A
        // thirdSource of 1 uses the local table, while any other nonzero source shows operateDesc
        // after the bullet, so a null operateDesc prints as "· null".
        return if (thirdSource == 0) {
            //非第三方
            if (setOrderType == 1) {
                OnlineViewModel().getOrderStatusText(status, logisticsStatus, logisticsCompany)
            } else {
                topLevelState()
            }
        } else {
            when (thirdSource) {
                1 -> {
                    topLevelState()
                }
                else -> {
                    "· $operateDesc"
                }
            }
        }
    }




    /**
     * The wording for statuses 1 and 2 depends on AppConfig.isMchtTypeTwo(). A null status or a
     * code outside 0..18 gives the unknown text.
     */
    private fun topLevelState(): String {

        return when (status) {
            0 -> "· 待付款"
            1 -> if (AppConfig.isMchtTypeTwo()) "· 待发货" else "· 待配送"
            2 -> if (AppConfig.isMchtTypeTwo()) "· 已发货" else "· 配送中"
            3 -> "· 已完成"
            4 -> "· 已取消"
            5 -> "· 待审核"
            6 -> "· 待退款"
            7 -> "· 已退款"
            8 -> "· 拒绝退款"
            9 -> "· 待接单"
            10 -> "· 商家未接单"
            11 -> "· 拒绝接单"
            12 -> "· 待自提"
            13 -> "· 部分退货"
            14 -> "· 无单退款"
            15 -> "· 退货退款流程"
            16 -> "· 用户申请取消"
            17 -> "· 用户取消申请"
            18 -> "· 拒绝取消"
            else -> "· 未知"
        }
    }
    /**
     * 订单流水号
     */
    fun serialNumber(): String {
        // Only the exact string "-1" hides the serial. For example, orderIndex "7" gives "#7", and
        // a null orderIndex gives "#null".
        return if (orderIndex != "-1") { "#$orderIndex" } else { "" }
    }



    /**
     * 支付金额
     */
    fun payMoney(): String {
        // payAmount is parsed with toLong, so it must be a whole-number string; an empty or
        // decimal value throws NumberFormatException here.
        val formatCents = MoneyUtils.formatCents(payAmount.toLong())
        return "￥ $formatCents"
    }

    /**
     * 是否为预订单
     */
    fun isPreOrder(): Int {
        // Returns a View visibility constant rather than a boolean: preOrderType 0 or 1 shows the
        // view, while the default -1 and null hide it.
        return when (preOrderType) {
            0, 1 -> { View.VISIBLE }
            else -> { View.GONE }
        }
    }

    /**
     * 第三方标识
     */
    fun isThirdPartyView(): Int {
        return if (thirdSource == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
    /**
     * 另一方
     */
    fun isOtherPartyView(): Int {
        // This is the opposite of isThirdPartyView, except that it uses INVISIBLE, so the hidden
        // view still takes its layout space.
        return if (thirdSource == 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * 第三方标识
     */
    fun thirdPartyIon(): Drawable {
        // Sources 1 and 3 share one drawable; 2, 4 and any other value, 0 included, get the other.
        return when (thirdSource) {
            1 -> {
                ResourceUtils.getDrawable(R.mipmap.mei_tuan)
            }
            3 -> {
                ResourceUtils.getDrawable(R.mipmap.mei_tuan)
            }
            2, 4 -> {
                ResourceUtils.getDrawable(R.mipmap.are_you_hungry)
            }
            else -> {
                ResourceUtils.getDrawable(R.mipmap.are_you_hungry)
            }
        }
    }

    fun isShowVisibility(): Int {
        return if (dineWay == null) View.GONE else View.VISIBLE
    }

    /**
     * 堂食
     */
    fun dineTypeText(): String {
        // A dineWay of 0 picks tang_shi. Any other value, or null, picks bale, though
        // isShowVisibility hides the view when dineWay is null.
        return ResourceUtils.getString(
            when {
            dineWay != null -> if (dineWay == 0) R.string.tang_shi else R.string.bale
            else -> R.string.bale
        })
    }

}
