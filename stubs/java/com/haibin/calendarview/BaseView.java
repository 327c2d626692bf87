package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for haibin's CalendarView (not served): the month grid (7 columns, 6 rows, weeks from
 * Sunday) with the paints and sizes the month views draw with. A tap picks the day under it; a
 * horizontal swipe turns the month.
 */
public abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /**
     * Colours and the 16sp size are fixed here; the library takes them from the CalendarView's
     * attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333);
    protected final Paint mSelectTextPaint = textPaint(0xFF333333);
    protected final Paint mCurDayTextPaint = textPaint(Color.RED);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    CalendarView mDelegate;
    private float downX;
    private float downY;

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF50CFE9);
    }

    private Paint textPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(color);
        p.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    /** Runs once the cell size is known, before drawing. */
    protected void onPreviewHook() {
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** No day is intercepted. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        // Always false in this stub; in the library, an intercept listener on the CalendarView can
        // block a day.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (6 * 50 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = w / 7;
        mItemHeight = h / 6;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
    }

    /** The day drawn in the cell at that index (0..41) of the shown month. */
    Calendar cellAt(int index) {
        return mDelegate.cellAt(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDelegate == null || mItemWidth == 0 || mItemHeight == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A swipe turns the month here; in the library, a ViewPager of month views does
                // it.
                if (Math.abs(dx) > getWidth() / 4f && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    mDelegate.turnMonth(dx < 0 ? 1 : -1);
                } else {
                    int col = Math.min(6, (int) (event.getX() / mItemWidth));
                    int row = Math.min(5, (int) (event.getY() / mItemHeight));
                    mDelegate.onDayClick(cellAt(row * 7 + col));
                }
                performClick();
                return true;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
