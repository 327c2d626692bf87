/*
 * Models each loggable action as a subclass that carries its own payload fields, a fixed event
 * code and a level built with LevelFactory. AnalyticsLogger.writeEvent matches on these subclasses
 * to build the stored record, and reads eventCode and level from this base class. Codes are not
 * unique per subclass: GoodSale and BarCodeGood share 1010, and ItemCartChange, GoodsNumChanged
 * and GoodsRemoved share 1017, so the code alone does not tell which payload was sent. The
 * companion object adds further factory names that return existing subclasses.
 */
package com.quarovo.common.service.log

import com.quarovo.base.AppConfig
import com.quarovo.database.log.model.Level
import com.quarovo.database.log.model.LevelFactory

/**日志事件*/
sealed class LogEvent(val eventCode: String, val level: Level) {
    /**商品销售*/
    class GoodSale(val goodName: String, val price: Long, val goodNo: String? = null) : LogEvent("1010", LevelFactory.of(3))

    /**条码扫描商品*/
    class BarCodeGood(
        val barCode: String, val price: Long,
        val goodName: String, val goodID: String, val goodNo: String? = null
    ) : LogEvent("1010", LevelFactory.of(3))

    /**称重商品*/
    class GoodWeighed(
        val barCode: String, val weight: Long,
        val goodName: String, val goodID: String, val goodNo: String? = null
    ) : LogEvent("1011", LevelFactory.of(3))

    /**收银工号*/
    class CashierNo(val no: String) : LogEvent("1012", LevelFactory.of(2))

    /**开班*/
    class SessionOpen : LogEvent("1013", LevelFactory.of(2))

    /**关班*/
    class SessionClose(val no: String) : LogEvent("1014", LevelFactory.of(2))

    /**会员购物车改变*/
    class MemberCartChange(val memberID: String, val action: MemberCartAction) : LogEvent("1015", LevelFactory.of(2)) {
        /**
         * Logged by name through toString, so renaming a constant changes the stored action text.
         */
        enum class MemberCartAction {
            ADD, CLEAR
        }
    }

    /**价格区间筛选销售*/
    class PriceRangeFilter(
        val goodID: String, val goodName: String,
        val amountFrom: Int, val amountTo: Int
    ) : LogEvent("1016", LevelFactory.of(3))

    /**订单购物车改变*/
    class ItemCartChange(val id: String, val name: String, val action: ItemCartAction) : LogEvent("1017", LevelFactory.of(2)) {
        /**
         * Stored by name in the ext action property. These ADD and CLEAR constants are separate
         * from MemberCartAction's constants of the same names.
         */
        enum class ItemCartAction {
            //增加购物车
            ADD,
            //重置购物车
            CLEAR
        }
    }

    /**商品调价*/
    class GoodPriceChange(
        val goodID: String, val goodName: String, val price: Long,
        val goodNo: String? = null
    ) : LogEvent("1018", LevelFactory.of(1))

    /**收银界面商品退货*/
    class GoodRefund(val mainNo: String?, val goodNo: String?, val goodRefundAmount: String)
        : LogEvent("1019", LevelFactory.of(1))

    /**进入结账*/
    class CheckoutState(val orderNo: String, val action: CheckoutAction) : LogEvent("1020", LevelFactory.of(1)) {
        /**
         * Stored by name, so the ext action is either CHECK_OUT or EXIT_CHECK_OUT.
         */
        enum class CheckoutAction {
            //进入结账
            CHECK_OUT,
            //退出结账
            EXIT_CHECK_OUT;
        }
    }

    /**价格区间筛选商品*/
    class PriceRangeSearch(
        val goodNo: String, val goodName: String,
        val priceFrom: Long, val priceTo: Long
    ) : LogEvent("1021", LevelFactory.of(1))

    /**收银界面商品折扣*/
    class GoodDiscountCut(
        val goodNo: String, val goodName: String,
        val discount: Long
    ) : LogEvent("1022", LevelFactory.of(1))

    /**应用优惠券*/
    class CouponApply(val orderNo: String, val couponID: String) : LogEvent("1110", LevelFactory.of(1))

    /**绑定会员*/
    class MemberBind(val orderNo: String, val memberID: String) : LogEvent("1111", LevelFactory.of(1))

    /**取消交易*/
    class OrderCancel(val orderNo: String) : LogEvent("1112", LevelFactory.of(1))

    /**挂单*/
    class OrderHold(val orderNo: String) : LogEvent("1113", LevelFactory.of(1))

    /**抹零*/
    class WipeOff(val orderNo: String, val wipeOffPrice: Long) : LogEvent("1114", LevelFactory.of(1))

    /**订单折扣*/
    class DiscountApply(val orderNo: String, val discount: String) : LogEvent("1115", LevelFactory.of(1))

    /**价格区间筛选单据*/
    class PriceRangeOrder(
        val orderNo: String, val priceFrom: Long,
        val priceTo: Long
    ) : LogEvent("1116", LevelFactory.of(1))

    /**
     * Codes 9910, 9911, 9912 and 9914 carry no fields and are written with an empty EventSource.
     */
    class Event9910 : LogEvent("9910", LevelFactory.of(1))
    class Event9911 : LogEvent("9911", LevelFactory.of(1))
    class Event9912 : LogEvent("9912", LevelFactory.of(1))
    /**
     * Shares the 99xx code range, but unlike its neighbours it sends memberID as mainNo and the
     * amount in ext.
     */
    class MemberRecharge(val memberID: String, val rechargeAmount: Long) : LogEvent("9913", LevelFactory.of(1))
    class Event9914 : LogEvent("9914", LevelFactory.of(1))

    /**购物车商品数量改变*/
    class GoodsNumChanged(val id: String, val name: String, val oldNum: Int, val newNum: Int) : LogEvent("1017", LevelFactory.of(2))

    /**购物车商品移除*/
    class GoodsRemoved(val barCode: String, val price: Long, val name: String, val id: String) : LogEvent("1017", LevelFactory.of(2))

    /**
     * Names other modules use for kinds above: a refund is GoodRefund, the handover opens and
     * closes a session.
     */
    companion object {
        // RefundLog, RefundEvent and RefundOrder all build the same GoodRefund, so the logged code
        // is 1019 whichever name a caller uses.
        fun RefundLog(mainNo: String?, goodNo: String?, amount: String) = GoodRefund(mainNo, goodNo, amount)
        fun RefundEvent(mainNo: String?, goodNo: String?, amount: String) = GoodRefund(mainNo, goodNo, amount)
        fun RefundOrder(mainNo: String?, goodNo: String?, amount: String) = GoodRefund(mainNo, goodNo, amount)
        fun HandoverStart() = SessionOpen()
        // Reads AppConfig.userId when called, so the session close records whatever user id is
        // current at that moment.
        fun HandoverEnd() = SessionClose(AppConfig.userId)
    }
}
