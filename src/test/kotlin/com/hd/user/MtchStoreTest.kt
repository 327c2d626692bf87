package com.hd.user

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.hd.user.activity.ErrorLoginActivity
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.base.AppConfig
import com.quarovo.erp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

/** Merchant and store selection, from the start, logged in as the seed's account. */
@RunWith(AndroidJUnit4::class)
class MtchStoreTest {
    private lateinit var store: MtchStoreActivity

    @Before
    fun logIn() {
        ARouter.openLog() // ARouter reports a path it has no screen for in the log
        UserFlow.start()
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        store = AppHost.top as MtchStoreActivity
        UserFlow.until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
    }

    /** The stand-in holds no purchase record: the smart-store check stops the flow. */
    @Test
    fun merchantWithoutSmartStoreIsRefused() {
        UserFlow.pick(store.viewDataBinding.tvpop, "好邻居便利店")
        UserFlow.until("the error screen") { AppHost.top is ErrorLoginActivity }
        assertEquals(
            listOf("尊敬的好邻居便利店用户：", "您的商户尚未开通智慧门店服务，开通后即可使用收银台。", "返回"),
            AppHost.texts()
        )
        assertTrue(store.isFinishing)
    }

    /** Retail merchant, one store: chosen and confirmed at once, on to the counter (/cash/Cash). */
    @Test
    fun retailStoreLeadsToCash() {
        UserFlow.buySmartStore("M10001")
        UserFlow.pick(store.viewDataBinding.tvpop, "好邻居便利店")
        UserFlow.until("/cash/Cash") { navigatedTo("/cash/Cash") }
        assertEquals("S10001", AppConfig.storeNo)
        assertEquals("2", AppConfig.mchtType)
        // the stand-in holds the store's erp status the app saved for this device
        assertEquals("1", AppHost.store.find("stores", "storeNo", "S10001")
            .getAsJsonObject("erpStatus")[AppConfig.deviceSn].asString)
    }

    /** Catering merchant with table service, two stores: pick one, confirm, on to the tables (/cash/Table). */
    @Test
    fun cateringStoreWithTableServiceLeadsToTable() {
        UserFlow.buySmartStore("M10002")
        UserFlow.pick(store.viewDataBinding.tvpop, "老街小馆")
        UserFlow.until("the stores") { store.viewDataBinding.tvpop1.compoundDrawables[2] != null }
        assertEquals(
            listOf("老街小馆（总店）", "老街小馆（东门店）"),
            UserFlow.pick(store.viewDataBinding.tvpop1, "老街小馆（总店）")
        )
        Thread.sleep(250)
        store.viewDataBinding.can1.performClick()
        UserFlow.until("/cash/Table") { navigatedTo("/cash/Table") }
        assertEquals("1", AppConfig.cashType)
        UserFlow.until("the store screen to close") { store.isFinishing }
    }

    /** The screen ARouter has for the path was started. */
    private fun navigatedTo(path: String): Boolean {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return AppHost.activities.any { it.javaClass == postcard.destination }
    }
}
