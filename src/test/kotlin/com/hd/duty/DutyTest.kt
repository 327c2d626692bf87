/*
 * Drives the shift handover screen under Robolectric in a 1280×800 landscape configuration. Each
 * test opens the retail counter, makes sales or a refund, and reaches the handover through
 * openFromTools. It then checks the figures shown, the record kept in the backend store, the
 * scheduled alarm and the text that reaches the network printer. aPrinter is called after the
 * sales, so only service starts made later stay queued, and stop closes the printer after each
 * test.
 */
package com.hd.duty

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.PrintHost
import com.hd.cash.CashFlow
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.CashActivity
import com.hd.duty.activity.DutyActivity
import com.hd.duty.fragment.DutyAdminFragment
import com.hd.user.UserFlow
import com.hd.user.activity.LoginActivity
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.base.AppConfig
import com.quarovo.erp.AppHost
import com.quarovo.erp.ServiceHost
import com.quarovo.standin.NetworkPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** /duty/Duty, reached from the counter's tools after two sales there (8.00 in cash, 7.00 by card). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class DutyTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Its port is read back in aPrinter and registered as the counter printer, so printing tests
     * need this object before anything is printed.
     */
    private val printer = NetworkPrinter(0)

    @After
    fun stop() = printer.close()

    /** The counter's tools lead to the handover, which shows the shift's figures. */
    private fun openFromTools(figures: String): DutyActivity {
        CashFlow.tap(cash.viewDataBinding.toolsLayout)
        // Picks the 交班 entry in the tools dialog that the tap on toolsLayout has just opened.
        tapText(CashFlow.dialog(), "交班")
        until("the handover") { AppHost.top is DutyActivity }
        // The activity can be on top before its figures are shown, so callers read AppHost.texts()
        // only once the expected summary, such as 15.00 / 2笔, is there.
        until("the shift's figures") { AppHost.texts().contains(figures) }
        return AppHost.top as DutyActivity
    }

    /**
     * single() fails the test unless the activity holds exactly one DutyAdminFragment, and the
     * submit button is looked up in that fragment's view.
     */
    private fun submit(duty: DutyActivity): View =
        duty.supportFragmentManager.fragments.filterIsInstance<DutyAdminFragment>().single().requireView().findViewById<View>(R.id.submit)!!

    /** A network printer at the counter; what the sales printed is not under test. */
    private fun aPrinter() {
        PrintHost.counterPrinter(printer.port)
        // Pops every service start Robolectric has recorded so far, so the queue holds only starts
        // made after this point, such as the handover ticket.
        while (shadowOf(app).nextStartedService != null) continue
    }

    /** The shift's count and totals by pay method; handing over keeps it, prints its ticket, stops the
     * heartbeat and goes back to the login screen. */
    @Test
    fun handoverOfTheShift() {
        CashFlow.openRetail()
        CashFlow.twoSales()
        aPrinter()
        val duty = openFromTools("15.00 / 2笔")
        val texts = AppHost.texts()
        // The slice runs from 收款 to the value after 实收金额: 8.00 cash plus 7.00 card gives 15.00
        // over 2 orders with no refunds, so the amount received is also 15.00.
        assertEquals(listOf("收款", "15.00 / 2笔", "现金", "8.00", "银行卡", "7.00", "退款", "0.00/0笔", "实收金额", "15.00"),
            texts.subList(texts.indexOf("收款"), texts.indexOf("实收金额") + 2))
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // An alarm is scheduled while the shift is open, and it must be gone once the handover is
        // submitted.
        assertNotNull(alarms.peekNextScheduledAlarm())

        CashFlow.tap(submit(duty))
        until("the login screen") { AppHost.top is LoginActivity }
        assertTrue(duty.isFinishing)
        val kept = AppHost.store.find("handovers", "storeNo", "S10001")
        // Amounts are kept in cents: 15.00 is kept as 1500 and the 0.00 refund total as 0.
        assertEquals(listOf("1500", "2", "0", "王店长"), listOf("payAmountCount", "payOrderCount", "refundAmountCount", "createUserName").map { kept[it].asString })
        assertNull(alarms.peekNextScheduledAlarm())
        ServiceHost.startPending()
        // The ticket is printed only after startPending runs the queued services, so its total
        // line is awaited before the other strings are checked.
        PrintHost.waitFor { printer.text().contains("15.00 / 2") }
        for (s in listOf("交班单", "好邻居便利店", "王店长", "现金", "8.00", "银行卡", "7.00")) assertTrue(s, printer.text().contains(s))
    }

    /** After a handover the next shift starts at it; the cashier summary shows the handover kept and prints it again. */
    @Test
    fun handoversKeptAndReprinted() {
        CashFlow.openRetail()
        CashFlow.twoSales()
        CashFlow.tap(submit(openFromTools("15.00 / 2笔")))
        until("the login screen") { AppHost.top is LoginActivity }
        // The time kept with the handover is reused below, both as the next shift's start time and
        // as the row heading in the cashier summary.
        val handoverTime = AppHost.store.find("handovers", "storeNo", "S10001")["handoverTime"].asString
        UserFlow.logIn("13800000000", "123456")
        until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        // Index 2 of compoundDrawables is the right-hand drawable, and the merchant pick waits
        // until tvpop has one.
        until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "好邻居便利店")
        until("the counter") { AppHost.top is CashActivity }
        aPrinter()
        // The new shift has no sales yet, so its figures read 0.00 / 0笔.
        val duty = openFromTools("0.00 / 0笔")
        assertTrue(AppHost.texts().contains("开班时间: $handoverTime"))

        tapText(duty.window.decorView, "收银员汇总")
        until("the handover kept") { AppHost.texts().contains(handoverTime) }
        val texts = AppHost.texts()
        assertEquals(listOf(handoverTime, "交班人：", "王店长", "交款金额：", "15.00"),
            texts.subList(texts.indexOf(handoverTime), texts.indexOf(handoverTime) + 5))
        tapText(duty.window.decorView, "打印")
        ServiceHost.startPending()
        PrintHost.waitFor { printer.text().contains("15.00 / 2") }
        assertTrue(printer.text().contains(handoverTime))
    }

    /** A refund without code is paid back in cash: the handover counts it on its refund side. */
    @Test
    fun aRefundWithoutCodeOnTheHandover() {
        CashFlow.openRetail()
        // takeoutModeText switches the counter so that settling the scanned cola ends in the
        // refund confirmation tapped below.
        CashFlow.tap(cash.viewDataBinding.takeoutModeText)
        CashFlow.scan(CashFlow.COLA)
        CashFlow.tap(cash.viewDataBinding.settleAccountsText)
        CashFlow.tap(CashFlow.dialog().findViewById<View>(com.hd.cash.R.id.tv_refund_confirm)!!)
        openFromTools("3.00/1笔")
        val texts = AppHost.texts()
        // One refund of 3.00 paid back in cash, with no sales, gives an amount received of 0.00 −
        // 3.00 = -3.00.
        assertEquals(listOf("退款", "3.00/1笔", "现金", "3.00", "实收金额", "-3.00"),
            texts.subList(texts.indexOf("退款"), texts.indexOf("实收金额") + 2))
    }

    /** Back on its own tab the handover shows what was sold meanwhile (here at another till of the store). */
    @Test
    fun theHandoverReloadsOnItsTab() {
        CashFlow.openRetail()
        CashFlow.twoSales()
        val duty = openFromTools("15.00 / 2笔")
        // Leaves the handover tab, so coming back through 交接 below has to load it again.
        tapText(duty.window.decorView, "收银员汇总")
        val line = mapOf("goodsSkuCode" to "G1102", "goodsName" to "矿泉水 550ml", "goodsNum" to 1, "goodsPrice" to 200)
        // This is another till's sale, made straight against the backend: check_order_goods
        // returns the orderNo that combine_pay_order then pays, 200 cents in cash for one water.
        val orderNo = AppHost.post("api/merchantapi/order/v1/check_order_goods",
            mapOf("storeNo" to "S10001", "goodsSkuList" to listOf(line)), AppConfig.token)["data"].asJsonObject["orderNo"].asString
        AppHost.post("api/merchantapi/order/v1/erp/combine_pay_order", mapOf("orderNo" to orderNo, "storeNo" to "S10001",
            "goodsSkuList" to listOf(line), "actualAmount" to 200, "h5PayRequestVoList" to listOf(mapOf("transAmount" to 200, "isCash" to true))),
            AppConfig.token)
        tapText(duty.window.decorView, "交接")
        // 8.00 + 7.00 + 2.00 = 17.00 over three orders shows the tab reloaded rather than keeping
        // its earlier figures.
        until("the third sale") { AppHost.texts().contains("17.00 / 3笔") }
    }
}
