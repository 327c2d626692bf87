/*
 * Drives the printer settings screen under Robolectric to check two stall behaviours: choosing
 * some cashier goods for a new label printer saves that choice on its stall in the backend store,
 * and fetching stall info rewrites the stall bound to a printer saved on the device. Each test
 * logs in through SettingHost, works the real views, and waits with SettingHost.waitFor until
 * asynchronous loads finish; the @After hook closes the host after each test.
 */
package com.hd.setting

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.manager.PrintListManager
import com.hd.setting.fragment.PrinterSettingFragment
import com.quarovo.base.bean.StallBean
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.common.widget.spinner.SameSpinner
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The goods a label printer's stall prints, and the stall provider that keeps printers' stalls current. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class StallGoodsTest {
    @After
    fun close() = SettingHost.close()

    @Test
    fun aLabelPrinterPrintsTheGoodsChosenInThePopup() {
        SettingHost.logIn()
        BaseViewModel().getStallInfo() // as the table screen does when it opens
        // Idling lets the stall fetch started above finish before the settings activity opens.
        SettingHost.idle(500)
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "打印机设置")
        val page = SettingHost.fragment<PrinterSettingFragment>(activity).requireView()
        // The add tap comes only once the printer list is loaded and the first printer's name
        // shows on the page.
        SettingHost.waitFor { PrintListManager.getPrinterList().let { it.isNotEmpty() && SettingHost.texts(page).contains(it[0].name) } }
        SettingHost.tap(page.requireViewById<View>(R.id.bt_add_printer))
        // Picks the entry at index 3 of the printer type spinner; the assertions below check that
        // this choice shows the cashier goods controls.
        SettingHost.select(page.requireViewById<SameSpinner>(R.id.print_type_spinner), 3)
        // some of the cashier goods, chosen in the popup: all of 热菜
        val some = page.requireViewById<View>(R.id.checkbox_cash_other_dishes)
        assertTrue(AppHost.seen(some))
        SettingHost.tap(some)
        val choose = page.requireViewById<View>(R.id.button_choose_dishes)
        assertTrue(AppHost.seen(choose))
        choose.performClick()
        SettingHost.idle(500)
        // The goods chooser is a PopupWindow, so it is reached through the application's shadow
        // rather than the page's view tree.
        val popup = shadowOf(activity.application).latestPopupWindow.contentView
        val menus = popup.requireViewById<RecyclerView>(R.id.recycler_menu_goods)
        SettingHost.waitFor { SettingHost.texts(menus).contains("热菜") }
        // The 热菜 label's parent is the row that also holds that menu's checkbox.
        val hot = SettingHost.withText(menus, "热菜").parent as View
        hot.requireViewById<CheckBox>(R.id.checkbox_item_menu_goods).performClick()
        SettingHost.idle()
        popup.requireViewById<View>(R.id.button_confirm).performClick()
        // The longer idle lets the save request reach the backend before its store is read.
        SettingHost.idle(1000)

        val stall = SettingHost.backend.store.find("stalls", "id", "2001")
        // Once some goods are chosen, the stall's relatedCashierGood is stored as "1".
        assertEquals("1", stall["relatedCashierGood"].asString)
        val hotGoods = SettingHost.backend.store.where("goods", "menuId", "21").map { it["goodsCode"].asString }
        // The stall's cashierGoods must equal the goods codes of menu 21, in the same order the
        // store returns them.
        assertEquals(hotGoods, stall.getAsJsonArray("cashierGoods").map { it.asString })
    }

    @Test
    fun stallProviderRebindsPrintersToTheStoreStalls() {
        SettingHost.logIn()
        val kitchen = PrintListBean("后厨打印机", "p1", "USB").apply {
            stallBean = StallBean().apply { id = "2002"; stallName = "旧档口"; stallType = "1" }
        }
        PrintListManager.savePrinterList(listOf(kitchen))
        BaseViewModel().getStallInfo() // reaches /setting/Stall
        // The printer was saved with stall 2002 named 旧档口; the wait ends only when it carries 后厨
        // instead, and single() also requires the list to still hold exactly one printer.
        SettingHost.waitFor { PrintListManager.getPrinterList().single().stallBean.stallName == "后厨" }
    }
}
