/*
 * Drives table service at the catering merchant through its screens. open logs in and waits on the
 * tables map, table taps a table by its number, headCount fills the open-table keypad, and
 * dishActions opens the action popup for a dish row on the dishes screen. The tables and dishes
 * properties cast whatever activity AppHost has on top, so each holds only while its screen is
 * showing. Tests check the screen they end on and the records kept in AppHost.store: table
 * records, orders, prints and messages. They also cover a push from another till, a scanned pickup
 * code, store messages and the tools menu.
 */
package com.hd.cash

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.tapText
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.hd.cash.activity.TableActivity
import com.hd.cash.activity.TableDishesActivity
import com.hd.cash.adapter.ClickModeAdapter
import com.hd.user.UserFlow
import com.hd.user.activity.MtchStoreActivity
import com.google.gson.JsonParser
import com.hd.duty.activity.DutyActivity
import com.quarovo.base.utils.Md5Utils
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.service.PushData
import com.quarovo.erp.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Table service at the catering merchant (cash type 1): the tables, a table's dishes, moving it and paying. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class TableTest {

    /**
     * Reads the top activity on every access, so a cast error means the tables screen is not on
     * top.
     */
    private val tables get() = AppHost.top as TableActivity

    private val dishes get() = AppHost.top as TableDishesActivity

    /** From the start to the tables of 老街小馆（总店）; [data] is what the server holds besides the seed. */
    private fun open(data: () -> Unit = {}) {
        UserFlow.start()
        // The data block runs after start-up and before login; unlike the counter tests, no
        // cashType is written here.
        data()
        UserFlow.buySmartStore("M10002")
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        UserFlow.until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "老街小馆")
        UserFlow.until("the stores") { store.viewDataBinding.tvpop1.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop1, "老街小馆（总店）")
        Thread.sleep(250)
        store.viewDataBinding.can1.performClick()
        // The wait needs table A01 on the map as well as the screen, because tests tap tables
        // straight after.
        until("the tables") { AppHost.top is TableActivity && CashFlow.find(tables.viewDataBinding.recyclerView2, "A01") != null }
    }

    /** The head count typed on the open-table keypad, each key seen as it is tapped, and confirmed. */
    private fun headCount(count: String) {
        val dialog = CashFlow.dialog()
        // The clear button empties whatever count the keypad starts with before the digits go in.
        tap(dialog.findViewById<View>(R.id.iv_clear)!!)
        for (k in count) CashFlow.tapSeen(CashFlow.find(dialog.findViewById<View>(R.id.keyboard)!!, k.toString())!!)
        // Resetting first means customToast can only see a toast raised by this confirm.
        ShadowToast.reset()
        CashFlow.tapSeen(dialog.findViewById<View>(R.id.tv_confirm)!!)
    }

    /**
     * The text of the latest toast's custom title view, or null when there is no toast or it lacks
     * that view.
     */
    private fun customToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.hd.management.R.id.title)?.text?.toString()

    /** The dish row showing [name] on the table's dishes screen, tapped as a user taps it; its action popup. */
    private fun dishActions(name: String): View {
        val list = dishes.viewDataBinding.dishesList
        // Only the list's current child views are searched, and first throws if none of them shows
        // the name.
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.cl_goods)!! }
            .first { it.findViewById<TextView>(R.id.tv_goods_name)!!.text.toString() == name }
        // The row must be visible before the tap, as it would be for a user.
        assertTrue(AppHost.seen(row))
        tap(row)
        return CashFlow.popup()
    }

    private fun table(no: String) {
        until("table $no") { CashFlow.find(tables.viewDataBinding.recyclerView2, no) != null }
        tapText(tables.viewDataBinding.recyclerView2, no)
    }

    @Test
    fun aTableIsOpenedOrderedGiftedDiscountedMovedAndPaid() {
        open()
        table("A01")
        // the merchant's cash config allows 20 at a table
        headCount("25")
        // 25 is refused with a toast, and the tables screen stays on top.
        until("the refusal") { customToast() == "就餐人数不能超过20人" }
        assertTrue(AppHost.top is TableActivity)
        // 12 is accepted and opens the counter for this table.
        headCount("12")
        until("the counter for the table") { AppHost.top is CashActivity }
        val cash = AppHost.top as CashActivity
        until("the dishes") { CashFlow.find(cash.viewDataBinding.goodsLayout, "麻婆豆腐") != null }
        tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        val cart = cash.viewDataBinding.goodsList.adapter as ClickModeAdapter
        until("the line") { cart.itemCount == 1 }
        // 宫保鸡丁 大份 with 加鸡肉: 38.00 and a 5.00 surcharge
        tapText(cash.viewDataBinding.goodsLayout, "宫保鸡丁")
        val options = CashFlow.popup()
        until("the options") { CashFlow.find(options, "大份") != null && CashFlow.find(options, "加鸡肉") != null }
        tapText(options, "大份")
        tapText(options, "加鸡肉")
        until("the surcharge") { CashFlow.find(options, "￥ 43.00") != null }
        tapText(options, "加入购物车")
        until("the second line") { cart.itemCount == 2 }
        // The goods list refreshes at most once in 800 ms, so the test waits that out and for the
        // refresh to end before it changes category.
        Thread.sleep(900)
        until("the refresh finished") {
            cash.viewDataBinding.goodsLayout.findViewById<com.quarovo.common.widget.refresh.RefreshLayout>(R.id.refreshLayout)!!
                .state == com.scwang.smart.refresh.layout.constant.RefreshState.None
        }
        tapText(cash.viewDataBinding.goodsLayout, "主食酒水")
        until("the staples") { CashFlow.find(cash.viewDataBinding.goodsLayout, "米饭") != null }
        // 米饭 comes as two, the third line.
        tapText(cash.viewDataBinding.goodsLayout, "米饭")
        until("the rice") { cart.itemCount == 3 }
        // Placing the order returns to the tables map and stores a table record for A01.
        tap(cash.viewDataBinding.tablePayOrderText)
        until("the tables again") { AppHost.top is TableActivity && AppHost.top !== cash }
        val record = AppHost.store.where("tableRecords", "tableNo", "A01").single()
        // The record keeps the 12 guests and holds four lines against the three cart lines.
        assertEquals(12, record["peopleNum"].asInt)
        assertEquals(4, record["lines"].asJsonArray.size())

        // the occupied table opens its dishes
        until("A01 taken") { CashFlow.find(tables.viewDataBinding.recyclerView2, "¥65.00") != null }
        assertTrue(CashFlow.textsOf(tables.viewDataBinding.recyclerView2).contains("已用餐 0 分钟"))
        table("A01")
        until("the table's dishes") { AppHost.top is TableDishesActivity && dishes.viewDataBinding.dishesList.adapter!!.itemCount == 3 }
        assertEquals("应付 ¥65.00", dishes.viewDataBinding.payableText.text.toString())

        // gift the 麻婆豆腐
        CashFlow.tapSeen(dishActions("麻婆豆腐").findViewById<View>(R.id.tv_tab_gift)!!)
        CashFlow.tapSeen(CashFlow.popup().findViewById<View>(R.id.button_confirm_operation)!!)
        // Gifting the 18.00 dish gives 65.00 - 18.00 = 47.00 payable, shown as an 18.00 discount.
        until("the gift") { dishes.viewDataBinding.payableText.text.toString() == "应付 ¥47.00" }
        assertEquals("优惠 ¥18.00", dishes.viewDataBinding.discountText.text.toString())

        // 50% off the 米饭 (2 at 2.00): its discount row picked, 50 typed on the dialog's keypad
        CashFlow.tapSeen(dishActions("米饭").findViewById<View>(R.id.tv_tab_discount)!!)
        val discount = CashFlow.dialog()
        CashFlow.tapSeen(discount.findViewById<View>(R.id.cl_discount)!!)
        for (k in "50") tapText(discount.findViewById<View>(R.id.keyboard)!!, k.toString())
        // At 50% each 2.00 rice becomes 1.00, so the pair costs 2.00 less.
        assertEquals("1.00", discount.findViewById<TextView>(R.id.et_real_price)!!.text.toString())
        CashFlow.tapSeen(discount.findViewById<View>(R.id.tv_confirm)!!)
        // The payable becomes 47.00 - 2.00 = 45.00, and the discount becomes 18.00 + 2.00 = 20.00.
        until("the discount") { dishes.viewDataBinding.payableText.text.toString() == "应付 ¥45.00" }
        assertEquals("优惠 ¥20.00", dishes.viewDataBinding.discountText.text.toString())

        // move to A02
        tap(dishes.viewDataBinding.exchangeTableText)
        until("the free tables") { CashFlow.find(CashFlow.dialog(), "A02") != null }
        // The free tables offered leave out A01, the table being moved.
        assertEquals(null, CashFlow.find(CashFlow.dialog(), "A01"))
        tapText(CashFlow.dialog(), "A02")
        until("the move") { dishes.viewDataBinding.tableNameText.text.toString() == "大厅 A02" }
        // After the move the record sits under A02, with that table's id 102.
        assertEquals("102", AppHost.store.find("tableRecords", "tableNo", "A02")["tableId"].asString)

        // pay: the pay screen takes the table's record
        tap(dishes.viewDataBinding.payText)
        until("the pay screen") { AppHost.top is AccountsActivity }
        val pay = AppHost.top as AccountsActivity
        until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString() == "45.00" }
        tap(pay.viewDataBinding.tvPay)
        until("the tables after paying") { AppHost.top is TableActivity }
        val order = AppHost.store.where("orders", "storeNo", "S20001").single()
        assertEquals("1", order["status"].asString)
        // The 45.00 paid is kept as 4500 cents, and the A02 record's status becomes 2.
        assertEquals(4500, order["actualAmount"].asLong)
        assertEquals("2", AppHost.store.find("tableRecords", "tableNo", "A02")["status"].asString)
        // every table of the hall is free again
        until("the hall free") {
            // The count of 3 expects three tables on the map, all reading 无人.
            CashFlow.textsOf(tables.viewDataBinding.recyclerView2).count { it == "无人" } == 3
        }
    }

    /** A01 opened for two with 麻婆豆腐 ordered; its dishes screen. */
    private fun tableWithADish() {
        // A table for 2 with one 18.00 dish, ending on its dishes screen with a single row.
        open()
        table("A01")
        headCount("2")
        until("the counter for the table") { AppHost.top is CashActivity }
        val cash = AppHost.top as CashActivity
        until("the dishes") { CashFlow.find(cash.viewDataBinding.goodsLayout, "麻婆豆腐") != null }
        tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        until("the line") { cash.viewDataBinding.goodsList.adapter!!.itemCount == 1 }
        tap(cash.viewDataBinding.tablePayOrderText)
        until("the tables again") { AppHost.top is TableActivity && AppHost.top !== cash }
        until("A01 taken") { CashFlow.find(tables.viewDataBinding.recyclerView2, "¥18.00") != null }
        table("A01")
        until("the table's dishes") { AppHost.top is TableDishesActivity && dishes.viewDataBinding.dishesList.adapter!!.itemCount == 1 }
    }

    @Test
    fun anOrderIsReprintedAndAPreBillPrinted() {
        tableWithADish()
        // the order's header: 下单, and its reprint to the back kitchen
        val header = dishes.viewDataBinding.dishesList.getChildAt(0)
        assertEquals("下单", header.findViewById<TextView>(R.id.text_order_type)!!.text.toString())
        CashFlow.tapSeen(header.findViewById<View>(R.id.text_back_kitchen_table)!!)
        // The reprint is stored as the first tablePrints entry, with reprint type 1 and the area
        // and table joined as 大厅-A01.
        until("the reprint") { AppHost.store.all("tablePrints").size == 1 }
        val reprint = AppHost.store.all("tablePrints")[0]
        assertEquals("1", reprint["reprintType"].asString)
        assertEquals("大厅-A01", reprint["tableName"].asString)
        assertEquals("麻婆豆腐", reprint["lines"].asJsonArray.single().asJsonObject["goodsName"].asString)
        // The settlement control adds the pre-bill as a second print entry, for the 1800-cent
        // total.
        tap(dishes.viewDataBinding.settlementText)
        until("the pre-bill") { AppHost.store.all("tablePrints").size == 2 }
        assertEquals(1800, AppHost.store.all("tablePrints")[1]["amount"].asLong)
    }

    @Test
    fun aDishIsReturnedAndTheTableCleared() {
        tableWithADish()
        // Returning the only dish empties both the dishes list and the stored record's lines.
        CashFlow.tapSeen(dishActions("麻婆豆腐").findViewById<View>(R.id.tv_table_retreat)!!)
        CashFlow.tapSeen(CashFlow.popup().findViewById<View>(R.id.button_confirm_operation)!!)
        until("the dish returned") { dishes.viewDataBinding.dishesList.adapter!!.itemCount == 0 }
        assertEquals(0, AppHost.store.find("tableRecords", "tableNo", "A01")["lines"].asJsonArray.size())
        // The screen is held in a local, because closing the table finishes it and the dishes
        // getter reads whatever is on top.
        val screen = dishes
        tap(screen.viewDataBinding.closeTableText)
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.re_ok)!!)
        until("the table cleared") { screen.isFinishing }
        // The A01 record has status 0 once the table is cleared.
        assertEquals("0", AppHost.store.find("tableRecords", "tableNo", "A01")["status"].asString)
    }

    /** Another till opens A02 and orders there; its push reaches this till's print and voice service, which tells the tables. */
    @Test
    fun aTableOrderedAtAnotherTillShowsOnTheMap() {
        open()
        // Logs in through the API as another till would, sending the MD5 of the password, and uses
        // the returned token for the posts that follow.
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        val token = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject["token"].asString
        // Opening A02 for 4 returns the new record's serial number, and the goods post then names
        // that serial.
        val serial = AppHost.post("api/merchantapi/merchant/store_table_record/v1/open_table",
            mapOf("storeNo" to "S20001", "tableAreaId" to 1, "tableId" to 102, "tableNo" to "A02", "peopleNum" to "4"), token)["data"].asString
        AppHost.post("api/merchantapi/order/shop_card/v1/shop_add_goods", mapOf("channelSource" to 1, "storeNo" to "S20001",
            "serialNo" to serial, "tableName" to "大厅-A02", "peopleNum" to "4",
            "goodsInfoList" to listOf(mapOf("goodsSkuCode" to "G2102", "price" to 1800, "goodsName" to "麻婆豆腐"))), token)
        AppHost.run(500)
        // Before the push, no table on the map shows the 18.00 total.
        assertEquals(null, CashFlow.find(tables.viewDataBinding.recyclerView2, "¥18.00"))
        // the tables drop a refresh within 800 ms of the last (the start's); the push comes later
        Thread.sleep(900)
        // The push as this till receives it: type 8, the record's serial, table A02 and another
        // device's serial.
        PrintVoiceService.start(RuntimeEnvironment.getApplication(), "", 6, price = 1800,
            pushData = PushData(pushType = "8", tableRecordId = serial, tableNo = "A02", deviceSn = "another-till"))
        // the service runs (the other services the app started meanwhile are not this test's)
        val app = RuntimeEnvironment.getApplication()
        // nextStartedService takes each started intent off Robolectric's queue, and only the
        // PrintVoiceService ones are built and run.
        var started = shadowOf(app).nextStartedService
        while (started != null) {
            if (started.component?.className == PrintVoiceService::class.java.name) {
                Robolectric.buildService(PrintVoiceService::class.java, started).create().startCommand(0, 1)
            }
            started = shadowOf(app).nextStartedService
        }
        // Running the service updates the map, which now shows A02 at 18.00.
        until("A02 taken") { CashFlow.find(tables.viewDataBinding.recyclerView2, "¥18.00") != null }
    }

    /** A keyboard-wedge scanner types [code] and Enter (letters and '_' with shift). */
    private fun scan(code: String) {
        // Each key is a down event followed by an up event, dispatched to the tables screen.
        fun key(k: Int) {
            tables.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, k))
            tables.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, k))
        }
        // The appended newline becomes Enter, which ends the scanned code.
        for (c in code + "\n") {
            // Shift is held around capitals and around '_', which is the shifted minus key.
            val shift = c.isUpperCase() || c == '_'
            if (shift) tables.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT))
            key(when {
                c == '\n' -> KeyEvent.KEYCODE_ENTER
                c == '_' -> KeyEvent.KEYCODE_MINUS
                // Key codes for 0 to 9 and for A to Z are consecutive, so an offset from KEYCODE_0
                // or KEYCODE_A gives each key, and lowercase letters use the same keys without
                // shift.
                c.isDigit() -> KeyEvent.KEYCODE_0 + (c - '0')
                else -> KeyEvent.KEYCODE_A + (c.uppercaseChar() - 'A')
            })
            if (shift) tables.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SHIFT_LEFT))
        }
    }

    @Test
    fun aPickupCodeIsScannedAndWrittenOff() {
        open {
            // Seeds an order with status 1 whose orderNo and takeCode are the two parts the
            // scanned code carries.
            AppHost.store.add("orders", JsonParser.parseString(
                """{"orderNo":"O88001","mchtNo":"M10002","storeNo":"S20001","status":"1","takeCode":"6688"}""").asJsonObject)
        }
        // The code joins a prefix, the order number and the take code with underscores.
        scan("ZT_O88001_6688")
        until("the prompt") { CashFlow.find(CashFlow.dialog(), "确定核销订单O88001吗？") != null }
        ShadowToast.reset()
        tap(CashFlow.dialog().findViewById<View>(R.id.tv_confirm)!!)
        // Confirming moves the order to status 7 and shows 核销成功.
        until("written off") { AppHost.store.find("orders", "orderNo", "O88001")["status"].asString == "7" }
        until("the answer") { CashFlow.toast() == "核销成功" }
    }

    @Test
    fun storeMessagesAreReadFromTheTables() {
        open {
            // Two unread messages are seeded for the store, and the badge counts them.
            for (i in 1..2) AppHost.store.add("messages", JsonParser.parseString("""{"id":"$i","mchtNo":"M10002","storeNo":"S20001",
                "type":"1","title":"新订单$i","content":"您有新的订单","isRead":0,"createTime":"2024-06-0$i 12:00:00"}""").asJsonObject)
        }
        until("the badge") { tables.viewDataBinding.messageText.isShown && tables.viewDataBinding.messageText.text.toString() == "2" }
        CashFlow.tapSeen(tables.viewDataBinding.messBar)
        val popup = CashFlow.popup()
        until("the messages") { CashFlow.find(popup, "新订单1") != null && CashFlow.find(popup, "新订单2") != null }
        // Marking all as read sets isRead to 1 on each stored message and hides the badge.
        tap(popup.findViewById<View>(R.id.tv_msg_all_read)!!)
        until("all read") { AppHost.store.where("messages", "storeNo", "S20001").all { it["isRead"].asInt == 1 } }
        until("the badge gone") { !tables.viewDataBinding.messageText.isShown }
    }

    /** 收银 on the tables screen: a sale with no table, paid at the pay screen as the counter's is, and kept. */
    @Test
    fun aSaleWithNoTableIsPaid() {
        open()
        // rightPre opens the counter with no table chosen.
        CashFlow.tapSeen(tables.viewDataBinding.rightPre)
        until("the counter") { AppHost.top is CashActivity }
        val cash = AppHost.top as CashActivity
        until("the dishes") { CashFlow.find(cash.viewDataBinding.goodsLayout, "麻婆豆腐") != null }
        tapText(cash.viewDataBinding.goodsLayout, "麻婆豆腐")
        until("the line") { cash.viewDataBinding.goodsList.adapter!!.itemCount == 1 }
        // With no table, the control that placed the table order leads to the pay screen instead.
        CashFlow.tapSeen(cash.viewDataBinding.tablePayOrderText)
        until("the pay screen") { AppHost.top is AccountsActivity }
        val pay = AppHost.top as AccountsActivity
        until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString() == "18.00" }
        CashFlow.tapSeen(pay.viewDataBinding.tvPay)
        until("the tables after paying") { AppHost.top is TableActivity }
        val order = AppHost.store.where("orders", "storeNo", "S20001").single()
        assertEquals("1", order["status"].asString)
        assertEquals(1800, order["actualAmount"].asLong)
        // This sale creates no table record.
        assertTrue(AppHost.store.all("tableRecords").isEmpty())
    }

    /** 更多 → 库存: the stock screen lists the store's dishes. */
    @Test
    fun theToolsMenuReachesTheStock() {
        open()
        CashFlow.tapSeen(tables.viewDataBinding.tools)
        CashFlow.tapSeen(CashFlow.dialog().findViewById<View>(R.id.tools_stock)!!)
        // The stock screen passes once the dish name appears anywhere in its window.
        until("the stock of the dishes") { AppHost.top is com.hd.stock.StockActivity && CashFlow.find(AppHost.top.window.decorView, "麻婆豆腐") != null }
    }

    @Test
    fun theToolsMenuReachesTheHandover() {
        open()
        CashFlow.tapSeen(tables.viewDataBinding.tools)
        val tools = CashFlow.dialog()
        // The wait holds the tap until the cashier's name has filled the tools dialog.
        until("the cashier") { CashFlow.find(tools, "王店长") != null }
        CashFlow.tapSeen(tools.findViewById<View>(R.id.tools_duty)!!)
        until("the handover") { AppHost.top is DutyActivity }
    }
}
