/*
 * Builds date ranges for report queries from the device's current calendar date. Most range
 * methods return a start and end string in the shared yyyy-MM-dd pattern, suffixed with 00:00:00
 * and 23:59:59 so that the pair covers whole days. getDateRangeByOffset instead returns six
 * integers for a calendar widget. getDateRange and formatDateRangeText turn a calendar selection
 * of epoch milliseconds into a query range and a label, and both fall back when too few values are
 * given.
 */
package com.hd.statements.date

import android.annotation.SuppressLint
import com.quarovo.base.utils.ResourceUtils
import com.hd.statements.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateRangeUtils {

    /**
     * 默认起始天数日期偏移值（负数往前偏移，正数往后偏移，0为当前日期）
     */
    private const val defaultDaysAgo = -90
    private const val dayStartSuffix = " 00:00:00"
    private const val dayEndSuffix = " 23:59:59"

    /** 获取当前日期近90天时间范围 */
    fun getLast90DaysRange(): Array<Int> {
        // Passing -90 gives the date 90 days ago as the start and today as the end.
        return getDateRangeByOffset(defaultDaysAgo)
    }

    @SuppressLint("SimpleDateFormat")
    val dataFormat = SimpleDateFormat("yyyy-MM-dd")


    /**
     * 以当前日期为基础，按天偏移获取时间段（负数为往前偏移，正数为往后偏移）
     * @param nDay
     * @return [0..2]起始日期年月日 [3..5]当前日期年月日
     */
    fun getDateRangeByOffset(nDay: Int): Array<Int> {
        // calendar is shifted by nDay while calendar2 stays at now; add rolls over months and
        // years, so -90 from early March lands in December of the previous year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, nDay)
        val calendar2 = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to give 1 to 12.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val year2 = calendar2.get(Calendar.YEAR)
        val month2 = calendar2.get(Calendar.MONTH) + 1
        val day2 = calendar2.get(Calendar.DATE)
        return arrayOf(year, month, day, year2, month2, day2)
    }


    /**
     * 上个月日期范围
     */
    fun getLastMonthRange(): Array<String> {
        val calendar = Calendar.getInstance()
        // 获取上个月第一天日期
        calendar.add(Calendar.MONTH, -1)
        // Day 1 is set only after moving back a month; from March 31 the month step clamps to
        // February's last day, then day 1 gives February 1.
        calendar.set(Calendar.DATE, 1)
        val firtDayStr = dataFormat.format(calendar.time) + dayStartSuffix

        //保持日期指向上个月第一天，再次set为给定月 的，最大天数
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE))
        // Because the day was set to the month's actual maximum, February ends on the 28th or 29th
        // here.
        val lastDayStr = dataFormat.format(calendar.time) + dayEndSuffix

        return arrayOf(firtDayStr, lastDayStr)
    }

    /**
     * 本月第一天至今日的日期范围
     */
    fun getCurrentMonthRange(): Array<String> {
        val calendar = Calendar.getInstance()
        //当月月份
        calendar.add(Calendar.MONTH, 0)
        // Only the day is changed, so the start is the first of the current month; the end uses a
        // fresh Date(), which is today.
        calendar.set(Calendar.DATE, 1)
        val firtDayStr = dataFormat.format(calendar.time) + dayStartSuffix
        val dayStr = dataFormat.format(Date()) + dayEndSuffix

        return arrayOf(firtDayStr, dayStr)
    }

    /**
     * 昨日日期范围
     */
    fun getYesterdayRange(): Array<String> {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        // Start and end share the same day and differ only in the time suffix.
        val start = dataFormat.format(calendar.time) + dayStartSuffix
        val end = dataFormat.format(calendar.time) + dayEndSuffix
        return arrayOf(start, end)
    }

    /**
     * 今日日期范围
     */
    fun getTodayRange(): Array<String> {
        val calendar = Calendar.getInstance()
        val start = dataFormat.format(calendar.time) + dayStartSuffix
        val end = dataFormat.format(calendar.time) + dayEndSuffix
        return arrayOf(start, end)
    }

    /** 当日日期 */
    fun getTodayText(): String {
        val calendar = Calendar.getInstance()
        return dataFormat.format(calendar.time)
    }

    /**
     * 获得单日或日期区间转换为起始时间
     * @param time 选择的单日或者日期区间
     * @param isSingle 是否是单日
     */
    fun getDateRange(time: ArrayList<Long>, isSingle: Boolean): Array<String> {

        // Single mode needs at least one value and range mode at least two; extra values are
        // ignored, and too few fall back to yesterday's range.
        return if (isSingle) {
            if (time.size >= 1) {
                //单日
                getFormatDateRange(time[0], time[0])
            } else {
                getYesterdayRange()
            }

        } else {
            //日期区间
            if (time.size >= 2) {
                getFormatDateRange(time[0], time[1])
            } else {
                getYesterdayRange()
            }
        }

    }

    /**
     * 获取格式化输出
     */
    private fun getFormatDateRange(start:Long,end:Long): Array<String> {
        val start = dataFormat.format(Date(start)) + dayStartSuffix
        val end = dataFormat.format(Date(end)) + dayEndSuffix
        return arrayOf(start, end)
    }

    /**
     * 格式化日期文本
     */
    fun formatDateRangeText(time: ArrayList<Long>, isSingle: Boolean): String {
        return if (isSingle) {
            // DateFormat.format accepts a Long directly as epoch milliseconds, just as
            // Date(time[0]) does below; too few values give a resource placeholder text instead.
            if (time.size >= 1) {
                //单日
                dataFormat.format(time[0])
            } else {
                ResourceUtils.getString(R.string.time_select_single_not_text)
            }

        } else {
            //日期区间
            if (time.size >= 2) {
                val start = dataFormat.format(Date(time[0]))
                val end = dataFormat.format(Date(time[1]))
                "$start 至 $end"
            } else {
                ResourceUtils.getString(R.string.time_select_range_not_text)
            }
        }
    }
}
