/*
 * Opens ContentDialog with each content adapter it takes (text input, a selection list and plain
 * text) and checks what a submit tap returns. open builds the dialog as its callers do, with the
 * tag add, and records every tag handed to onSubmit in submitted. click waits past the buttons'
 * 200 ms tap guard before each tap. After a submit, the adapter's result() holds the typed text or
 * the picked items.
 */
package com.quarovo.common.widget.contentdialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.common.R
import com.quarovo.common.widget.contentdialog.input.InputContentAdapter
import com.quarovo.common.widget.contentdialog.select.SelectContentAdapter
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ContentDialogTest {
    private lateinit var activity: Activity
    private val submitted = mutableListOf<String?>()

    @Before
    fun host() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /** Opens the dialog as its callers do: an adapter, two buttons, a listener. */
    private fun open(adapter: com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter<*>): ContentDialog {
        // The tag add is what onSubmit receives, so each test expects it in submitted.
        val dialog = ContentDialog(activity, "新增分类", "add")
            .setContentAdapter(adapter)
            .setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(tag: String?) {
                submitted += tag
            }
        })
        dialog.showPopupWindow()
        idle()
        return dialog
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A tap, after the pause a hand takes between taps (the buttons drop taps within 200 ms). */
    private fun click(dialog: ContentDialog, id: Int) {
        Thread.sleep(250)
        // Moves both the wall clock and the main looper's clock past the 200 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        dialog.contentView.findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun inputReturnsTheTypedNameAndRefusesAnEmptyOne() {
        val input = InputContentAdapter(true, "请输入分类名称")
        val dialog = open(input)

        // Submitting with the box empty is refused: nothing is submitted, the dialog stays open
        // and max_len_text shows the adapter's prompt.
        click(dialog, R.id.submit)
        assertTrue(submitted.isEmpty())
        assertTrue(dialog.isShowing)
        assertEquals("请输入分类名称", dialog.contentView.findViewById<TextView>(R.id.max_len_text)!!.text.toString())

        dialog.contentView.findViewById<EditText>(R.id.input_text)!!.setText("时令水果")
        click(dialog, R.id.submit)
        assertEquals(listOf<String?>("add"), submitted)
        // After a valid submit, result() returns the typed text and the dialog closes.
        assertEquals("时令水果", input.result())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun selectReturnsThePickedItem() {
        val select = SelectContentAdapter()
        val dialog = open(select)
        // The items are set after the dialog opens; idle lets the list take them in.
        select.setListSelectData(listOf(SelectData("1", "堂食", false), SelectData("2", "外卖", false)))
        idle()
        // The RecyclerView is the first child of the content_text container.
        val list = dialog.contentView.findViewById<android.view.ViewGroup>(R.id.content_text)!!.getChildAt(0) as RecyclerView
        // Measured and laid out by hand so the RecyclerView creates its rows; until then,
        // getChildAt(1) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 700)
        // Row 1 is 外卖, the second item.
        list.getChildAt(1).performClick()
        click(dialog, R.id.submit)

        // result() lists the selected items, which is only the tapped one.
        assertEquals(listOf("外卖"), select.result()!!.map { it.text })
        assertEquals(listOf<String?>("add"), submitted)
    }

    @Test
    fun textConfirmsOnSubmit() {
        val dialog = open(TextContentAdapter("分类删除后将不可恢复，是否继续此操作？"))
        // The plain-text adapter shows its message in tip_text.
        assertEquals("分类删除后将不可恢复，是否继续此操作？", dialog.contentView.findViewById<TextView>(R.id.tip_text)!!.text.toString())
        click(dialog, R.id.submit)
        assertEquals(listOf<String?>("add"), submitted)
    }
}
