/*
 * Lays out and draws a vertical stack of centre text lines, each centred horizontally, with the
 * whole block centred vertically within the operation's width and height. drawCentreText first
 * measures every line into measureCentreText, then walks the lines using those cached sizes, so
 * both loops must stay in step by index. One Paint is reused, and per-line size and colour changes
 * stay on it until setChartRingOperation rebuilds it.
 */
package com.quarovo.common.widget.chartring.draw

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.quarovo.common.widget.chartring.bean.CentreText
import com.quarovo.common.widget.chartring.operation.ChartRingOperation

/**
 * @Description 圆心文字绘制
 */
class DrawCentreText(private var chartRingOperation: ChartRingOperation) {
    private lateinit var centreTextPaint: Paint
    /**
     * Width and height of each line, in the same order as the text list; cleared and refilled on
     * each measure.
     */
    private val measureCentreText: MutableList<Array<Int>> = mutableListOf()

    init {
        initPaint()
    }

    private fun initPaint() {
        centreTextPaint = Paint().apply {
            isAntiAlias = true
            color = chartRingOperation.centreTextColor
            textSize = chartRingOperation.centreTextSize.toFloat()
            val font: Typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
            typeface = font
        }
    }

    /**
     * 测量中心文字，高度总和
     */
    private fun measureCentreHeight(centreText: List<CentreText>): Int {
        measureCentreText.clear()
        var height = 0
        centreText.forEach { everyText ->
            val everyTextWH = measureCentreText(everyText)
            measureCentreText.add(everyTextWH)
            height += everyTextWH[1]
        }
        // Spacing falls only between lines, so three lines give two gaps.
        height += (centreText.size - 1) * chartRingOperation.centreTextSpacing
        return height
    }

    /**
     * 测量某个中心文字的宽高
     */
    private fun measureCentreText(centreText: CentreText): Array<Int> {
        val rect = Rect()
        // A size of 0 keeps the paint's current size, which may be the previous line's, so that
        // line is measured at whatever size the paint last had.
        centreText.size.takeIf { it != 0 }?.run {
            centreTextPaint.setTextSize(centreText.size.toFloat())
        }

        centreTextPaint.getTextBounds(centreText.text, 0, centreText.text.length, rect)
        return arrayOf(rect.width(), rect.height())
    }

    /**
     * 绘制中心文字
     */
    fun drawCentreText(centreText: List<CentreText>?, canvas: Canvas?) {
        if (centreText != null) {
            val measureCentreHeight = measureCentreHeight(centreText)
            // Centres the block vertically. The y value is a text baseline, and each line's
            // baseline sits one line height below the top of that line.
            var startY = (chartRingOperation.height / 2f) - (measureCentreHeight / 2f)
            for (i in centreText.indices) {
                startY += measureCentreText[i][1]
                val startX: Float = (chartRingOperation.width / 2f) - measureCentreText[i][0] / 2f
                if (centreText[i].size != 0) {
                    centreTextPaint.setTextSize(centreText[i].size.toString().toFloat())
                }
                if (centreText[i].color != 0) {
                    centreTextPaint.color = centreText[i].color
                }
                canvas?.drawText(centreText[i].text, startX, startY, centreTextPaint)
                startY += chartRingOperation.centreTextSpacing
            }
        }
    }


    fun setChartRingOperation(chartRingOperation: ChartRingOperation) {
        this.chartRingOperation = chartRingOperation
        initPaint()
    }
}
