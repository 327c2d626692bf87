/*
 * Adds goods in bulk on the batch add screen, reached from the more menu of goods management. A
 * scanned barcode fills one row from the barcode library and a second row is typed by hand. Both
 * rows are saved with one keep and one confirm, after which the backend goods of S10001 are
 * checked for the name, price and barcode of each.
 */
package com.hd.management

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.management.GoodsHost.click
import com.hd.management.GoodsHost.popup
import com.hd.management.GoodsHost.texts
import com.hd.management.GoodsHost.waitFor
import com.hd.management.GoodsHost.withText
import com.hd.management.fragment.BatchAddGoodsFragment
import com.hd.management.fragment.CashierCategoryFragment
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 批量新增 at the retail store S10001, with a barcode scanner (a hardware keyboard). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "qwerty")
class BatchAddTest {
    @Test
    fun scannedAndTypedRowsAreSavedTogether() {
        GoodsHost.logIn("M10001", "S10001")
        val activity = GoodsHost.launch()
        val window = activity.window.decorView
        waitFor { texts(window).contains("可口可乐 330ml") }
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "批量新增商品"))
        waitFor { GoodsHost.screen(activity) is BatchAddGoodsFragment }

        // 青岛啤酒 is in the barcode library (another merchant sells it): the scan fills a row
        GoodsHost.scan(activity, "6900000002302")
        val rows = activity.requireViewById<RecyclerView>(R.id.recycle_batch_add_goods)
        // The list holds the scanned row plus one more, and the add control sits in that second
        // row, row 1, as the click below shows.
        waitFor { rows.adapter!!.itemCount == 2 }
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(i)!!.itemView
        assertEquals("青岛啤酒", row(0).requireViewById<EditText>(R.id.text_goods_name).text.toString())
        assertEquals("8.00", row(0).requireViewById<EditText>(R.id.text_goods_price).text.toString())

        // After the add the list holds three items, and row 1 is the new row that is typed into.
        click(row(1).requireViewById<View>(R.id.const_add_goods))
        waitFor { rows.adapter!!.itemCount == 3 }
        row(1).requireViewById<EditText>(R.id.text_goods_name).setText("纸巾")
        row(1).requireViewById<EditText>(R.id.text_goods_price).setText("5")
        click(activity.requireViewById<View>(R.id.but_keep))
        click(GoodsHost.dialog().requireViewById<View>(R.id.tv_confirm))
        waitFor { GoodsHost.screen(activity) is CashierCategoryFragment }
        val beer = GoodsHost.goods("S10001").first { it["goodsName"].asString == "青岛啤酒" }
        // Prices are kept in cents: the 8.00 shown for the beer is kept as 800, and the 5 typed
        // for 纸巾 is kept as 500.
        assertEquals("800", beer["goodsPrice"].asString)
        assertEquals("6900000002302", beer["goodsBarCode"].asString)
        assertEquals("500", GoodsHost.goods("S10001").first { it["goodsName"].asString == "纸巾" }["goodsPrice"].asString)
    }
}
