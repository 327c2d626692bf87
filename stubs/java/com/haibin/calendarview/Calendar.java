/*
 * Holds a day as year, 1-based month and day, shifting to GregorianCalendar's 0-based month for
 * millisecond times and day arithmetic; comparison and hashing pack it as yyyymmdd.
 */
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.GregorianCalendar;

/**
 * Stand-in for haibin's CalendarView (not served): one day of the calendar. Two days are equal
 * when year, month and day match.
 */
public final class Calendar implements Serializable {
    final int year;
    final int month;
    final int day;
    boolean currentMonth;
    boolean currentDay;

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Midnight of this day in the default time zone. */
    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    int compareTo(Calendar o) {
        return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day);
    }

    Calendar plusDays(int days) {
        java.util.Calendar c = new GregorianCalendar(year, month - 1, day);
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Calendar)) return false;
        Calendar c = (Calendar) o;
        return c.year == year && c.month == month && c.day == day;
    }

    @Override
    public int hashCode() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
