/*
 * Draws a filled rectangle in the builder's colour in the gap that getItemOffsets leaves after
 * each item. A subclass only picks the direction and supplies a Builder whose build() returns it.
 * The builder's values are copied once at construction, so later changes to the builder do not
 * reach a built decoration.
 */
package com.quarovo.base.plugin.widget.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A line of one colour and size after each item: below it (horizontal) or at its right (vertical),
 * shortened by the two margins at its ends.
 */
abstract class DividerItemDecoration(private val vertical: Boolean, builder: Builder) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = builder.color }
    private val size = builder.size
    private val marginStart = builder.marginStart
    private val marginEnd = builder.marginEnd

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves size pixels on the right (vertical) or at the bottom (horizontal) of every
        // item, the last one included, so onDraw paints into space that no item covers.
        if (vertical) outRect.set(0, 0, size, 0) else outRect.set(0, 0, 0, size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are visited. Example, horizontal with size 2 and margin(16, 16):
        // a child with left 0, right 1080 and bottom 200 gets the rectangle 16, 200, 1064, 202.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (vertical) {
                c.drawRect(child.right.toFloat(), (child.top + marginStart).toFloat(),
                    (child.right + size).toFloat(), (child.bottom - marginEnd).toFloat(), paint)
            } else {
                c.drawRect((child.left + marginStart).toFloat(), child.bottom.toFloat(),
                    (child.right - marginEnd).toFloat(), (child.bottom + size).toFloat(), paint)
            }
        }
    }

    abstract class Builder(private val context: Context) {
        internal var color = Color.GRAY
        internal var size = 1
        internal var marginStart = 0
        internal var marginEnd = 0

        fun colorResId(@ColorRes colorId: Int) = apply { color = ContextCompat.getColor(context, colorId) }

        /**
         * getDimensionPixelSize rounds the dimension to whole pixels. margin, by contrast, takes
         * raw pixel values.
         */
        fun sizeResId(@DimenRes sizeId: Int) = apply { size = context.resources.getDimensionPixelSize(sizeId) }

        fun margin(start: Int, end: Int) = apply { marginStart = start; marginEnd = end }

        abstract fun build(): DividerItemDecoration
    }
}
