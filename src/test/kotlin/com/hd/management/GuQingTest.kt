package com.hd.management

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.management.GoodsHost.click
import com.hd.management.GoodsHost.texts
import com.hd.management.GoodsHost.waitFor
import com.hd.management.GoodsHost.withText
import com.hd.management.fragment.FoodGuQingFragment
import com.quarovo.erp.AppHost
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 沽清 at the restaurant 老街小馆 (S20001): dishes sold out, the day's stock, the restore time. */
@RunWith(AndroidJUnit4::class)
class GuQingTest {
    private lateinit var activity: GoodsManagementActivity
    private val window: View get() = activity.window.decorView

    @Before
    fun open() {
        GoodsHost.logIn("M10002", "S20001")
        activity = GoodsHost.launch()
        waitFor { texts(window).contains("宫保鸡丁") }
        click(activity.requireViewById<View>(R.id.text_gu_qing))
        waitFor { GoodsHost.screen(activity) is FoodGuQingFragment && texts(window).contains("麻婆豆腐") }
    }

    /**
     * A dish's row is the parent of its name text and holds the row's operating, stock and state
     * views.
     */
    private fun row(name: String) = withText(window, name).parent as View

    /**
     * Reads the record again on each call, so waits see updates the app has posted.
     */
    private fun dish(name: String) = GoodsHost.goods("S20001").first { it["goodsName"].asString == name }

    @Test
    fun soldOutDish() {
        // After the confirmation, the dish is stored as sold out with clearStatus 1 and quantity
        // 0, and its row's state reads 已沽清.
        click(row("麻婆豆腐").requireViewById<View>(R.id.text_child_operating))
        click(GoodsHost.dialog().requireViewById<View>(R.id.tv_confirm))
        waitFor { dish("麻婆豆腐")["clearStatus"].asInt == 1 }
        assertEquals("0", dish("麻婆豆腐")["quantity"].asString)
        assertEquals("已沽清", (row("麻婆豆腐").requireViewById<android.widget.TextView>(R.id.text_child_dish_states)).text.toString())
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    fun stockOfTheDayAndNextDayRestore() {
        click(row("拍黄瓜").requireViewById<View>(R.id.text_child_stock))
        val dialog = GoodsHost.dialog()
        // 不限 and 沽清 beside the field, inside the dialog's edge
        for (id in listOf(R.id.et_stock_count, R.id.text_stock_unlimit, R.id.text_stock_guqing))
            dialog.requireViewById<View>(id).let { assertTrue(AppHost.seen(it) && it.right < (it.parent as View).width) }
        dialog.requireViewById<EditText>(R.id.et_stock_count).setText("5")
        // the switch itself (it has no click listener of its own: click() would go to its parent)
        val recovery = dialog.requireViewById<View>(R.id.sw_recovery_stock)
        assertTrue(AppHost.seen(recovery))
        // The 250 ms pause keeps this tap apart from the last one, as click() does, since the app
        // drops taps that come too fast.
        Thread.sleep(250)
        recovery.performClick()
        GoodsHost.idle()
        val next = dialog.requireViewById<EditText>(R.id.et_stock_recovery_count)
        // The next-day field is checked as seen only after the switch is on.
        assertTrue(AppHost.seen(next))
        next.setText("20")
        click(dialog.requireViewById<View>(R.id.tv_confirm))
        // Stock 5 for today and 20 for the next day are stored, and clearStatus stays 0.
        waitFor { dish("拍黄瓜")["quantity"].asString == "5" }
        assertEquals("20", dish("拍黄瓜")["nextDayQuantity"].asString)
        assertEquals(0, dish("拍黄瓜")["clearStatus"].asInt)
    }

    @Test
    fun restoreTime() {
        click(activity.requireViewById<View>(R.id.tv_recovery_time))
        val dialog = GoodsHost.dialog()
        val spinner = dialog.requireViewById<com.quarovo.common.widget.spinner.MySpinner>(R.id.ms_recovery_time)
        click(spinner)
        // Picking 08:00 stores the merchant's restoreTime as the hour alone, "08".
        click(withText(GoodsHost.popup(), "08:00"))
        click(dialog.requireViewById<View>(R.id.tv_confirm))
        waitFor { GoodsHost.backend.store.find("restoreTimes", "mchtNo", "M10002")?.get("restoreTime")?.asString == "08" }
    }

    @Test
    fun searchByName() {
        // Of the two dishes, "鸡" matches only 宫保鸡丁, so 麻婆豆腐 leaves the list.
        activity.requireViewById<EditText>(R.id.search_input).setText("鸡")
        click(activity.requireViewById<View>(R.id.search))
        waitFor { !texts(window).contains("麻婆豆腐") }
        assertEquals(true, texts(window).contains("宫保鸡丁"))
    }
}
