/*
 * Gives each RecyclerView item bottom and left spacing, except that positions divisible by three
 * get no left spacing.
 */
package com.quarovo.base.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final String tag = "GridSpaceItemDecoration";

    private int spacing;

    public GridSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = spacing;
        outRect.left = spacing;
        int position = parent.getChildLayoutPosition(view);
        // For example, positions 0, 3 and 6 get a left offset of 0, while position 4 keeps the
        // spacing on its left.
        if (position % 3 == 0) {
            outRect.left = 0;
        }
    }
}
