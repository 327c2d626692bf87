/*
 * Puts an order with a take code and status 3 on the server, then logs in for a token and sets the
 * order's store. It then opens the scan verify pop-up from a PreviewWebActivity and taps confirm.
 * The server must then hold the order with status 7, and the toast must report success.
 */
package com.quarovo.common.widget

import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.Md5Utils
import com.quarovo.common.R
import com.quarovo.erp.AppHost
import com.quarovo.erp.ServiceHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class ScanCodeVerifyProviderTest {
    @Test
    fun confirmedWriteOffIsVerifiedByTheServer() {
        val backend = AppHost.backend()
        backend.store.add("orders", JsonObject().apply {
            addProperty("orderNo", "O20240001")
            addProperty("storeNo", "S10001")
            addProperty("takeCode", "8866")
            addProperty("status", 3)
        })
        // Logs in with the seed account and the MD5 of its password, the same way the app does.
        val login = AppHost.post("erp/authorizer/v1/login.json", mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456")))
        AppConfig.token = login["data"].asJsonObject["token"].asString
        // The same store number as the seeded order.
        AppConfig.storeNo = "S10001"
        val page = Robolectric.buildActivity(PreviewWebActivity::class.java).setup().get()

        page.showScanVerifyPop(page, "O20240001", "8866")
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm button is found in the latest dialog shown, the one that showScanVerifyPop
        // opened.
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()

        // Waits for any toast, then checks that it is the success text.
        ServiceHost.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast())
        assertEquals(7, backend.store.find("orders", "orderNo", "O20240001")["status"].asInt)
    }
}
