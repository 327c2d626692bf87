/*
 * Builds an eleven-key, three-column grid of TextViews in init and forwards each click to the one
 * listener set through setOnCallBack; clicks before then do nothing.
 */
package com.hd.cash.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView

/**
 * Digit keypad of a dialog: keys 1 to 9, 0 and delete, reported to the listener.
 */
class DialogKeyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    interface KeyListener {
        fun onDelete()
        fun onKeyInput(input: String?)
    }

    private var listener: KeyListener? = null

    init {
        columnCount = 3
        for (key in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "删除")) {
            // Zero width with column weight 1 splits the width evenly; the last label spans two
            // columns, so 0 takes the first column of the fourth row.
            addView(TextView(context).apply {
                text = key
                textSize = 20f
                gravity = Gravity.CENTER
                // 48dp in pixels, for example 96 at density 2.0.
                minHeight = (48 * resources.displayMetrics.density).toInt()
                setOnClickListener { if (key == "删除") listener?.onDelete() else listener?.onKeyInput(key) }
            }, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, if (key == "删除") 2 else 1, 1f)).apply { width = 0 })
        }
    }

    fun setOnCallBack(listener: KeyListener) {
        this.listener = listener
    }
}
