package com.hd.cash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.COLA
import com.hd.cash.CashFlow.WATER
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.pay
import com.hd.cash.CashFlow.scan
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quarovo.common.service.PrintVoiceService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The pay screen (/cash/Pay) reached from the counter of the retail merchant. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PayTest {

    private fun toPay() {
        tap(cash.viewDataBinding.settleAccountsText)
        until("the pay screen") { AppHost.top is AccountsActivity }
        until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString() != "" && pay.viewDataBinding.tvRealPrice.text.toString() != "0.00" }
    }

    @Test
    fun paidInCashWithChange() {
        val counter = CashFlow.openRetail()
        scan(COLA)
        scan(WATER)
        until("two lines") { cash.viewDataBinding.scanList.adapter!!.itemCount == 2 }
        toPay()
        assertEquals("5.00", pay.viewDataBinding.tvRealPrice.text.toString())
        tap(pay.viewDataBinding.tvPrice10)
        assertEquals("5.00", pay.viewDataBinding.tvChangePrice.text.toString())
        tap(pay.viewDataBinding.tvPay)
        until("a fresh counter") { AppHost.top is CashActivity && AppHost.top !== counter }
        assertTrue(counter.isFinishing)
        assertEquals("支付成功", CashFlow.toast())
        val order = AppHost.store.where("orders", "storeNo", "S10001").single()
        assertEquals("1", order["status"].asString)
        assertEquals(500, order["actualAmount"].asLong)
        assertEquals(500, order["changeAmount"].asLong)
        assertEquals(listOf("可口可乐 330ml", "矿泉水 550ml"), order["goodsSkuList"].asJsonArray.map { it.asJsonObject["goodsName"].asString })
        assertEquals("0", order["payments"].asJsonArray.single().asJsonObject["payCode"].asString)
        // the receipt and the voice: PrintVoiceService is started with the order
        val started = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices
        assertTrue(started.any { it.component?.className == PrintVoiceService::class.java.name && it.getStringExtra("orderNo") == order["orderNo"].asString })
    }
}
