/*
 * Item decoration that gives every RecyclerView item the same horizontal gap on its left and right
 * sides.
 */
package com.quarovo.common.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MyDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    public MyDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Neighbouring items therefore end up 2 × horizontalSpacing apart: for example, 8 px per
        // side gives a 16 px gap.
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
    }

}
