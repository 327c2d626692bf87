package com.hd.order

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow
import com.hd.cash.CashFlow.COLA
import com.hd.cash.CashFlow.WATER
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.pay
import com.hd.cash.CashFlow.scan
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.textsOf
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.hd.cash.widget.dialog.PasswordDialog
import com.hd.order.activity.OrderActivity
import com.hd.order.fragment.OnlineFragment
import com.hd.order.fragment.OnlineListFragment
import com.hd.order.fragment.OrderSelectRefund
import com.hd.order.fragment.OrderTopTabFragment
import com.hd.order.fragment.UnderLineFragment
import com.quarovo.erp.AppHost
import com.example.printlibrary.PrintHost
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection.ConnectMethod
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.service.PrinterPortService
import com.quarovo.erp.ServiceHost
import com.quarovo.standin.NetworkPrinter
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The order screen (/order/Order) of the retail merchant, reached from the counter's tools after a sale there. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class OrderTest {

    private val printer = NetworkPrinter(0)
    private val orders get() = AppHost.top as OrderActivity
    private val offline get() = orders.supportFragmentManager.fragments.filterIsInstance<UnderLineFragment>().single()
    private val refund get() = offline.childFragmentManager.findFragmentById(R.id.fl_order_select_refund) as OrderSelectRefund

    /** 2 可口可乐 and 1 矿泉水 paid 8.00 in cash at the counter; then the tools' 订单. Returns the order number. */
    private fun saleThenOrders(): String {
        CashFlow.openRetail()
        val counter = cash
        for (code in listOf(COLA, COLA, WATER)) scan(code)
        tap(counter.viewDataBinding.settleAccountsText)
        until("the pay screen") { AppHost.top is AccountsActivity }
        until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString() == "8.00" }
        tap(pay.viewDataBinding.tvPay)
        until("a fresh counter") { AppHost.top is CashActivity && AppHost.top !== counter }
        tap(cash.viewDataBinding.toolsLayout)
        tapText(CashFlow.dialog(), "订单")
        until("the order screen") { AppHost.top is OrderActivity }
        val orderNo = AppHost.store.where("orders", "storeNo", "S10001").single()["orderNo"].asString
        until("the order's detail") { offline.viewDataBinding.orderInformationChild.tvOrderNo.text.toString() == orderNo }
        return orderNo
    }

    /** The refund panel of the order shown: [count] of its first line, settled, confirmed, then [password] typed. */
    private fun refundFirstLine(count: Int, password: String) {
        tap(offline.viewDataBinding.tvBtnL)
        until("the refund panel") { offline.childFragmentManager.findFragmentById(R.id.fl_order_select_refund)?.view != null }
        AppHost.run(300)
        until("the order's lines") { refund.viewDataBinding.rvGoodsList.childCount == 2 }
        tap(refund.viewDataBinding.rvGoodsList.getChildAt(0))
        tapText(refund.viewDataBinding.keyboardGoodsRefund, count.toString())
        tap(refund.viewDataBinding.butGoRefund)
        tap(refund.viewDataBinding.butGoRefund)
        tapText(CashFlow.dialog(), "确定")
        until("the manager password") { passwordDialog() != null }
        val keys = passwordDialog()!!.findViewById<View>(com.hd.cash.R.id.keyboard)!!
        for (c in password) tapText(keys, c.toString())
        AppHost.run(500)
    }

    /** Also the test's screens and their tabs stop taking the app's events (EventBus is the process's): else they answer
     *  the next test's, and stay in the heap. */
    @After
    fun stop() {
        printer.close()
        fun all(fm: FragmentManager): List<Any> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        AppHost.activities.flatMap { listOf(it) + ((it as? FragmentActivity)?.let { a -> all(a.supportFragmentManager) } ?: listOf()) }
            .filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
    }

    private fun passwordDialog() = ShadowDialog.getShownDialogs().filterIsInstance<PasswordDialog>().lastOrNull { it.isShowing }

    /** A sale at the counter is listed among the offline orders, with its goods, pay record and log. */
    @Test
    fun aCounterSaleShowsInTheOfflineTab() {
        val orderNo = saleThenOrders()
        assertEquals(1, offline.childFragmentManager.fragments.filterIsInstance<com.hd.order.fragment.UnderLineListFragment>().single().adapter.itemCount)
        val shown = textsOf(offline.requireView())
        assertTrue(shown.toString(), shown.contains(orderNo))
        assertTrue(shown.toString(), shown.containsAll(listOf("可口可乐 330ml", "矿泉水 550ml", "￥8.00", "¥ 8.00")))
    }

    /** One of the two colas refunded with the merchant's manager password: 3.00 back in cash, the order shows it. */
    @Test
    fun aLineRefundedWithTheManagerPassword() {
        val orderNo = saleThenOrders()
        val stock = AppHost.store.find("goods", "goodsId", "1101")["stock"].asLong
        refundFirstLine(1, "666666")
        until("the refund") { CashFlow.toast() == "退款成功" }
        val order = AppHost.store.find("orders", "orderNo", orderNo)
        val cola = order["goods"].asJsonArray[0].asJsonObject
        assertEquals(1, cola["goodsRefundNum"].asInt)
        assertEquals(300, cola["goodsRefundAmount"].asLong)
        val back = AppHost.store.where("payments", "orderNo", orderNo).filter { it["tradeType"].asInt == 2 }.single()
        assertEquals(300, back["payAmount"].asLong)
        assertEquals(stock + 1, AppHost.store.find("goods", "goodsId", "1101")["stock"].asLong)
        until("the order shown again") { textsOf(offline.requireView()).contains("- ¥ 3.00") }
        assertTrue(textsOf(offline.requireView()).toString(), textsOf(offline.requireView()).contains(orderNo))
    }

    /** A wrong manager password is refused: nothing is refunded. */
    @Test
    fun aWrongPasswordIsRefused() {
        val orderNo = saleThenOrders()
        refundFirstLine(1, "123456")
        until("the refusal") { CashFlow.find(passwordDialog()!!.window!!.decorView, "商户管理密码错误，请重试") != null }
        assertTrue(AppHost.store.where("payments", "orderNo", orderNo).none { it["tradeType"].asInt == 2 })
        assertEquals(0, AppHost.store.find("orders", "orderNo", orderNo)["goods"].asJsonArray[0].asJsonObject.let { if (it.has("goodsRefundNum")) it["goodsRefundNum"].asInt else 0 })
    }

    /** The order number typed in the search box lists that order only, not another of the store's. */
    @Test
    fun searchedByOrderNumber() {
        val orderNo = saleThenOrders()
        AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply { addProperty("orderNo", "O20240601") })
        val tabs = offline.childFragmentManager.fragments.filterIsInstance<OrderTopTabFragment>().single()
        val list = offline.childFragmentManager.fragments.filterIsInstance<com.hd.order.fragment.UnderLineListFragment>().single()
        tabs.viewDataBinding.etEditOrder.setText(orderNo)
        tap(tabs.viewDataBinding.tvOrderSearch)
        AppHost.run(500)
        assertEquals(listOf(orderNo), (0 until list.adapter.itemCount).map { list.adapter.getItem(it).orderNo })
    }

    /** 重打小票 prints the order's ticket again on the store's printer. */
    @Test
    fun theOrderIsPrintedAgain() {
        val orderNo = saleThenOrders()
        val bean = PrintListBean("前台打印机", "printer1", PrintListManager.TYPE_NETWORK).apply {
            printerConfig = PrinterConfig("printer1", ConnectMethod.NET).setNetConfig("127.0.0.1", printer.port)
        }
        PrintListManager.savePrinterList(listOf(bean))
        Robolectric.buildService(PrinterPortService::class.java).create().startCommand(0, 1)
        ServiceHost.await(what = "printer") { PrinterDeviceManager.getInstance().getPort(bean.id)?.isConnected == true }
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) continue
        tap(offline.viewDataBinding.textReprint)
        ServiceHost.startPending()
        PrintHost.waitFor { printer.text().contains(orderNo) }
        for (s in listOf("可口可乐", "矿泉水", "8.00")) assertTrue(s, printer.text().contains(s))
    }

    /** A mini-program order waiting for the merchant is listed in the online tab; 接单 takes it (status 1, to deliver). */
    @Test
    fun anOnlineOrderIsTaken() {
        val orderNo = saleThenOrders()
        AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply {
            addProperty("orderNo", "W20240601"); addProperty("orderType", 0); addProperty("onlineStatus", 9); addProperty("takeCode", "6688")
        })
        tap(orders.viewDataBinding.tab2)
        val online = orders.supportFragmentManager.fragments.filterIsInstance<OnlineFragment>().single()
        val list = online.childFragmentManager.fragments.filterIsInstance<OnlineListFragment>().single()
        until("the online order") { list.adapterHolder.itemCount == 1 && textsOf(online.requireView()).contains("接单") }
        assertEquals("W20240601", list.adapterHolder.getItem(0).orderNo)
        tapText(online.requireView(), "接单")
        until("taken") { AppHost.store.find("orders", "orderNo", "W20240601")["onlineStatus"].asInt == 1 }
        until("the order shown taken") { textsOf(online.requireView()).let { "确认送达" in it || "确认配送" in it } && "接单" !in textsOf(online.requireView()) }
    }

    /** A taken order on its way with the courier: 取消配送 with a reason picked cancels the delivery, shown failed. */
    @Test
    fun aDeliveryIsCancelledWithAReason() {
        val orderNo = saleThenOrders()
        AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply {
            addProperty("orderNo", "W20240602"); addProperty("orderType", 0); addProperty("onlineStatus", 1)
            addProperty("logisticsCompany", 1); addProperty("logisticsStatus", 2)
        })
        tap(orders.viewDataBinding.tab2)
        val online = orders.supportFragmentManager.fragments.filterIsInstance<OnlineFragment>().single()
        until("the delivery") { textsOf(online.requireView()).contains("取消配送") }
        tapText(online.requireView(), "取消配送")
        until("the reasons") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val reasons = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        reasons.listView.performItemClick(reasons.listView, 1, 1)
        tap(reasons.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        until("cancelled") { AppHost.store.find("orders", "orderNo", "W20240602")["logisticsStatus"].asInt == 9 }
        until("the order shown failed") { textsOf(online.requireView()).containsAll(listOf("配送失败：商品已售完", "继续配送")) }
    }

    /** A pickup code from the scanner (ZT_order_take code, typed as keys) asks to write that order off. */
    @Test
    fun theScannerAsksToWriteOff() {
        saleThenOrders()
        for (c in "ZT_O88001_6688\n") {
            val shift = c.isUpperCase() || c == '_'
            val code = when {
                c == '\n' -> KeyEvent.KEYCODE_ENTER
                c == '_' -> KeyEvent.KEYCODE_MINUS
                c.isDigit() -> KeyEvent.KEYCODE_0 + (c - '0')
                else -> KeyEvent.KEYCODE_A + (c - 'A')
            }
            if (shift) orders.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT))
            orders.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            orders.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            if (shift) orders.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT))
        }
        until("the prompt") { CashFlow.find(CashFlow.dialog(), "确定核销订单O88001吗？") != null }
    }

    /** After a sale, that order copied as online order [no] with [fields] (logs given as [reason] to cancel), listed in the
     *  online tab and its detail shown. */
    private fun onlineTab(no: String, vararg fields: Pair<String, Number>, reason: String? = null): OnlineFragment {
        val orderNo = saleThenOrders()
        AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply {
            addProperty("orderNo", no); addProperty("orderType", 0)
            for ((k, v) in fields) addProperty(k, v)
            if (reason != null) add("logs", com.google.gson.JsonArray().apply {
                add(com.google.gson.JsonObject().apply { addProperty("logType", 7); addProperty("message", "骑手申请取消"); addProperty("cancelReason", reason) })
            })
        })
        tap(orders.viewDataBinding.tab2)
        val online = orders.supportFragmentManager.fragments.filterIsInstance<OnlineFragment>().single()
        until("the online order listed and shown") { textsOf(online.requireView()).count { it == no } == 2 }
        return online
    }

    private fun stored(no: String) = AppHost.store.find("orders", "orderNo", no)

    /** 拒绝接单, confirmed, refuses a waiting order: all it paid goes back, it shows refused with no buttons. */
    @Test
    fun anOnlineOrderIsRefused() {
        val online = onlineTab("W20240603", "onlineStatus" to 9)
        tapText(online.requireView(), "拒绝接单")
        tapText(CashFlow.dialog(), "确定")
        until("refused") { stored("W20240603")["onlineStatus"].asInt == 11 }
        assertEquals(800, AppHost.store.where("payments", "orderNo", "W20240603").single { it["tradeType"].asInt == 2 }["payAmount"].asLong)
        until("shown refused") { textsOf(online.requireView()).let { "· 拒绝接单" in it && "接单" !in it } }
    }

    /** A taken order of the retail merchant: 确认配送 sends it on its way (2), 确认收货 completes it (3), then refundable. */
    @Test
    fun aTakenOrderIsDeliveredAndReceived() {
        val online = onlineTab("W20240604", "onlineStatus" to 1)
        tapText(online.requireView(), "确认配送")
        until("on its way") { stored("W20240604")["onlineStatus"].asInt == 2 }
        until("shown on its way") { textsOf(online.requireView()).containsAll(listOf("· 已发货", "确认收货")) }
        tapText(online.requireView(), "确认收货")
        until("done") { stored("W20240604")["onlineStatus"].asInt == 3 }
        until("shown done") { textsOf(online.requireView()).let { "· 已完成" in it && "退款" in it && "确认收货" !in it } }
    }

    /** 继续配送 after a failed delivery asks the courier's fee (the order's delivery fee); confirmed, a new delivery waits for a rider. */
    @Test
    fun aDeliveryIsCreatedAfterItsFee() {
        val online = onlineTab("W20240605", "onlineStatus" to 1, "logisticsCompany" to 1, "logisticsStatus" to 9, "distribAmount" to 500, reason = "骑手未到店")
        until("the failed delivery") { textsOf(online.requireView()).contains("配送失败：骑手未到店") }
        tapText(online.requireView(), "继续配送")
        until("the fee") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val fee = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("￥5.00", shadowOf(fee).message.toString())
        tap(fee.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        until("created") { stored("W20240605")["logisticsStatus"].asInt == 2 }
        assertEquals(500, stored("W20240605")["channelDeliveryFee"].asLong)
        until("shown waiting for a rider") { textsOf(online.requireView()).containsAll(listOf("· 待骑手接单", "取消配送", "蜂鸟配送")) }
    }

    /** A rider asks to cancel the delivery (reason in the log): 同意取消, confirmed, cancels it; shown cancelled with that reason. */
    @Test
    fun theRidersCancelIsAgreed() {
        val online = onlineTab("W20240606", "onlineStatus" to 1, "logisticsCompany" to 1, "logisticsStatus" to 7, reason = "车辆故障")
        until("the rider's request") { textsOf(online.requireView()).containsAll(listOf("· 骑手申请取消", "配送失败：车辆故障", "同意取消")) }
        tapText(online.requireView(), "同意取消")
        until("the question") { CashFlow.find(CashFlow.dialog(), "确定同意骑手的取消申请吗？") != null }
        tapText(CashFlow.dialog(), "确定")
        until("cancelled") { stored("W20240606")["logisticsStatus"].asInt == 6 }
        until("shown cancelled") { textsOf(online.requireView()).containsAll(listOf("· 配送已取消", "配送失败：车辆故障", "继续配送")) }
    }

    /** 达达's rider asks to cancel: 拒绝取消, confirmed, keeps the rider on it (logisticsStatus 3), shown so. */
    @Test
    fun theRidersCancelIsRefused() {
        val online = onlineTab("W20240607", "onlineStatus" to 1, "logisticsCompany" to 2, "logisticsStatus" to 7, reason = "车辆故障")
        until("the rider's request") { textsOf(online.requireView()).contains("拒绝取消") }
        tapText(online.requireView(), "拒绝取消")
        tapText(CashFlow.dialog(), "确定")
        until("refused") { stored("W20240607")["logisticsStatus"].asInt == 3 }
        until("shown with the rider") { textsOf(online.requireView()).let { "· 骑手已接单" in it && "取消配送" in it && "拒绝取消" !in it } }
    }

    /** 达达 brings the goods back: 确认收到退货 ends the return (logisticsStatus 9), shown with its reason and 继续配送. */
    @Test
    fun theReturnedGoodsAreConfirmed() {
        val online = onlineTab("W20240608", "onlineStatus" to 1, "logisticsCompany" to 2, "logisticsStatus" to 8, reason = "顾客拒收")
        until("the return") { textsOf(online.requireView()).contains("确认收到退货") }
        tapText(online.requireView(), "确认收到退货")
        until("received") { stored("W20240608")["logisticsStatus"].asInt == 9 }
        until("shown returned") { textsOf(online.requireView()).containsAll(listOf("· 配送异常已退回", "配送失败：顾客拒收", "继续配送")) }
    }

    /** An order to pick up whose rider may be reminded (pickUpRemind 10): 提醒取货, confirmed, reminds once. */
    @Test
    fun thePickupIsReminded() {
        val online = onlineTab("W20240609", "onlineStatus" to 12, "pickUpRemind" to 10)
        tapText(online.requireView(), "提醒取货")
        tapText(CashFlow.dialog(), "确定")
        until("reminded") { stored("W20240609").has("pickUpReminds") }
        assertEquals(1, stored("W20240609")["pickUpReminds"].asInt)
    }

    /** 确认核销 with the order's pickup code typed writes it off: done at the stand-in, shown 已完成. */
    @Test
    fun aPickupCodeWritesOff() {
        val online = onlineTab("W20240610", "onlineStatus" to 12, "distribType" to 2)
        AppHost.store.find("orders", "orderNo", "W20240610").addProperty("takeCode", "6688")
        tapText(online.requireView(), "确认核销")
        CashFlow.dialog().findViewById<android.widget.EditText>(R.id.et_input)!!.setText("6688")
        tapText(CashFlow.dialog(), "确定")
        until("written off") { stored("W20240610")["onlineStatus"].asInt == 3 }
        until("shown done") { textsOf(online.requireView()).let { "· 已完成" in it && "确认核销" !in it } }
    }

    /** 退款 of a completed order: 5.00 of its 8.00 typed, the manager password given: 5.00 back, 3.00 left to refund. */
    @Test
    fun aCompletedOrderIsPartlyRefunded() {
        val online = onlineTab("W20240611", "onlineStatus" to 3)
        tapText(online.requireView(), "退款")
        val input = CashFlow.dialog().findViewById<android.widget.TextView>(R.id.et_input)!!
        assertEquals("8.00", input.text.toString())
        input.text = "5.00"
        tapText(CashFlow.dialog(), "确定")
        until("the manager password") { passwordDialog() != null }
        val keys = passwordDialog()!!.findViewById<View>(com.hd.cash.R.id.keyboard)!!
        for (c in "666666") tapText(keys, c.toString())
        until("refunded") { AppHost.store.where("payments", "orderNo", "W20240611").any { it["tradeType"].asInt == 2 } }
        assertEquals(500, AppHost.store.where("payments", "orderNo", "W20240611").single { it["tradeType"].asInt == 2 }["payAmount"].asLong)
        assertEquals(3, stored("W20240611")["onlineStatus"].asInt)
        until("the refund told") { CashFlow.toast() == "退款成功" }
    }
}
