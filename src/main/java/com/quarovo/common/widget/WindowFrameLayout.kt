/*
 * A FrameLayout that passes window insets to each of its children instead of stopping at the first
 * child that handles them. It also asks for insets to be applied again when a child is added
 * through the single-argument addView, so late children still receive them.
 */
package com.quarovo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowFrameLayout constructor(
    context: Context,
    attributeSet: AttributeSet ?= null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    override fun addView(child: View?) {
        super.addView(child)
        requestApplyInsets()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var windowInsets = super.dispatchApplyWindowInsets(insets)
        // When the insets are not consumed, each child gets the original insets, and the value
        // returned is the last child's result.
        if (!insets!!.isConsumed) {
            for (i in 0 until childCount) {
                windowInsets = getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
        return windowInsets
    }
}
