package com.hd.cash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.COLA
import com.hd.cash.CashFlow.WATER
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.scan
import com.hd.cash.CashFlow.toast
import com.hd.cash.CashFlow.until
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The counter (/cash/Cash) of the retail merchant, behind the smart-store check. */
@RunWith(AndroidJUnit4::class)
class CashTest {

    private fun lines() = cash.viewDataBinding.scanList.adapter!!.itemCount

    @Test
    fun scannedGoodsAreAddedAndTheSameOneCounted() {
        CashFlow.openRetail()
        scan(COLA)
        until("the first line") { lines() == 1 }
        scan(WATER)
        until("the second line") { lines() == 2 }
        scan(COLA)
        until("cola counted twice") { cash.viewDataBinding.goodsNumText.text == "共3件" }
        assertEquals(2, lines())
        assertEquals("¥8.00", cash.viewDataBinding.getOrderPriceText.text)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        CashFlow.openRetail()
        scan("123")
        until("the refusal") { toast() != null }
        assertEquals("未找到条码为123的商品", toast())
        assertEquals(0, lines())
    }
}
