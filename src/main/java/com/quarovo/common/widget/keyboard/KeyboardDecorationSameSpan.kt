/*
 * Splits one horizontal gap evenly among the columns and adds a top gap above each row after the
 * first.
 */
package com.quarovo.common.widget.keyboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class KeyboardDecorationSameSpan(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // Deriving the column from position assumes one span per item; e.g. spanCount 3 and vSpace
        // 30 give left/right of 0/20, 10/10 and 20/0.
        outRect.left = (column) * (vSpace) / spanCount
        outRect.right = vSpace - (column + 1) * (vSpace) / spanCount


        if (position >= spanCount) {
            outRect.top = hSpace // item top
        }
    }
}
