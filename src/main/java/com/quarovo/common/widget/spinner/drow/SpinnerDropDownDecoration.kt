/*
 * Leaves a gap of space pixels under each row and draws a line of that width across it, inset by
 * paddingStart and paddingEnd. getItemOffsets reserves the gap, and onDrawOver paints over the
 * drawn children.
 */
package com.quarovo.common.widget.spinner.drow

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * 下拉框的分割线
 */
class SpinnerDropDownDecoration(private val space: Int, val paddingStart: Float, val paddingEnd: Float, val color: Int) :
    RecyclerView.ItemDecoration() {
    private val mBounds = Rect()

    private val paint = Paint()

    init {
        paint.color = color
        paint.isAntiAlias = true
        paint.strokeWidth = space.toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This is Rect.set(0, 0, 0, space), so only the bottom gets the gap.
        outRect[0, 0, 0] = space
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        c.save()
        val end = parent.width - paddingEnd
        val count = parent.childCount
        for (i in 0 until count) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // translationY makes lines follow rows while they animate. With space 2 and a
            // decorated bottom of 100, top is 98 and the line sits at y 99, the middle of the gap.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - space
            if (space > 0) {
                // childCount counts laid-out children, so the last one currently on screen gets no
                // line.
                if (i != count - 1) {
                    c.drawLine(paddingStart, top + space / 2f, end, top + space / 2f, paint)
                }
                if (count == 2) {
                    if (i == 0) {
                        c.drawLine(paddingStart, top + space / 2f, end, top + space / 2f, paint)
                    }
                }
            }
        }
        c.restore()
    }
}
