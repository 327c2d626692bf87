/*
 * Validates a form by asking each direct child that implements FromCheckContent to check itself,
 * in child order. checkSubmit stops at the first child whose submit() returns false and passes
 * that child's failureTips() to the listener. When every such child passes, it calls checkSuccess
 * instead. reset clears the same children, and children nested inside other view groups are not
 * visited.
 */
package com.quarovo.common.widget.fromcheck

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 提交检验 表单
 */
class FromCheckConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init()
    }

    private fun init() {}

    /**
     * Example: with children [EditText A passes, TextView, EditText B fails, EditText C], the
     * listener gets one failureTips call with B's tips, C is never submitted, and checkSuccess is
     * not called.
     */
    fun checkSubmit() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FromCheckContent) {
                val fromCheckContent = child as FromCheckContent
                val isSubmit = fromCheckContent.submit()
                if (!isSubmit) {
                    if (onCheckResultListener != null) {
                        onCheckResultListener!!.failureTips(fromCheckContent.failureTips())
                    }
                    return
                }
            }
        }
        if (onCheckResultListener != null) {
            onCheckResultListener!!.checkSuccess()
        }
    }

    fun reset() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is FromCheckContent) {
                val fromCheckContent = child as FromCheckContent
                fromCheckContent.reset()
            }
        }
    }

    interface OnCheckResultListener {
        fun checkSuccess()
        fun failureTips(tips: String?)
    }

    /**
     * With no listener set, checkSubmit still runs every check up to the first failure but reports
     * nothing.
     */
    private var onCheckResultListener: OnCheckResultListener? = null
    fun setOnCheckResultListener(onCheckResultListener: OnCheckResultListener) {
        this.onCheckResultListener = onCheckResultListener
    }
}
