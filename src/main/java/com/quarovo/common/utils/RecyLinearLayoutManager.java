/*
 * LinearLayoutManager whose vertical scrolling can be switched off at runtime while the normal
 * layout stays as it is.
 */
package com.quarovo.common.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyLinearLayoutManager  extends LinearLayoutManager  {

    private boolean scrollEnabled = true;

    public void setScrollEnabled(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold. When scrolling is disabled, or when the orientation is
        // horizontal so that super returns false, the list will not scroll vertically. Horizontal
        // scrolling is not changed.
        return scrollEnabled && super.canScrollVertically();
    }



    public RecyLinearLayoutManager(Context context) {
        super(context);
    }

    public RecyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public RecyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
