/*
 * Drives the catering merchant's counter checkout under Robolectric, from start-up and login
 * through the store picker to the counter, then checks the cart lines, the dish tiles and the
 * order that is saved. Each test begins with open, which seeds back-office data, logs in, picks
 * the merchant and store, and waits for the first category's dishes. cart reads the goods list
 * adapter of the counter that open reached, so it depends on open having run first.
 */
package com.hd.cash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.hd.cash.adapter.ClickModeAdapter
import com.hd.cash.databinding.ItemGoodsPageBinding
import androidx.databinding.DataBindingUtil
import com.hd.user.UserFlow
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The counter of the catering merchant set to counter checkout (cash type 0): goods picked by category. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CateringTest {

    private fun open(settings: () -> Unit = {}) {
        UserFlow.start()
        // The settings block runs after start-up and before the login that leads to the counter,
        // so the store records it edits are in place before the merchant is picked.
        settings()
        // test code only: the merchant's checkout set to the counter, as its back office would
        AppHost.store.find("merchants", "mchtNo", "M10002").addProperty("cashType", 0)
        UserFlow.buySmartStore("M10002")
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        // compoundDrawables[2] is the right-hand drawable; the wait holds the pick back until the
        // merchant dropdown shows it.
        UserFlow.until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "老街小馆")
        UserFlow.until("the stores") { store.viewDataBinding.tvpop1.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop1, "老街小馆（总店）")
        Thread.sleep(250)
        store.viewDataBinding.can1.performClick()
        until("the counter") { AppHost.top is CashActivity }
        // 麻婆豆腐 belongs to the first category, so seeing its tile means the goods have loaded.
        until("the dishes of the first category") { CashFlow.find(cash.viewDataBinding.goodsLayout, "麻婆豆腐") != null }
    }

    /**
     * The cart is the goods list's adapter, one item per order line, with index 0 for the first
     * line added in these tests.
     */
    private fun cart() = cash.viewDataBinding.goodsList.adapter as ClickModeAdapter

    @Test
    fun dishesArePickedByCategory() {
        open()
        tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        until("the line") { cart().itemCount == 1 }
        // the goods list refreshes at most once in 800 ms, and only once the last refresh has finished (800 ms on)
        Thread.sleep(900)
        until("the refresh finished") {
            cash.viewDataBinding.goodsLayout.findViewById<com.quarovo.common.widget.refresh.RefreshLayout>(R.id.refreshLayout)!!
                .state == com.scwang.smart.refresh.layout.constant.RefreshState.None
        }
        tapText(cash.viewDataBinding.goodsLayout, "主食酒水")
        // Waiting for 米饭 confirms the category switch took effect before the dish is tapped.
        until("the staples") { CashFlow.find(cash.viewDataBinding.goodsLayout, "米饭") != null }
        // 米饭 sells two at least
        tapText(cash.viewDataBinding.goodsLayout, "米饭")
        until("the rice") { cart().itemCount == 2 }
        // The rice is the second line and comes with quantity 2.
        assertEquals(2, cart().getItem(1).goodNum)
        // Three items, because 麻婆豆腐 at 18.00 plus two rice at 2.00 each gives 18 + 4 = 22.00.
        assertEquals("共3件  ¥22.00", cash.viewDataBinding.numSelectText.text)
    }

    /** The dish tiles' status: 麻婆豆腐 set 沽清 reads 售罄; 宫保鸡丁 (specs, on sale) reads none. */
    @Test
    fun aSoldOutDishReadsSoldOut() {
        // clearStatus 1 on the seeded dish is the 沽清 flag the test's doc names, and it is set
        // through open's settings before login.
        open { AppHost.store.find("goods", "goodsName", "麻婆豆腐").addProperty("clearStatus", 1) }
        AppHost.run(100)
        // status finds a dish tile by its name and reads tvStatus from the tile's data binding;
        // each !! fails the test if the tile or its binding is missing.
        fun status(dish: String) =
            DataBindingUtil.findBinding<ItemGoodsPageBinding>(CashFlow.find(cash.viewDataBinding.goodsLayout, dish)!!)!!.tvStatus
        assertTrue(AppHost.seen(status("麻婆豆腐")))
        assertEquals("售罄", status("麻婆豆腐").text.toString())
        assertFalse(status("宫保鸡丁").isShown)
    }

    /** 宫保鸡丁: a size (spec), a spice level (required: the first comes chosen) and a surcharged extra. */
    @Test
    fun aDishWithSpecsAndAttributes() {
        open()
        tapText(cash.viewDataBinding.goodsLayout, "宫保鸡丁")
        val popup = CashFlow.popup()
        // Both the size and the extra must be present so that neither tap below lands on a popup
        // that is still empty.
        until("the options") { CashFlow.find(popup, "大份") != null && CashFlow.find(popup, "加鸡肉") != null }
        tapText(popup, "大份")
        // 大份 on its own is priced at 38.00.
        until("the large price") { CashFlow.find(popup, "￥ 38.00") != null }
        tapText(popup, "加鸡肉")
        // 特辣 replaces the spice level that starts chosen and adds nothing, so 43.00 is 38.00 plus
        // the 5.00 for 加鸡肉.
        tapText(popup, "特辣")
        until("the surcharge") { CashFlow.find(popup, "￥ 43.00") != null }
        tapText(popup, "加入购物车")
        until("the line") { cart().itemCount == 1 }
        val line = cart().getItem(0)
        // The large size's sku code; attrNames joins the chosen attributes with '+', and
        // attrPrices holds only the 5.00 surcharge, in cents.
        assertEquals("G2101-22", line.skuCode)
        assertEquals("加鸡肉+特辣", line.attrNames)
        assertEquals(500L, line.attrPrices)
        assertEquals("共1件  ¥43.00", cash.viewDataBinding.numSelectText.text)
    }

    /** Takeaway, and the number plate the merchant's settings ask for, go with the order paid. */
    @Test
    fun takeawayWithANumberPlate() {
        // numberFunc 1 on the merchant turns on the number-plate row that the pay screen is
        // checked for below.
        open { AppHost.store.find("merchants", "mchtNo", "M10002").addProperty("numberFunc", 1) }
        // Dine-in is the starting mode, and checking pack in the dialog switches it to takeaway.
        assertEquals("堂食", cash.viewDataBinding.scanModeGoodsText.text)
        tap(cash.viewDataBinding.scanModeGoodsText)
        val dialog = CashFlow.dialog()
        tap(dialog.findViewById<android.view.View>(R.id.pack_check_box)!!)
        tap(dialog.findViewById<android.view.View>(R.id.tv_confirm)!!)
        assertEquals("外带", cash.viewDataBinding.scanModeGoodsText.text)
        tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        until("the line") { cart().itemCount == 1 }
        tap(cash.viewDataBinding.getOrderPayOrder)
        until("the pay screen") { AppHost.top is AccountsActivity }
        val pay = AppHost.top as AccountsActivity
        // The plate row has to be visible before paying, because the plate keypad dialog comes
        // from the pay tap.
        until("the plate row") { pay.viewDataBinding.linerNumberPlate.visibility == android.view.View.VISIBLE }
        tap(pay.viewDataBinding.tvPay)
        val plate = CashFlow.dialog()
        // The plate 12 is entered key by key on the dialog's keypad, and each key must be visible
        // when it is tapped.
        for (k in "12") CashFlow.tapSeen(CashFlow.find(plate.findViewById<android.view.View>(R.id.keyboard)!!, k.toString())!!)
        tap(plate.findViewById<android.view.View>(R.id.tv_confirm)!!)
        until("the sale paid") { AppHost.top is CashActivity }
        val order = AppHost.store.where("orders", "storeNo", "S20001").single()
        // dineWay 1 is what the order keeps for takeaway; 1800 cents is the single 麻婆豆腐 at 18.00.
        assertEquals("1", order["dineWay"].asString)
        assertEquals("12", order["numberPlate"].asString)
        assertEquals(1800, order["actualAmount"].asLong)
    }
}
