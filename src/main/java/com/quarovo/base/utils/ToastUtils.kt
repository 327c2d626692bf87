/*
 * Every method ends in show, which drops null or empty text and posts the toast to a handler on
 * the main looper, so the caller's thread never touches the Toast.
 */
package com.quarovo.base.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.quarovo.base.AppConfig

/**
 * Toasts on the app context, posted to the main thread so any thread may call.
 */
object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, isLong: Boolean = false) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post {
            Toast.makeText(AppConfig.appContext, msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun showShort(msg: String?) = show(msg)

    @JvmStatic
    fun showShort(@StringRes res: Int) = showRes(res)

    @JvmStatic
    fun showLong(msg: String?) = show(msg, true)

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun showToast(@StringRes res: Int) = showRes(res)

    /**
     * The string is looked up on the caller's thread before posting, and a resource holding an
     * empty string shows nothing.
     */
    @JvmStatic
    fun showRes(@StringRes res: Int) = show(AppConfig.appContext.getString(res))

    @JvmStatic
    fun showShortRes(@StringRes res: Int) = showRes(res)

    @JvmStatic
    fun showToastRes(@StringRes res: Int) = showRes(res)

    @JvmStatic
    fun showResToast(@StringRes res: Int) = showRes(res)
}
