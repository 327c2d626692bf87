/*
 * Reaches the reports activity from the retail counter after two sales, then reads the screen as
 * one flat list of texts in view order. The receipt report is checked through the text that
 * follows each total label and the cashier row after 时间. The pay analysis is checked through the
 * last six texts, which form the ring legend, after switching to this month.
 */
package com.hd.statements

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.until
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** /statements/Chart, reached from the counter's tools after two sales there: 8.00 in cash and 7.00 by card. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class StatementsTest {
    private lateinit var reports: StatementsActivity

    @Before
    fun twoSales() {
        CashFlow.openRetail()
        CashFlow.twoSales()
        CashFlow.tap(cash.viewDataBinding.toolsLayout)
        tapText(CashFlow.dialog(), "报表")
        until("the reports") { AppHost.top is StatementsActivity }
        reports = AppHost.top as StatementsActivity
    }

    /** The receipt report opens on today: its totals and the cashier's row. */
    @Test
    fun todaysReceiptReport() {
        until("the cashier's row") { AppHost.texts().contains("王店长") }
        val texts = AppHost.texts()
        // Each total is the text directly after its label in screen order.
        fun after(label: String) = texts[texts.indexOf(label) + 1]
        // 15.00 is 8.00 in cash plus 7.00 by card, over two sales and no refunds.
        assertEquals(listOf("¥15.00", "¥15.00", "¥0", "¥0", "2", "0"),
            listOf("总金额", "销售金额", "退款金额", "优惠金额", "销售单数", "退款单数").map(::after))
        // Destructuring takes the first two payment times of store S10001; the cashier row's
        // period must span from the first to the second.
        val (first, second) = AppHost.store.where("payments", "storeNo", "S10001").map { it["payTime"].asString }
        assertEquals(listOf("王店长", "15.00", "15.00", "0", "0", "2", "0", "$first ~ $second"),
            texts.subList(texts.indexOf("时间") + 1, texts.size))
    }

    /** Pay analysis for this month: the ring's legend by pay method, largest first. */
    @Test
    fun payAnalysisThisMonth() {
        var tab: View = CashFlow.find(reports.window.decorView, "支付方式分析")!!
        // The tab label itself is not clickable, so the loop climbs to its first clickable
        // ancestor.
        while (!tab.isClickable) tab = tab.parent as View
        CashFlow.tap(tab)
        until("the pay analysis") { CashFlow.find(reports.window.decorView, "本月") != null }
        tapText(reports.window.decorView, "本月")
        until("the legend") { AppHost.texts().contains("¥7.00") }
        val texts = AppHost.texts()
        // 8/15 ≈ 53.3% shows as 53% and 7/15 ≈ 46.7% as 47%, with the larger share listed first.
        assertEquals(listOf("现金", "53%", "¥8.00", "银行卡", "47%", "¥7.00"), texts.subList(texts.size - 6, texts.size))
    }
}
