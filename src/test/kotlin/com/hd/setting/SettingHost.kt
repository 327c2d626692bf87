package com.hd.setting

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.quarovo.base.AppConfig
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.Md5Utils
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.backend.Backend
import com.quarovo.erp.AppHost
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A logged-in session at a store, and the settings screen opened as the app opens it. */
object SettingHost {
    /**
     * Starts the app, logs in at the stand-in and picks the merchant and store, as the store picker leaves the
     * session.
     */
    fun logIn(mchtNo: String = "M10002", storeNo: String = "S20001", mchtType: String = "1", cashType: String = "1") {
        AppHost.launch()
        backend = AppHost.backend()
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        AppConfig.token = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject["token"].asString
        AppHost.post("erp/authorizer/v1/selectmcht.json", mapOf("mchtNo" to mchtNo), AppConfig.token)
        AppConfig.mchtNo = mchtNo
        AppConfig.storeNo = storeNo
        AppConfig.mchtType = mchtType
        AppConfig.cashType = cashType
        BaseViewModel().getPayConfig(mchtNo, storeNo)
        idle(500)
    }

    /** /setting/Setting, navigated to from the screen on top, and the Activity the app starts for it. */
    fun open(): Activity {
        RouteNavigator.buildPostcard("/setting/Setting").navigation(AppHost.top)
        val intent = shadowOf(AppHost.top).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        opened += controller
        idle(1000)
        return controller.get()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /**
     * Closes the screens a test opened, as leaving them would: their pages stop listening to the app's events
     * (EventBus is the process's), so they don't answer the next test's.
     */
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** The stand-in, kept from logIn to read and add records. */
    lateinit var backend: Backend

    /** The (nested) fragment of a class shown by the activity. */
    inline fun <reified F : Fragment> fragment(activity: Activity): F =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<F>().first()

    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Runs the main looper for millis of clock while background calls to the stand-in finish. */
    fun idle(millis: Long = 300) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            left -= 50
        }
    }

    /** Waits (up to 10 s) until the condition holds, idling the main looper. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) idle(100)
        check(condition()) { "timed out" }
    }

    /** The first view under root (shown or not) whose text is text. */
    fun withText(root: View, text: String): android.widget.TextView {
        fun find(v: View): android.widget.TextView? {
            if (v is android.widget.TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root) ?: error("no view shows $text")
    }

    /**
     * Picks a spinner's item as a user would: after a moment, since the screens drop a second pick that
     * follows the one before within 200 ms of real time (ClickRateLimiter).
     */
    fun select(spinner: android.widget.Spinner, position: Int) {
        Thread.sleep(250)
        spinner.setSelection(position)
        idle(500)
    }

    /** Taps a view after a moment (the screens drop taps closer than 200 ms of real time) and lets the app answer. */
    fun tap(view: View) {
        Thread.sleep(250)
        view.performClick()
        idle(500)
    }

    /** Taps the view showing text and lets the app answer. */
    fun tap(root: View, text: String) {
        withText(root, text).performClick()
        idle(500)
    }

    /** The shown texts under a view, in screen order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is android.widget.TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
