/*
 * Clears every WebView cookie and then persists the cookie store, choosing the CookieManager calls
 * by SDK level. clearAllCookies removes the cookies, reports the outcome to a logging callback and
 * hands off to flushCookiesAsync, which ends in flushCookies.
 */
package com.quarovo.base.utils

import android.os.AsyncTask
import android.os.Build
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback

object CookieUtils {
    private fun createCallback(): ValueCallback<Boolean> {
        return CookieLogCallback()
    }

    /**
     * Logs the removal result at error level, e.g. "removeExpiredCookies: true".
     */
    class CookieLogCallback : ValueCallback<Boolean> {
        override fun onReceiveValue(value: Boolean?) {
            Log.e(
                CookieLogCallback::class.java.simpleName, String.format(
                    "removeExpiredCookies: %s",
                    value
                )
            )
        }
    }

    /**
     * Logs the CookiesRemoved
     */
    private fun logCookiesRemoved(value: Boolean?) {
        LogUtil.logDebug("removeAllCookies")
    }

    /**
     * Flushes the cookies; from Lollipop on the flush runs on the AsyncTask thread pool.
     */
    private fun flushCookiesAsync() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            flushCookies()
            return
        }

        AsyncTask.THREAD_POOL_EXECUTOR.execute(this::flushCookiesOnWorker)
    }

    /**
     * Calls [flushCookies] on the worker thread started by `flushCookiesAsync`
     */
    private fun flushCookiesOnWorker() {
        flushCookies()
    }

    /**
     * Sync any in-memory cookies to persistent storage by calling SyncManager.sync() or
     * CookieManager.flush().
     */
    fun flushCookies() {
        // Lollipop and later persist through CookieManager.flush, while older versions use the
        // CookieSyncManager singleton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().flush()
        } else {
            CookieSyncManager.getInstance().sync()
        }
    }

    fun clearAllCookies() {
        val callback: ValueCallback<Boolean> = createCallback()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookie()
            logCookiesRemoved(null)
            flushCookiesAsync()
            // Older versions have no removal callback, so the result is built here: it is true
            // when the store holds no cookies after the synchronous removal.
            callback.onReceiveValue(!CookieManager.getInstance().hasCookies())
            return
        }

        // From Lollipop on, removal is asynchronous and WebView passes its result to the callback.
        CookieManager.getInstance().removeAllCookies(callback)
        flushCookiesAsync()
    }
}
