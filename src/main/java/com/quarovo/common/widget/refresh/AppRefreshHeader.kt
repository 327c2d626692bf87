/*
 * Draws the pull-down refresh header: a 20dp spinning progress drawable centered in a view at
 * least 50dp tall. The drawable is started when the layout calls onStartAnimator and stopped in
 * onFinish or when the view leaves the window, so animation ends with the refresh or on detach.
 * The drag, move and state callbacks are left empty, and the Translate spinner style leaves all
 * movement to the layout.
 */
package com.quarovo.common.widget.refresh

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class AppRefreshHeader(context: Context) : FrameLayout(context), RefreshHeader {

    /**
     * Lazy, but first reached from init when progressView is added, so it already exists before
     * any animator callback.
     */
    private val progressDrawable by lazy {
        val progressDrawable = ProgressDrawable()
        progressDrawable.setColor(Color.BLUE)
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

    /**
     * Translate has the layout move the header along with the content as it is dragged.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    /**
     * Stops the animation before the view leaves the window, so the drawable does not keep running
     * for a detached view.
     */
    override fun onDetachedFromWindow() {
        progressDrawable.stop()
        super.onDetachedFromWindow()
    }

    /**
     * Returns 0, asking the layout for no extra finishing time after the spinner stops.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        progressDrawable.stop()
        return 0
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onReleased(layout: RefreshLayout, headerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag() = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    override fun onStartAnimator(layout: RefreshLayout, headerHeight: Int, extendHeight: Int) {
        progressDrawable.start()
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    /**
     * Scales dp by screen density and truncates, e.g. 50dp at density 1.5 is 75px.
     */
    private fun dip2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

}
