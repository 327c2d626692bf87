/*
 * Gives every grid item the same space below it and to its right, including items in the last row
 * and column.
 */
package com.quarovo.common.widget.keyboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class KeyboardDecoration(val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = space
        outRect.right = space
    }
}
