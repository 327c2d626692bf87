/*
 * Month view for range picking: a day inside the range gets a pale full-width band, and each
 * endpoint gets an orange circle with a shadow and white bold text. onPreviewHook sets the radius
 * and paints before drawing. headWithFood links the two draw hooks: onDrawSelected records the
 * circled days, onDrawText checks the list to choose white text, and onDraw empties it after each
 * pass. So the list only works when a cell's onDrawSelected runs before its onDrawText.
 */
package com.quarovo.common.widget.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView
import com.quarovo.common.R

class CalenderRangeMonthView(context: Context?) : RangeMonthView(context) {

    private var mRadius: Int = 0
    private val selectIntervalPaint = Paint()
    // Range endpoints drawn with a circle; their text uses selectHeadWithFoodTextPaint
    private val headWithFood = ArrayList<Calendar>()
    private val selectHeadWithFoodTextPaint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Cleared after the whole month is drawn, so circled days from one frame never affect the
        // next.
        headWithFood.clear()
        // Software layer lets the shadow on mSelectedPaint show on circles, which older
        // hardware-accelerated canvases skip.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onPreviewHook() {
        super.onPreviewHook()
        // Two fifths of the smaller cell side with integer division, e.g. 100×80 gives 80/5 = 16,
        // times 2 = 32.
        mRadius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
        mSelectedPaint.color = resources.getColor(R.color.orange)
        selectIntervalPaint.isAntiAlias = true
        selectIntervalPaint.style = Paint.Style.FILL
        selectIntervalPaint.strokeWidth = 2f
        selectIntervalPaint.color = Color.parseColor("#F8ECDF")
        mSelectTextPaint.color = Color.parseColor("#3B3D3F")
        selectHeadWithFoodTextPaint.color = Color.WHITE
        selectHeadWithFoodTextPaint.isAntiAlias = true
        selectHeadWithFoodTextPaint.style = Paint.Style.FILL
        selectHeadWithFoodTextPaint.textAlign = Paint.Align.CENTER
        selectHeadWithFoodTextPaint.isFakeBoldText = true
        // Matches the scheme text size so endpoint numbers are the same size as plain ones.
        selectHeadWithFoodTextPaint.textSize = mSchemeTextPaint.textSize
        mSelectedPaint.setShadowLayer(7f, 1f, 1f, 0x33000000)
    }

    /**
     * Four cases: both flags set draws a full-width band; isSelected alone draws a left half band
     * and a circle; isInterval alone draws a right half band and a circle; neither draws only a
     * circle. Every circled day is recorded in headWithFood.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean, isInterval: Boolean): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        if (isSelected) {
            if (isInterval) {
                canvas?.drawRect(x.toFloat(), cy.toFloat() - mRadius, x.toFloat() + mItemWidth, cy.toFloat() + mRadius, selectIntervalPaint)
            } else {
                canvas?.drawRect(x.toFloat(), cy.toFloat() - mRadius, cx.toFloat(), cy.toFloat() + mRadius, selectIntervalPaint)
                calendar?.let { headWithFood.add(it) }
                canvas?.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
            }
        } else {
            if (isInterval) {
                // cx - 0.toFloat() is just cx as a float, so the band starts at the cell centre.
                canvas?.drawRect(cx - 0.toFloat(), cy.toFloat() - mRadius, x.toFloat() + mItemWidth, cy.toFloat() + mRadius, selectIntervalPaint)
            }
            calendar?.let { headWithFood.add(it) }
            canvas?.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSelectedPaint)
        }
        return false
    }

    /**
     * Left empty, so no scheme marks are drawn in this view.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean) {

    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, isToday: Boolean, isSelected: Boolean) {
        val baseLine = y + mTextBaseLine
        val cx = x + mItemWidth / 2
        val isInRange = isInRange(calendar)
        val isAvailable = !onCalendarIntercept(calendar)
        if (isSelected) {
            // Circled days get white bold text over the orange circle; days on the band alone get
            // dark text.
            if (headWithFood.contains(calendar)) {
                canvas?.drawText(calendar?.day.toString(), cx.toFloat(), baseLine.toFloat(), selectHeadWithFoodTextPaint)
            } else {
                canvas!!.drawText(calendar?.day.toString(), cx.toFloat(), baseLine.toFloat(), mSelectTextPaint)
            }
        } else if (isToday) {
            // A day that is not the current day but is in this month, in range and not intercepted
            // uses the scheme paint; otherwise the other-month paint.
            canvas?.drawText(calendar?.day.toString(), cx.toFloat(), baseLine.toFloat(), if (calendar?.isCurrentDay!!) mCurDayTextPaint else if (calendar!!.isCurrentMonth && isInRange && isAvailable) mSchemeTextPaint else mOtherMonthTextPaint)
        } else {
            canvas?.drawText(calendar!!.day.toString(), cx.toFloat(), baseLine.toFloat(), if (calendar!!.isCurrentDay) mCurDayTextPaint else if (calendar!!.isCurrentMonth && isInRange && isAvailable) mCurMonthTextPaint else mOtherMonthTextPaint)
        }
    }

}
