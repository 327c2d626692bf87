/*
 * Fallback values that ChartRing uses when an XML attribute is absent; sizes are in pixels and the
 * colours are android.graphics.Color ints.
 */
package com.quarovo.common.widget.chartring.constant

import android.graphics.Color

/**
 * @Description 常量
 */
object Constant {
    const val DEFAULT_WIDTH = 300
    const val DEFAULT_HEIGHT = 300
    const val DEFAULT_CHART_STROKE_WIDTH = 50
    const val DEFAULT_CENTRE_TEXT_COLOR = Color.BLACK
    const val DEFAULT_CENTRE_TEXT_SPACING = 10
    const val DEFAULT_CENTRE_TEXT_SIZE = 20

    const val DEFAULT_INTERVAL_COLOR = Color.WHITE
    const val DEFAULT_INTERVAL_STROKE_WIDTH = 5
}
