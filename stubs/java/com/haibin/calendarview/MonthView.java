package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Stand-in for haibin's CalendarView (not served): month grid for picking one day. */
public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItemWidth == 0) return;
        for (int i = 0; i < 42; i++) {
            Calendar calendar = cellAt(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = calendar.equals(mDelegate.mSelected);
            // hasScheme is always false, onDrawScheme is never called and the result of
            // onDrawSelected is ignored; the library draws schemes for days marked through
            // setSchemeDate.
            if (isSelected) onDrawSelected(canvas, calendar, x, y, false);
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }
}
