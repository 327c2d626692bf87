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
import com.hd.cash.CashFlow.tapSeen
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
import com.hd.order.fragment.RefundFragment
import com.hd.order.fragment.RefundListFragment
import com.hd.order.fragment.ThirdListFragment
import com.hd.order.fragment.ThirdPartyOrderFragment
import com.hd.order.dialog.OrderActionDialog
import com.hd.mqtt.Broker
import com.hd.mqtt.mqtt.MqttManager
import com.hd.mqtt.mqtt.MqttManager2
import com.hd.mqtt.mqtt.MqttManager3
import com.hd.mqtt.service.MqttMsgService
import com.quarovo.base.AppConfig
import com.quarovo.base.api.NetConstant
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hd.order.fragment.UnderLineFragment
import com.hd.order.viewmodel.OrderListViewModel
import com.hd.order.viewmodel.UnderLineViewModel
import com.hd.order.viewmodel.OnlineViewModel
import com.hd.order.viewmodel.RefundViewModel
import com.hd.order.viewmodel.ThirdPartyOrderViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import com.quarovo.erp.AppHost
import com.example.printlibrary.PrintHost
import com.quarovo.erp.ServiceHost
import com.quarovo.standin.NetworkPrinter
import android.view.KeyEvent
import android.graphics.Rect
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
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
    private fun saleThenOrders(beforeLogin: () -> Unit = {}): String {
        CashFlow.openRetail(beforeLogin)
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
        typePassword(password)
        AppHost.run(500)
    }

    /** [password] tapped on the manager password dialog's keys, each seen (a finger's width), its six slots in one row. */
    private fun typePassword(password: String) {
        val dialog = passwordDialog()!!
        val slots = listOf(com.hd.cash.R.id.tv0, com.hd.cash.R.id.tv1, com.hd.cash.R.id.tv2, com.hd.cash.R.id.tv3, com.hd.cash.R.id.tv4, com.hd.cash.R.id.tv5)
            .map { dialog.findViewById<View>(it)!! }
        assertTrue(slots.all { AppHost.seen(it) } && slots.map { onScreen(it).top }.distinct().size == 1)
        assertTrue(dialog.findViewById<android.widget.ImageView>(com.hd.cash.R.id.iv_close)!!.let { AppHost.seen(it) && it.drawable != null })
        val keys = dialog.findViewById<View>(com.hd.cash.R.id.keyboard)!!
        for (c in password) CashFlow.find(keys, c.toString())!!.let { assertTrue(it.width >= 48); tapSeen(it) }
    }

    /** Where [view] is seen on the screen: empty when it lies outside its parents (off the screen). */
    private fun onScreen(view: View) = Rect().also { if (!AppHost.seen(view) || !view.getGlobalVisibleRect(it)) it.setEmpty() }

    /**
     * The printer closed; the app's late replies (a tab's badges) let land in this test; the test's screens and their
     * tabs stop taking the app's events (EventBus is the process's): else they answer the next test's, and stay in the heap;
     * the order screen left (destroyed: its view models' requests cancelled, its timers disposed), else what answers after
     * the test redraws its views during the next test's start (once seen: a layout pass before that test's Application).
     */
    @After
    fun stop() {
        printer.close()
        if (AppHost.activities.isNotEmpty()) AppHost.run(500)
        fun all(fm: FragmentManager): List<Any> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        AppHost.activities.flatMap { listOf(it) + ((it as? FragmentActivity)?.let { a -> all(a.supportFragmentManager) } ?: listOf()) }
            .filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
        AppHost.activities.filterIsInstance<OrderActivity>().forEach { AppHost.leave(it) }
    }

    /**
     * No request of the order lists' view model nor of the tab's [details] view model under way (both activity-scoped),
     * as a user waits for 加载中... to go: a list that answers late picks its order again and shows it as listed then.
     */
    private fun settled(details: Class<out ViewModel>) = listOf(OrderListViewModel::class.java, details)
        .all { ViewModelProvider(orders)[it].viewModelScope.coroutineContext.job.children.none() }

    private fun passwordDialog() = ShadowDialog.getShownDialogs().filterIsInstance<PasswordDialog>().lastOrNull { it.isShowing }

    /** A sale at the counter is listed among the offline orders, with its goods, pay record and log. */
    @Test
    fun aCounterSaleShowsInTheOfflineTab() {
        val orderNo = saleThenOrders()
        assertEquals(1, offline.childFragmentManager.fragments.filterIsInstance<com.hd.order.fragment.UnderLineListFragment>().single().adapter.itemCount)
        val shown = textsOf(offline.requireView())
        assertTrue(shown.toString(), shown.contains(orderNo))
        assertTrue(shown.toString(), shown.containsAll(listOf("可口可乐 330ml", "矿泉水 550ml", "￥8.00", "¥ 8.00")))
        tapSeen(CashFlow.find(offline.requireView(), "查看流程")!!)
        val process = ShadowDialog.getLatestDialog()
        until("the order's steps") { CashFlow.find(process.window!!.decorView, "支付成功") != null }
        tapSeen(process.findViewById<View>(R.id.tv_order_logistics_close)!!)
        assertTrue(!process.isShowing)
    }

    /** 应退金额 on the refund panel opens its keypad: 2 typed on keys seen, 确定 makes 2.00 the amount to refund. */
    @Test
    fun theRefundAmountIsTypedOnItsKeypad() {
        saleThenOrders()
        tap(offline.viewDataBinding.tvBtnL)
        until("the order's lines") { offline.childFragmentManager.findFragmentById(R.id.fl_order_select_refund)?.view != null && refund.viewDataBinding.rvGoodsList.childCount == 2 }
        tapSeen(refund.viewDataBinding.rvGoodsList.getChildAt(0))
        tapText(refund.viewDataBinding.keyboardGoodsRefund, "1")
        tapSeen(refund.requireView().findViewById<View>(R.id.but_revise_should_refund)!!)
        val keypad = CashFlow.dialog()
        CashFlow.find(keypad, "2")!!.let { assertTrue(it.width >= 48); tapSeen(it) }
        tapSeen(keypad.findViewById<View>(R.id.but_refund_confirm)!!)
        until("2.00 to refund") { refund.viewDataBinding.tvGiveSum.text.toString() == "-¥2.00" }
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
        assertTrue(AppHost.seen(tabs.viewDataBinding.selectTypeWrapper))
        assertEquals("请输入订单号", tabs.viewDataBinding.etEditOrder.hint.toString())
        assertTrue(onScreen(tabs.viewDataBinding.etEditOrder).width() > tabs.requireView().width / 2)
        tabs.viewDataBinding.etEditOrder.setText(orderNo)
        tap(tabs.viewDataBinding.tvOrderSearch)
        // the search's list, then the found order's detail, and the detail of the first order of the list the app keeps
        // (left_order, shown before any answer; its answer also closes 加载中...): none may answer after the next search
        until("the order found, its detail loaded") { list.adapter.itemCount == 1 && settled(UnderLineViewModel::class.java) }
        assertEquals(listOf(orderNo), (0 until list.adapter.itemCount).map { list.adapter.getItem(it).orderNo })
        // an order number that matches none: no order, an empty detail
        tabs.viewDataBinding.etEditOrder.setText("O99999999")
        tap(tabs.viewDataBinding.tvOrderSearch)
        until("no order") { list.adapter.itemCount == 0 && "暂无线下订单" in textsOf(offline.requireView()) }
        assertTrue(textsOf(offline.requireView()).none { it == orderNo || it == "可口可乐 330ml" || it == "¥ 8.00" })
    }

    /** 重打小票 prints the order's ticket again on the store's printer. */
    @Test
    fun theOrderIsPrintedAgain() {
        val orderNo = saleThenOrders()
        PrintHost.counterPrinter(printer.port)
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
        until("the online order") { list.adapterHolder.itemCount == 1 && textsOf(online.requireView()).contains("接单") && settled(OnlineViewModel::class.java) }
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

    private val refundTab get() = orders.supportFragmentManager.fragments.filterIsInstance<RefundFragment>().single()
    private val refundList get() = refundTab.childFragmentManager.fragments.filterIsInstance<RefundListFragment>().single()

    /**
     * The sale, taken as a mini-program order W20240610 that its customer asks back in full (8.00, 商品破损), the
     * application at [status]; then the refund tab, its detail shown.
     */
    private fun refundApplied(status: Int, beforeLogin: () -> Unit = {}) {
        val orderNo = saleThenOrders(beforeLogin)
        AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply {
            addProperty("orderNo", "W20240610"); addProperty("orderType", 0); addProperty("onlineStatus", 3)
        })
        AppHost.store.add("refundApplies", JsonObject().apply {
            addProperty("id", 1); addProperty("storeNo", "S10001"); addProperty("orderNo", "W20240610")
            addProperty("realName", "李女士"); addProperty("mobile", "13900000000"); addProperty("goodsNum", "3")
            addProperty("orderPrice", "800"); addProperty("refundPrice", 800); addProperty("applyTime", "2024-06-10 12:00:00")
            addProperty("reason", "商品破损"); addProperty("status", status)
        })
        tap(orders.viewDataBinding.tab5)
        until("the application's detail") { textsOf(refundTab.requireView()).containsAll(listOf("W20240610", "李女士", "商品破损")) && settled(RefundViewModel::class.java) }
    }

    /** The audit dialog of the application shown: [pass] or refuse with [reason], then 确定. */
    private fun audit(pass: Boolean, reason: String = "") {
        tap(refundTab.viewDataBinding.tvBtnL)
        val audit = CashFlow.dialog()
        assertSeen(audit, R.id.tv1, R.id.ck_go, R.id.ck_no, R.id.et_input, R.id.re_dis, R.id.re_ok)
        tap(audit.findViewById<CheckBox>(if (pass) R.id.ck_go else R.id.ck_no)!!)
        audit.findViewById<EditText>(R.id.et_input)!!.setText(reason)
        tapText(audit, "确定")
    }

    /** The views of [root] with [ids] are seen on screen: shown, with a size. */
    private fun assertSeen(root: View, vararg ids: Int) {
        for (id in ids) assertTrue(root.resources.getResourceEntryName(id), AppHost.seen(root.findViewById<View>(id)!!))
    }

    /** A customer's application waiting for review is listed in the refund tab (its badge marked) with its detail. */
    @Test
    fun aRefundApplicationIsListed() {
        refundApplied(5)
        assertEquals("W20240610", refundList.adapter.getItem(0).orderNo)
        val shown = textsOf(refundTab.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("· 待审核", "审核", "￥8.00", "可口可乐 330ml")))
        until("the badge") { textsOf(refundTab.requireView()).any { it == "待处理 ●" } }
    }

    /**
     * 审核 passed refunds the order its 8.00 (a refund payment, the order refunded) and shows the application refunded,
     * the 待处理 badge gone.
     */
    @Test
    fun aRefundApplicationPassed() {
        refundApplied(5)
        audit(pass = true)
        until("the review") { AppHost.store.find("refundApplies", "id", "1")["status"].asInt == 7 }
        val order = AppHost.store.find("orders", "orderNo", "W20240610")
        assertEquals(800, order["refundAmount"].asLong)
        assertEquals(7, order["onlineStatus"].asInt)
        assertEquals(800, AppHost.store.where("payments", "orderNo", "W20240610").single { it["tradeType"].asInt == 2 }["payAmount"].asLong)
        until("shown refunded, no badge left") { textsOf(refundTab.requireView()).containsAll(listOf("· 已退款", "待处理")) }
    }

    /** 审核 refused with a reason keeps the reason: the application is shown refused with it; nothing is refunded. */
    @Test
    fun aRefundApplicationRefused() {
        refundApplied(5)
        audit(pass = false, reason = "商品已使用")
        until("the review") { AppHost.store.find("refundApplies", "id", "1")["status"].asInt == 8 }
        assertEquals("商品已使用", AppHost.store.find("refundApplies", "id", "1")["reviewMessage"].asString)
        assertTrue(AppHost.store.where("payments", "orderNo", "W20240610").isEmpty())
        until("shown refused, no badge left") { textsOf(refundTab.requireView()).containsAll(listOf("· 拒绝退款", "商品已使用", "待处理")) }
    }

    /** A user the stand-in's login data does not give 退款审核 is told so on 审核; no audit dialog. */
    @Test
    fun noAuditWithoutThePermission() {
        refundApplied(5) {
            AppHost.store.find("accounts", "accountNo", "13800000000")["permissions"].asJsonArray
                .removeAll { it.asJsonObject["code"].asString == "refund_audit" }
        }
        tap(refundTab.viewDataBinding.tvBtnL)
        until("the refusal") { CashFlow.find(CashFlow.dialog(), "您没有该操作权限，请联系管理员授权") != null }
        assertEquals(5, AppHost.store.find("refundApplies", "id", "1")["status"].asInt)
    }

    /** An application waiting for its refund: 退款 with the manager password refunds the 8.00; shown refunded. */
    @Test
    fun aWaitingRefundIsPaidBack() {
        refundApplied(6)
        tap(refundTab.viewDataBinding.tvBtnL)
        assertEquals("8.00", CashFlow.dialog().findViewById<TextView>(R.id.et_input)!!.text.toString())
        assertSeen(CashFlow.dialog(), R.id.et_input, R.id.re_dis, R.id.re_ok)
        tapText(CashFlow.dialog(), "确定")
        until("the manager password") { passwordDialog() != null }
        typePassword("666666")
        until("the refund") { AppHost.store.find("refundApplies", "id", "1")["status"].asInt == 7 }
        assertEquals(800, AppHost.store.find("orders", "orderNo", "W20240610")["refundAmount"].asLong)
        until("shown refunded") { textsOf(refundTab.requireView()).contains("· 已退款") }
    }

    /** 重打小票 of the application's order asks the store's cloud printer to print it again. */
    @Test
    fun theRefundOrderIsPrintedAgain() {
        refundApplied(5)
        tap(refundTab.viewDataBinding.textRefundReprint)
        until("the cloud print") { AppHost.store.find("orders", "orderNo", "W20240610")["cloudPrints"]?.asInt == 1 }
    }

    /** The order number typed in the refund tab's search box lists that order's application only. */
    @Test
    fun refundApplicationsSearchedByOrderNumber() {
        refundApplied(5)
        AppHost.store.add("orders", stored("W20240610").deepCopy().apply { addProperty("orderNo", "W20240611") })
        AppHost.store.add("refundApplies", AppHost.store.find("refundApplies", "id", "1").deepCopy().apply {
            addProperty("id", 2); addProperty("orderNo", "W20240611")
        })
        val tabs = refundTab.childFragmentManager.fragments.filterIsInstance<OrderTopTabFragment>().single()
        tabs.viewDataBinding.etEditOrder.setText("W20240611")
        tap(tabs.viewDataBinding.tvOrderSearch)
        until("that order's application only, its detail loaded") {
            (0 until refundList.adapter.itemCount).map { refundList.adapter.getItem(it).orderNo } == listOf("W20240611") && settled(RefundViewModel::class.java)
        }
    }

    private val third get() = orders.supportFragmentManager.fragments.filterIsInstance<ThirdPartyOrderFragment>().single()

    private val thirdButtons get() = third.viewDataBinding.rvGoods

    /** The 第三方 tab's status tabs (全部, 待取货, ..., 已取消). */
    private val thirdTabs get() = third.childFragmentManager.fragments.filterIsInstance<OrderTopTabFragment>().single().viewDataBinding.tabLayout

    /**
     * After a sale, a 美团闪购 order of [status] the platform handed on (T20240601: 3 colas and 2 waters, 19.00 paid,
     * the merchant delivering), [more] of its fields; then the 第三方 tab, showing its detail. Returns the stored order.
     */
    private fun thirdOrderShown(status: Int, more: String = ""): JsonObject {
        saleThenOrders()
        val order = AppHost.store.add("thirdOrders", JsonParser.parseString("""{"orderNo":"T20240601","mchtNo":"M10001",
            "storeNo":"S10001","thirdSource":1,"status":$status,"distribType":1,"orderIndex":"18","createTime":"2024-06-01 12:00:00",
            "payTime":"2024-06-01 12:00:05","receiveName":"张三","receivePhone":"13900000000","receiveAddress":"幸福路1号",
            "payAmount":1900,"goodsAmount":1500,"packAmount":100,"distribAmount":400,"totalCouponAmount":100,"payMode":1,
            "goods":[{"goodsName":"可口可乐 330ml","goodsNum":3,"goodsTotalAmount":900},
            {"goodsName":"矿泉水 550ml","goodsNum":2,"goodsTotalAmount":600}]$more}""").asJsonObject)
        tap(orders.viewDataBinding.tab4)
        until("the third order's detail") { third.viewDataBinding.orderChild.tvOrderNo.text.toString() == "T20240601" && settled(ThirdPartyOrderViewModel::class.java) }
        return order
    }

    /** The courier's fee to agree, once it shows (a loading dialog may show before it). */
    private fun feeDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(com.hd.cash.R.id.tv_prompt_content) != null }

    /** The detail's buttons (the operate menus, then 补打小票) once they show [text]. */
    private fun thirdButtonsShow(text: String): List<String> {
        until("the button $text") { text in textsOf(thirdButtons) }
        return textsOf(thirdButtons)
    }

    /** The detail scrolled a step at a time until the button showing [text] is on screen with its size; then tapped. */
    private fun tapThirdButtonOnScreen(text: String) {
        val button = CashFlow.find(thirdButtons, text) ?: error("no \"$text\" in ${textsOf(thirdButtons)}")
        var detail: View = thirdButtons
        while (detail !is android.widget.ScrollView) detail = detail.parent as View
        while (button.height == 0 || onScreen(button).height() < button.height) {
            check(detail.canScrollVertically(1)) { "\"$text\" not on screen at the detail's end: ${button.width}x${button.height}" }
            detail.scrollBy(0, detail.height / 2)
            AppHost.run(50)
        }
        tapText(thirdButtons, text)
    }

    /** A 美团 order waiting for the merchant is listed in the 第三方 tab with its goods, amounts and the buttons it allows. */
    @Test
    fun aThirdPartyOrderIsListedWithItsDetail() {
        thirdOrderShown(9)
        val list = third.childFragmentManager.fragments.filterIsInstance<ThirdListFragment>().single()
        assertEquals(listOf("T20240601"), (0 until list.adapter.itemCount).map { list.adapter.getItem(it).orderNo })
        val shown = textsOf(third.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("T20240601", "可口可乐 330ml", "矿泉水 550ml", "张三", "幸福路1号", "#18", "￥19.00", "待接单")))
        assertTrue(shown.toString(), "暂无三方订单" !in shown)
        assertEquals(listOf("确认接单", "取消订单"), thirdButtonsShow("确认接单"))
    }

    /** Recreated (a configuration change), the order screen shows its offline tab again, and the 第三方 page keeps its own status tabs. */
    @Test
    fun theOrderScreenOutlivesARecreation() {
        thirdOrderShown(9)
        val titles = textsOf(thirdTabs)
        AppHost.recreate(orders)
        AppHost.run(500)
        val offlineTabs = offline.childFragmentManager.fragments.filterIsInstance<OrderTopTabFragment>().single()
        assertEquals(listOf("全部", "已支付"), textsOf(offlineTabs.viewDataBinding.tabLayout))
        assertEquals(titles, textsOf(thirdTabs))
    }

    /** The status tabs each show their word on one line (text measured as on a device); 已取消 lists the cancelled order only. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCancelledThirdPartyOrdersTab() {
        thirdOrderShown(4)
        AppHost.store.add("thirdOrders", AppHost.store.find("thirdOrders", "orderNo", "T20240601").deepCopy().apply {
            addProperty("orderNo", "T20240602"); addProperty("status", 1)
        })
        for (i in 0 until thirdTabs.childCount) (thirdTabs.getChildAt(i) as TextView).let { assertTrue(it.text.toString(), !onScreen(it).isEmpty && it.lineCount == 1) }
        tapSeen(CashFlow.find(thirdTabs, "已取消")!!)
        val list = third.childFragmentManager.fragments.filterIsInstance<ThirdListFragment>().single()
        until("the cancelled order only") { list.adapter.itemCount == 1 && list.adapter.getItem(0).orderNo == "T20240601" }
    }

    /** A status tab with no orders (已取消, none cancelled) shows 暂无三方订单 on screen, and no order's detail beside it. */
    @Test
    fun anEmptyThirdPartyTab() {
        thirdOrderShown(9)
        tapSeen(CashFlow.find(thirdTabs, "已取消")!!)
        until("the empty tab") { CashFlow.find(third.requireView(), "暂无三方订单")?.let { !onScreen(it).isEmpty } == true }
        assertTrue(textsOf(third.requireView()).none { it == "T20240601" || it == "可口可乐 330ml" })
    }

    /** 确认接单 takes it: to deliver (1), its goods being prepared, the buttons of an order to deliver shown. */
    @Test
    fun aThirdPartyOrderIsConfirmed() {
        val order = thirdOrderShown(9)
        tapThirdButtonOnScreen("确认接单")
        until("taken") { order["status"].asInt == 1 }
        assertEquals(0, order["mealFlag"].asInt)
        assertEquals(listOf("自配送发货", "呼叫配送", "取消订单", "补打小票"), thirdButtonsShow("补打小票"))
    }

    /** 取消订单 asks the platform's reasons; the one picked cancels the order with it (its code sent along). */
    @Test
    fun aThirdPartyOrderIsCancelledWithAReason() {
        val order = thirdOrderShown(9)
        tapText(thirdButtons, "取消订单")
        until("the reasons") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val reasons = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        reasons.listView.performItemClick(reasons.listView, 1, 1)
        tap(reasons.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        until("cancelled") { order["status"].asInt == 4 }
        assertEquals("商家已打烊", order["cancelRemark"].asString)
        assertEquals(2002, order["cancelReasonCode"].asInt)
        until("the reason shown") { "商家已打烊" in textsOf(third.requireView()) }
    }

    /** The reason typed in OrderActionDialog after [button], confirmed. */
    private fun actionWithReason(button: String, reason: String) {
        tapText(thirdButtons, button)
        val dialog = ShadowDialog.getLatestDialog() as OrderActionDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText(reason)
        tap(dialog.findViewById<View>(R.id.second_button)!!)
    }

    /** A refund the customer asked: 同意退单 with a reason typed pays it all back (已退款). */
    @Test
    fun aThirdPartyRefundIsAgreed() {
        val order = thirdOrderShown(6)
        assertEquals(listOf("同意退单", "拒绝退单", "补打小票"), thirdButtonsShow("同意退单"))
        actionWithReason("同意退单", "商品有破损")
        until("refunded") { order["status"].asInt == 7 }
        assertEquals(1900, order["refundAmount"].asLong)
        assertEquals("商品有破损", order["refundReason"].asString)
        until("shown refunded") { "已退款" in textsOf(third.requireView()) }
    }

    /** A refund the customer asked: 拒绝退单 with a reason typed refuses it (拒绝退款), nothing paid back. */
    @Test
    fun aThirdPartyRefundIsRejected() {
        val order = thirdOrderShown(6)
        actionWithReason("拒绝退单", "商品已送达")
        until("refused") { order["status"].asInt == 8 }
        assertEquals("商品已送达", order["rejectReason"].asString)
        assertTrue(!order.has("refundAmount"))
        until("shown refused") { "拒绝退款" in textsOf(third.requireView()) }
    }

    /** 备餐完成 on a taken order being prepared (its clock running) marks its goods ready at the time shown then. */
    @Test
    fun aThirdPartyOrderMealIsReady() {
        val order = thirdOrderShown(1, ""","mealFlag":0,"logs":[{"logType":13,"logTypeStr":"商家已接单，备餐中",
            "createTime":"2024-06-01 12:01:00"}]""")
        val child = third.viewDataBinding.orderChild
        until("the meal clock") { child.llMealInfo.isShown && child.tvMealTime.text.isNotEmpty() }
        tap(child.tvCompleteMeal)
        until("ready") { order["mealFlag"].asInt == 1 }
        val time = order["prepareCompletedTime"].asString
        assertTrue(time, Regex("\\d\\d:\\d\\d:\\d\\d").matches(time))
        until("the time shown") { !child.tvCompleteMeal.isShown && child.tvMealTime.text.toString() == "出餐时间：$time" }
        AppHost.run(1500)
        assertEquals("出餐时间：$time", child.tvMealTime.text.toString())
    }

    /** 自配送发货 sends a taken order on its way with the merchant (配送中); 确认送达 then completes it. */
    @Test
    fun aThirdPartyOrderIsDeliveredAndArrives() {
        val order = thirdOrderShown(1)
        tapText(thirdButtons, "自配送发货")
        until("on its way") { order["status"].asInt == 2 }
        assertEquals(listOf("确认送达", "补打小票"), thirdButtonsShow("确认送达"))
        tapText(thirdButtons, "确认送达")
        until("done") { order["status"].asInt == 3 }
        val list = third.childFragmentManager.fragments.filterIsInstance<ThirdListFragment>().single()
        until("shown done in the list") { textsOf(list.requireView()).let { "· 已完成" in it && "· 已发货" !in it } }
    }

    /**
     * 呼叫配送 shows the courier's fee to agree; 确定 calls the courier at that fee. The order tapped again offers 增加小费,
     * and the tip picked (3 元) is added for the courier.
     */
    @Test
    fun aCourierIsCalledAndTipped() {
        val order = thirdOrderShown(1)
        tapText(thirdButtons, "呼叫配送")
        until("the courier's fee") { feeDialog() != null }
        val fee = feeDialog()!!
        assertEquals("本单配送费10.00元，是否继续呼叫配送？", fee.findViewById<TextView>(com.hd.cash.R.id.tv_prompt_content)!!.text.toString())
        tap(fee.findViewById<View>(com.hd.cash.R.id.tv_suc_continue_ref_goods)!!)
        until("the courier called") { order.has("logisticsStatus") && order["logisticsStatus"].asInt == 1 }
        assertEquals(1000, order["shippingFee"].asLong)
        val list = third.childFragmentManager.fragments.filterIsInstance<ThirdListFragment>().single()
        tapText(list.requireView(), "T20240601")
        assertEquals(listOf("增加小费", "转自配送", "取消配送", "补打小票"), thirdButtonsShow("增加小费"))
        tapText(thirdButtons, "增加小费")
        val tips = CashFlow.popup().findViewById<RecyclerView>(R.id.recycle_tip_amount)!!
        until("the tips") { tips.childCount == 8 }
        tapText(tips, "3")
        assertSeen(CashFlow.popup(), R.id.but_cancel_add_fee, R.id.but_confirm_add_fee)
        tap(CashFlow.popup().findViewById<View>(R.id.but_confirm_add_fee)!!)
        until("tipped") { order.has("tipAmount") && order["tipAmount"].asLong == 300L }
    }

    /** The courier's fee not agreed (取消 on it): the order waits for the merchant, who may call again (重新发起配送). */
    @Test
    fun aCourierFeeIsRefused() {
        val order = thirdOrderShown(1)
        tapText(thirdButtons, "呼叫配送")
        until("the courier's fee") { feeDialog() != null }
        tap(feeDialog()!!.findViewById<View>(com.hd.cash.R.id.tv_suc_return_cashier)!!)
        until("the fee refused") { order.has("logisticsStatus") && order["logisticsStatus"].asInt == 8 }
        assertEquals(listOf("自配送发货", "重新发起配送", "取消订单", "补打小票"), thirdButtonsShow("重新发起配送"))
    }

    /** A courier called for the order: 取消配送 lets it go; 重新配送 then pushes the order to the couriers again. */
    @Test
    fun aCourierIsCancelledThenPushedAgain() {
        val order = thirdOrderShown(1, ""","logisticsStatus":1""")
        thirdButtonsShow("取消配送")
        tapText(thirdButtons, "取消配送")
        until("the courier cancelled") { order["logisticsStatus"].asInt == 9 }
        assertEquals(listOf("自配送发货", "重新配送", "取消订单", "补打小票"), thirdButtonsShow("重新配送"))
        tapText(thirdButtons, "重新配送")
        until("pushed again") { order["logisticsStatus"].asInt == 1 }
        thirdButtonsShow("增加小费")
    }

    /** A courier called for the order: 转自配送 lets it go, the merchant delivering it (自配送发货 offered, no call). */
    @Test
    fun aCourierIsTurnedToOwnDelivery() {
        val order = thirdOrderShown(1, ""","logisticsStatus":1""")
        thirdButtonsShow("转自配送")
        tapText(thirdButtons, "转自配送")
        until("own delivery") { order["logisticsStatus"].asInt == 10 }
        assertEquals(listOf("自配送发货", "取消订单", "补打小票"), thirdButtonsShow("自配送发货"))
    }

    /**
     * 补打小票 asks the server to print the order at the store: its push (print, third order) reaches the device's
     * MQTT session, whose print service fetches the order's ticket and prints it on the network printer.
     */
    @Test
    fun aThirdPartyReceiptIsPrinted() {
        val broker = Broker()
        try {
            thirdOrderShown(3)
            PrintHost.counterPrinter(printer.port)
            NetConstant.MQTT_URL = broker.url
            ServiceHost.bindable(MqttMsgService::class.java, MqttService::class.java)
            MqttManager3.getInstance().setMerchantInfo(AppConfig.mchtNo, AppConfig.storeNo)
            MqttManager3.getInstance().bind(RuntimeEnvironment.getApplication())
            ServiceHost.await(what = "subscribed") { MqttManager.instance.state == MqttManager2.STATE_CONNECTED }
            while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedService != null) continue
            thirdButtonsShow("补打小票")
            tapText(thirdButtons, "补打小票")
            until("the server's push") { AppHost.store.all("pushes").isNotEmpty() }
            val push = AppHost.store.all("pushes").single()
            broker.client("server").apply {
                publish(push["topic"].asString, MqttMessage(push["message"].toString().toByteArray()).apply { qos = 1 })
                disconnect()
            }
            ServiceHost.await(what = "the push handed on") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null }
            ServiceHost.startPending()
            PrintHost.waitFor { printer.text().contains("T20240601") }
            for (s in listOf("可口可乐 330ml", "x3", "19.00", "张三")) assertTrue(s, printer.text().contains(s))
        } finally {
            MqttManager3.getInstance().stop()
            broker.close()
        }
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
        until("the online order listed and shown") { textsOf(online.requireView()).count { it == no } == 2 && settled(OnlineViewModel::class.java) }
        return online
    }

    private fun stored(no: String) = AppHost.store.find("orders", "orderNo", no)

    /** With 14 online orders listed, the one picked keeps its detail on screen beside the list: its 接单 seen and tapped takes it. */
    @Test
    fun anOnlineOrderIsTakenWithFourteenListed() {
        val orderNo = saleThenOrders()
        for (i in 1..14) AppHost.store.add("orders", AppHost.store.find("orders", "orderNo", orderNo).deepCopy().apply {
            addProperty("orderNo", "W2024070" + "%02d".format(i)); addProperty("orderType", 0); addProperty("onlineStatus", 9)
        })
        tapSeen(orders.viewDataBinding.tab2)
        val online = orders.supportFragmentManager.fragments.filterIsInstance<OnlineFragment>().single()
        val list = online.childFragmentManager.fragments.filterIsInstance<OnlineListFragment>().single()
        until("the orders and the detail's 接单") { list.adapterHolder.itemCount >= 10 && CashFlow.find(online.requireView(), "拒绝接单") != null && settled(OnlineViewModel::class.java) }
        val picked = list.adapterHolder.getItem(0).orderNo!!
        assertTrue(!onScreen(CashFlow.find(online.requireView(), "拒绝接单")!!).isEmpty)
        val take = CashFlow.find(online.requireView(), "接单")!!
        assertTrue(!onScreen(take).isEmpty)
        tapSeen(take)
        until("taken") { stored(picked)["onlineStatus"].asInt == 1 }
    }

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

    /** The same with 蜂鸟 (company 1): its 确认收到退货 confirms the return too, not a cancel with reasons. */
    @Test
    fun theReturnedGoodsAreConfirmedWithHummingbird() {
        val online = onlineTab("W20240608", "onlineStatus" to 1, "logisticsCompany" to 1, "logisticsStatus" to 8, reason = "顾客拒收")
        until("the return") { textsOf(online.requireView()).contains("确认收到退货") }
        tapText(online.requireView(), "确认收到退货")
        until("received") { stored("W20240608")["logisticsStatus"].asInt == 9 }
        until("shown returned") { textsOf(online.requireView()).containsAll(listOf("· 配送异常已退回", "继续配送")) }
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
        assertSeen(CashFlow.dialog(), R.id.et_input, R.id.vipIn, R.id.tv1)
        val field = CashFlow.dialog().findViewById<android.widget.EditText>(R.id.et_input)!!
        val ok = CashFlow.dialog().findViewById<View>(R.id.tv1)!!
        assertTrue(onScreen(field).width() > CashFlow.dialog().width / 2 && onScreen(ok).top >= onScreen(field).bottom)
        field.setText("6688")
        tapSeen(ok)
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
        assertSeen(CashFlow.dialog(), R.id.et_input, R.id.re_dis, R.id.re_ok)
        input.text = "5.00"
        tapText(CashFlow.dialog(), "确定")
        until("the manager password") { passwordDialog() != null }
        typePassword("666666")
        until("refunded") { AppHost.store.where("payments", "orderNo", "W20240611").any { it["tradeType"].asInt == 2 } }
        assertEquals(500, AppHost.store.where("payments", "orderNo", "W20240611").single { it["tradeType"].asInt == 2 }["payAmount"].asLong)
        assertEquals(3, stored("W20240611")["onlineStatus"].asInt)
        until("the refund told") { CashFlow.toast() == "退款成功" }
    }
}
