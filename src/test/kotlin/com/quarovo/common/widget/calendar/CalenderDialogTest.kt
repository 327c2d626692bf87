/*
 * Opens CalenderDialog over a bare activity and lays its month view out at 700 by 600, so each day
 * cell is 100 px square. Days are tapped with raw touch events. The listener copies every reported
 * list of times into picked, so a test sees each selection reported. show must run before tap,
 * because tap sends its events to the month view that show lays out.
 */
package com.quarovo.common.widget.calendar

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.haibin.calendarview.CalendarView
import com.quarovo.common.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(AndroidJUnit4::class)
class CalenderDialogTest {
    private lateinit var dialog: CalenderDialog
    private lateinit var month: View
    private val picked = mutableListOf<List<Long>>()

    @Before
    fun open() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog = CalenderDialog(activity)
        dialog.setOnCalenderSelectListener(object : CalenderDialog.OnCalenderSelectListener {
            override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
                // Copied, so later changes to the list the dialog passed do not alter what was
                // recorded.
                picked += ArrayList(time)
            }
        })
    }

    private fun show() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The pop-up is anchored to a freshly set-up activity's decor view.
        dialog.showPopupWindow(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = dialog.contentView.findViewById<CalendarView>(R.id.calendar_view)!!
        // Child 1 of the CalendarView is taken as the month view that receives the taps.
        month = calendar.getChildAt(1)
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        month.layout(0, 0, 700, 600)
    }

    /** Taps the cell of [day] in the shown (current) month. */
    private fun tap(day: Int) {
        val today = Calendar.getInstance()
        val first = GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1)
        // The cell index counts from the grid's top-left with Sunday first, offset by the weekday
        // of the 1st. For example, if the 1st is a Wednesday (DAY_OF_WEEK 4), day 10 is cell 4 - 1
        // + 10 - 1 = 12, which is row 1, column 5.
        val cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1
        // The centre of the cell: for cell 12, x = 5 × 100 + 50 = 550 and y = 1 × 100 + 50 = 150.
        val x = (cell % 7) * 100 + 50f
        val y = (cell / 7) * 100 + 50f
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make one tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun dayMillis(day: Int): Long {
        val today = Calendar.getInstance()
        // Midnight of that day of the current month, in the default time zone.
        return GregorianCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH), day).timeInMillis
    }

    @Test
    fun rangeReportsStartAndEnd() {
        show()
        tap(1)
        tap(2)
        // In range mode, tapping two days gives one report with both days' midnights, start first.
        assertEquals(listOf(listOf(dayMillis(1), dayMillis(2))), picked)
        assertFalse(dialog.isSingle())
    }

    @Test
    fun singleReportsThePickedDayAndRefusesDaysAfterToday() {
        // Set before show, so the dialog opens in single mode.
        dialog.setSingle(true)
        show()
        tap(1)
        assertEquals(listOf(listOf(dayMillis(1))), picked)
        val today = Calendar.getInstance()
        // Skipped on the last day of the month, since no later day is shown in this month.
        if (today.get(Calendar.DAY_OF_MONTH) < today.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            tap(today.get(Calendar.DAY_OF_MONTH) + 1)
            // Tomorrow is refused, so there is still only one report.
            assertEquals(1, picked.size)
        }
    }
}
