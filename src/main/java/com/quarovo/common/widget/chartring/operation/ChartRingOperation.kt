/*
 * Holds a fixed set of drawing settings for a ring chart: stroke widths, overall size, the centre
 * text's colour, spacing and size, and the colour and width of the gaps. Values are gathered in
 * the mutable Builder, whose fields start with defaults. builder() then copies them into a new
 * instance through the secondary constructor, so later changes to the Builder leave instances
 * already built unchanged.
 */
package com.quarovo.common.widget.chartring.operation

import android.graphics.Color

/**
 * All eight properties are read-only and set once in the primary constructor; no range is checked,
 * so zero or negative sizes pass through as given.
 */
class ChartRingOperation {

    // width
    val chartStrokeWidth: Int

    val width: Int

    val height: Int

    //text字体颜色
    val centreTextColor: Int

    // text间距
    val centreTextSpacing: Int

    // text字体大小
    val centreTextSize: Int

    //间隙颜色
    val intervalColor: Int

    //间隙宽度
    val intervalStrokeWidth: Int


    constructor(
        chartStrokeWidth: Int,
        width: Int,
        height: Int,
        centreTextColor: Int,
        centreTextSpacing: Int,
        centreTextSize: Int,
        intervalColor: Int,
        intervalStrokeWidth: Int
    ) {
        this.chartStrokeWidth = chartStrokeWidth
        this.width = width
        this.height = height
        this.centreTextColor = centreTextColor
        this.centreTextSpacing = centreTextSpacing
        this.centreTextSize = centreTextSize
        this.intervalColor = intervalColor
        this.intervalStrokeWidth = intervalStrokeWidth
    }

    /**
     * Delegates to the primary constructor, reading each Builder field in the same order as its
     * parameters.
     */
    constructor(builder: Builder) : this(
        builder.chartStrokeWidth,
        builder.width,
        builder.height,
        builder.centreTextColor,
        builder.centreTextSpacing,
        builder.centreTextSize,
        builder.intervalColor,
        builder.intervalStrokeWidth
    )

    /**
     * Each setter returns this same Builder so calls can be chained; unset fields keep defaults
     * such as a 300 by 300 size, a stroke of 50 and a gap stroke of 5.
     */
    class Builder {
        var chartStrokeWidth: Int = 50
        var width: Int = 300
        var height: Int = 300
        var centreTextColor: Int = Color.BLACK
        var centreTextSpacing: Int = 10
        var centreTextSize: Int = 20
        var intervalColor: Int = Color.WHITE
        var intervalStrokeWidth: Int = 5

        fun setChartStrokeWidth(chartStrokeWidth: Int): Builder {
            this.chartStrokeWidth = chartStrokeWidth
            return this
        }

        fun setWidth(width: Int): Builder {
            this.width = width
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setCentreTextColor(centreTextColor: Int): Builder {
            this.centreTextColor = centreTextColor
            return this
        }

        fun setCentreTextSpacing(centreTextSpacing: Int): Builder {
            this.centreTextSpacing = centreTextSpacing
            return this
        }

        fun setCentreTextSize(centreTextSize: Int): Builder {
            this.centreTextSize = centreTextSize
            return this
        }

        fun setIntervalColor(intervalColor: Int): Builder {
            this.intervalColor = intervalColor
            return this
        }

        fun setIntervalStrokeWidth(intervalStrokeWidth: Int): Builder {
            this.intervalStrokeWidth = intervalStrokeWidth
            return this
        }

        // May be called more than once; each call returns a new instance holding the Builder's
        // current values.
        fun builder(): ChartRingOperation {
            return ChartRingOperation(this)
        }
    }
}
