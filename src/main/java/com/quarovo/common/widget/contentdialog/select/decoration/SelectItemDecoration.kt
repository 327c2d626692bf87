/*
 * Adds spacing around items of a two-column RecyclerView grid, with the gap given in dp and
 * converted to pixels once at construction.
 */
package com.quarovo.common.widget.contentdialog.select.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.utils.dp2px

class SelectItemDecoration : RecyclerView.ItemDecoration {
    private var space: Int = 0

    constructor()

    /**
     * The gap is stored in pixels; the no-argument constructor leaves it at 0, so every offset is
     * 0.
     */
    constructor(space: Float) {
        this.space = dp2px(space)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 偶数位置设右间距，奇数位置设左间距，所有格子都设底部间距
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = space
        } else {
            outRect.left = space
        }
        outRect.bottom = space
    }
}
