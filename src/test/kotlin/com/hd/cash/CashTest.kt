/*
 * Robolectric tests of the retail counter, on a landscape 1280×800 screen. Each test starts with
 * CashFlow.openRetail, which logs in and reaches CashActivity in scan mode. It then scans codes,
 * taps the views the screens show and waits with until for the UI to answer. Assertions read
 * CashActivity's bindings, the latest toast, dialog or popup, and records in AppHost.store.
 * Together the tests work out unit prices: a cola is 3.00 and a water 2.00.
 */
package com.hd.cash

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.COLA
import com.hd.cash.CashFlow.WATER
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.scan
import com.hd.cash.CashFlow.toast
import com.hd.cash.CashFlow.until
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The counter (/cash/Cash) of the retail merchant, behind the smart-store check. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CashTest {

    /**
     * Counts adapter rows, not pieces: scanning a code already in the cart raises that row's count
     * instead of adding a row.
     */
    private fun lines() = cash.viewDataBinding.scanList.adapter!!.itemCount

    @Test
    fun scannedGoodsAreAddedAndTheSameOneCounted() {
        CashFlow.openRetail()
        // Scan mode shows the scanned list and hides the goods grid; the click-mode test checks
        // the opposite.
        assertTrue(cash.viewDataBinding.scanList.isShown && !cash.viewDataBinding.goodsLayout.isShown)
        scan(COLA)
        scan(WATER)
        assertEquals(2, lines())
        scan(COLA)
        // The third scan changes only the piece count, not the row count, so the wait is on the
        // count text. Two colas plus one water is 3.00×2 + 2.00 = ¥8.00.
        until("cola counted twice") { cash.viewDataBinding.goodsNumText.text == "共3件" }
        assertEquals(2, lines())
        assertEquals("¥8.00", cash.viewDataBinding.getOrderPriceText.text)
    }

    @Test
    fun aWrongCodeShowsTheServersMessage() {
        CashFlow.openRetail()
        // scan() returns once a toast appears; the unknown code adds no row.
        scan("123")
        assertEquals("未找到条码为123的商品", toast())
        assertEquals(0, lines())
    }

    /**
     * Opens the search popup, types the query, submits it and waits for a row whose shown text
     * matches exactly. tapText then climbs to the nearest clickable ancestor of that text.
     */
    private fun searchAndPick(text: String, row: String) {
        CashFlow.tap(cash.viewDataBinding.searchScanLayout)
        val popup = CashFlow.popup()
        popup.findViewById<android.widget.EditText>(R.id.et_search)!!.setText(text)
        CashFlow.tap(popup.findViewById<android.view.View>(R.id.search_btn)!!)
        val list = popup.findViewById<android.view.View>(R.id.recycleViews)!!
        until("the search result") { CashFlow.find(list, row) != null }
        CashFlow.tapText(list, row)
    }

    @Test
    fun searchedGoodsAreAdded() {
        CashFlow.openRetail()
        // The query is partial, but the row must be matched by its full name.
        searchAndPick("矿泉", "矿泉水 550ml")
        until("the line") { lines() == 1 }
        assertEquals("¥2.00", cash.viewDataBinding.getOrderPriceText.text)
    }

    /** 薯片 has a flavour spec: the popup asks the price of the flavour picked and adds that sku. */
    @Test
    fun aSpecIsPickedWithItsPrice() {
        CashFlow.openRetail()
        searchAndPick("薯片", "薯片")
        val popup = CashFlow.popup()
        until("the specs") { CashFlow.find(popup, "番茄味") != null }
        CashFlow.tapText(popup, "番茄味")
        // The popup writes the price with a space and a full-width yuan sign, unlike the counter's
        // "¥6.80". Each string must match its own screen exactly.
        until("the tomato price") { CashFlow.find(popup, "￥ 6.80") != null }
        CashFlow.tapText(popup, "加入购物车")
        until("the line") { lines() == 1 }
        val line = cash.viewDataBinding.scanList.let { (it.adapter as com.hd.cash.adapter.ScanGoodsListAdapter).getItem(0) }
        assertEquals("G1201-12", line.skuCode)
        assertEquals("番茄味", line.specName)
        assertEquals("¥6.80", cash.viewDataBinding.getOrderPriceText.text)
    }

    /** 点选模式: goods picked by category as at the catering counter; 结算 with none is refused, then the goods tapped are sold. */
    @Test
    fun goodsTappedInClickModeAreSold() {
        CashFlow.openRetail()
        // chooseMode returns to a new CashActivity, so cash is read again after it rather than
        // kept from before.
        CashFlow.chooseMode(R.id.ck_dx)
        val goods = cash.viewDataBinding.goodsLayout
        assertTrue(goods.isShown && !cash.viewDataBinding.scanList.isShown)
        // the retail counter's 退货, with its own icon
        val refund = cash.viewDataBinding.scanModeGoodsText
        assertEquals("退货", refund.text.toString())
        // Checks which resource the left icon came from, not just that an icon is present.
        assertEquals(R.mipmap.refund_goods_img, shadowOf(refund.compoundDrawables[0]).createdFromResId)
        // With nothing picked yet, paying is refused before any goods are tapped.
        CashFlow.tap(cash.viewDataBinding.getOrderPayOrder)
        assertEquals("请先添加商品", toast())
        until("the drinks") { CashFlow.find(goods, "矿泉水 550ml") != null }
        // A name tapped twice adds to one row: 2 rows and 3 pieces, totalling 3.00×2 + 2.00 =
        // ¥8.00.
        for (name in listOf("可口可乐 330ml", "可口可乐 330ml", "矿泉水 550ml")) CashFlow.tapText(goods, name)
        assertEquals(2, cash.viewDataBinding.goodsList.adapter!!.itemCount)
        assertEquals("共3件  ¥8.00", cash.viewDataBinding.numSelectText.text.toString())
        // The old counter is kept so the wait below can tell the new CashActivity from it.
        val counter = cash
        CashFlow.tap(cash.viewDataBinding.getOrderPayOrder)
        until("the pay screen") { AppHost.top is com.hd.cash.activity.AccountsActivity }
        until("the amount due") { CashFlow.pay.viewDataBinding.tvRealPrice.text.toString() == "8.00" }
        CashFlow.tap(CashFlow.pay.viewDataBinding.tvPay)
        until("a fresh counter") { AppHost.top is com.hd.cash.activity.CashActivity && AppHost.top !== counter }
        // single() fails unless exactly one order exists for the store, which also proves the sale
        // was saved only once.
        val order = AppHost.store.where("orders", "storeNo", "S10001").single()
        assertEquals(listOf("可口可乐 330ml" to 2, "矿泉水 550ml" to 1),
            order["goodsSkuList"].asJsonArray.map { it.asJsonObject["goodsName"].asString to it.asJsonObject["goodsNum"].asInt })
    }

    @Test
    fun payWithAnEmptyCartIsRefused() {
        CashFlow.openRetail()
        // Settling with an empty cart shows a toast and stays on the counter.
        CashFlow.tap(cash.viewDataBinding.settleAccountsText)
        assertEquals("请先添加商品", toast())
        assertTrue(AppHost.top is com.hd.cash.activity.CashActivity)
    }

    /** A sale is hung (the cart empties) and taken back from /cash/GetOrder. */
    @Test
    fun aHungOrderIsTakenBack() {
        CashFlow.openRetail()
        scan(COLA)
        scan(WATER)
        until("two lines") { lines() == 2 }
        // The same button hangs the cart; after that its label changes to 取单, and the next tap
        // opens the hung orders.
        CashFlow.tap(cash.viewDataBinding.pendingOrderText)
        assertEquals("挂单成功", toast())
        assertEquals(0, lines())
        assertEquals("取单", cash.viewDataBinding.pendingOrderText.text)
        val counter = cash
        CashFlow.tap(cash.viewDataBinding.pendingOrderText)
        until("the hung orders") { AppHost.top is com.hd.cash.activity.GetOrderAct }
        val take = AppHost.top as com.hd.cash.activity.GetOrderAct
        until("the goods of the order") { take.viewDataBinding.goodsList.adapter!!.itemCount == 2 }
        CashFlow.tap(take.viewDataBinding.submitText)
        assertTrue(take.isFinishing)
        // Robolectric does not pass the result back by itself, so the test hands take's result to
        // the counter. It then removes take from AppHost.activities so that AppHost.top is the
        // counter again.
        shadowOf(counter).receiveResult(shadowOf(counter).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, shadowOf(take).resultIntent)
        AppHost.activities.remove(take)
        AppHost.run(100)
        assertEquals(2, lines())
        // The order returned holds one cola and one water: 3.00 + 2.00 = ¥5.00.
        assertEquals("¥5.00", counter.viewDataBinding.getOrderPriceText.text)
        // Taking the order back leaves no goods in the counter's hung-goods cache.
        assertEquals(0, GetGoodCache(counter).loadGoods().size)
    }

    /** Retail uncoded goods: a price typed on the keypad. */
    @Test
    fun uncodedGoodsAreAddedWithTheirPrice() {
        CashFlow.openRetail()
        CashFlow.tap(cash.viewDataBinding.noCodeGoodsText)
        val dialog = CashFlow.dialog()
        // Keys typed in this order give 12.5, shown as ¥12.50.
        for (k in listOf("1", "2", ".", "5")) CashFlow.tapText(dialog, k)
        CashFlow.tap(dialog.findViewById<android.view.View>(R.id.tv_confirm)!!)
        until("the line") { lines() == 1 }
        assertEquals("¥12.50", cash.viewDataBinding.getOrderPriceText.text)
        assertEquals("无码商品", (cash.viewDataBinding.scanList.adapter as com.hd.cash.adapter.ScanGoodsListAdapter).getItem(0).goodsName)
    }

    /** The row of a list that shows [text]. */
    private fun row(list: android.view.ViewGroup, text: String): android.view.View {
        var v: android.view.View = CashFlow.find(list, text)!!
        // Climbs from the matched text to the list's direct child, its row. The text must lie
        // inside list; find's !! throws if it is not shown at all.
        while (v.parent !== list) v = v.parent as android.view.View
        return v
    }

    private fun line(i: Int) = (cash.viewDataBinding.scanList.adapter as com.hd.cash.adapter.ScanGoodsListAdapter).getItem(i)

    /** One line's count goes up on its +, another is given away from its edit dialog (gift permission held). */
    @Test
    fun linesAreEdited() {
        CashFlow.openRetail()
        scan(COLA)
        scan(WATER)
        val rows = cash.viewDataBinding.scanList
        // The + on the water row makes its count 2, and the row stays at index 1.
        CashFlow.tap(row(rows, "矿泉水 550ml").findViewById<android.view.View>(R.id.iv_add)!!)
        assertEquals(2, line(1).goodNum)
        assertEquals("矿泉水 550ml", line(1).goodsName)
        CashFlow.tap(row(rows, "可口可乐 330ml"))
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.cv_gift)!!)
        // Giving the cola away sets its discount to its full 3.00, held as 300 in cents. The total
        // is then the two waters, 2×2.00 = ¥4.00.
        assertEquals(300L, line(0).discountPrice)
        assertEquals("¥4.00", cash.viewDataBinding.getOrderPriceText.text)
    }

    @Test
    fun aShoppingGuideIsPickedForTheSale() {
        CashFlow.openRetail()
        CashFlow.tap(cash.viewDataBinding.scanModeTextTwo)
        val popup = CashFlow.popup()
        until("the guides") { CashFlow.find(popup, "小李") != null }
        CashFlow.tapText(popup, "小李")
        CashFlow.tap(popup.findViewById<android.view.View>(R.id.submit)!!)
        assertEquals("小李", cash.viewDataBinding.guideName.text)
        // The picked guide is held in two places: the counter's label and DialogHolder.
        assertEquals("小李", com.hd.cash.viewmodel.DialogHolder.dialog?.name)
    }

    /**
     * Refund without a code: 0 typed as the amount is refused, the dialog says why; the goods scanned go back, the
     * amount is refunded, the dialog says so, the stock grows again.
     */
    @Test
    fun goodsAreRefundedWithoutACode() {
        CashFlow.openRetail()
        // This button switches the counter to refunds; the settle button then reads 退款.
        CashFlow.tap(cash.viewDataBinding.takeoutModeText)
        assertEquals("退款", cash.viewDataBinding.settleAccountsText.text)
        scan(COLA)
        until("the line") { lines() == 1 }
        CashFlow.tap(cash.viewDataBinding.settleAccountsText)
        // A typed 0 makes the refund amount zero, which the dialog refuses.
        CashFlow.tapText(CashFlow.dialog().findViewById<View>(R.id.keyboard_ref)!!, "0")
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.tv_refund_confirm)!!)
        until("the refusal") { CashFlow.find(CashFlow.dialog(), "退款失败") != null }
        assertTrue(AppHost.seen(CashFlow.find(CashFlow.dialog(), "退款金额必须大于0")!!))
        // Continuing after the refusal keeps the scanned line in the cart.
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.tv_error_continue_ref_goods)!!)
        assertEquals(1, lines())
        // No amount is typed this time; the refund comes to 300, the one cola's 3.00 in cents.
        CashFlow.tap(cash.viewDataBinding.settleAccountsText)
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.tv_refund_confirm)!!)
        until("the refund") { AppHost.store.where("refunds", "storeNo", "S10001").isNotEmpty() }
        assertEquals(300, AppHost.store.where("refunds", "storeNo", "S10001").single()["refundAmount"].asLong)
        assertEquals(49, AppHost.store.find("goods", "goodsId", "1101")["stock"].asLong)
        until("the cart emptied") { lines() == 0 }
        until("the result") { CashFlow.find(CashFlow.dialog(), "退款成功") != null }
        assertTrue(AppHost.seen(CashFlow.find(CashFlow.dialog(), "退款金额：¥3.00")!!))
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.tv_suc_return_cashier)!!)
        // After returning to the counter, the button is back to settling sales.
        assertEquals("结算", cash.viewDataBinding.settleAccountsText.text)
    }

    /** The tools menu leads on: goods management and the reports are screens of the app. */
    @Test
    fun theToolsLeadToGoodsManagementAndReports() {
        CashFlow.openRetail()
        CashFlow.tap(cash.viewDataBinding.toolsLayout)
        CashFlow.tapText(CashFlow.dialog(), "商品管理")
        until("goods management") { AppHost.top is com.hd.management.GoodsManagementActivity }
        AppHost.top.finish()
        // Like the taken-back order above, the finished screen is removed from AppHost.activities
        // so the counter is AppHost.top for the next tap.
        AppHost.activities.removeAt(AppHost.activities.size - 1)
        AppHost.run(100)
        CashFlow.tap(cash.viewDataBinding.toolsLayout)
        CashFlow.tapText(CashFlow.dialog(), "报表")
        until("the reports") { AppHost.top is com.hd.statements.StatementsActivity }
    }
}
