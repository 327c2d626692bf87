package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.GregorianCalendar;

/**
 * Stand-in for haibin's CalendarView (not served): a week bar over one month grid (the month view
 * class set by setMonthView). Picks one day (single mode) or a start and an end day (range mode)
 * between the range set by setRange, and tells the listeners.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int MODE_SINGLE = 0;
    private static final int MODE_RANGE = 1;

    private final Calendar today;
    private Calendar min = new Calendar(1971, 1, 1);
    private Calendar max = new Calendar(2055, 12, 31);
    private int shownYear;
    private int shownMonth;
    private int mode = MODE_SINGLE;
    Calendar mSelected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private BaseView monthView;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        shownYear = today.year;
        shownMonth = today.month;
        LinearLayout weekBar = new LinearLayout(context);
        for (String w : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView t = new TextView(context);
            t.setText(w);
            t.setGravity(Gravity.CENTER);
            weekBar.addView(t, new LayoutParams(0, (int) (36 * getResources().getDisplayMetrics().density), 1f));
        }
        addView(weekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setMonthView(Class<?> cls) {
        try {
            BaseView view = (BaseView) cls.getConstructor(Context.class).newInstance(getContext());
            view.mDelegate = this;
            if (monthView != null) removeView(monthView);
            monthView = view;
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month view needs a (Context) constructor: " + cls, e);
        }
    }

    public void setSelectSingleMode() {
        mode = MODE_SINGLE;
        clearSelectRange();
    }

    public void setSelectRangeMode() {
        mode = MODE_RANGE;
        clearSingleSelect();
    }

    public int getCurYear() {
        return today.year;
    }

    public int getCurMonth() {
        return today.month;
    }

    public int getCurDay() {
        return today.day;
    }

    /** No limit on the number of days in a range. */
    public int getMaxSelectRange() {
        return -1;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        min = new Calendar(minYear, minYearMonth, minYearDay);
        max = new Calendar(maxYear, maxYearMonth, maxYearDay);
        int shown = shownYear * 12 + shownMonth;
        if (shown < min.year * 12 + min.month) {
            shownYear = min.year;
            shownMonth = min.month;
        } else if (shown > max.year * 12 + max.month) {
            shownYear = max.year;
            shownMonth = max.month;
        }
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        refresh();
    }

    public void clearSingleSelect() {
        mSelected = null;
        refresh();
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(min) >= 0 && c.compareTo(max) <= 0;
    }

    boolean isInSelectedRange(Calendar c) {
        if (rangeStart == null) return false;
        Calendar end = rangeEnd == null ? rangeStart : rangeEnd;
        return c.compareTo(rangeStart) >= 0 && c.compareTo(end) <= 0;
    }

    Calendar cellAt(int index) {
        java.util.Calendar first = new GregorianCalendar(shownYear, shownMonth - 1, 1);
        int lead = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        Calendar c = new Calendar(shownYear, shownMonth, 1).plusDays(index - lead);
        c.currentMonth = c.year == shownYear && c.month == shownMonth;
        c.currentDay = c.equals(today);
        return c;
    }

    /** Moves by whole months, staying within the range. */
    void turnMonth(int by) {
        int target = shownYear * 12 + (shownMonth - 1) + by;
        if (target < min.year * 12 + min.month - 1 || target > max.year * 12 + max.month - 1) return;
        shownYear = target / 12;
        shownMonth = target % 12 + 1;
        refresh();
        if (monthChangeListener != null) monthChangeListener.onMonthChange(shownYear, shownMonth);
    }

    void onDayClick(Calendar c) {
        if (!c.currentMonth && isInRange(c)) {
            turnMonth((c.year * 12 + c.month) - (shownYear * 12 + shownMonth));
        }
        if (mode == MODE_SINGLE) {
            if (!isInRange(c)) {
                if (selectListener != null) selectListener.onCalendarOutOfRange(c);
                return;
            }
            mSelected = c;
            refresh();
            if (selectListener != null) selectListener.onCalendarSelect(c, true);
            return;
        }
        if (!isInRange(c)) {
            if (rangeListener != null) rangeListener.onCalendarSelectOutOfRange(c);
            return;
        }
        // No range-length limits are kept, so onSelectOutOfRange is never called; the library
        // calls it when a range falls short of or exceeds the set minimum or maximum length.
        if (rangeStart == null || rangeEnd != null || c.compareTo(rangeStart) < 0) {
            rangeStart = c;
            rangeEnd = null;
            refresh();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, false);
        } else {
            rangeEnd = c;
            refresh();
            if (rangeListener != null) rangeListener.onCalendarRangeSelect(c, true);
        }
    }

    private void refresh() {
        if (monthView != null) monthView.invalidate();
    }
}
