package com.quarovo.common.widget.refresh

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.r.e
import com.scwang.smartrefresh.layout.r.g
import com.scwang.smartrefresh.layout.r.h_2
import com.scwang.smartrefresh.layout.s.c
import com.scwang.smartrefresh.layout.u.b

class AppRefreshHeader(context: Context) : FrameLayout(context), e {

    private val progressDrawable by lazy {
        val progressDrawable = b()
        progressDrawable.c(Color.BLUE)
        progressDrawable
    }

    private val progressView by lazy {
        val progressView = ImageView(context)
        progressView.setImageDrawable(progressDrawable)
        progressView
    }

    private val notMoreMsg by lazy {
        val notMoreMsg = TextView(context)
        notMoreMsg.text = "已加载完全部"
        notMoreMsg.textSize = 12f
        notMoreMsg.setTextColor(Color.GRAY)
        notMoreMsg.visibility = View.GONE
        notMoreMsg
    }

    init {
        minimumHeight = dip2px(50f)

        addView(progressView, FrameLayout.LayoutParams(dip2px(20f), dip2px(20f)).also {
            it.gravity = Gravity.CENTER
        })
    }

    override fun getSpinnerStyle(): c {
        return c.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun onDetachedFromWindow() {
        progressDrawable.stop()
        super.onDetachedFromWindow()
    }

    override fun onFinish(layout: h_2) {
        progressDrawable.stop()
    }

    override fun onInitialized(kernel: g, height: Int, maxDragHeight: Int) {
    }

    override fun onPullingDown(percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
    }

    override fun onReleasing(percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
    }

    override fun onStartAnimator(layout: h_2, headerHeight: Int, extendHeight: Int) {
        progressDrawable.start()
    }

    override fun onStateChanged(
        refreshLayout: h_2,
        oldState: com.scwang.smartrefresh.layout.s.b,
        newState: com.scwang.smartrefresh.layout.s.b
    ) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    private fun dip2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

}
