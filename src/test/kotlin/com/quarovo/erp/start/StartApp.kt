package com.quarovo.erp.start

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.mqtt.Broker
import com.quarovo.base.api.NetConstant
import com.quarovo.erp.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the app in its host, the backend stand-in its server, mosquitto its
 * MQTT broker (MQTT_URL). Not a test of its own; surefire runs it only when named,
 * `-Dtest=StartApp`. Writes app/target/start/screen.png and prints the texts shown.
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
        val top = AppHost.run(millis = System.getProperty("start.millis", "5000").toLong())
        println("screen: ${top.javaClass.name}")
        AppHost.texts().forEach { println("text: $it") }
        println("png: ${AppHost.screenshot(File("target/start/screen.png")).absolutePath}")
    }
}
