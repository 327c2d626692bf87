/*
 * Draws the load-more footer for the refresh layout: a centered spinning progress drawable while
 * more data can load, or a small gray message once it cannot. The hasMore flag is set from outside
 * through setHasMore. The footer only swaps which child is visible when the layout enters
 * PullUpToLoad, so a changed flag shows on the next pull-up. The drawable is started in
 * onStartAnimator and stopped in onFinish, both only while hasMore holds, and it is always stopped
 * on detach.
 */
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
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.drawable.ProgressDrawable
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class AppRefreshFooter(context: Context) : FrameLayout(context), RefreshFooter {

    /**
     * Defaults to true, so the spinner is shown until told otherwise; changing it does not update
     * the views by itself.
     */
    private var hasMore: Boolean = true

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in source
     * order, so the lazy delegates exist when init adds the views; moving init above them would
     * read unset delegates.
     */
    private val progressDrawable by lazy {
        val progressDrawable = ProgressDrawable()
        progressDrawable.setColor(Color.BLUE)
        progressDrawable
    }

    private val progressView by lazy {
        ImageView(context).also {
            it.setImageDrawable(progressDrawable)
        }
    }

    /**
     * Starts GONE, so only the spinner appears until changeView runs with hasMore false.
     */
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

    /**
     * Keeps the two children opposite: exactly one of them is visible after each call.
     */
    private fun changeView() {
        progressView.visibility = if (hasMore) View.VISIBLE else View.GONE
        notMoreMsg.visibility = if (hasMore) View.GONE else View.VISIBLE
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
    }

    override fun onDetachedFromWindow() {
        progressDrawable.stop()
        super.onDetachedFromWindow()
    }

    /**
     * Returns 0, asking the layout for no extra finishing time. With hasMore false,
     * onStartAnimator never started the drawable, so there is nothing to stop.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (hasMore) {
            progressDrawable.stop()
        }
        return 0
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onReleased(layout: RefreshLayout, footerHeight: Int, maxDragHeight: Int) {
    }

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun isSupportHorizontalDrag() = false

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean) = false

    /**
     * Returns false; the no-more state is driven through setHasMore instead.
     */
    override fun setNoMoreData(noMoreData: Boolean) = false

    override fun onStartAnimator(layout: RefreshLayout, footerHeight: Int, extendHeight: Int) {
        if (hasMore) {
            progressDrawable.start()
        }
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        // Only this state refreshes the children, so the view matches hasMore each time the user
        // starts pulling up.
        if (newState == RefreshState.PullUpToLoad) {
            changeView()
        }
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getHasMore() = hasMore

    /**
     * Scales dp by screen density and truncates to whole pixels, e.g. 30dp at density 2.75 is
     * 82.5, giving 82px.
     */
    private fun dip2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }
}
