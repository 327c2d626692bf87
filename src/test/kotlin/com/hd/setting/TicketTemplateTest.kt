/*
 * Checks that the receipt template pages in settings change what the next fetched ticket contains,
 * or what is saved as a receipt config. Orders and payments are written straight into the backend
 * store. A receipt is then fetched through PrintViewModel the same way before and after a template
 * edit, so any difference comes from the edit. Page edits go through real taps, and each save is
 * confirmed by waiting for the 保存成功 toast. The table and checkout pages are checked by reading
 * their saved config back from the store under a key made of the store number, "#" and a ticket
 * number.
 */
package com.hd.setting

import android.widget.EditText
import android.widget.Switch
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.bean.PrintListBean
import com.google.gson.JsonParser
import com.hd.setting.fragment.KitchenTicketFragment
import com.hd.setting.fragment.OrderTicketFragment
import com.hd.setting.fragment.PaymentTicketFragment
import com.hd.setting.fragment.TableTicketFragment
import com.quarovo.base.AppConfig
import com.quarovo.common.bean.OrderTicketDTO
import com.quarovo.common.viewmodel.PrintViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The receipt templates of /setting/Setting: what their switches and texts do to what prints. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class TicketTemplateTest {
    @After
    fun close() = SettingHost.close()

    /** The receipt the app fetches to print at the counter for an order (PrintVoiceService's call). */
    private fun receipt(orderNo: String, printerType: String = "1"): String {
        val vm = PrintViewModel()
        // printerType is the only setting the tests vary: the default "1" for the counter receipt,
        // and "2" in the kitchen test.
        val setting = OrderTicketDTO.PrinterSetting(printNum = "1", tailSpace = "0", kitchenType = "1", printerType = printerType)
        vm.getOrderTicketInfo(OrderTicketDTO(AppConfig.mchtNo, AppConfig.storeNo, AppConfig.deviceSn, orderNo, "2", "1",
            printType = "2", setting = setting), PrintListBean())
        // Waits until the ticket text arrives; the value returned is the one this wait saw as
        // non-null.
        SettingHost.waitFor { vm.ticketLiveData.value != null }
        return vm.ticketLiveData.value!!
    }

    /** An order and its payment as the checkout stores them at the stand-in. */
    private fun addOrder(orderNo: String) {
        // The two goods lines, 2800 and 3000, add up to the order and pay amounts of 5800. The
        // payment below repeats 5800 under the same orderNo.
        SettingHost.backend.store.add("orders", JsonParser.parseString("""
            {"orderNo": "$orderNo", "mchtNo": "M10002", "storeNo": "S20001", "orderType": 1, "createTime": "2024-05-01 12:00:00",
             "mchtUserName": "王店长", "orderAmount": 5800, "payAmount": 5800,
             "goods": [{"goodsName": "宫保鸡丁", "goodsSpecs": "", "goodsNum": 1, "goodsTotalAmount": 2800},
                       {"goodsName": "米饭", "goodsSpecs": "", "goodsNum": 2, "goodsTotalAmount": 3000}]}""").asJsonObject)
        SettingHost.backend.store.add("payments", JsonParser.parseString("""
            {"orderNo": "$orderNo", "storeNo": "S20001", "payMode": 0, "payName": "现金", "payAmount": 5800, "tradeType": 1,
             "payTime": "2024-05-01 12:00:30"}""").asJsonObject)
    }

    @Test
    fun aTemplateSwitchChangesTheNextReceipt() {
        SettingHost.logIn()
        addOrder("O1001")
        // The baseline receipt names the cashier, so its absence later can only come from the
        // template edit.
        assertTrue(receipt("O1001").contains("收银员：王店长"))

        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "小票设置")
        val page = SettingHost.fragment<OrderTicketFragment>(activity).requireView()
        // The template rows arrive from a request, so the tap waits until the 收银员 row shows.
        SettingHost.waitFor { SettingHost.texts(page).contains("收银员") }
        // Tapping the 收银员 label switches the cashier line off in the template.
        SettingHost.tap(page, "收银员")
        (SettingHost.withText(page, "尾部信息1").parent as android.view.ViewGroup).getChildAt(1).let { (it as EditText).setText("欢迎再来老街小馆") }
        // Idling lets the typed text reach the page state before save is tapped.
        SettingHost.idle()
        SettingHost.tap(page, "保存")
        // The success toast marks the end of the save request, so the next fetch sees the new
        // template.
        SettingHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }

        val next = receipt("O1001")
        assertFalse(next.contains("收银员"))
        assertTrue(next.contains("欢迎再来老街小馆"))
        // Goods still print, so the edit dropped only the cashier line.
        assertTrue(next.contains("宫保鸡丁"))
    }

    @Test
    fun tableTicketPageLoadsAndSavesItsPrintSwitch() {
        SettingHost.logIn()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "小票设置")
        // Switches from the default ticket tab to the 压桌单 tab.
        SettingHost.tap(activity.window.decorView, "压桌单")
        val page = SettingHost.fragment<TableTicketFragment>(activity).requireView()
        // shown on its first selection, with no tab reselected
        SettingHost.waitFor { SettingHost.texts(page).contains("就餐人数") }
        page.requireViewById<Switch>(R.id.sw_print_table).performClick()
        SettingHost.tap(page, "保存")
        SettingHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The key is the store number, "#" and 3 for this page; the checkout page's key uses 2.
        val saved = SettingHost.backend.store.find("receiptConfigs", "key", "S20001#3").getAsJsonObject("config")
        // One click turns the switch on, saved as 1 under otherInfo.
        assertEquals(1, saved.getAsJsonObject("otherInfo")["printTableReceipt"].asInt)
    }

    @Test
    fun checkoutTicketSavesFromItsButton() {
        SettingHost.logIn()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "小票设置")
        SettingHost.tap(activity.window.decorView, "结账单")
        val page = SettingHost.fragment<PaymentTicketFragment>(activity).requireView()
        SettingHost.waitFor { SettingHost.texts(page).contains("就餐人数") }
        // Tapping 商品价格 switches the goods price off, which is saved as 0 under goodsInfo.
        SettingHost.tap(page, "商品价格")
        SettingHost.tap(page, "保存")
        SettingHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = SettingHost.backend.store.find("receiptConfigs", "key", "S20001#2").getAsJsonObject("config")
        assertEquals(0, saved.getAsJsonObject("goodsInfo")["goodsPrice"].asInt)
    }

    @Test
    fun aKitchenTemplateSwitchChangesTheNextKitchenTicket() {
        SettingHost.logIn()
        addOrder("O1002")
        // printerType "2" fetches the kitchen ticket; the baseline must show 下单时间 before the edit
        // removes it.
        assertTrue(receipt("O1002", "2").contains("下单时间"))
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "小票设置")
        SettingHost.tap(activity.window.decorView, "后厨小票")
        val page = SettingHost.fragment<KitchenTicketFragment>(activity).requireView()
        SettingHost.waitFor { SettingHost.texts(page).contains("档口名称") }
        SettingHost.tap(page, "下单时间")
        SettingHost.tap(page, "保存")
        SettingHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val next = receipt("O1002", "2")
        assertFalse(next.contains("下单时间"))
        assertTrue(next.contains("宫保鸡丁"))
    }
}
