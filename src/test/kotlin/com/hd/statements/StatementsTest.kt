package com.hd.statements

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.erp.AppHost
import com.quarovo.erp.RetailStore
import com.quarovo.erp.RetailStore.idle
import com.quarovo.erp.RetailStore.tap
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** /statements/Chart after two counter sales: 12.00 in cash (0.50 rounded off) and 7.00 by WeChat. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class StatementsTest {
    @Before
    fun twoSales() {
        RetailStore.twoCounterSales(RetailStore.enter())
    }

    /** The receipt report opens on today: its totals and the cashier's row. */
    @Test
    fun todaysReceiptReport() {
        val activity = Robolectric.buildActivity(StatementsActivity::class.java).setup().get()
        idle()
        val texts = AppHost.texts(activity)
        fun after(label: String) = texts[texts.indexOf(label) + 1]
        assertEquals(listOf("¥19.00", "¥19.00", "¥0", "¥0.50", "2", "0"),
            listOf("总金额", "销售金额", "退款金额", "优惠金额", "销售单数", "退款单数").map(::after))
        val (first, second) = RetailStore.saleTimes
        assertEquals(listOf("王店长", "19.00", "19.00", "0.50", "0", "2", "0", "$first ~ $second"),
            texts.subList(texts.indexOf("时间") + 1, texts.size))
    }

    /** Pay analysis for this month: the ring's legend by pay method, largest first. */
    @Test
    fun payAnalysisThisMonth() {
        val activity = Robolectric.buildActivity(StatementsActivity::class.java).setup().get()
        idle()
        tap("支付方式分析")
        tap("本月")
        val texts = AppHost.texts(activity)
        assertEquals(listOf("现金", "63%", "¥12.00", "微信", "37%", "¥7.00"), texts.subList(texts.size - 6, texts.size))
    }
}
