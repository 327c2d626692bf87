package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Stand-in for haibin's CalendarView (not served): month grid for picking a range. A selected day
 * is told whether the days before and after it are selected too.
 */
public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDelegate == null || mItemWidth == 0) return;
        for (int i = 0; i < 42; i++) {
            Calendar calendar = cellAt(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean isSelected = mDelegate.isInSelectedRange(calendar);
            if (isSelected) {
                // hasScheme is always false and onDrawScheme is never called; the library draws
                // schemes for days marked through setSchemeDate.
                onDrawSelected(canvas, calendar, x, y, false,
                        mDelegate.isInSelectedRange(calendar.plusDays(-1)),
                        mDelegate.isInSelectedRange(calendar.plusDays(1)));
            }
            onDrawText(canvas, calendar, x, y, false, isSelected);
        }
    }
}
