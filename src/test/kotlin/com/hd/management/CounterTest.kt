/*
 * Checks that changes made in goods management reach the counter: a new goods and an edited price
 * at the retail counter, and a sold-out dish and a renamed category at a catering counter. Each
 * test opens the counter and enters management through openManagement. It makes the change and
 * waits until the backend store holds it. backToCounter then returns to the counter before any
 * step is taken there, since it drops the management activity from the host's list.
 */
package com.hd.management

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.CashActivity
import com.hd.cash.adapter.ClickModeAdapter
import com.hd.cash.adapter.ScanGoodsListAdapter
import com.hd.management.GoodsHost.click
import com.hd.management.GoodsHost.popup
import com.hd.management.GoodsHost.texts
import com.hd.management.GoodsHost.waitFor
import com.hd.management.GoodsHost.withText
import com.hd.management.fragment.CashierCategoryFragment
import com.hd.management.fragment.CategoryManagementFragment
import com.hd.management.fragment.EditGoodsFragment
import com.hd.management.fragment.FoodGuQingFragment
import com.hd.user.UserFlow
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.erp.AppHost
import com.quarovo.erp.R
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** What goods management keeps, as the counter then sells it: reached from the counter's tools and back. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class CounterTest {

    /** A counter left open by a test would still take the next test's goods management events (EventBus). */
    @After
    fun close() = AppHost.activities.filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }

    /** The counter of the catering merchant set to counter checkout, its first category's dishes shown. */
    private fun openCatering() {
        UserFlow.start()
        // test code only: the merchant's checkout set to the counter, as its back office would
        AppHost.store.find("merchants", "mchtNo", "M10002").addProperty("cashType", 0)
        UserFlow.buySmartStore("M10002")
        UserFlow.logIn("13800000000", "123456")
        until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        // Index 2 is the right-hand drawable; the merchant pick waits until tvpop shows one, and
        // the store pick waits for the same on tvpop1.
        until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "老街小馆")
        until("the stores") { store.viewDataBinding.tvpop1.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop1, "老街小馆（总店）")
        Thread.sleep(250)
        // Clicking can1 is what brings up the CashActivity awaited next.
        store.viewDataBinding.can1.performClick()
        until("the counter") { AppHost.top is CashActivity }
        // 麻婆豆腐 appearing in the goods layout means the first category's dishes have loaded.
        until("the dishes") { CashFlow.find(cash.viewDataBinding.goodsLayout, "麻婆豆腐") != null }
    }

    /** The counter's tools → 商品管理, its goods shown. */
    private fun openManagement(tool: String, shown: String): GoodsManagementActivity {
        CashFlow.tap(cash.viewDataBinding.toolsLayout)
        // tool is the label in the tools dialog: 商品管理 at the retail counter, 菜品管理 at the catering
        // one.
        CashFlow.tapText(CashFlow.dialog(), tool)
        until("goods management") { AppHost.top is GoodsManagementActivity }
        val management = AppHost.top as GoodsManagementActivity
        // shown is a goods name whose presence proves the list has loaded.
        waitFor { texts(management.window.decorView).contains(shown) }
        return management
    }

    /** 首页: back to the counter. */
    private fun backToCounter(management: GoodsManagementActivity) {
        click(management.requireViewById<View>(R.id.home))
        // Removed from AppHost.activities after home is clicked, so later lookups through AppHost
        // no longer see it.
        AppHost.activities.remove(management)
        // the goods form's picture slots asked the host for storage access
        while (org.robolectric.Shadows.shadowOf(management).nextStartedActivity != null) continue
        AppHost.run(300)
    }

    @Test
    fun newGoodsIsFoundAtTheCounterAtItsPrice() {
        CashFlow.openRetail()
        val management = openManagement("商品管理", "可口可乐 330ml")
        click(management.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "新增单品"))
        waitFor { GoodsHost.screen(management) is EditGoodsFragment }
        management.requireViewById<EditText>(R.id.goods_name_text).setText("乌龙茶")
        management.requireViewById<EditText>(R.id.spec_text).setText("500ml")
        management.requireViewById<EditText>(R.id.price_text).setText("4.50")
        management.requireViewById<EditText>(R.id.stock_text).setText("20")
        click(management.requireViewById<View>(R.id.save))
        // Waits both for the return to the category screen and for the new goods to be kept in the
        // store.
        waitFor { GoodsHost.screen(management) is CashierCategoryFragment && AppHost.store.find("goods", "goodsName", "乌龙茶") != null }
        backToCounter(management)

        CashFlow.tap(cash.viewDataBinding.searchScanLayout)
        val search = CashFlow.popup()
        search.findViewById<EditText>(com.hd.cash.R.id.et_search)!!.setText("乌龙")
        CashFlow.tap(search.findViewById<View>(com.hd.cash.R.id.search_btn)!!)
        val list = search.findViewById<View>(com.hd.cash.R.id.recycleViews)!!
        until("the search result") { CashFlow.find(list, "乌龙茶") != null }
        // The filter keeps only these three values, in their shown order: the name, the spec and
        // the price 4.50.
        assertEquals(listOf("乌龙茶", "500ml", "4.50"), CashFlow.textsOf(list).filter { it in listOf("乌龙茶", "500ml", "4.50") })
        CashFlow.tapText(list, "乌龙茶")
        val lines = cash.viewDataBinding.scanList.adapter as ScanGoodsListAdapter
        until("the line") { lines.itemCount == 1 }
        assertEquals("乌龙茶", lines.getItem(0).goodsName)
        // One line at 4.50 makes the order total ¥4.50.
        assertEquals("¥4.50", cash.viewDataBinding.getOrderPriceText.text)
    }

    /** 编辑: the goods' new price is kept and the counter sells it at that price. */
    @Test
    fun anEditedPriceIsSoldAtTheCounter() {
        CashFlow.openRetail()
        val management = openManagement("商品管理", "矿泉水 550ml")
        click(withText(management.window.decorView, "矿泉水 550ml"))
        click(management.requireViewById<View>(R.id.button_edit))
        waitFor { GoodsHost.screen(management) is EditGoodsFragment }
        management.requireViewById<EditText>(R.id.price_text).setText("2.50")
        click(management.requireViewById<View>(R.id.save))
        waitFor { GoodsHost.screen(management) is CashierCategoryFragment && texts(management.window.decorView).contains("¥2.50") }
        // The 2.50 typed is kept as 250 cents.
        assertEquals("250", AppHost.store.find("goods", "goodsName", "矿泉水 550ml")["goodsPrice"].asString)
        backToCounter(management)

        CashFlow.scan(CashFlow.WATER)
        CashFlow.scan(CashFlow.WATER)
        CashFlow.scan(CashFlow.COLA)
        // 2 × 2.50 for the water + 3.00 for the cola = 8.00, so the total holds only if the water
        // is sold at its new price.
        until("the lines") { cash.viewDataBinding.getOrderPriceText.text == "¥8.00" }
    }

    /**
     * The cart at the catering counter, whose itemCount stays 0 when nothing is added.
     */
    private fun cart() = cash.viewDataBinding.goodsList.adapter as ClickModeAdapter

    /**
     * The refresh layout around the dishes, whose state tells when a refresh has finished.
     */
    private fun dishList() =
        cash.viewDataBinding.goodsLayout.findViewById<com.quarovo.common.widget.refresh.RefreshLayout>(com.hd.cash.R.id.refreshLayout)!!

    @Test
    fun aDishSoldOutIsRefusedAtTheCounter() {
        openCatering()
        val management = openManagement("菜品管理", "宫保鸡丁")
        click(management.requireViewById<View>(R.id.text_gu_qing))
        waitFor { GoodsHost.screen(management) is FoodGuQingFragment && texts(management.window.decorView).contains("麻婆豆腐") }
        val row = withText(management.window.decorView, "麻婆豆腐").parent as View
        // The row's text_child_operating control, confirmed through tv_confirm, is what sets the
        // clearStatus awaited below.
        click(row.requireViewById<View>(R.id.text_child_operating))
        click(GoodsHost.dialog().requireViewById<View>(R.id.tv_confirm))
        waitFor { AppHost.store.find("goods", "goodsName", "麻婆豆腐")["clearStatus"].asInt == 1 }
        backToCounter(management)

        val rows = cash.viewDataBinding.goodsLayout.findViewById<androidx.recyclerview.widget.RecyclerView>(com.hd.cash.R.id.rv_goods)!!
        // The dishes come from the first adapter of the ConcatAdapter, a paged list whose snapshot
        // holds the loaded items.
        val dishes = (rows.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0] as com.hd.cash.adapter.GoodsPagingListAdapter
        // Waits until the reloaded page carries clearStatus 1 for 麻婆豆腐, so the tap below meets the
        // sold-out dish.
        until("the dishes loaded again") { dishes.snapshot().items.any { it.goodsName == "麻婆豆腐" && it.clearStatus == 1 } }
        CashFlow.tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        // The counter answers with the 不可售 toast, and the cart stays empty.
        assertEquals("不可售", CashFlow.toast())
        assertEquals(0, cart().itemCount)
    }

    @Test
    fun aCategoryRenamedShowsRenamedAtTheCounter() {
        openCatering()
        val management = openManagement("菜品管理", "宫保鸡丁")
        click(management.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "菜品分类管理"))
        waitFor { GoodsHost.screen(management) is CategoryManagementFragment && texts(management.window.decorView).contains("凉菜") }
        val list = management.requireViewById<ListView>(R.id.lv)
        // The row is found by its text rather than by a fixed position.
        val at = (0 until list.childCount).first { texts(list.getChildAt(it)).contains("凉菜") }
        // Selects the row before its edit control is tapped, the same sequence CategoryTest uses.
        list.performItemClick(list.getChildAt(at), at, at.toLong())
        click(list.getChildAt(at).requireViewById<View>(R.id.group_edit))
        popup().requireViewById<EditText>(R.id.input_text).setText("凉拌菜")
        click(popup().requireViewById<View>(R.id.submit))
        waitFor { texts(management.window.decorView).contains("凉拌菜") }
        backToCounter(management)

        until("the new name") { CashFlow.find(cash.viewDataBinding.goodsLayout, "凉拌菜") != null }
        // the goods list refreshes at most once in 800 ms, and only once the last refresh has finished (800 ms on)
        Thread.sleep(900)
        // Once the state is back to None, the list takes the category tap below.
        until("the refresh finished") { dishList().state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        CashFlow.tapText(cash.viewDataBinding.goodsLayout, "凉拌菜")
        // 拍黄瓜 appearing means the dishes of the renamed category have loaded.
        until("its dishes") { CashFlow.find(cash.viewDataBinding.goodsLayout, "拍黄瓜") != null }
    }
}
