/*
 * Drives the login screen against the app's server through UserFlow, one test per outcome: an
 * empty password, a wrong one, the right one, and a login the server later forgets. Each test
 * opens the login screen with UserFlow.start and fills in and submits the form with
 * UserFlow.logIn. Server answers come back asynchronously, so the tests poll with UserFlow.until
 * before checking. The checks read the latest toast through ShadowToast and the front screen
 * through AppHost.top.
 */
package com.hd.user

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.user.activity.LoginActivity
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.base.AppConfig
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginTest {

    @Test
    fun emptyPasswordIsRefused() {
        val login = UserFlow.start()
        // No waiting follows: the refusal must already be showing after the single run that logIn
        // performs.
        UserFlow.logIn("13800000000", "")
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast())
        // Compares identity, so the same LoginActivity instance is still in front and no other
        // screen was opened.
        assertTrue(AppHost.top === login)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        val login = UserFlow.start()
        UserFlow.logIn("13800000000", "654321")
        // Polled, because this refusal comes back as the server's answer rather than from the
        // form's own check.
        UserFlow.until("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top === login)
    }

    @Test
    fun rightPasswordListsTheAccountsMerchants() {
        UserFlow.start()
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        // The merchants count as loaded once tvpop has a drawable at index 2 of its compound
        // drawables, the right-hand one.
        val binding = store.viewDataBinding
        // the merchants arrive; two of them, so the user picks
        UserFlow.until("the merchants") { binding.tvpop.compoundDrawables[2] != null }
        // pick returns every non-empty text in the dropdown, so this is the list of merchants
        // offered, in order.
        assertEquals(listOf("好邻居便利店", "老街小馆"), UserFlow.pick(binding.tvpop, "老街小馆"))
        // the login reported the device to the server
        UserFlow.until("the device report") { AppHost.store.find("devices", "sn", AppConfig.deviceSn) != null }
        // The device record is looked up by the configured serial number, and its appCode field is
        // checked.
        assertEquals("haodashouyin", AppHost.store.find("devices", "sn", AppConfig.deviceSn)["appCode"].asString)
    }

    /** The server has forgotten the login: the next call brings the user back to the login screen. */
    @Test
    fun expiredLoginLeadsBackToLogin() {
        UserFlow.start()
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val binding = (AppHost.top as MtchStoreActivity).viewDataBinding
        UserFlow.until("the merchants") { binding.tvpop.compoundDrawables[2] != null }
        // Called after the login, so the call that picking a merchant makes reaches a server
        // without this login's session.
        AppHost.backend()
        UserFlow.pick(binding.tvpop, "好邻居便利店")
        UserFlow.until("the login screen") { AppHost.top is LoginActivity }
        // The login screen's intent must carry FLAG_ACTIVITY_CLEAR_TOP, so it clears the screens
        // above it instead of stacking on them.
        assertTrue(AppHost.top.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
