package com.hd.mqtt

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hd.mqtt.mqtt.MqttManager
import com.hd.mqtt.mqtt.MqttManager2
import com.hd.mqtt.mqtt.MqttManager3
import com.hd.mqtt.service.MqttMsgService
import com.quarovo.base.api.NetConstant
import com.quarovo.erp.ServiceHost
import com.sun.net.httpserver.HttpServer
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

@RunWith(AndroidJUnit4::class)
class MqttPushTest {
    private val broker = Broker()
    private val configRequests = LinkedBlockingQueue<JsonObject>()

    /** Answers MqttManager's config request, until the backend stand-in (stubs/backend) does. */
    private val backend = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/" + MqttManager.CONFIG_PATH) { ex ->
            configRequests += Gson().fromJson(ex.requestBody.reader().readText(), JsonObject::class.java)
            val body = """{"resultCode":"1","result":{"clientId":"erp-S1","userName":"S1","password":"pw",
                "listenTopic":"store/S1","heartBeatTopic":"heart/S1"}}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @Before
    fun host() {
        NetConstant.BASE_URL = "http://127.0.0.1:${backend.address.port}/"
        ServiceHost.bindable(MqttMsgService::class.java, MqttService::class.java)
    }

    /** The store is chosen: the app binds MqttMsgService, which asks for the config and connects. */
    private fun chooseStore(brokerUrl: String = broker.url) {
        NetConstant.MQTT_URL = brokerUrl
        MqttManager3.getInstance().setMerchantInfo("M1", "S1")
        MqttManager3.getInstance().bind(ApplicationProvider.getApplicationContext())
    }

    private fun subscribed() =
        ServiceHost.await(what = "subscribed") { MqttManager.instance.state == MqttManager2.STATE_CONNECTED }

    @After
    fun stop() {
        MqttManager3.getInstance().stop()
        broker.close()
        backend.stop(0)
    }

    @Test
    fun aPushIsAnsweredWithAReceiptOnItsCallbackTopic() {
        chooseStore()
        subscribed()
        assertEquals("M1", configRequests.single()["mchtNo"].asString)
        val receipts = LinkedBlockingQueue<JsonObject>()
        val server = broker.client("server")
        server.subscribe("receipt/S1", 1) { _, m -> receipts += Gson().fromJson(String(m.payload), JsonObject::class.java) }
        val push = """{"messageId":"m1","callbackTopic":"receipt/S1","pushType":"3","orderNo":"O1"}"""
        server.publish("store/S1", MqttMessage(push.toByteArray()).apply { qos = 1 })

        ServiceHost.await(what = "receipt") { receipts.isNotEmpty() }
        val receipt = receipts.single()
        assertEquals("001", receipt["messageType"].asString)
        assertEquals("m1", receipt["messageId"].asString)
        assertEquals("erp-S1", receipt["clientId"].asString)
        server.disconnect()
    }

    /** WorkManager's classes read the time of the host's clock, which the test moves on. */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun theHeartbeatWorkerBeatsOnTheHeartbeatTopic() {
        chooseStore()
        subscribed()
        val beats = LinkedBlockingQueue<JsonObject>()
        val server = broker.client("server")
        server.subscribe("heart/S1", 1) { _, m -> beats += Gson().fromJson(String(m.payload), JsonObject::class.java) }
        // the first beat comes 2 minutes after the subscribe
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        ServiceHost.await(what = "heartbeat") { beats.isNotEmpty() }
        val beat = beats.take()
        assertEquals("erp-S1", beat["clientId"].asString)
        assertEquals("android", beat["os"].asString)
        server.disconnect()
    }
}
