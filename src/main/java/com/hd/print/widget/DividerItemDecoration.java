/*
 * Draws a divider drawable after each visible RecyclerView item, either below it (VERTICAL) or to
 * its right (HORIZONTAL). getItemOffsets reserves the divider's intrinsic height or width as an
 * inset on each item, and onDraw paints the drawable into that gap, so both must read the same
 * orientation and drawable. The drawEnabled flag switches spacing and drawing off together.
 */
package com.hd.print.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the Context constructor; index 0 in the resulting TypedArray is this
     * single entry.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;

    public static final int HORIZONTAL = 0;

    public static final int VERTICAL = 1;

    private int orientation;

    /**
     * Scratch rect that receives the drawable's padding, reused on every draw instead of
     * allocating one per frame.
     */
    private Rect mBounds = new Rect();

    /**
     * When false, items get no inset and onDraw paints nothing, so the list lays out as if
     * undecorated.
     */
    private boolean drawEnabled = true;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read from it.
        a.recycle();
        setOrientation(orientation);
    }

    public DividerItemDecoration(Drawable divider, int orientation) {
        this.mDivider = divider;
        setOrientation(orientation);
    }

    public boolean getDrawEnabled() {
        return drawEnabled;
    }

    public void setDrawEnabled(boolean drawEnabled) {
        this.drawEnabled = drawEnabled;
    }

    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        mDivider.getPadding(mBounds);
        final int top = parent.getPaddingTop() + mBounds.top;
        // Example: parent height 500, parent bottom padding 10 and drawable bottom padding 0 give
        // a divider bottom of 490.
        final int bottom = parent.getHeight() - parent.getPaddingBottom() - mBounds.bottom;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the right margin, which lies inside the item's inset, so the divider
            // fills the width reserved by getItemOffsets.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }

    }


    public void drawVertical(Canvas canvas, RecyclerView parent) {
        mDivider.getPadding(mBounds);
        final int left = parent.getPaddingLeft() + mBounds.left;
        final int right = parent.getWidth() - parent.getPaddingRight() - mBounds.right;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: child bottom 100, bottom margin 4 and intrinsic height 2 place the divider
            // from 104 to 106, the gap getItemOffsets reserved.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawEnabled) {
            if (orientation == VERTICAL) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                // Any orientation other than VERTICAL is handled as horizontal; setOrientation
                // allows no third value.
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawEnabled) {
            if (orientation == VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }

    }

    /**
     * Accepts only 0 or 1, so the two-way branches in getItemOffsets and onDraw cover every stored
     * value.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }
}
