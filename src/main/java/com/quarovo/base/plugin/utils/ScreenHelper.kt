package com.quarovo.base.plugin.utils

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat

/**
 * Fits a screen's root view to the window: the root view is padded by the system bars (status
 * bar on top) whenever the window draws under them.
 */
class ScreenHelper private constructor() {
    private var activity: Activity? = null
    private var rootView: View? = null

    fun with(activity: Activity) = apply { this.activity = activity }

    fun setRootView(rootView: View?) = apply { this.rootView = rootView }

    fun attach() {
        val root = rootView ?: return
        root.fitsSystemWindows = true
        ViewCompat.requestApplyInsets(root)
        activity = null
        rootView = null
    }

    companion object {
        @JvmStatic
        fun getInstance() = ScreenHelper()
    }
}
