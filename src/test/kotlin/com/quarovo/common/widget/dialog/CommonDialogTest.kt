/*
 * Robolectric tests of CommonDialog, each on a set-up AppCompatActivity whose views are read and
 * clicked by id. The first checks that confirm runs only the confirm callback and dismisses the
 * dialog. The second lets the main looper's clock run past a countdown and checks that confirm is
 * then enabled.
 */
package com.quarovo.common.widget.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class CommonDialogTest {
    @Test
    fun confirmRunsTheCallbackAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        // Both lambdas write to one list, so the assertion below shows both which callback ran and
        // that only one did.
        val dialog = CommonDialog(activity, "提示", "确定将所选商品设置为记库存吗？")
            .callback({ answers += "confirm" }, { answers += "cancel" })
        // The views are looked up only after show, when the dialog's content exists; before that
        // the !! lookups would fail.
        dialog.show()
        assertEquals("确定将所选商品设置为记库存吗？", dialog.findViewById<TextView>(R.id.tv_desc)!!.text.toString())
        // With only a title and a message given, the confirm button still reads 确定, the same text
        // the second test passes explicitly.
        assertEquals("确定", dialog.findViewById<TextView>(R.id.tv_confirm)!!.text.toString())

        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()

        assertEquals(listOf("confirm"), answers)
        assertFalse(dialog.isShowing)
    }

    /** A countdown dialog whose confirm is clickable while counting can still be confirmed once the countdown ends. */
    @Test
    fun confirmStaysClickableAfterTheCountdown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The arguments are title, message, confirm text, a 3000 ms countdown and the flag the
        // comment above describes.
        val dialog = CommonDialog(activity, "提示", "确定提交吗？", "确定", 3000L, true)
        dialog.show()
        // Advancing the looper 4 s, one second past the 3000 ms countdown, runs every tick task
        // posted in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(dialog.findViewById<TextView>(R.id.tv_confirm)!!.isEnabled)
    }
}
