package com.quarovo.erp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.facade.service.InterceptorService
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.user.activity.LoginActivity
import com.quarovo.base.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @Test
    fun startShowsTheWelcomeScreenThenLogin() {
        val main = AppHost.launch()
        assertTrue(main is MainActivity)
        assertEquals(listOf("智慧收银", "欢迎使用", "正在进入…"), AppHost.texts())
        assertEquals(main.application, AppConfig.appContext)
        assertTrue(AppConfig.activityStack.contains(main))
        // the route tables are registered: ARouter finds its own services
        assertNotNull(ARouter.getInstance().navigation(InterceptorService::class.java))
        // after the welcome the flow goes on to the login screen, and the welcome screen closes
        assertTrue(AppHost.run(3000) is LoginActivity)
        assertTrue(main.isFinishing)
    }
}
