/*
 * Builds a CodeInputView with inputMax set to 2 through an attribute set. It adds four codes, one
 * of them twice, and checks that the listener hears one repeat and that only the first two
 * distinct codes are kept.
 */
package com.quarovo.common.widget.codeinput

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.erp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class CodeInputViewTest {
    @Test
    fun scannedCodesAreKeptOnceUpToTheMaximum() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The inputMax attribute is given as the string 2, as it would appear in a layout file.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.inputMax, "2").build()
        val codes = CodeInputView(activity, attrs)
        var repeats = 0
        codes.setOnCodeInputListener(object : CodeInputView.OnCodeInputListener {
            override fun inputRepeat() {
                repeats++
            }
        })
        activity.setContentView(codes)

        codes.addInputCode("6900000001101")
        // The same code again: it must be refused and reported through inputRepeat.
        codes.addInputCode("6900000001101")
        codes.addInputCode("6900000001102")
        // A third distinct code, beyond the maximum of 2, must not be kept.
        codes.addInputCode("6900000001103")
        // Measured and laid out before getInputCode is read.
        codes.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        codes.layout(0, 0, 1200, 100)

        assertEquals(1, repeats)
        assertEquals(listOf("6900000001101", "6900000001102"), codes.getInputCode())
    }
}
