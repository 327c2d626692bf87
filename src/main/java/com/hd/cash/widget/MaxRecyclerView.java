/*
 * Wraps RecyclerView so that every measure pass ignores the height spec the parent offers and lets
 * the list grow to fit its content.
 */
package com.hd.cash.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MaxRecyclerView extends RecyclerView {
    public MaxRecyclerView(Context Mcontext, AttributeSet attrs) {
        super(Mcontext, attrs);
    }
    public MaxRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthSpec, int mHeightMeasureSpec) {
        //复写RecyclerView的onMeasure方法，对高度的值进行调整使得整体高度可以用上全部的高度 536870911
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2, MeasureSpec.AT_MOST));
    }
}
