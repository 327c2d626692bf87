/*
 * Starts the app with a second display so that it shows a Presentation there. The tests check that
 * this display shows the shop name and cart from the retail counter, and plays an advert picked on
 * the settings page. Before each test the SubScreenManager singleton is cleared by reflection, a
 * presentation-capable display is added and the overlay permission is granted. shown() then picks
 * the single Presentation among the shown dialogs, and its views are read through the
 * presentation's own window rather than the activity's.
 */
package com.hd.subscreen

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.app.Presentation
import android.view.Display
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow
import com.hd.setting.SettingHost
import com.hd.subscreen.bean.Advert
import com.hd.subscreen.setting.SubScreenSettingFragment
import com.quarovo.base.utils.SpUtil
import com.youth.banner.Banner
import java.io.File
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDisplayManager

/** The customer display: shown at the app's start on a second screen, fed by the store picker and the checkout. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // images decoded from their uri, as on a device
class CustomerDisplayTest {
    @After
    fun close() = SettingHost.close()

    private lateinit var presentation: Presentation

    @Before
    fun start() {
        // a new process each test: the display manager is a process-wide singleton
        SubScreenManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // type 2, an external (HDMI) display: Robolectric gives it FLAG_PRESENTATION
        ShadowDisplayManager.addDisplay("w1024dp-h600dp-mdpi", 2)
        // The overlay permission is granted before the app starts and shows its display.
        shadowOf(app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    /** The customer display the app shows at its start. */
    private fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<Presentation>().single()

    private fun launch() {
        AppHost.launch()
        // A short idle lets the start sequence show the display before it is looked up.
        SettingHost.idle(300)
        presentation = shown()
    }

    private fun text(id: Int) = presentation.requireViewById<TextView>(id).text.toString()

    @Test
    fun theAppShowsTheDisplayOnTheSecondScreen() {
        launch()
        assertTrue(presentation.isShowing)
        assertTrue(presentation.display.displayId != Display.DEFAULT_DISPLAY)
    }

    @Test
    fun theCustomerSeesTheCartTheCashierBuilds() {
        CashFlow.openRetail()
        // openRetail starts the app, so the presentation can only be read after it.
        presentation = shown()
        // the shop the store picker pushed
        assertEquals("好邻居便利店（人民路店）", text(R.id.shop_name))
        CashFlow.scan(CashFlow.COLA)
        CashFlow.scan(CashFlow.COLA)
        CashFlow.until("the line") { CashFlow.cash.viewDataBinding.goodsNumText.text == "共2件" }
        SettingHost.idle()
        // Two scans of the same code make one cart line, not two.
        assertEquals(1, presentation.requireViewById<RecyclerView>(R.id.shopping_recycler).adapter!!.itemCount)
        val shown = SettingHost.texts(presentation.window!!.decorView)
        // ¥6.00 is two items at 3.00 each; the text list is passed as the failure message.
        assertTrue(shown.toString(), shown.containsAll(listOf("可口可乐 330ml", "x2", "¥6.00")))
    }

    @Test
    fun anAdvertPickedInSettingsPlaysOnTheDisplay() {
        SettingHost.logIn()
        presentation = shown()
        val activity = SettingHost.open()
        SettingHost.tap(activity.window.decorView, "副屏设置")
        val page = SettingHost.fragment<SubScreenSettingFragment>(activity).requireView()
        val slots = page.requireViewById<RecyclerView>(R.id.select_image)
        SettingHost.tap(slots.getChildAt(0))
        // the document picker hands back an image
        val image = File(activity.cacheDir, "advert.png").apply {
            // Writes a real 8x8 PNG, because native graphics mode decodes the image from its uri.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The slot tap started an open-document picker for a result, and that request is answered
        // here.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        SettingHost.idle()
        val banner = presentation.requireViewById<Banner<*, *>>(R.id.banner)
        // The banner's first real item must be an Advert carrying the picked file's uri.
        assertEquals(Uri.fromFile(image), (banner.adapter.getRealData(0) as Advert).uri)
        // and it is kept for the next start
        assertTrue((SpUtil.get("advert", "") as String).isNotEmpty())
    }
}
