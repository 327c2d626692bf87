/*
 * Routes to ScanBarcodeActivity with camera permission granted and feeds its scanner view a QR
 * code made with ZXing instead of a camera frame. It checks that the decoded text comes back as
 * the activity result. qrCode draws the 200 by 200 bit matrix into an ARGB bitmap, black for set
 * modules and white for the rest.
 */
package com.quarovo.common.widget

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ScanBarcodeActivityTest {
    /** A QR code picture, as the camera would see it. */
    private fun qrCode(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Pixel i sits at column i % 200 and row i / 200, so index 201 is column 1, row 1. Set
        // modules are opaque black; the others are -1, opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, 200, 0, 0, 200, 200) }
    }

    @Test
    fun scannedCodeIsReturnedToTheCaller() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA)
        val main = AppHost.launch()
        ARouter.getInstance().build("/common/BarcodeScan").withString("ScanTips", "请扫描付款码")
            .navigation(main, ScanBarcodeActivity.REQUEST_CODE)
        val scan = AppHost.run(100) as ScanBarcodeActivity
        assertEquals("请扫描付款码", scan.scanTips)

        // The bitmap is decoded directly, as if the camera had seen it.
        scan.viewDataBinding.scannerView.decodeQRCode(qrCode("134567890123456789"))
        AppHost.run(100)

        assertTrue(scan.isFinishing)
        assertEquals(ScanBarcodeActivity.RESULT_CODE, shadowOf(scan).resultCode)
        // The scanned text comes back in the SCAN_RESULT extra.
        assertEquals("134567890123456789", shadowOf(scan).resultIntent.getStringExtra("SCAN_RESULT"))
    }
}
