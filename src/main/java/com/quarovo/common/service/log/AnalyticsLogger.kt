/*
 * Keeps one binding to LogService and turns LogEvent objects into EventSource records for the
 * bound ILogHandler. bind starts the binding, but the handler only exists once onServiceConnected
 * runs. Until then, log returns false and flush does nothing. The connection, the weak context
 * reference and the handler are state shared across this singleton, and unbind relies on the
 * context that bind stored. Store number, user id and device serial are read from AppConfig at the
 * moment each event is written.
 */
package com.quarovo.common.service.log

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.google.gson.JsonObject
import com.quarovo.base.AppConfig
import com.quarovo.database.log.model.EventSource
import com.quarovo.database.log.model.OprWay
import java.lang.ref.WeakReference

/**
 * 日志服务的绑定与日志记录
 */
object AnalyticsLogger {
    /**
     * Held weakly so the singleton does not keep the binding context alive. A non-null value means
     * bind has already run, and later bind calls are ignored until unbind resets it.
     */
    @Volatile
    private var contextRef: WeakReference<Context>? = null

    /**
     * Set and cleared only by the connection callbacks, so it is null both before the first
     * connection and after the service disconnects.
     */
    private var logHandler: ILogHandler? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // Turns the raw binder into the ILogHandler proxy that writeEvent and flush call.
            logHandler = ILogHandler.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            logHandler = null
        }
    }

    fun unbind() {
        // If the context has already been collected, unbindService is not called, but contextRef
        // is still reset so a later bind can start a new binding.
        contextRef?.get()?.let {
            it.unbindService(connection)
        }
        contextRef = null
    }

    fun bind(context: Context) {
        // Only the first bind after startup or after unbind takes effect.
        if (contextRef != null) {
            return
        }
        contextRef = WeakReference(context)
        // Returns before the service connects; logHandler is assigned later, in
        // onServiceConnected.
        context.bindService(Intent(context, LogService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * 清空Logger
     */
    fun clear() {
    }

    /**
     * 该日志事件是否需要记录
     */
    fun isLoggable(event: LogEvent): Boolean = true

    fun isPersistable(event: LogEvent): Boolean = true

    fun isUploadable(event: LogEvent): Boolean = true

    /**
     * 记录一条操作日志 (false while LogService is not bound)
     */
    fun log(event: LogEvent, oprWay: OprWay = OprWay.CLICK): Boolean = writeEvent(event, oprWay)

    /**
     * 立即导出并上传未上传的日志
     */
    fun flush() {
        // Without a connected handler nothing happens, and the request is not kept for later.
        logHandler?.flush()
    }

    /**
     * 记录
     * */
    private fun writeEvent(logEvent: LogEvent, oprWay: OprWay): Boolean {
        // Copied to a local so the null check and the sendLog call use the same handler, even if a
        // disconnect clears the field in between.
        val localLogHandler = logHandler
        if (localLogHandler == null) {
            return false
        } else {
            // The match covers every subclass of the sealed LogEvent, so a new subclass will not
            // compile until it gets a branch here. Each branch chooses which event fields fill
            // mainNo, goodsNo, goodsName and relationNo, and puts the rest into the ext JSON. Enum
            // actions are stored by name, for example CHECK_OUT.
            val source = when (logEvent) {
                is LogEvent.GoodSale ->
                    EventSource(goodsName = logEvent.goodName, ext = JsonObject().apply { addProperty("price", logEvent.price) })
                is LogEvent.PriceRangeSearch -> EventSource(goodsNo = logEvent.goodNo, goodsName = logEvent.goodName
                        , ext = JsonObject().apply {
                    addProperty("priceFrom", logEvent.priceFrom)
                    addProperty("priceTo", logEvent.priceTo)
                })
                is LogEvent.CheckoutState -> EventSource(mainNo = logEvent.orderNo, ext = JsonObject().apply { addProperty("action", logEvent.action.toString()) })
                is LogEvent.CashierNo -> EventSource(mainNo = logEvent.no)
                is LogEvent.DiscountApply -> EventSource(mainNo = logEvent.orderNo, ext = JsonObject().apply { addProperty("discount", logEvent.discount) })
                is LogEvent.GoodDiscountCut -> EventSource(goodsNo = logEvent.goodNo, goodsName = logEvent.goodName, ext = JsonObject().apply { addProperty("discount", logEvent.discount) })
                is LogEvent.BarCodeGood -> EventSource(mainNo = logEvent.goodNo, goodsNo = logEvent.barCode, goodsName = logEvent.goodName, ext = JsonObject().apply {
                    // For example, BarCodeGood(barCode="6901", price=1200, goodName="Tea",
                    // goodID="42", goodNo="G7") gives mainNo "G7", goodsNo "6901", goodsName "Tea"
                    // and ext {"price":1200,"id":"42"}.
                    addProperty("price", logEvent.price)
                    addProperty("id", logEvent.goodID)
                })
                is LogEvent.GoodRefund -> EventSource(mainNo = logEvent.mainNo, goodsNo = logEvent.goodNo, ext = JsonObject().apply { addProperty("refundAmount", logEvent.goodRefundAmount) })
                is LogEvent.GoodWeighed -> EventSource(mainNo = logEvent.goodNo, goodsNo = logEvent.barCode, goodsName = logEvent.goodName, ext = JsonObject().apply { addProperty("id", logEvent.goodID) })
                is LogEvent.MemberCartChange -> EventSource(mainNo = logEvent.memberID, ext = JsonObject().apply { addProperty("action", logEvent.action.toString()) })
                is LogEvent.MemberRecharge -> EventSource(mainNo = logEvent.memberID, ext = JsonObject().apply { addProperty("rechargeAmount", logEvent.rechargeAmount) })
                is LogEvent.CouponApply -> EventSource(mainNo = logEvent.orderNo, relationNo = logEvent.couponID)
                is LogEvent.MemberBind -> EventSource(mainNo = logEvent.orderNo, relationNo = logEvent.memberID)
                is LogEvent.SessionClose -> EventSource(mainNo = logEvent.no)
                is LogEvent.SessionOpen -> EventSource()
                is LogEvent.OrderHold -> EventSource(mainNo = logEvent.orderNo)
                is LogEvent.OrderCancel -> EventSource(mainNo = logEvent.orderNo)
                is LogEvent.ItemCartChange -> EventSource(ext = JsonObject().apply {
                    addProperty("id", logEvent.id)
                    addProperty("name", logEvent.name)
                    addProperty("action", logEvent.action.toString())
                })
                is LogEvent.GoodPriceChange -> EventSource(goodsNo = logEvent.goodID, goodsName = logEvent.goodName, ext = JsonObject().apply { addProperty("price", logEvent.price) })
                is LogEvent.PriceRangeFilter -> EventSource(goodsNo = logEvent.goodID, goodsName = logEvent.goodName, ext = JsonObject().apply {
                    addProperty("amountFrom", logEvent.amountFrom)
                    addProperty("amountTo", logEvent.amountTo)
                })
                is LogEvent.WipeOff -> EventSource(mainNo = logEvent.orderNo, ext = JsonObject().apply { addProperty("wipeOffPrice", logEvent.wipeOffPrice) })
                is LogEvent.PriceRangeOrder -> EventSource(mainNo = logEvent.orderNo, ext = JsonObject().apply {
                    addProperty("priceFrom", logEvent.priceFrom)
                    addProperty("priceTo", logEvent.priceTo)
                })
                is LogEvent.Event9910 -> EventSource()
                is LogEvent.Event9911 -> EventSource()
                is LogEvent.Event9912 -> EventSource()
                is LogEvent.Event9914 -> EventSource()
                is LogEvent.GoodsNumChanged -> EventSource(goodsNo = logEvent.id, goodsName = logEvent.name, ext = JsonObject().apply {
                    // Both counts are kept, so a change from 2 to 5 is recorded as oldNum 2 and
                    // newNum 5 rather than as a difference.
                    addProperty("oldNum", logEvent.oldNum)
                    addProperty("newNum", logEvent.newNum)
                })
                is LogEvent.GoodsRemoved -> EventSource(goodsNo = logEvent.barCode, goodsName = logEvent.name, ext = JsonObject().apply {
                    addProperty("price", logEvent.price)
                    addProperty("id", logEvent.id)
                })
            }
            //记录日志信息
            LogService.sendLog(localLogHandler, AppConfig.storeNo, AppConfig.userId, AppConfig.deviceSn,
                    source, logEvent.eventCode, oprWay, logEvent.level)
        }
        // True only says that sendLog was called with a connected handler; no result from sendLog
        // is checked.
        return true
    }
}
