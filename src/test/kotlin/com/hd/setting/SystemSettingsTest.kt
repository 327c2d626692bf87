/*
 * Opens each system page of the settings activity and checks the effect of one control. A pay type
 * added there is returned by the pay screen's own config call. The erasure rule and the voice
 * switch are written to SpUtil. The other settings button starts ArtisanActivity with its check
 * rows. In retail cash mode the checkbox clears AppConfig.isShowOrNotSetting, and the invoice
 * switch sets AppConfig.isInvoicePrintEnabled. The open helper logs in, opens the activity and
 * taps the page label; tests that need another login or a preset preference do these steps inline.
 */
package com.hd.setting

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.viewmodel.BaseViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import tools.iboxpay.artisan.ArtisanActivity

/** The system pages of /setting/Setting, each doing its job for a user at the catering store. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class SystemSettingsTest {
    @After
    fun close() = SettingHost.close()

    /**
     * Logs in with SettingHost's default values, so a test that needs another merchant or a
     * preference set before opening cannot use it.
     */
    private fun open(page: String): Activity {
        SettingHost.logIn()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, page)
        return activity
    }

    @Test
    fun aPayTypeAddedInSettingsShowsAtPay() {
        val activity = open("收款方式")
        val root = activity.window.decorView
        SettingHost.tap(root.requireViewById<android.view.View>(R.id.tv_add))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.requireViewById<EditText>(R.id.et_name).setText("美团券")
        dialog.requireViewById<android.view.View>(R.id.tv_confirm).performClick()
        SettingHost.waitFor { SettingHost.texts(root.requireViewById<RecyclerView>(R.id.rv_pay_config)).contains("美团券") }
        // The new entry must show alongside the 自定义 row in the pay list.
        assertTrue(SettingHost.texts(root.requireViewById<RecyclerView>(R.id.rv_pay_config)).containsAll(listOf("美团券", "自定义")))
        // the pay screen's own call lists it, enabled
        AppConfig.payConfigs = mutableListOf()
        val pay = BaseViewModel()
        pay.getPayConfig(AppConfig.mchtNo, AppConfig.storeNo)
        SettingHost.waitFor { AppConfig.payConfigs.isNotEmpty() }
        // single() fails if 美团券 is missing or appears twice, so exactly one entry must come back.
        assertEquals("0", AppConfig.payConfigs.single { it.payName == "美团券" }.wtDisable)
    }

    @Test
    fun zeroErasureRuleReachesTheCheckout() {
        val activity = open("抹零设置")
        val root = activity.window.decorView
        SettingHost.tap(root.requireViewById<RadioButton>(R.id.radio_erase))
        // the third rule, 抹角
        val rules = root.requireViewById<RecyclerView>(R.id.recycler_erasure_rule)
        // Index 4 of the list's flattened texts is checked to be 抹角 before the row at child index
        // 2 is tapped.
        assertEquals("抹角", SettingHost.texts(rules)[4])
        SettingHost.tap(rules.getChildAt(2).requireViewById<android.view.View>(R.id.const_rounding))
        // The default here is false, so true can only come from a value stored by the tap on
        // radio_erase.
        assertEquals(true, SpUtil.get("isTurnOnZeroSetting", false))
        // the values the checkout's ShopCalcGoodsReq sends as figure and figureType
        assertEquals(3, SpUtil.get("zero_setting_rules", 1))
    }

    @Test
    fun voiceBroadcastSwitchIsKept() {
        val activity = open("语音播报")
        SettingHost.tap(activity.window.decorView.requireViewById<Switch>(R.id.sw_refund_order_play))
        // With a default of true, reading false shows that the switch tap wrote the setting off.
        assertEquals(false, SpUtil.get("weAppRefund", true))
    }

    @Test
    fun otherSettingsOpensTheSelfCheckWithItsRows() {
        val activity = open("其他设置")
        // a new process: the self-check's singleton holds no context from an earlier test's screens
        tools.iboxpay.artisan.ArtisanRun.with(activity).recycle()
        SettingHost.tap(activity.window.decorView.requireViewById<android.view.View>(R.id.check_report_btn))
        // The start may be recorded on the activity or on the application context, so both are
        // checked.
        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(AppConfig.appContext).nextStartedActivity
        assertEquals(ArtisanActivity::class.java.name, started.component!!.className)
        // Builds ArtisanActivity from the captured intent, so it runs with whatever extras the
        // button sent.
        val check = org.robolectric.Robolectric.buildActivity(ArtisanActivity::class.java, started).setup().get()
        // Three seconds of idle let the self-check fill its rows before they are read.
        SettingHost.idle(3000)
        val rows = SettingHost.texts(check.window.decorView)
        assertTrue(rows.containsAll(listOf("网络检测", "消息服务", "打印检测")))
    }

    @Test
    fun retailCounterChoosesScanMode() {
        // Logs in with another merchant and store, with mchtType "2" and cashType "0", which the
        // open helper cannot pass.
        SettingHost.logIn("M10001", "S10001", mchtType = "2", cashType = "0")
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "收银模式")
        SettingHost.tap(activity.window.decorView.requireViewById<android.widget.CheckBox>(R.id.ck_sao))
        // After ck_sao is checked, the flag must read false.
        assertEquals(false, AppConfig.isShowOrNotSetting)
    }

    @Test
    fun invoiceQrCodeOnReceiptsIsSwitchedOn() {
        SettingHost.logIn()
        SpUtil.put("isExistTaxConfig", true) // as the store picker keeps it for a store with a tax configuration
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "电子发票")
        SettingHost.tap(activity.window.decorView.requireViewById<Switch>(R.id.invoices_print))
        // The switch tap alone turns invoice printing on in AppConfig.
        assertTrue(AppConfig.isInvoicePrintEnabled)
    }
}
