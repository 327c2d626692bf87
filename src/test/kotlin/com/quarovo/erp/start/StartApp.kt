package com.quarovo.erp.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.mqtt.Broker
import com.quarovo.base.api.NetConstant
import com.quarovo.erp.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (README): the app in its host, the backend stand-in its server, mosquitto its
 * MQTT broker (MQTT_URL). Not a test of its own; surefire runs it only when named,
 * `-Dtest=StartApp`. Writes app/target/start/screen.png and prints the texts shown (and the last
 * toast). `-Dstart.do="type:et_phone=13800000000;click:登录;wait:2000"` acts as a user would, step
 * by step: type into the view of that id, click the view of that id or text (on the screen or in
 * an open popup), wait that many milliseconds.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class StartApp {
    @Test
    fun start() = Broker().use { broker ->
        NetConstant.MQTT_URL = broker.url
        AppHost.launch()
        println("backend: ${NetConstant.BASE_URL}")
        println("broker: ${NetConstant.MQTT_URL}")
        AppHost.run(millis = System.getProperty("start.millis", "5000").toLong())
        System.getProperty("start.do", "").split(";").filter { it.isNotBlank() }.forEach { step ->
            val (verb, arg) = step.split(":", limit = 2)
            println("do: $step")
            when (verb.trim()) {
                "type" -> arg.split("=", limit = 2).let { (id, text) -> (find(id) as TextView).text = text }
                "click" -> {
                    var view = find(arg)
                    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
                    view.performClick()
                }
                "wait" -> waitFor(arg.toLong())
            }
            waitFor(300)
        }
        val top = AppHost.top
        println("screen: ${top.javaClass.name}")
        AppHost.texts().forEach { println("text: $it") }
        ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        println("png: ${AppHost.screenshot(File("target/start/screen.png")).absolutePath}")
    }

    /** Lets the app and its server run in real time. */
    private fun waitFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20)
            AppHost.run(50)
        }
    }

    /** The shown view of that id name or text, on the top screen or in the open popup. */
    private fun find(key: String): View {
        val roots = listOfNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView,
            AppHost.top.window.decorView)
        val id = AppHost.top.resources.getIdentifier(key, "id", AppHost.top.packageName)
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if ((id != 0 && v.id == id) || (v is TextView && v.text.toString() == key)) return v
            return (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { walk(g.getChildAt(it)) } }
        }
        return roots.firstNotNullOfOrNull { walk(it) } ?: error("no view '$key' on ${AppHost.top.javaClass.simpleName}")
    }
}
