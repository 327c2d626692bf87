/*
 * Builds a combination goods on the edit form. A name, a price and a scanned barcode are entered,
 * then two goods are picked in the combination dialog. After save, the backend record is checked
 * for its compose type, its price in cents, its barcode and the codes of its members.
 */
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
import com.quarovo.common.widget.codeinput.CodeInputView
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** 新增组合商品 at the retail store S10001: two goods in one, its barcode from the scanner. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "qwerty")
class ComposeGoodsTest {
    @Test
    fun combinationOfTwoGoods() {
        GoodsHost.logIn("M10001", "S10001")
        val activity = GoodsHost.launch()
        val window = activity.window.decorView
        waitFor { texts(window).contains("可口可乐 330ml") }
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "新增组合商品"))
        waitFor { GoodsHost.screen(activity) is EditGoodsFragment && texts(window).contains("新增组合商品") }

        activity.requireViewById<EditText>(R.id.goods_name_text).setText("饮料双拼")
        activity.requireViewById<EditText>(R.id.price_text).setText("4.00")
        GoodsHost.scan(activity, "6900000009001")
        // The scanned code lands in the code input as its only entry.
        assertEquals(listOf("6900000009001"), activity.requireViewById<CodeInputView>(R.id.codeInputView).getInputCode())

        click(activity.requireViewById<View>(R.id.add_combination))
        waitFor { texts(GoodsHost.dialog()).contains("矿泉水 550ml") }
        click(withText(GoodsHost.dialog(), "可口可乐 330ml"))
        click(withText(GoodsHost.dialog(), "矿泉水 550ml"))
        click(GoodsHost.dialog().requireViewById<View>(R.id.confirm))
        waitFor { texts(window).containsAll(listOf("可口可乐 330ml", "矿泉水 550ml")) }

        click(activity.requireViewById<View>(R.id.save))
        waitFor { GoodsHost.screen(activity) is CashierCategoryFragment }
        val combination = GoodsHost.goodsNamed("饮料双拼")!!
        assertEquals(1, combination["composeType"].asInt)
        // The 4.00 typed into the price field is kept as 400 cents.
        assertEquals("400", combination["goodsPrice"].asString)
        assertEquals("6900000009001", combination["goodsBarCode"].asString)
        // The codes are sorted, so the check does not depend on the order of composeList.
        assertEquals(listOf("G1101", "G1102"), combination["composeList"].asJsonArray.map { it.asJsonObject["goodsCode"].asString }.sorted())
    }
}
