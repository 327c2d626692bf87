package com.hd.subscreen.util

import android.content.Context

object DensityUtil {

    /**
     * dp to whole pixels at the context's display density, rounded to the nearest pixel.
     */
    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
