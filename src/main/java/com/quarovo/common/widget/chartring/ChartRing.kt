/*
 * Custom view that draws a segmented ring chart with stacked centre text, handing each layer to
 * its own drawer. Layout attributes are read once into a ChartRingOperation that all three drawers
 * share, and setChartRingOperation swaps that shared configuration in each of them. Data arrives
 * through setCharData, which stores the ring and text lists and invalidates. onDraw then paints
 * ring segments, interval lines and centre text in that order.
 */
package com.quarovo.common.widget.chartring

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import com.quarovo.common.R
import com.quarovo.common.widget.chartring.bean.CentreText
import com.quarovo.common.widget.chartring.bean.ChartData
import com.quarovo.common.widget.chartring.bean.RingData
import com.quarovo.common.widget.chartring.constant.Constant
import com.quarovo.common.widget.chartring.draw.DrawCentreText
import com.quarovo.common.widget.chartring.draw.DrawInterval
import com.quarovo.common.widget.chartring.draw.DrawRing
import com.quarovo.common.widget.chartring.operation.ChartRingOperation

class ChartRing : View {
    /**
     * Shared configuration: the same instance is handed to all three drawers, so they agree on
     * width, height and sizes.
     */
    private lateinit var chartRingOperation: ChartRingOperation
    private lateinit var drawRing: DrawRing
    private lateinit var drawCentreText: DrawCentreText
    private lateinit var drawInterval: DrawInterval
    /**
     * Null until setCharData is called; with null lists the drawers draw nothing.
     */
    private var ringData: List<RingData>? = null
    private var centreText: List<CentreText>? = null

    constructor(context: Context) : super(context) {
        chartRingOperation = ChartRingOperation.Builder().builder()
        drawRing = DrawRing(chartRingOperation)
        drawCentreText = DrawCentreText(chartRingOperation)
        drawInterval = DrawInterval(chartRingOperation)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    ) {
        init(context, attrs)
    }

    /**
     * Reads the XML attributes, falling back to Constant values, then builds the operation and
     * drawers from them; every constructor that receives attributes calls this.
     */
    private fun init(context: Context, attrs: AttributeSet) {
        val builder = ChartRingOperation.Builder()
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ChartRing)
        try {
            obtainStyledAttributes.apply {

                val width =
                    getLayoutDimension(R.styleable.ChartRing_android_layout_width, Constant.DEFAULT_WIDTH)
                val height =
                    getLayoutDimension(R.styleable.ChartRing_android_layout_height, Constant.DEFAULT_HEIGHT)
                val chartStrokeWidth =
                    getLayoutDimension(R.styleable.ChartRing_chartStrokeWidth, Constant.DEFAULT_CHART_STROKE_WIDTH)
                val centreTextColor =
                    getColor(R.styleable.ChartRing_centreTextColor, Constant.DEFAULT_CENTRE_TEXT_COLOR)
                val centreTextSpacing =
                    getLayoutDimension(R.styleable.ChartRing_centreTextSpacing, Constant.DEFAULT_CENTRE_TEXT_SPACING)
                val centreTextSize =
                    getLayoutDimension(R.styleable.ChartRing_centreTextSize, Constant.DEFAULT_CENTRE_TEXT_SIZE)
                val intervalColor =
                    getLayoutDimension(R.styleable.ChartRing_intervalColor, Constant.DEFAULT_INTERVAL_COLOR)
                val intervalStrokeWidth =
                    getLayoutDimension(R.styleable.ChartRing_intervalStrokeWidth, Constant.DEFAULT_INTERVAL_STROKE_WIDTH)

                // getLayoutDimension returns -1 for match_parent, so that case leaves the
                // builder's width unset instead of passing a negative size.
                if (width != -1) {
                    builder.setWidth(width)
                }
                if (height != -1) {
                    builder.setHeight(height)
                }
                builder.setChartStrokeWidth(chartStrokeWidth)
                    .setCentreTextColor(centreTextColor)
                    .setCentreTextSpacing(centreTextSpacing)
                    .setCentreTextSize(centreTextSize)
                    .setIntervalColor(intervalColor)
                    .setIntervalStrokeWidth(intervalStrokeWidth)
            }
        } finally {
            // Recycled in finally so the TypedArray is released even when reading an attribute
            // throws.
            obtainStyledAttributes.recycle()
        }
        // Drawers are created only after the operation is built, since each reads its settings at
        // construction to set up its paint.
        chartRingOperation = builder.builder()
        drawRing = DrawRing(chartRingOperation)
        drawCentreText = DrawCentreText(chartRingOperation)
        drawInterval = DrawInterval(chartRingOperation)
    }

    /**
     * Interval lines go over the ring segments and the text on top of both; all positions come
     * from the operation's width and height, not the view's measured size.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制圆环
        drawRing.drawRing(ringData, canvas)
        // 绘制间隔线
        drawInterval.drawInterval(ringData, canvas)
        // 绘制中心文字
        drawCentreText.drawCentreText(centreText, canvas)
    }

    /**
     * 刷新图表
     */
    fun refresh() {
        this.invalidate()
    }

    /**
     * 传入数据
     */
    fun setCharData(data: ChartData) {
        // The lists are kept by reference, so later changes to the ChartData lists appear on the
        // next draw.
        this.ringData = data.ringData
        this.centreText = data.centreText
        refresh()
    }

    /**
     * 重置配置操作类
     */
    fun setChartRingOperation(chartRingOperation: ChartRingOperation) {
        // Each drawer rebuilds its paint from the new operation, but nothing is invalidated here,
        // so the change shows only on the next draw, for example after refresh().
        this.chartRingOperation = chartRingOperation
        drawRing.setChartRingOperation(chartRingOperation)
        drawInterval.setChartRingOperation(chartRingOperation)
        drawCentreText.setChartRingOperation(chartRingOperation)
    }

}
