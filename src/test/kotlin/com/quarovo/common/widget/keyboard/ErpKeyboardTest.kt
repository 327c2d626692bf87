/*
 * Tests ErpKeyboard under Robolectric. A listener appends each key to a StringBuilder and drops
 * its last character on back. The keyboard is laid out at 600×800 so its RecyclerView binds the
 * key views. Keys are then clicked by adapter position and the typed text is compared.
 */
package com.quarovo.common.widget.keyboard

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class ErpKeyboardTest {
    @Test
    fun keysTypeDigitsAndBackDeletes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val typed = StringBuilder()
        val keyboard = ErpKeyboard(activity)
        keyboard.initKeyboard(object : KeyboardAdapter.KeyboardListener {
            override fun onKeyInput(key: String) {
                typed.append(key)
            }

            override fun onBackInput() {
                // This would throw on an empty builder; here back comes after three keys, so the
                // length is 3.
                typed.setLength(typed.length - 1)
            }
        })
        activity.setContentView(keyboard)
        // Measuring and laying out are what make the key view holders exist for the lookups below.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        keyboard.layout(0, 0, 600, 800)
        // The cast throws if the keyboard's first child is not the key grid.
        val keys = keyboard.getChildAt(0) as RecyclerView

        for (position in listOf(0, 10, 4, 11)) {  // "1", ".", "5", back
            // Each click comes 60 ms after the last, on both the wall clock and the looper clock.
            Thread.sleep(60)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60))
            keys.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Worked through: "1", then "." gives "1.", "5" gives "1.5", and back trims it to "1.".
        assertEquals("1.", typed.toString())
    }
}
