package com.hd.stock

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.until
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** /stock/Stock (the counter's tools → 库存) after two counter sales (3 可口可乐, 3 矿泉水): stock query, minimum editing, warnings, movements. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class StockTest {
    private lateinit var stock: StockActivity

    @Before
    fun twoSales() {
        CashFlow.openRetail()
        CashFlow.twoSales()
        tap(CashFlow.cash.viewDataBinding.toolsLayout)
        tapText(CashFlow.dialog(), "库存")
        until("the stock page") { AppHost.top is StockActivity }
        stock = AppHost.top as StockActivity
        until("the goods") { rows().size == 3 }
    }

    /** Stock 48/60/30 less what was sold; 矿泉水 is over its maximum (50), 可口可乐 under its minimum (48). */
    @Test
    fun stockWarningsAndMovementsFollowTheSales() {
        assertEquals(listOf("可口可乐 330ml" to "45", "矿泉水 550ml" to "57", "薯片" to "30"), rows().map { it[2] to it[8] })
        tapTab("库存预警")
        until("the unsold") { rows().map { it[2] } == listOf("矿泉水 550ml") }
        tap(stock.findViewById<View>(R.id.store_type)!!)
        tapText(CashFlow.popup(), "缺货")
        tapText(stock.window.decorView, "查询")
        until("the short") { rows().map { it[2] to it[8] } == listOf("可口可乐 330ml" to "45") }
        tapTab("出入库记录")
        until("the movements") { rows().size == 4 }
        assertEquals(
            listOf("数量：-2 剩余：57", "数量：-1 剩余：45", "数量：-1 剩余：59", "数量：-2 剩余：46"),
            rows().map { it[6] })
    }

    /** A minimum set on a row of the query page: the row shows it and the store keeps it. */
    @Test
    fun minimumSetOnTheQueryPage() {
        val water = views(stock.window.decorView).first { it.id == R.id.layout && texts(it).contains("矿泉水 550ml") }
        tap(water.findViewById<View>(R.id.min)!!)
        (views(CashFlow.popup()).last { it.id == R.id.input_edit_text } as TextView).text = "25"
        tapText(CashFlow.popup(), "确定")
        until("the minimum") { rows().map { it[9] } == listOf("48", "25", "30") }
        assertEquals(25, AppHost.store.find("goods", "goodsCode", "G1102")["mini"].asInt)
    }

    /** The shown rows' texts. */
    /** A tab of the pager: its nearest clickable view. */
    private fun tapTab(text: String) {
        var v: View = CashFlow.find(stock.window.decorView, text)!!
        while (!v.isClickable) v = v.parent as View
        tap(v)
    }

    /** The rows of the page shown: those on the screen. */
    private fun rows() = views(stock.window.decorView).filter { it.id == R.id.layout && it.getGlobalVisibleRect(Rect()) }.map(::texts)

    private fun texts(row: View) = views(row).filterIsInstance<TextView>().map { it.text.toString() }

    private fun views(root: View): List<View> {
        if (!root.isShown) return emptyList()
        val out = mutableListOf(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out += views(root.getChildAt(i))
        return out
    }
}
