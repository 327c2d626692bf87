/*
 * Calls BaseViewModel's requests against the app's server after a real login with the seed
 * account. The setup stores the token, merchant number and store number in AppConfig, where the
 * requests read them, and only then builds a fresh view model. Results arrive on LiveData, so
 * await polls the main looper until a value appears. An EventBus subscriber catches the re-login
 * request that an unknown token raises.
 */
package com.quarovo.base.api

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.bean.StallBean
import com.quarovo.base.utils.Md5Utils
import com.quarovo.base.viewmodel.BaseViewModel
import com.quarovo.base.viewmodel.bean.PasswordAuthBean
import com.quarovo.base.viewmodel.bean.RegisterLogin
import com.quarovo.erp.AppHost
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** BaseService's calls, as BaseViewModel makes them, answered by the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class BaseServiceTest {
    private lateinit var vm: BaseViewModel

    @Before
    fun logIn() {
        AppHost.backend()
        // The login body carries the Md5Utils hash of the password, not the password itself.
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        // The token sits at data.token in the JSON reply. It must be in AppConfig before the view
        // model makes any call.
        AppConfig.token = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject["token"].asString
        AppConfig.mchtNo = "M10002"
        AppConfig.storeNo = "S20001"
        vm = BaseViewModel()
    }

    @Test
    fun payConfigOfTheStore() {
        vm.getPayConfig("M10002", "S20001")
        // payConfigResult must turn true, after which AppConfig.payConfigs holds the store's pay
        // methods in server order.
        assertEquals(true, vm.payConfigResult.await())
        assertEquals(listOf("现金", "扫码支付", "会员余额"), AppConfig.payConfigs.map { it.payName })
    }

    @Test
    fun managerPassword() {
        vm.checkAuthPassword("888888")
        assertEquals(PasswordAuthBean(true, "商户管理密码正确"), vm.authPassword.await())
        // Clearing the value makes await wait for the second answer instead of returning the first
        // one at once.
        vm.authPassword.value = null
        vm.checkAuthPassword("666666")
        assertEquals(PasswordAuthBean(false, "商户管理密码错误，请重试"), vm.authPassword.await())
    }

    @Test
    fun stallConfigOfTheStore() {
        vm.getStallInfo()
        assertEquals(true, vm.updateStallUi.await())
        // AppConfig.stallInfo holds the stalls as a JSON array string, parsed back here to read
        // their names.
        val stalls = Gson().fromJson(AppConfig.stallInfo, Array<StallBean>::class.java)
        assertEquals(listOf("前台", "后厨"), stalls.map { it.stallName })
    }

    /** A token the server doesn't know: Callback.kt asks for a new login (RegisterLogin). */
    @Test
    fun unknownTokenAsksForLogin() {
        // An anonymous object with a @Subscribe method, so EventBus can register it and store the
        // RegisterLogin event it receives.
        val asked = object {
            var event: RegisterLogin? = null

            @Subscribe
            fun on(e: RegisterLogin) {
                event = e
            }
        }
        EventBus.getDefault().register(asked)
        // A token the server never issued, so the pay config call that follows must be refused.
        AppConfig.token = "stale"
        vm.getPayConfig("M10002", "S20001")
        val end = System.currentTimeMillis() + 10_000
        // Polled by hand instead of with await, because this result comes over EventBus rather
        // than LiveData. The subscriber is unregistered afterwards so it does not stay on the
        // shared default bus.
        while (asked.event == null && System.currentTimeMillis() < end) idle()
        EventBus.getDefault().unregister(asked)
        assertEquals(RegisterLogin(true), asked.event)
    }

    private fun idle() {
        // The sleep gives background requests time to answer; idle then runs what they posted to
        // the main looper.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Waits up to 10 s for a non-null value. On timeout, value!! throws and fails the test.
     */
    private fun <T> LiveData<T>.await(): T {
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) idle()
        return value!!
    }
}
