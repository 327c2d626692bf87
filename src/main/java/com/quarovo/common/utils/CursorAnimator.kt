/*
 * Drives a pair of cursor TextViews for a virtual keyboard. createBlinkAnimator builds a repeating
 * alpha animator for one view. updateCursorVisibility shows one cursor, starts its animator and
 * ends the other's. endAnimators stops both. The caller creates and keeps the animators and passes
 * them into each call.
 */
package com.quarovo.common.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView

object CursorAnimator {
    /**
     * 开启虚拟键盘光标动画
     */
    fun updateCursorVisibility(
        cursorTvBefore: TextView,
        cursorTvAfter: TextView,
        beforeAnimator: ObjectAnimator?,
        afterAnimator: ObjectAnimator?,
        showAfter: Boolean = false,
        hideBoth:Boolean = false
    ) {
        if (showAfter) {
            cursorTvBefore.visibility = View.GONE
            cursorTvAfter.visibility = View.VISIBLE
            beforeAnimator?.end()
            afterAnimator?.start()
        } else {
            cursorTvBefore.visibility = View.VISIBLE
            cursorTvAfter.visibility = View.GONE
            beforeAnimator?.start()
            afterAnimator?.end()
        }
        // Checked after the branch above, so hideBoth overrides showAfter: both views end GONE and
        // both animators are ended, even the one just started.
        if (hideBoth) {
            cursorTvBefore.visibility = View.GONE
            cursorTvAfter.visibility = View.GONE
            beforeAnimator?.end()
            afterAnimator?.end()
        }
    }
    fun createBlinkAnimator(textView: TextView): ObjectAnimator {
        // Fades alpha from 0 to 1 over 1500 ms and restarts from 0 for 20 repeats, so it runs 21
        // times, about 31.5 seconds, then stops.
        val animator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
        animator.duration = 1500
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = 20
        return animator
    }

    /**
     * 结束光标动画
     */
    fun endAnimators(beforeAnimator: ObjectAnimator?, afterAnimator: ObjectAnimator?) {
        beforeAnimator?.end()
        afterAnimator?.end()
    }
}
