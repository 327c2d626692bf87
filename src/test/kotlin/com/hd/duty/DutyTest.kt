package com.hd.duty

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.printlibrary.PrintHost
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection.ConnectMethod
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.service.PrinterPortService
import com.hd.duty.activity.DutyActivity
import com.hd.user.activity.LoginActivity
import com.quarovo.backend.Backend
import com.quarovo.base.AppConfig
import com.quarovo.common.service.HeartbeatScheduler
import com.quarovo.erp.AppHost
import com.quarovo.erp.RetailStore
import com.quarovo.erp.RetailStore.idle
import com.quarovo.erp.RetailStore.tap
import com.quarovo.erp.ServiceHost
import com.quarovo.standin.NetworkPrinter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** /duty/Duty after two counter sales (12.00 in cash, 7.00 by WeChat), with a network printer at the counter. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class DutyTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val printer = NetworkPrinter(0)
    private lateinit var backend: Backend

    @Before
    fun twoSalesAndAPrinter() {
        backend = RetailStore.enter()
        RetailStore.twoCounterSales(backend)
        val bean = PrintListBean("前台打印机", "printer1", PrintListManager.TYPE_NETWORK).apply {
            printerConfig = PrinterConfig("printer1", ConnectMethod.NET).setNetConfig("127.0.0.1", printer.port)
        }
        PrintListManager.savePrinterList(listOf(bean))
        Robolectric.buildService(PrinterPortService::class.java).create().startCommand(0, 1)
        ServiceHost.await(what = "printer") { PrinterDeviceManager.getInstance().getPort(bean.id)?.isConnected == true }
    }

    @After
    fun stop() = printer.close()

    /** The shift's count and totals by pay method; handing over keeps it, prints its ticket, stops the
     * heartbeat and goes back to the login screen. */
    @Test
    fun handoverOfTheShift() {
        HeartbeatScheduler.enable(app)
        val activity = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        idle()
        val texts = AppHost.texts(activity)
        assertEquals(listOf("收款", "19.00 / 2笔", "现金", "12.00", "微信", "7.00", "退款", "0.00/0笔", "实收金额", "19.00"),
            texts.subList(texts.indexOf("收款"), texts.indexOf("实收金额") + 2))

        tap("交班")
        ServiceHost.await(what = "the handover") { activity.isFinishing }
        val kept = backend.store.find("handovers", "storeNo", "S10001")
        assertEquals(listOf("1900", "2", "0", "王店长"), listOf("payAmountCount", "payOrderCount", "refundAmountCount", "createUserName").map { kept[it].asString })
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm())
        ServiceHost.startPending()
        PrintHost.waitFor { printer.text().contains("19.00 / 2") }
        for (s in listOf("交班单", "好邻居便利店（人民路店）", "王店长", "12.00", "7.00")) assertTrue(s, printer.text().contains(s))
    }

    /** The next shift starts at the handover; the cashier summary shows the handover kept and prints it again. */
    @Test
    fun handoversKeptAndReprinted() {
        val handoverTime = RetailStore.saleTimes[1].substring(0, 11) + "23:59:59"
        AppHost.post("api/merchantapi/merchant/store_duty/v1/save", mapOf("storeNo" to "S10001", "storeName" to AppConfig.name,
            "payAmountCount" to "1900", "refundAmountCount" to "0", "payOrderCount" to "2", "refundOrderCount" to "0",
            "handOverAmount" to "1900", "openTime" to RetailStore.saleTimes[0], "handoverTime" to handoverTime,
            "createUserName" to "王店长", "createUser" to AppConfig.userId,
            "payCashDetail" to listOf(mapOf("payType" to "0", "payAmount" to "1200"), mapOf("payType" to "1", "payAmount" to "700")),
            "refundCashDetail" to emptyList<Any>()), AppConfig.token)
        val activity = Robolectric.buildActivity(DutyActivity::class.java).setup().get()
        idle()
        assertTrue(AppHost.texts(activity).containsAll(listOf("开班时间: $handoverTime", "0.00 / 0笔")))

        tap("收银员汇总")
        val texts = AppHost.texts(activity)
        assertEquals(listOf(handoverTime, "交班人：", "王店长", "交款金额：", "19.00"),
            texts.subList(texts.indexOf(handoverTime), texts.indexOf(handoverTime) + 5))
        tap("打印")
        ServiceHost.startPending()
        PrintHost.waitFor { printer.text().contains("19.00 / 2") }
        assertTrue(printer.text().contains(handoverTime))
    }
}
