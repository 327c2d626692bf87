package com.quarovo.erp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.quarovo.base.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @Test
    fun startShowsTheWelcomeScreen() {
        val main = AppHost.launch()
        assertTrue(main is MainActivity)
        assertEquals(listOf("智慧收银", "欢迎使用", "正在进入…"), AppHost.texts())
        assertEquals(main.application, AppConfig.appContext)
        assertTrue(AppConfig.activityStack.contains(main))
        // the route tables are registered: ARouter finds its own services
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
        // with no screen at /user/login yet, the welcome screen stays
        assertTrue(AppHost.run(3000) === main)
        assertFalse(main.isFinishing)
    }
}
