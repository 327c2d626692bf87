/*
 * A popup shown at the bottom that wraps a CalendarView for picking either one day or a start and
 * end day, and reports the picked days as epoch-millisecond times to a listener. Construction
 * builds and binds the layout, wires the calendar callbacks, and caps the selectable days at
 * today; setSingle later swaps month view and selection mode. Both selection callbacks gather
 * times in selectTime, pass that same list to the listener, then clear it, so a listener that
 * keeps the times must copy them. Dismissing clears any highlight.
 */
package com.quarovo.common.widget.calendar

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.quarovo.common.R
import com.quarovo.common.databinding.DialogCalenderBinding
import razerdp.basepopup.BasePopupWindow

class CalenderDialog(context: Context) : BasePopupWindow(context) {

    private lateinit var viewDataBinding: DialogCalenderBinding
    /**
     * Holds the start time at index 0 and, in range mode, the end time at index 1; emptied after
     * each report.
     */
    private var selectTime = ArrayList<Long>()

    private var onCalenderSelectListener: OnCalenderSelectListener? = null

    private var isSingle: Boolean = false

    private var defaultMaxSelectSize: Int = 0


    private fun onCreateContentView(): View {
        val view = createPopupById(R.layout.dialog_calender)
        // Must be assigned before init(), which reads the binding; bind returns null for a layout
        // without data binding and the !! then throws.
        viewDataBinding = DataBindingUtil.bind(view)!!
        init()
        return view
    }

    fun setOnCalenderSelectListener(onCalenderSelectListener: OnCalenderSelectListener) {
        this.onCalenderSelectListener = onCalenderSelectListener
    }

    interface OnCalenderSelectListener {
        fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean)
    }

    fun setRange(minYear: Int, minYearMonth: Int, minYearDay: Int, maxYear: Int, maxYearMonth: Int, maxYearDay: Int) {
        viewDataBinding.calendarView.setRange(minYear, minYearMonth, minYearDay, maxYear, maxYearMonth, maxYearDay)
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        setPopupGravity(Gravity.BOTTOM)
        setBackground(0)
        viewDataBinding.calendarView.setMonthView(CalenderRangeMonthView::class.java)
        viewDataBinding.calendarView.setSelectRangeMode()
        // Starts on the current month; the month-change listener below keeps this header in step
        // when paging.
        viewDataBinding.dateText.text = "${viewDataBinding.calendarView.curYear}年${viewDataBinding.calendarView.curMonth}月"
        viewDataBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                // In range mode this does nothing, since ranges are reported by the range listener
                // below.
                if (isSingle) {
                    calendar?.apply {
                        selectTime.add(0, timeInMillis)
                    }
                    // The listener gets the live list, which is cleared right after this call
                    // returns.
                    onCalenderSelectListener?.onCalenderSelect(selectTime, isSingle)
                    selectTime.clear()
                }
            }

        })

        viewDataBinding.calendarView.setOnCalendarRangeSelectListener(object : CalendarView.OnCalendarRangeSelectListener {
            override fun onCalendarSelectOutOfRange(calendar: Calendar?) {

            }

            override fun onSelectOutOfRange(calendar: Calendar?, isOutOfMinRange: Boolean) {

            }

            override fun onCalendarRangeSelect(calendar: Calendar?, isEnd: Boolean) {
                // The first tap of a range only stores the start; nothing is reported yet.
                if (isEnd.not()) {
                    calendar?.apply {
                        selectTime.add(0, timeInMillis)
                    }
                } else {
                    calendar?.apply {
                        // Relies on the start already being at index 0; with an empty list add(1,
                        // …) throws IndexOutOfBoundsException.
                        selectTime.add(1, timeInMillis)
                    }
                    onCalenderSelectListener?.onCalenderSelect(selectTime, isSingle)
                    selectTime.clear()
                }

            }
        })

        viewDataBinding.calendarView.setOnMonthChangeListener { year, month ->
            viewDataBinding.dateText.text = "${year}年${month}月"
        }

        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                // Both modes are cleared so reopening in either mode shows no old highlight.
                viewDataBinding.calendarView.clearSelectRange()
                viewDataBinding.calendarView.clearSingleSelect()
            }

        })

        val curDay = viewDataBinding.calendarView.curDay
        val curMonth = viewDataBinding.calendarView.curMonth
        val curYear = viewDataBinding.calendarView.curYear
        // Default window is 1 Jan 1971 to today; a later setRange call replaces it.
        viewDataBinding.calendarView.setRange(1971, 1, 1, curYear, curMonth, curDay)
    }

    /**
     * Changes the month view class together with the mode, so the cell drawing always matches how
     * selection works.
     */
    fun setSingle(single: Boolean) {
        isSingle = single
        if (single) {
            viewDataBinding.calendarView.setMonthView(CalenderSingleMonthView::class.java)
            viewDataBinding.calendarView.setSelectSingleMode()
        } else {
            viewDataBinding.calendarView.setMonthView(CalenderRangeMonthView::class.java)
            viewDataBinding.calendarView.setSelectRangeMode()
        }
    }

    fun isSingle() = isSingle

    init {
        setContentView(onCreateContentView())
        defaultMaxSelectSize = viewDataBinding.calendarView.maxSelectRange
    }

    /**
     * Half the dimension, rounded by adding 0.5 before toInt truncates, e.g. 31px gives 15.5 + 0.5
     * = 16.
     */
    private val offsetX = context.resources.getDimension(R.dimen.spinner_drop_down_margin) / 2 + 0.5f
    override fun showPopupWindow(v: View?) {
        super.showPopupWindow(v)
        // Set after showing, so this left shift counts only once the popup has been placed against
        // v.
        setOffsetX(-offsetX.toInt())
    }
}
