/*
 * Month view for single-day picking: the selected day gets an orange circle with a shadow and a
 * white number. Other days are coloured by whether they are today, in the shown month, inside the
 * allowed range, and not intercepted. onPreviewHook sets the radius and paints before any cell is
 * drawn.
 */
package com.quarovo.common.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.quarovo.common.R

class CalenderSingleMonthView(context: Context?) : MonthView(context) {

    private var mRadius: Int = 0

    override fun onPreviewHook() {
        super.onPreviewHook()
        // Two fifths of the smaller cell side with integer division, e.g. 90×120 gives 90/5 = 18,
        // times 2 = 36.
        mRadius = (mItemWidth.coerceAtMost(mItemHeight) / 5 * 2)
        mSelectedPaint.color = resources.getColor(R.color.orange)
        mSelectTextPaint.color = Color.WHITE
        mSelectedPaint.setShadowLayer(7f, 1f, 1f, 0x33000000)
    }

    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas?.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        // onDrawScheme is empty, so no scheme mark appears whatever this returns.
        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, isToday: Boolean, isSelected: Boolean) {
        val baseLine = y + mTextBaseLine
        val cx = x + mItemWidth / 2
        val isInRange = isInRange(calendar)
        val isAvailable = !onCalendarIntercept(calendar)
        if (isSelected) {
            canvas!!.drawText(calendar?.day.toString(), cx.toFloat(), baseLine.toFloat(), mSelectTextPaint)
        } else if (isToday) {
            // Same colour rule as range mode: the current day uses its own paint, an in-month,
            // in-range, non-intercepted day uses the scheme paint, and all others use the
            // other-month paint.
            canvas?.drawText(calendar?.day.toString(), cx.toFloat(), baseLine.toFloat(), if (calendar?.isCurrentDay!!) mCurDayTextPaint else if (calendar!!.isCurrentMonth && isInRange && isAvailable) mSchemeTextPaint else mOtherMonthTextPaint)
        } else {
            canvas?.drawText(calendar!!.day.toString(), cx.toFloat(), baseLine.toFloat(), if (calendar!!.isCurrentDay) mCurDayTextPaint else if (calendar!!.isCurrentMonth && isInRange && isAvailable) mCurMonthTextPaint else mOtherMonthTextPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Software layer lets the circle's shadow show, which older hardware-accelerated canvases
        // skip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

}
