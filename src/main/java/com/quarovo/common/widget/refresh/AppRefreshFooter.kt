package com.quarovo.common.widget.refresh

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.r.d
import com.scwang.smartrefresh.layout.r.g
import com.scwang.smartrefresh.layout.r.h_2
import com.scwang.smartrefresh.layout.s.c
import com.scwang.smartrefresh.layout.u.b

class AppRefreshFooter(context: Context) : FrameLayout(context), d {

    private var hasMore: Boolean = true

    private val progressDrawable by lazy {
        val progressDrawable = b()
        progressDrawable.c(Color.BLUE)
        progressDrawable
    }

    private val progressView by lazy {
        ImageView(context).also {
            it.setImageDrawable(progressDrawable)
        }
    }

    private val notMoreMsg by lazy {
        TextView(context).also {
            it.text = "已加载完全部"
            it.textSize = 12f
            it.setTextColor(Color.GRAY)
            it.visibility = View.GONE
        }
    }

    init {
        minimumHeight = dip2px(30f)

        addView(progressView, FrameLayout.LayoutParams(dip2px(20f), dip2px(20f)).also {
            it.gravity = Gravity.CENTER
        })

        addView(notMoreMsg, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dip2px(20f)).also {
            it.gravity = Gravity.CENTER
        })
    }

    private fun changeView() {
        progressView.visibility = if (hasMore) View.VISIBLE else View.GONE
        notMoreMsg.visibility = if (hasMore) View.GONE else View.VISIBLE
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
        if (hasMore) {
            progressDrawable.stop()
        }
    }

    override fun onInitialized(kernel: g, height: Int, maxDragHeight: Int) {
    }

    override fun onPullReleasing(percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
    }

    override fun onPullingUp(percent: Float, offset: Int, footerHeight: Int, extendHeight: Int) {
    }

    override fun onStartAnimator(layout: h_2, footerHeight: Int, extendHeight: Int) {
        if (hasMore) {
            progressDrawable.start()
        }
    }

    override fun onStateChanged(
        refreshLayout: h_2,
        oldState: com.scwang.smartrefresh.layout.s.b,
        newState: com.scwang.smartrefresh.layout.s.b
    ) {
        if (newState == com.scwang.smartrefresh.layout.s.b.PullToUpLoad) {
            changeView()
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore() = hasMore

    private fun dip2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }
}
