/*
 * The setters only store an activity and a root view on the builder, and every alias returns the
 * same builder for chaining. build reads both, then installs a touch listener on the root. On each
 * ACTION_DOWN, the listener finds the focused view under the root. If it is an EditText and the
 * touch falls outside it, the listener hides the keyboard through SoftInputHelper and clears the
 * focus. isInside reads rootView again at touch time, so calling a setter after build changes
 * which offset is used.
 */
package com.quarovo.common.input

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * Hides the soft keyboard when a touch under the root view lands outside the focused EditText,
 * for pages and popups whose touches do not pass through BaseActivity.dispatchTouchEvent.
 * Without an activity or a root view, build does nothing.
 */
class PopupBuilder private constructor() {
    private var activity: Activity? = null
    private var rootView: View? = null

    /**
     * with, attach, setActivity and activity all write the same field.
     */
    fun with(activity: Activity?) = apply { this.activity = activity }
    fun attach(activity: Activity?) = with(activity)
    fun setActivity(activity: Activity?) = with(activity)
    fun activity(activity: Activity?) = with(activity)

    /**
     * All eight view setters below write rootView. The last call wins.
     */
    fun setRootView(view: View) = apply { rootView = view }
    fun rootView(view: View) = setRootView(view)
    fun setView(view: View) = setRootView(view)
    fun view(view: View) = setRootView(view)
    fun bindView(view: View) = setRootView(view)
    fun contentView(view: View) = setRootView(view)
    fun setAnchor(view: View) = setRootView(view)
    fun anchor(view: View) = setRootView(view)

    @SuppressLint("ClickableViewAccessibility")
    fun build() {
        val activity = activity ?: return
        val root = rootView ?: return
        val helper = SoftInputHelper(activity)
        // setOnTouchListener replaces any listener already on the root. Returning false lets the
        // touch go on to normal handling.
        root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // findFocus searches the root and its descendants, so a field focused outside this
                // root is left alone.
                val focused = root.findFocus()
                if (focused is EditText && !isInside(focused, event)) {
                    helper.hideSoftInput(focused)
                    focused.clearFocus()
                }
            }
            false
        }
    }

    fun show() = build()

    /**
     * event.x and event.y are relative to the root, while getGlobalVisibleRect gives the field in
     * window-level coordinates. Adding the root's window position puts both in the same space. For
     * example, a root at (0, 100) and a touch at (50, 20) test the point (50, 120).
     */
    private fun isInside(view: View, event: MotionEvent): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val location = IntArray(2)
        (rootView ?: view).getLocationInWindow(location)
        return rect.contains((event.x + location[0]).toInt(), (event.y + location[1]).toInt())
    }

    companion object {
        /**
         * Each of the three factories returns a new, empty builder.
         */
        @JvmStatic
        fun getInstance() = PopupBuilder()

        @JvmStatic
        fun create() = PopupBuilder()

        @JvmStatic
        fun builder() = PopupBuilder()
    }
}
