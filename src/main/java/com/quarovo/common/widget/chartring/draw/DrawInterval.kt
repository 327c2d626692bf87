/*
 * Draws separator lines between ring segments by stroking each segment's pie-slice outline in the
 * interval colour. Angles are derived as in DrawRing, from each value's share of the total, so the
 * separators line up with the segment edges.
 */
package com.quarovo.common.widget.chartring.draw

import android.graphics.Canvas
import android.graphics.Paint
import com.quarovo.common.widget.chartring.bean.RingData
import com.quarovo.common.widget.chartring.operation.ChartRingOperation

/**
 * @Description 圆环间隔绘制
 */
class DrawInterval(private var chartRingOperation: ChartRingOperation) {
    private var chartMax: Long = 0
    private lateinit var intervalPaint: Paint

    init {
        initPaint()
    }

    private fun initPaint() {
        intervalPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = chartRingOperation.intervalStrokeWidth.toFloat()
            color = chartRingOperation.intervalColor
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

    /**
     * 绘制圆形间隔
     * canvas.drawArc(left,top,right,bottom,startAngle,sweepAngle,useCenter,paint);
     * 参数解释：
     * left，top：是 弧形 所在矩形 的左上角坐标
     * right，bottom:是 弧形 所在矩形 的右下角坐标
     * startAngle：弧形的起始角度（X轴的正向，即正右的方向，是0度的位置；顺时针为正角度，逆时针为负角度）
     * sweepAngle：弧形划过的角度
     * userCenter：是 是否有弧形的两边，true有，false没有
     * paint：就是一个使用的画笔，其中可以设置图形的颜色等效果
     * 注：如果要绘制的是弧形，而不是扇形，那么 userCenter 为false时，而且Style是STROKE（空心）
     */
    fun drawInterval(data: List<RingData>?, canvas: Canvas?) {
        val width = chartRingOperation.width
        val height = chartRingOperation.height
        if (data != null) {
            // The total is recomputed from the current data on every draw; each segment sweeps 360
            // times its share of it.
            chartMax = measureChartLength(data)
        }
        var startAngle = 0f
        var sweepAngle = 0f
        data?.forEach {
            startAngle += sweepAngle
            sweepAngle = 360f * it.value / chartMax
            // A segment over 359 degrees leaves no boundary to mark; since forEach is inline,
            // return leaves drawInterval itself, so neither this nor any later item gets a
            // separator.
            if (sweepAngle > 359f) {
                // 不大于360的范围之内
                return
            }
            var areaHeight = chartRingOperation.intervalStrokeWidth.toFloat()
            var left = 0f
            var top = 0f
            var right = width.toFloat()
            var bottom = height.toFloat()
            // With useCenter true and a STROKE paint, the arc plus both radii are drawn, and the
            // radii form the visible separators; the bounds are the full width and height, not
            // inset as in DrawRing.
            canvas?.drawArc(
                left, top,
                right, bottom,
                startAngle, sweepAngle, true,
                intervalPaint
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
