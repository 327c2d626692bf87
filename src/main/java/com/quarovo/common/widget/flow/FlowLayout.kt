/*
 * onMeasure and onLayout walk the visible children in order with the same wrapping rule, so both
 * agree on where each row breaks. onMeasure measures each child with margins and sums the height
 * of the rows up to maxRows only. It records the full row count in rowCount, which
 * isMoreThanMaxLines compares with maxRows. onLayout places the children of the allowed rows and
 * collapses the rest to an empty rect. setMaxRows requests a layout, so the limit takes effect on
 * the next pass.
 */
package com.quarovo.common.widget.flow

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children left to right, wrapping to a new row when the width runs out. Only the first
 * maxRows rows are shown; isMoreThanMaxLines tells whether the last layout needed more.
 */
class FlowLayout(context: Context) : ViewGroup(context) {
    /**
     * Int.MAX_VALUE means no limit.
     */
    private var maxRows = Int.MAX_VALUE
    /**
     * Counts every row of the last measure, including the hidden ones.
     */
    private var rowCount = 0

    fun setMaxRows(rows: Int) {
        maxRows = rows
        requestLayout()
    }

    /**
     * Only valid after a measure pass, since rowCount is set in onMeasure.
     */
    fun isMoreThanMaxLines(): Boolean = rowCount > maxRows

    private fun margins(child: View): IntArray {
        // Children whose params carry no margins count as having zero margins on all four sides.
        val lp = child.layoutParams as? MarginLayoutParams ?: return intArrayOf(0, 0, 0, 0)
        return intArrayOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An UNSPECIFIED width gives no limit, so every child stays on one row.
        val limit = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var rows = 0
        var lineWidth = 0
        var lineHeight = 0
        var maxWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val m = margins(child)
            val w = child.measuredWidth + m[0] + m[2]
            val h = child.measuredHeight + m[1] + m[3]
            // A new row starts at the first child, or when this child would overflow a row that
            // already holds something. A child wider than the limit therefore sits alone on its
            // own row rather than looping.
            if (rows == 0 || lineWidth + w > limit && lineWidth > 0) {
                // Adds the height of the row just finished, only if its number is within maxRows.
                // For example, with maxRows = 2 and rows 30, 40 and 50 high, the height is 30 + 40
                // = 70.
                if (rows in 1..maxRows) height += lineHeight
                rows++
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
            maxWidth = maxOf(maxWidth, lineWidth)
        }
        // The last row never meets a break, so it is added here under the same rule. With no
        // visible children, rows stays 0 and nothing is added.
        if (rows in 1..maxRows) height += lineHeight
        rowCount = rows
        setMeasuredDimension(
            resolveSize(maxWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Uses the width actually given, which can differ from the measure limit.
        val limit = r - l - paddingLeft - paddingRight
        var row = 0
        var x = 0
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val m = margins(child)
            val w = child.measuredWidth + m[0] + m[2]
            val h = child.measuredHeight + m[1] + m[3]
            // Same break test as onMeasure, so a child lands in the row it was measured into.
            if (row == 0 || x + w > limit && x > 0) {
                if (row > 0) y += lineHeight
                row++
                x = 0
                lineHeight = 0
            }
            // Children past maxRows are laid out as an empty rect at the origin, so they take no
            // space and draw nothing.
            if (row > maxRows) {
                child.layout(0, 0, 0, 0)
                continue
            }
            val left = paddingLeft + x + m[0]
            child.layout(left, y + m[1], left + child.measuredWidth, y + m[1] + child.measuredHeight)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
