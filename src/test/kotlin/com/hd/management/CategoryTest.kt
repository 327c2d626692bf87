/*
 * Exercises both category editors of goods management against the backend store. Each test adds,
 * renames, reorders by drag and deletes one entry, waiting on the screen and then checking the
 * names and sort values kept for S10001. open logs in and waits for the goods list before every
 * test. submitDialog is the shared way to fill in and confirm the content dialogs.
 */
package com.hd.management

import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.management.GoodsHost.click
import com.hd.management.GoodsHost.popup
import com.hd.management.GoodsHost.texts
import com.hd.management.GoodsHost.waitFor
import com.hd.management.GoodsHost.withText
import com.hd.management.fragment.CashRegManagedGroupsFragment
import com.hd.management.fragment.CategoryManagementFragment
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** 分类管理 and 收银台分组管理 of the retail store S10001 (groups 饮料, 零食). */
@RunWith(AndroidJUnit4::class)
class CategoryTest {
    private lateinit var activity: GoodsManagementActivity
    /**
     * A getter, so it reads the activity set in open each time instead of a value fixed at
     * construction.
     */
    private val window: View get() = activity.window.decorView

    @Before
    fun open() {
        GoodsHost.logIn("M10001", "S10001")
        activity = GoodsHost.launch()
        waitFor { texts(window).contains("可口可乐 330ml") }
    }

    /**
     * Names of the categories of S10001, in the order the store returns them.
     */
    private fun names() = GoodsHost.backend.store.where("categories", "storeNo", "S10001").map { it["menuName"].asString }

    /** Types into the content dialog shown last and submits it. */
    private fun submitDialog(text: String? = null) {
        // With no text the dialog is only confirmed, as the delete steps do.
        if (text != null) popup().requireViewById<EditText>(R.id.input_text).setText(text)
        click(popup().requireViewById<View>(R.id.submit))
    }

    @Test
    fun categoriesAddRenameSortAndDelete() {
        click(activity.requireViewById<View>(R.id.button_more))
        click(withText(popup(), "商品分类管理"))
        waitFor { GoodsHost.screen(activity) is CategoryManagementFragment && texts(window).contains("零食") }

        click(activity.requireViewById<View>(R.id.add_category))
        submitDialog("日用品")
        waitFor { texts(window).contains("日用品") }
        assertEquals(listOf("饮料", "零食", "日用品"), names())

        val list = activity.requireViewById<ListView>(R.id.lv)
        // Selects the third row, 日用品, before its edit control is tapped.
        list.performItemClick(list.getChildAt(2), 2, 2)
        click(list.getChildAt(2).requireViewById<View>(R.id.group_edit))
        submitDialog("日用百货")
        waitFor { texts(window).contains("日用百货") }
        assertEquals("日用百货", names()[2])

        click(activity.requireViewById<View>(R.id.text_update_category_sort))
        // Drags the third item to the top, and the wait below only needs a sort value to be kept
        // for it.
        GoodsHost.drag(activity.requireViewById(R.id.recycle_classify_sort), 2, 0)
        waitFor { GoodsHost.backend.store.find("categories", "menuName", "日用百货")!!.has("sort") }
        click(activity.requireViewById<View>(R.id.back))
        // Holds only if 日用百货 is shown and comes before 饮料: indexOf gives -1 when the name is
        // missing, which lies outside 0 until n.
        waitFor { texts(window).indexOf("日用百货") in 0 until texts(window).indexOf("饮料") }

        // After the drag, 日用百货 is the first row.
        list.performItemClick(list.getChildAt(0), 0, 0)
        click(list.getChildAt(0).requireViewById<View>(R.id.group_delete))
        submitDialog()
        waitFor { !texts(window).contains("日用百货") }
        assertNull(GoodsHost.backend.store.find("categories", "menuName", "日用百货"))
    }

    @Test
    fun cashierGroupsAddRenameSortAndDelete() {
        click(activity.requireViewById<View>(R.id.addCategory))
        waitFor { GoodsHost.screen(activity) is CashRegManagedGroupsFragment && texts(window).contains("零食") }

        click(activity.requireViewById<View>(R.id.btn_add_category))
        submitDialog("促销")
        waitFor { texts(window).contains("促销") }

        click(withText(window, "促销"))
        click((withText(window, "促销").parent as View).requireViewById<View>(R.id.edit))
        submitDialog("特价")
        waitFor { texts(window).contains("特价") }
        // 促销 was renamed rather than added again, so three names remain.
        assertEquals(listOf("饮料", "零食", "特价"), names())

        click(activity.requireViewById<View>(R.id.btn_menu_sort))
        GoodsHost.drag(activity.requireViewById(R.id.recycler_view), 2, 0)
        // Dragged from position 2 to position 0, 特价 must be kept with sort 1.
        waitFor { GoodsHost.backend.store.find("categories", "menuName", "特价")!!["sort"]?.asInt == 1 }

        click(activity.requireViewById<View>(R.id.back))
        click(withText(window, "特价"))
        click((withText(window, "特价").parent as View).requireViewById<View>(R.id.categoryDelete))
        submitDialog()
        waitFor { !texts(window).contains("特价") }
        assertEquals(listOf("饮料", "零食"), names())

        click(activity.requireViewById<View>(R.id.back))
        // Leaving the group manager leads back to the cashier category screen.
        waitFor { GoodsHost.screen(activity) is com.hd.management.fragment.CashierCategoryFragment }
    }
}
