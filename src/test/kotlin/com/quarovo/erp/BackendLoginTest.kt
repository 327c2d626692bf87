package com.quarovo.erp

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.base.utils.Md5Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The login and merchant-selection calls of UserService (com.hd.user, not in the build yet) at the
 * backend stand-in, in the JSON the app's request classes give.
 */
@RunWith(AndroidJUnit4::class)
class BackendLoginTest {
    @Test
    fun loginThenMerchantSelection() {
        val backend = AppHost.backend()
        val login = "erp/authorizer/v1/login.json"
        val wrong = AppHost.post(login, mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("12345")))
        assertEquals("账号或密码错误", wrong["errorDesc"].asString)
        val right = AppHost.post(login, mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456")))
        val token = right["data"].asJsonObject["token"].asString

        assertEquals("GOODA-1U001", AppHost.post("erp/mchtUser/v1/queryAllMcht.json", "", "stale")["errorCode"].asString)
        val merchants = AppHost.post("erp/mchtUser/v1/queryAllMcht.json", "", token)["list"].asJsonArray
        assertEquals(listOf("好邻居便利店", "老街小馆"), merchants.map { it.asJsonObject["mchtName"].asString })

        val picked = AppHost.post("erp/authorizer/v1/selectmcht.json", mapOf("mchtNo" to "M10002"), token)
        assertEquals("1", picked["data"].asJsonObject["selectMchtBizType"].asString)
        // the smart-store check: no purchase record, so no membership; a record added by a test counts
        val check = "erp/goodamcht-mcht-manager/mcht/v1/mcht_query_buy_record"
        assertEquals(0, AppHost.post(check, mapOf("codeType" to 1), token)["list"].asJsonArray.size())
        backend.addPurchaseRecord("M10002", 1, "2024-01-01", "2099-12-31")
        assertEquals(1, AppHost.post(check, mapOf("codeType" to 1), token)["list"].asJsonArray[0].asJsonObject["status"].asInt)

        val stores = AppHost.post("erp/storeInfo/v1/queryAllStoreInfo.json", mapOf("mchtNo" to "M10002"), token)["list"].asJsonArray
        assertEquals(listOf("S20001", "S20002"), stores.map { it.asJsonObject["storeNo"].asString })
        assertEquals(1, AppHost.post("api/merchantapi/merchant/mc_cash_config/v1/query", mapOf("mchtNo" to "M10002"), token)["data"].asJsonObject["cashType"].asInt)
    }
}
