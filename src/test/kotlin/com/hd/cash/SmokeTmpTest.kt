package com.hd.cash

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.Md5Utils
import com.quarovo.erp.AppHost
import com.hd.cash.activity.CashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class SmokeTmpTest {
    private fun login(mcht: String, type: String, store: String) {
        AppHost.backend()
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        AppConfig.token = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject["token"].asString
        AppHost.post("erp/authorizer/v1/selectmcht.json", mapOf("mchtNo" to mcht), AppConfig.token)
        AppConfig.mchtNo = mcht; AppConfig.mchtType = type; AppConfig.storeNo = store; AppConfig.cashType = "0"
    }

    @Test
    fun retail() {
        login("M10001", "2", "S10001")
        val a = Robolectric.buildActivity(CashActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), CashActivity::class.java)).setup().get()
        AppHost.activities.clear(); AppHost.activities += a
        AppHost.run(2000)
        println("TEXTS " + AppHost.texts())
    }

    @Test
    fun counter() {
        login("M10002", "1", "S20001")
        val a = Robolectric.buildActivity(CashActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), CashActivity::class.java)).setup().get()
        AppHost.activities.clear(); AppHost.activities += a
        AppHost.run(2000)
        println("TEXTS " + AppHost.texts())
    }
}
