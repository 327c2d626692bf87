package com.hd.mqtt

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.PrintHost
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hd.mqtt.mqtt.MqttManager
import com.hd.mqtt.mqtt.MqttManager2
import com.hd.mqtt.mqtt.MqttManager3
import com.hd.cash.activity.TableActivity
import com.hd.cash.viewmodel.TableViewModel
import com.hd.mqtt.service.MqttMsgService
import com.hd.user.UserFlow
import com.hd.user.activity.MtchStoreActivity
import com.hd.voice.VoiceClient
import com.quarovo.base.AppConfig
import com.quarovo.base.api.NetConstant
import com.quarovo.base.utils.Md5Utils
import com.quarovo.base.utils.SpUtil
import com.quarovo.erp.AppHost
import com.quarovo.erp.ServiceHost
import com.quarovo.standin.NetworkPrinter
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue

@RunWith(AndroidJUnit4::class)
class MqttPushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new instance for each test, so each test starts its own broker on a free port,
     * and stop() closes it.
     */
    private val broker = Broker()
    private val printer = NetworkPrinter(0)
    /**
     * These are filled from callbacks while the test thread reads them, hence the concurrent
     * collections.
     */
    private val receipts = LinkedBlockingQueue<JsonObject>()
    private val played = CopyOnWriteArrayList<String>()

    @Before
    fun host() {
        val backend = AppHost.backend()
        // The order used in the first test: table A01 and two 宫保鸡丁 for 5600 in cents, which prints
        // as 56.00.
        backend.store.add("orders", JsonParser.parseString("""{"orderNo":"O20240601","mchtNo":"M10002","storeNo":"S20001",
            "orderType":1,"tableNo":"A01","createTime":"2024-06-01 12:30:00","orderAmount":5600,"payAmount":5600,"goods":[
            {"goodsId":"2101","goodsCode":"G2101","goodsName":"宫保鸡丁","goodsSpecs":"","goodsNum":2,"goodsTotalAmount":5600}]}""").asJsonObject)
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        AppConfig.token = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject["token"].asString
        ServiceHost.bindable(MqttMsgService::class.java, MqttService::class.java)
    }

    /** The store is chosen: the app binds MqttMsgService, which asks the backend for the config and connects. */
    private fun chooseStore(mchtNo: String = "M10001", storeNo: String = "S10001") {
        // Set before bind, so the connection the bound service makes goes to the test's broker.
        NetConstant.MQTT_URL = broker.url
        AppConfig.mchtNo = mchtNo
        AppConfig.storeNo = storeNo
        MqttManager3.getInstance().setMerchantInfo(AppConfig.mchtNo, AppConfig.storeNo)
        MqttManager3.getInstance().bind(app)
        // Returns once MqttManager's state is connected, which the label calls subscribed.
        ServiceHost.await(what = "subscribed") { MqttManager.instance.state == MqttManager2.STATE_CONNECTED }
    }

    /** The devices: the network printer connected, the voice service running and its clips heard by name. */
    private fun devices() {
        PrintHost.counterPrinter(printer.port)
        VoiceClient.startVoiceService(app)
        ServiceHost.startPending()
        // the host knows a clip by its place in the resources
        val newOrder = app.resources.openRawResourceFd(app.resources.getIdentifier("new_order", "raw", app.packageName))
            .use { DataSource.toDataSource(it.startOffset.toString()) }
        // Every file-descriptor source becomes its offset string, so playing new_order gives the
        // same DataSource as newOrder, and any other clip is recorded as "?".
        DataSource.setFileDescriptorTransform { _, offset -> offset.toString() }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            played += if (source == newOrder) "new_order" else "?"
            // Each clip is reported as 100 ms long with no preparation delay.
            ShadowMediaPlayer.MediaInfo(100, 0)
        }
    }

    /** What the host's TextToSpeech was last given. */
    private fun spoken() = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).lastSpokenText }

    /** The server's side: publishes [push] on the store's topic and waits for the app's receipt. */
    private fun push(push: String, storeNo: String = "S10001"): JsonObject {
        val server = broker.client("server")
        // The subscription comes before the publish so the receipt can't be missed; both use QoS
        // 1.
        server.subscribe("erp/receipt/$storeNo", 1) { _, m -> receipts += Gson().fromJson(String(m.payload), JsonObject::class.java) }
        server.publish("erp/push/$storeNo", MqttMessage(push.toByteArray()).apply { qos = 1 })
        ServiceHost.await(what = "receipt") { receipts.isNotEmpty() }
        server.disconnect()
        // After the receipt, the app hands the message to a started service; startPending runs it
        // so printing and speech happen.
        ServiceHost.await(what = "the message handed on") { shadowOf(app).peekNextStartedService() != null }
        ServiceHost.startPending()
        // take returns the first receipt, already in the queue after the await.
        return receipts.take()
    }

    @After
    fun stop() {
        // The MQTT client is stopped before the broker goes down, then the printer is closed.
        MqttManager3.getInstance().stop()
        broker.close()
        printer.close()
    }

    /**
     * A table paid by scan (event 202) pushed for voice and print, its announcement switched on in
     * the voice settings (扫码结账): the text spoken through the vendor engine's stand-in by the
     * host's TextToSpeech, then the order's ticket.
     */
    @Test
    fun aVoiceAndPrintPushAnnouncesAndPrintsTheOrder() {
        // This preference switches on the announcement for scan payments, event 202.
        SpUtil.put(app, "scan_pay_orde", true)
        devices()
        chooseStore("M10002", "S20001")
        val receipt = push("""{"messageId":"m1","callbackTopic":"erp/receipt/S20001","pushType":"3","orderType":"1",
            "event":"202","orderNo":"O20240601","order":{"tableRecordId":"R1","tableNo":"A01"}}""", "S20001")
        // The receipt echoes messageId m1, with messageType 001 and a clientId prefixed by the
        // store number.
        assertEquals("001", receipt["messageType"].asString)
        assertEquals("m1", receipt["messageId"].asString)
        assertTrue(receipt["clientId"].asString.startsWith("erp_S20001_"))

        // Print and speech are awaited together, since each finishes on its own.
        PrintHost.waitFor { printer.text().contains("实付") && spoken() != null }
        val text = printer.text()
        // The ticket carries the store name, order number, table, dish, count x2 and the 5600-cent
        // total as 56.00.
        for (s in listOf("老街小馆（总店）", "O20240601", "桌台号：A01", "宫保鸡丁", "x2", "56.00")) {
            assertTrue(s, text.contains(s))
        }
        assertEquals("A01，已结账", spoken())
        // The announcement is spoken text only, with no clip played.
        assertEquals(emptyList<String>(), played)
    }

    @Test
    fun aPushOfAnUnknownTypeDoesNothing() {
        devices()
        chooseStore()
        push("""{"messageId":"m2","callbackTopic":"erp/receipt/S10001","pushType":"5","orderType":"1",
            "event":"1","orderNo":"O20240601"}""")
        // pushType 5 still gets a receipt, since push() waits for one, but once the printer
        // settles nothing has been printed, played or spoken.
        PrintHost.settle()
        assertEquals(0, printer.bytes().size)
        assertEquals(emptyList<String>(), played)
        assertEquals(null, spoken())
    }

    /**
     * A table update (pushType 8) while the tables are open: the table screen asks for its tables
     * again. The session starts as a new user's does: the store screen starts DeviceService (which
     * binds MqttMsgService) and, once a store is chosen, its alarm, on which DeviceService starts it.
     */
    @Test
    fun aTableUpdatePushRefreshesTheOpenTableScreen() {
        // Set before the user flow starts, so the service bound later connects to the test's
        // broker.
        NetConstant.MQTT_URL = broker.url
        UserFlow.start()
        UserFlow.buySmartStore("M10002")
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        ServiceHost.startPending()
        // Each picker is ready once its drop-down arrow drawable is set.
        UserFlow.until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "老街小馆")
        UserFlow.until("the stores") { store.viewDataBinding.tvpop1.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop1, "老街小馆（总店）")
        // The pause keeps the tap on can1 apart from the taps before it.
        Thread.sleep(250)
        store.viewDataBinding.can1.performClick()
        UserFlow.until("the tables") { AppHost.top is TableActivity }
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Firing the next scheduled alarm makes DeviceService start MqttMsgService, and
        // startPending then runs it.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm())
        ServiceHost.startPending()
        ServiceHost.await(what = "subscribed") { MqttManager.instance.state == MqttManager2.STATE_CONNECTED }
        AppHost.run(1000)

        var asked = 0
        // Counts each emission of tableAreas; the count is taken after observing, because LiveData
        // at once delivers a value that is already set.
        ViewModelProvider(AppHost.top as TableActivity)[TableViewModel::class.java].tableAreas.observeForever { asked++ }
        val before = asked
        push("""{"messageId":"m3","callbackTopic":"erp/receipt/S20001","pushType":"8","orderType":"1",
            "order":{"tableRecordId":"R1","tableNo":"A01"}}""", "S20001")
        // The push counts as handled only when the table screen emits its table areas again.
        UserFlow.until("the tables asked again") { asked > before }
    }

    /** WorkManager's classes read the time of the host's clock, which the test moves on. */
    @Test
    @Config(instrumentedPackages = ["androidx.work"])
    fun theHeartbeatWorkerBeatsOnTheHeartbeatTopic() {
        chooseStore()
        val beats = LinkedBlockingQueue<JsonObject>()
        val server = broker.client("server")
        // The subscription comes before the clock is moved, so the first beat is not missed.
        server.subscribe("erp/heartbeat/S10001", 1) { _, m -> beats += Gson().fromJson(String(m.payload), JsonObject::class.java) }
        // the first beat comes 2 minutes after the subscribe
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        ServiceHost.await(what = "heartbeat") { beats.isNotEmpty() }
        val beat = beats.take()
        // The beat carries the app's client id for S10001 and os "android".
        assertTrue(beat["clientId"].asString.startsWith("erp_S10001_"))
        assertEquals("android", beat["os"].asString)
        server.disconnect()
    }
}
