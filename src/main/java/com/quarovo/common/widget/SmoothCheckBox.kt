package com.quarovo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * A round check box: a grey ring, filled orange when checked. A tap toggles it unless the caller
 * sets its own click listener, which then decides.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs), Checkable {

    private var checked = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setOnClickListener { toggle() }
    }

    override fun isChecked() = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        invalidate()
    }

    /** animate is taken for the callers' form; the box redraws at once. */
    fun setChecked(checked: Boolean, animate: Boolean) = setChecked(checked)

    override fun toggle() = setChecked(!checked)

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        paint.style = if (checked) Paint.Style.FILL else Paint.Style.STROKE
        paint.strokeWidth = r / 8
        paint.color = if (checked) Color.rgb(0xFF, 0x8C, 0x00) else Color.LTGRAY
        canvas.drawCircle(width / 2f, height / 2f, r - paint.strokeWidth, paint)
    }
}
