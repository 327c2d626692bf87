package com.hd.management

import android.view.View
import android.widget.EditText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.management.GoodsHost.click
import com.hd.management.GoodsHost.popup
import com.hd.management.GoodsHost.texts
import com.hd.management.GoodsHost.waitFor
import com.hd.management.GoodsHost.withText
import com.hd.management.fragment.CashierCategoryFragment
import com.hd.management.fragment.EditGoodsFragment
import com.hd.management.fragment.GoodsManagementFragment
import com.quarovo.erp.AppHost
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The store goods screen of a retail store (好邻居便利店, S10001): its cashier groups and their goods. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoodsManagementTest {
    private lateinit var activity: GoodsManagementActivity
    /**
     * A getter, so each read takes the decor view of the activity assigned in open(); reading it
     * before open() runs fails on the uninitialized lateinit.
     */
    private val window: View get() = activity.window.decorView

    @Before
    fun open() {
        // Login comes before launch so that the token, merchant and store are already in AppConfig
        // when the activity is created.
        GoodsHost.logIn("M10001", "S10001")
        activity = GoodsHost.launch()
        waitFor { texts(window).contains("可口可乐 330ml") }
    }

    @Test
    fun groupsListTheirGoods() {
        // The nav host opens on the cashier-group screen, and both groups and 饮料's goods with
        // their prices show without any tap.
        assertTrue(GoodsHost.screen(activity) is CashierCategoryFragment)
        assertTrue(texts(window).containsAll(listOf("饮料", "零食", "可口可乐 330ml", "¥3.00", "矿泉水 550ml", "¥2.00")))
        // Tapping 零食 swaps the goods list: 薯片 appears at ¥6.50, and the cola drops out because
        // texts() only gathers shown views.
        click(withText(window, "零食"))
        waitFor { texts(window).contains("薯片") }
        assertTrue(texts(window).contains("¥6.50"))
        assertTrue(!texts(window).contains("可口可乐 330ml"))
    }

    /** 更多 → 新增单品: a goods with a spec and a price, in the 饮料 group. */
    private fun openNewGoods() {
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "新增单品"))
        // The editor is a nav destination, so the wait is on the nav host's primary fragment
        // becoming EditGoodsFragment.
        waitFor { GoodsHost.screen(activity) is EditGoodsFragment }
    }

    /**
     * Looks up an input of the activity by id; requireViewById throws if the id is not in the
     * current view tree.
     */
    private fun field(id: Int) = activity.requireViewById<EditText>(id)

    @Test
    fun newGoodsWithSpecAndPriceJoinsItsGroup() {
        openNewGoods()
        field(R.id.goods_name_text).setText("乌龙茶")
        field(R.id.spec_text).setText("500ml")
        field(R.id.price_text).setText("4.50")
        // Filling the name alone fills the pinyin field with initials: 乌龙茶 (wu long cha) gives
        // "wlc".
        assertEquals("wlc", field(R.id.pingyin_text).text.toString())
        // The group picker is a popup: 饮料 is picked by its text, then confirmed with the popup's
        // submit button.
        click(activity.requireViewById<View>(R.id.cashier_category_text))
        click(withText(popup(), "饮料"))
        click(popup().requireViewById<View>(com.quarovo.common.R.id.submit))
        click(activity.requireViewById<View>(R.id.save))
        // Saving returns to the group screen, so the wait covers both the navigation and the new
        // goods showing in 饮料.
        waitFor { GoodsHost.screen(activity) is CashierCategoryFragment && texts(window).contains("乌龙茶") }
        val goods = GoodsHost.goodsNamed("乌龙茶")!!
        // The price 4.50 is stored as "450" in cents, the spec as typed, and menuId "11" is the 饮料
        // group picked above.
        assertEquals("450", goods["goodsPrice"].asString)
        assertEquals("500ml", goods["goodsSpecs"].asString)
        assertEquals("11", goods["menuId"].asString)
        assertTrue(texts(window).contains("¥4.50"))
    }

    /** 更多 → 商品管理: the single and combination goods in tabs with their counts; a goods searched by its name. */
    @Test
    fun goodsManagementFindsAGoodsByName() {
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "商品管理"))
        // The tab titles carry counts: three single goods from the seed data and no combination
        // goods.
        waitFor { GoodsHost.screen(activity) is GoodsManagementFragment && texts(window).containsAll(listOf("单品(3)", "组合商品(0)", "薯片")) }
        // the list drops a refresh within 800 ms of the last one (ClickRateLimiter.isRapidClick)
        Thread.sleep(800)
        // "矿泉" is part of one goods name only, so after the search 矿泉水 stays and 薯片 must go.
        field(R.id.search_input).setText("矿泉")
        click(activity.requireViewById<View>(R.id.search))
        waitFor { texts(window).contains("矿泉水 550ml") && !texts(window).contains("薯片") }
    }

    /** 商品管理: the goods tapped in the list shows its detail, and an edit from there is saved. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    fun goodsManagementEditsTheGoodsPicked() {
        // The wide 1280dp screen gives GoodsFragment's binding both the goodsList and the
        // goodsInfo detail that this test reads.
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "商品管理"))
        waitFor { GoodsHost.screen(activity) is GoodsManagementFragment && texts(window).contains("薯片") }
        // GoodsFragment is a child of the management fragment, found in its childFragmentManager;
        // the first one found is used.
        val goods = (GoodsHost.screen(activity) as GoodsManagementFragment).childFragmentManager.fragments
            .filterIsInstance<com.hd.management.fragment.GoodsFragment>().first()
        // Before any tap, the detail shows 可口可乐 330ml; tapping 矿泉水 in the list switches the detail
        // to it.
        waitFor { goods.viewDataBinding.goodsInfo.nameValue.text.toString() == "可口可乐 330ml" }
        click(withText(goods.viewDataBinding.goodsList.root, "矿泉水 550ml"))
        waitFor { goods.viewDataBinding.goodsInfo.nameValue.text.toString() == "矿泉水 550ml" }
        // AppHost.seen tells whether the edit button can be seen, and check fails with the given
        // message otherwise.
        check(AppHost.seen(goods.viewDataBinding.goodsInfo.editButton)) { "编辑 is not seen" }
        click(goods.viewDataBinding.goodsInfo.editButton)
        waitFor { GoodsHost.screen(activity) is EditGoodsFragment && field(R.id.goods_name_text).text.toString() == "矿泉水 550ml" }
        field(R.id.price_text).setText("2.50")
        click(activity.requireViewById<View>(R.id.save))
        waitFor { GoodsHost.goodsNamed("矿泉水 550ml")!!["goodsPrice"].asString == "250" }
    }

    @Test
    fun goodsWithoutANameIsRefused() {
        openNewGoods()
        field(R.id.price_text).setText("4.50")
        click(activity.requireViewById<View>(R.id.save))
        // The app's toast is its own view, so the text is read from its title TextView; the save
        // is refused while only the price is filled.
        assertEquals("请输入商品名称", ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.title)!!.text.toString())
        assertTrue(GoodsHost.screen(activity) is EditGoodsFragment)
        // Nothing was added: the store still holds its three seed goods.
        assertEquals(3, GoodsHost.goods("S10001").size)
    }

    /** 编辑: a new price and a picture from the gallery, uploaded to the stand-in. */
    @Test
    fun editGoodsWithAPictureFromTheGallery() {
        click(withText(window, "矿泉水 550ml"))
        // Tapping a row selects that goods, and button_edit opens the editor for the selected
        // goods.
        click(activity.requireViewById<View>(R.id.button_edit))
        waitFor { GoodsHost.screen(activity) is EditGoodsFragment && field(R.id.goods_name_text).text.toString() == "矿泉水 550ml" }
        field(R.id.price_text).setText("2.50")
        val slots = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.img_select)
        // Slot 0 of the image grid opens a dialog menu, and 从相册选择 starts a document picker.
        click(slots.findViewHolderForAdapterPosition(0)!!.itemView)
        click(withText(GoodsHost.dialog(), "从相册选择"))
        // An 8 by 8 PNG in a temp file is the picked picture; its bytes are compared later with
        // what the backend serves.
        val picture = java.io.File.createTempFile("goods", ".png")
        picture.outputStream().use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        // The picker request is taken from the activity's started-for-result queue and answered
        // with RESULT_OK and the file's uri.
        val asked = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, asked.intent.action)
        org.robolectric.Shadows.shadowOf(activity).receiveResult(asked.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
        // Lets the result handler run before Save is tapped.
        GoodsHost.idle()
        click(activity.requireViewById<View>(R.id.save))
        waitFor { GoodsHost.goodsNamed("矿泉水 550ml")!!["goodsPrice"].asString == "250" }
        val url = GoodsHost.goodsNamed("矿泉水 550ml")!!["titleImgUrl"].asString
        // The uploaded image is served by the backend: its URL begins with the backend's base URL,
        // and fetching it gives the file's bytes.
        assertTrue(url.startsWith(GoodsHost.backend.url()))
        assertEquals(picture.readBytes().toList(), java.net.URL(url).readBytes().toList())
        waitFor { GoodsHost.screen(activity) is CashierCategoryFragment && texts(window).contains("¥2.50") }
    }

    /** 销售渠道: the selected goods is sold online only. */
    @Test
    fun salesChannelOfTheSelectedGoods() {
        click(withText(window, "矿泉水 550ml"))
        click(activity.requireViewById<View>(R.id.button_sales_channels))
        // In the channel popup, 网店 is chosen and confirmed, and the stored sellChannel becomes 1.
        click(withText(popup(), "网店"))
        click(popup().requireViewById<View>(R.id.button_confirm))
        waitFor { GoodsHost.goodsNamed("矿泉水 550ml")!!["sellChannel"].asInt == 1 }
    }

    /** 选择商品 adds goods to the group; 移除 takes one out. */
    @Test
    fun goodsJoinAndLeaveAGroup() {
        click(withText(window, "零食"))
        waitFor { texts(window).contains("薯片") }
        // The selector dialog lists the store's goods; picking the cola and confirming adds it to
        // 零食.
        click(activity.requireViewById<View>(R.id.button_select_goods))
        waitFor { texts(GoodsHost.dialog()).contains("可口可乐 330ml") }
        click(withText(GoodsHost.dialog(), "可口可乐 330ml"))
        click(GoodsHost.dialog().requireViewById<View>(R.id.confirm))
        waitFor { texts(window).contains("可口可乐 330ml") }
        // The cola now belongs to both groups, in order 11 (饮料) then 12 (零食).
        assertEquals(listOf("11", "12"), GoodsHost.goodsNamed("可口可乐 330ml")!!["menuIds"].asJsonArray.map { it.asString })
        // The row is the parent of the name text; its goodsDelete button asks for confirmation in
        // a popup.
        val row = withText(window, "薯片").parent as View
        click(row.requireViewById<View>(R.id.goodsDelete))
        click(popup().requireViewById<View>(R.id.submit))
        waitFor { !texts(window).contains("薯片") }
        // Taking 薯片 out of its only group leaves its menuId empty.
        assertEquals("", GoodsHost.goodsNamed("薯片")!!["menuId"].asString)
    }

    /** 排序: the dragged order is kept. */
    @Test
    fun goodsSortByDragging() {
        click(activity.requireViewById<View>(R.id.button_sort))
        // In sort mode, row 1 (矿泉水) is dragged to row 0, above 可口可乐.
        GoodsHost.drag(activity.requireViewById(R.id.goodsRecyclerView), 1, 0)
        click(activity.requireViewById<View>(R.id.button_exit_goods_sort))
        // Leaving sort mode saves the order; the wait lasts until the record carries showOrder,
        // and the dragged goods must then have the smaller value.
        waitFor { GoodsHost.goodsNamed("矿泉水 550ml")!!.has("showOrder") }
        val orders = listOf("矿泉水 550ml", "可口可乐 330ml").map { GoodsHost.goodsNamed(it)!!["showOrder"].asInt }
        assertTrue(orders[0] < orders[1])
    }

    /** 同步分类: after two confirmations the store's groups follow the goods categories. */
    @Test
    fun groupsFollowTheCategoriesOnceSynchronized() {
        val switch = activity.requireViewById<android.widget.Switch>(R.id.sw_syn_class_goods)
        click(switch)
        // The main looper is moved 6 s on before the first confirmation dialog is looked up.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        click(GoodsHost.dialog().requireViewById<View>(R.id.tv_confirm))
        // The second confirmation is another dialog, found again as the latest one.
        click(GoodsHost.dialog().requireViewById<View>(R.id.tv_confirm))
        waitFor { GoodsHost.backend.store.find("itemConfigs", "storeNo", "S10001")?.get("isOpen")?.asInt == 1 }
        // Once synced, the store's itemConfigs record has isOpen 1, and the add-group button is
        // made invisible.
        waitFor { activity.requireViewById<View>(R.id.addCategory).visibility == View.INVISIBLE }
        click(activity.requireViewById<View>(R.id.img_syn_des))
        assertTrue(texts(popup()).first().startsWith("开启同步分类后"))
    }

    /** A group longer than a page: the next page loads when the list is pulled up. */
    @Test
    fun goodsOfAGroupLoadPageByPage() {
        // Nine more goods in group 11 join 饮料's two seed goods to make eleven, of which the first
        // page shows ten.
        for (i in 1..9) {
            AppHost.post("api/merchantapi/goods/base/v1/save", mapOf("composeType" to 0, "goodsItemIdList" to listOf<Int>(),
                "goodsName" to "果汁$i", "goodsPinyinCode" to "gz", "goodsSpecs" to "", "sPrice" to 500,
                "storeMenuGoods" to mapOf("menus" to listOf(11), "storeNo" to "S10001")), com.quarovo.base.AppConfig.token)
        }
        // Tapping 零食 and then 饮料 reloads 饮料's list, so the new goods are fetched.
        click(withText(window, "零食"))
        click(withText(window, "饮料"))
        val list = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.goodsRecyclerView)
        waitFor { list.adapter!!.itemCount == 10 }
        // autoLoadMore runs the pull-up load, which brings in the eleventh goods.
        activity.requireViewById<com.quarovo.common.widget.refresh.RefreshLayout>(R.id.goodsRefreshLayout).autoLoadMore()
        waitFor { list.adapter!!.itemCount == 11 }
    }
}
