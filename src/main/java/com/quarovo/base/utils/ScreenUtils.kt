/*
 * Extension helpers for unit conversion, system bar and action bar sizes, the soft keyboard, touch
 * hit-testing and status bar appearance. The unit conversions read density from
 * AppConfig.appContext; the rest use the receiver's resources or window.
 */
package com.quarovo.base.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.ColorInt
import com.quarovo.base.AppConfig

/**
 * Adding 0.5 before truncating rounds positive input to nearest: at density 2.75, 10dp gives 27.5
 * + 0.5, so 28.
 */
inline fun dp2px(dpValue: Float): Int {
    val scale =
            AppConfig.appContext.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

inline fun px2dp(pxValue: Float): Int {
    val scale =
            AppConfig.appContext.resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * The sp conversions use scaledDensity, which includes the user's font scale.
 */
inline fun px2sp(pxValue: Float): Int {
    val fontScale =
            AppConfig.appContext.resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}

inline fun sp2px(spValue: Float): Int {
    val fontScale =
            AppConfig.appContext.resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}


fun Context.getScreenWidth(): Int {
    val dm = resources.displayMetrics
    return dm?.widthPixels ?: 0
}

fun Context.getScreenHeight(): Int {
    val dm = resources.displayMetrics
    return dm?.heightPixels ?: 0
}

/**
 * Looks up the platform dimension by name; if it is absent the id is 0 and the result stays 0.
 */
fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

fun Context.getNavBarHeight(): Int {
    var result = 0
    val resourceId =
            resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
            )
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId)
    }
    return result
}

/**
 * Skips the id check, so a missing dimension makes getDimensionPixelSize throw
 * Resources.NotFoundException instead of returning 0.
 */
fun Context.getNavBarHeightOrThrow(): Int {
    val resourceId =
            resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
            )
    return resources.getDimensionPixelSize(resourceId)
}

fun Context.getActionBarHeight(): Int {
    var result = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        val tv = TypedValue()
        // Converts the theme's actionBarSize complex dimension to pixels; below Ice Cream Sandwich
        // the result is 0.
        theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)
        result =
                TypedValue.complexToDimensionPixelSize(
                        tv.data,
                        resources.displayMetrics
                )
    }
    return result
}

/**
 * When the static receiver type is an Activity, Kotlin picks Activity.toggleKeyboard instead,
 * which passes SHOW_IMPLICIT as the show flag rather than HIDE_NOT_ALWAYS as the hide flag.
 */
fun Context.toggleKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            0,
            InputMethodManager.HIDE_NOT_ALWAYS
    )
}

fun View.hideSoftInput() {
    if (context == null) return
    // Hides the keyboard through this view's window token.
    val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Activity.toggleKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_IMPLICIT,
            0
    )
}

/**
 * Compares event.x and event.y with this view's window bounds. Edges count as outside, and any
 * view that is not an EditText returns false.
 */
fun View.isTouchOutsideEditText(event: MotionEvent): Boolean {
    if (this is EditText) {
        val l = intArrayOf(0, 0)
        getLocationInWindow(l)
        val left = l[0]
        val top = l[1]
        val bottom = top + height
        val right = left + width
        return !(event.x > left && event.x < right && event.y > top && event
                .y < bottom)
    }
    return false
}

@TargetApi(23)
fun Window.setLightStatusBar() {
    // Starts from the current flags so that only the light-status-bar bit changes; below M the
    // flags are written back unchanged.
    var flags = decorView.systemUiVisibility
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    decorView.systemUiVisibility = flags
}

@TargetApi(23)
fun Window.clearLightStatusBar() {
    // Clears only the light-status-bar bit and leaves the other flags as they were.
    var flags = decorView.systemUiVisibility
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // Android 6.0
        flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    decorView.systemUiVisibility = flags
}

fun Window.setStatusBarColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // statusBarColor shows only when the window draws system bar backgrounds and is not
        // translucent; the argb rebuild keeps the color's alpha.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.argb(Color.alpha(color),Color.red(color),Color.green(color),Color.blue(color))
    }
}


fun Window.setFullScreen(fullScreen: Boolean = true): Boolean {// true 全屏 false状态栏可见
    // Turning full screen on replaces all visibility flags with these two, which drops others such
    // as the light status bar bit; turning it off clears only these two. The return value echoes
    // the argument.
    if (fullScreen) {
        decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    } else {
        decorView.systemUiVisibility =
                (decorView.systemUiVisibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv())
    }
    return fullScreen
}


/**
 *  加了顶上加了状态栏的高度
 */
@SuppressLint("ObsoleteSdkInt")
fun Context.adjustViewForStatusBar(view: View) {
    // 只在4.4版本及以上设置
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        // Only a fixed positive height is enlarged; MATCH_PARENT, WRAP_CONTENT and 0 keep their
        // value. Top padding always grows by the status bar height, so repeated calls add it
        // again.
        val params = view.layoutParams
        if (params != null) {
            val origHeight = params.height
            if (origHeight > 0) {
                params.height = origHeight + getStatusBarHeight()
            }
        }
        view.setPadding(
                view.paddingLeft,
                view.paddingTop + getStatusBarHeight(),
                view.paddingRight,
                view.paddingBottom
        )
    }
}
