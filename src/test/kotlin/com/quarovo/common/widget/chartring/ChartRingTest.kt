/*
 * Draws a ChartRing with two values into a 300 by 300 bitmap using native graphics. It checks the
 * colour at points on the ring, showing that each value's arc follows its share of the total: 100
 * of 400 is a quarter, or 90°.
 */
package com.quarovo.common.widget.chartring

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.common.widget.chartring.bean.CentreText
import com.quarovo.common.widget.chartring.bean.ChartData
import com.quarovo.common.widget.chartring.bean.RingData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartRingTest {
    @Test
    fun ringSharesFollowTheValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ring = ChartRing(activity, Robolectric.buildAttributeSet().build())
        val blue = Color.rgb(0x1E, 0x88, 0xE5)
        val orange = Color.rgb(0xFF, 0x8C, 0x00)
        // 微信 one quarter (0° to 90°, clockwise from 3 o'clock), 现金 the rest
        ring.setCharData(ChartData(mutableListOf(CentreText("销售额", 20, Color.BLACK)),
            mutableListOf(RingData("微信", 100, blue), RingData("现金", 300, orange))))
        // Measured and laid out at exactly 300 px each way, so the ring's centre is at 150,150.
        ring.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        ring.layout(0, 0, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        ring.draw(Canvas(bitmap))

        // points on the middle of the 50 px stroke (radius 125 around 150,150)
        assertEquals(blue, bitmap.getPixel(238, 238))     // 45°
        // An offset of 88 px on both axes lies on radius 125 (125 × cos 45° ≈ 88). 150 - 88 = 62
        // is 225°, inside 现金's arc from 90° to 360°.
        assertEquals(orange, bitmap.getPixel(62, 62))     // 225°
        // Straight above the centre at radius 125 is 270°, still in the 现金 arc.
        assertEquals(orange, bitmap.getPixel(150, 25))    // 270°
    }
}
