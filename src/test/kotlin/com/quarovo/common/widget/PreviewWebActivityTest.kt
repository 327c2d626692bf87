/*
 * Opens the /common/PreviewWeb route with ARouter from the launched screen. It checks that
 * PreviewWebActivity loads the URL passed as an extra into its WebView.
 */
package com.quarovo.common.widget

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.launcher.ARouter
import com.quarovo.common.databinding.ActivityPreviewWebBinding
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PreviewWebActivityTest {
    @Test
    fun opensTheRouteAndLoadsItsUrl() {
        val main = AppHost.launch()
        ARouter.getInstance().build("/common/PreviewWeb")
            .withString("Key_ActivityTitle", "管理后台")
            .withString("Key_ActivitySubTitle", "")
            .withString("Key_PreviewWebUrl", "https://backend.example/")
            .navigation(main)
        // The screen that AppHost.run returns after running is taken as the one the route opened,
        // and its type is checked.
        val web = AppHost.run(100)
        assertTrue(web is PreviewWebActivity)
        val binding = (web as PreviewWebActivity).viewDataBinding as ActivityPreviewWebBinding
        // The WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://backend.example/", shadowOf(binding.webView).lastLoadedUrl)
    }
}
