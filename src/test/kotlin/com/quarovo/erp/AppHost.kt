package com.quarovo.erp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quarovo.backend.Backend
import com.quarovo.backend.Store
import com.quarovo.base.BaseApplication
import com.quarovo.base.api.NetConstant
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Plays the part of Android for the app under Robolectric: starts the launcher Activity from the
 * manifest and, as the app's own flow starts further Activities, creates each in turn; the app's
 * server is the backend stand-in (stubs/backend).
 */
object AppHost {
    val activities = mutableListOf<Activity>()

    val top: Activity get() = activities.last()

    /** Each Activity's controller, to leave it (paused, stopped, destroyed) as the app does on leaving a screen. */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    fun leave(activity: Activity) {
        controllers.remove(activity)?.pause()?.stop()?.destroy()
    }

    /** Recreates [activity] as the system does on a configuration change. */
    fun recreate(activity: Activity) {
        val controller = controllers.remove(activity)!!.recreate()
        activities[activities.indexOf(activity)] = controller.get()
        controllers[controller.get()] = controller
    }

    private var server: Backend? = null

    /**
     * The backend stand-in, started once and reset to its seed on each call, with the app's URL
     * settings pointed at it. BaseApplication.baseApi takes BASE_URL when first built, and keeps it
     * (a static, like this server), so it is built here, after the settings.
     */
    fun backend(): Backend {
        val backend = server ?: Backend.start(0).also { server = it }
        backend.reset()
        val url = backend.url()
        NetConstant.BASE_URL = url
        NetConstant.BASE_TEST_URL = url
        NetConstant.HE_ZI_URL = url
        NetConstant.UPGRADE_URL = url
        NetConstant.REPORT_URL = url
        NetConstant.LOG_URL = url
        NetConstant.LOG_SIGN_URL = url
        NetConstant.MERCHANT_ADMIN = url
        check(BaseApplication.baseApi.retrofit.baseUrl().toString() == url) { "BaseApi was built before the URL settings" }
        return backend
    }

    /** The backend stand-in's data, as the app's calls left it. */
    val store: Store get() = server!!.store

    /**
     * Test code only: records that the merchant bought a service (serviceCode as the app's
     * CheckVIPCodeType: 1 the smart store) for the dates given (yyyy-MM-dd), as the stand-in's
     * mcht_query_buy_record then reports it. No setting, seed or start option does this.
     */
    fun addPurchaseRecord(mchtNo: String, serviceCode: Int, startDate: String, endDate: String) {
        server!!.store.add("purchases", JsonObject().apply {
            addProperty("mchtNo", mchtNo)
            addProperty("serviceCode", serviceCode)
            addProperty("serviceName", if (serviceCode == 1) "智慧门店" else "会员服务")
            addProperty("activationStartTime", startDate)
            addProperty("activationEndTime", endDate)
        })
    }

    /** Posts [body] as JSON to the backend stand-in's [path], with [token] as the app sends it; the reply. */
    fun post(path: String, body: Any, token: String = ""): JsonObject {
        val c = URL(server!!.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) }
        return c.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    fun launch(): Activity {
        backend()
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        // ARouter starts screens from the Application of its first init, kept in a static that
        // outlives a test here (Android makes one Application per process): this test's takes its place.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, ctx)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName)
        val name = ctx.packageManager.queryIntentActivities(main, 0).first().activityInfo.name
        activities.clear()
        controllers.clear()
        start(Intent(main).setClassName(ctx, name))
        return top
    }

    /** Lets the clock run for [millis], creating every Activity the app starts meanwhile. */
    fun run(millis: Long = 0): Activity {
        var left = millis
        do {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            var next = shadowOf(top).nextStartedActivity
            while (next != null) {
                start(next)
                next = shadowOf(top).nextStartedActivity
            }
        } while (left > 0)
        return top
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers[controller.get()] = controller
        activities += controller.get()
    }

    /** The texts the top Activity shows, in screen order. */
    fun texts(activity: Activity = top): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Whether a user sees [view] to read or tap it: shown, and laid out with a size. */
    fun seen(view: View) = view.isShown && view.width > 0 && view.height > 0

    fun screenshot(file: File, activity: Activity = top): File {
        val decor = activity.window.decorView
        val bmp = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        file.parentFile.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
