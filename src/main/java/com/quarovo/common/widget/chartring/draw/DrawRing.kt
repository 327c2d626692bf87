/*
 * Draws the ring as one stroked arc per RingData, each sweeping its share of the summed values,
 * placed in list order clockwise from the 3 o'clock position at 0 degrees.
 */
package com.quarovo.common.widget.chartring.draw

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.quarovo.common.widget.chartring.bean.RingData
import com.quarovo.common.widget.chartring.operation.ChartRingOperation

/**
 * @Description 圆环绘制
 */
class DrawRing(private var chartRingOperation: ChartRingOperation) {
    private var chartMax: Long = 0
    private lateinit var ringPaint: Paint

    init {
        initPaint()
    }

    private fun initPaint() {
        ringPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = chartRingOperation.chartStrokeWidth.toFloat()
        }
    }

    /**
     * 测量图表长度
     */
    private fun measureChartLength(data: List<RingData>): Long {
        var chartLength: Long = 0
        data.forEach {
            chartLength += it.value
        }
        return chartLength
    }

    fun drawRing(data: List<RingData>?, canvas: Canvas?) {
        // Example: values 1 and 3 sum to 4, so the first arc runs from 0 to 90 degrees and the
        // second starts at 90 and sweeps 270.
        if (data != null) {
            chartMax = measureChartLength(data)
        }
        var startAngle = 0f
        var sweepAngle = 0f
        data?.forEach {
            // 图表颜色
            if (it.isExistColor()) {
                ringPaint.color = it.color!!
            } else {
                ringPaint.color = Color.RED
            }

            startAngle += sweepAngle
            sweepAngle = 360f * it.value / chartMax
            // Rounds a near-complete sweep up to a closed circle.
            if (sweepAngle > 359f) {
                // 不大于360的范围之内
                sweepAngle = 360f
            }
            var areaHeight = chartRingOperation.chartStrokeWidth / 2f
            // The bounds are inset by half the stroke so the whole stroke stays inside width by
            // height; for example, width 300 with stroke 50 gives 25 to 275.
            var left = (chartRingOperation.chartStrokeWidth / 2f)
            var top = (chartRingOperation.chartStrokeWidth / 2f)
            var right = chartRingOperation.width - (chartRingOperation.chartStrokeWidth / 2f)
            var bottom = chartRingOperation.height - (chartRingOperation.chartStrokeWidth / 2f)
            canvas?.drawArc(
                left, top,
                right, bottom,
                startAngle, sweepAngle, false,
                ringPaint
            )
        }
    }

    /**
     * 重置配置操作类
     */
    fun setChartRingOperation(chartRingOperation: ChartRingOperation) {
        this.chartRingOperation = chartRingOperation
        initPaint()
    }
}
