package com.hd.cash

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.StockActivity
import com.hd.cash.fragment.StockFragment
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The counter's stock page (/cash/Stock from the tools menu): the store's goods and their stock. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CashStockTest {

    @Test
    fun stockByNameAndByCategory() {
        CashFlow.openRetail()
        tap(cash.viewDataBinding.toolsLayout)
        tap(CashFlow.dialog().findViewById<View>(R.id.tools_stock)!!)
        until("the stock page") { AppHost.top is StockActivity }
        val stock = AppHost.top as StockActivity
        lateinit var page: StockFragment
        until("the stock fragment") {
            stock.supportFragmentManager.fragments.filterIsInstance<StockFragment>().firstOrNull()?.also { page = it } != null
        }
        val rows = { page.viewDataBinding.rv1.adapter!!.itemCount }
        until("the store's goods") { rows() == 3 }
        assertEquals("1/1", page.viewDataBinding.num.text.toString())
        page.viewDataBinding.editQuery.setText("薯片")
        tap(page.viewDataBinding.tvQuery)
        until("the query") { rows() == 1 }
        assertEquals(listOf("薯片", "30"), CashFlow.textsOf(page.viewDataBinding.rv1).filter { it == "薯片" || it == "30" })
        tap(page.viewDataBinding.tvClear)
        until("all again") { rows() == 3 }
        tap(page.viewDataBinding.ivSelect)
        until("the categories") { CashFlow.find(CashFlow.dialog(), "饮料") != null }
        CashFlow.tapText(CashFlow.dialog(), "饮料")
        until("the drinks") { rows() == 2 }
    }
}
