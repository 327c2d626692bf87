package com.quarovo.erp

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.quarovo.backend.Backend
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.Md5Utils
import org.robolectric.Shadows.shadowOf
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Test code: the retail merchant's store entered as the app leaves it after login and store selection
 * (the login screen is not in the build yet), two counter sales as the checkout stores them in the
 * backend stand-in (the checkout is not in the build yet), and finding things on the screens.
 */
object RetailStore {
    /** Logs in as 王店长, picks 好邻居便利店 and its store S10001 (retail: "商品"). */
    fun enter(): Backend {
        val backend = AppHost.backend()
        // as AppHost.launch: ARouter starts screens from this test's Application
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, ApplicationProvider.getApplicationContext<Application>())
        val login = mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456"))
        val user = AppHost.post("erp/authorizer/v1/login.json", login)["data"].asJsonObject
        AppConfig.token = user["token"].asString
        AppConfig.userId = user["userId"].asString
        AppConfig.userName = user["userName"].asString
        AppHost.post("erp/authorizer/v1/selectmcht.json", mapOf("mchtNo" to "M10001"), AppConfig.token)
        AppConfig.mchtNo = "M10001"
        AppConfig.storeNo = "S10001"
        AppConfig.name = "好邻居便利店（人民路店）"
        AppConfig.mchtType = AppConfig.MCHT_TYPE_TWO
        AppConfig.cashType = AppConfig.CASH_TYPE_ZERO
        return backend
    }

    /** When the two sales of [twoCounterSales] were paid: a minute or two ago, today. */
    lateinit var saleTimes: List<String>

    /**
     * 王店长 sells 2 可口可乐 and 1 薯片 (12.50, 0.50 rounded off), paid 12.00 in cash; then 1 可口可乐 and 2 矿泉水,
     * paid 7.00 by WeChat.
     */
    fun twoCounterSales(backend: Backend) {
        val now = LocalDateTime.now()
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        saleTimes = listOf(2L, 1L).map { maxOf(now.minusMinutes(it), now.toLocalDate().atStartOfDay()).format(format) }
        val (first, second) = saleTimes
        fun add(kind: String, json: String) = backend.store.add(kind, JsonParser.parseString(json).asJsonObject)
        add("orders", """{"orderNo": "D1001", "mchtNo": "M10001", "storeNo": "S10001", "orderType": 1,
            "createTime": "$first", "mchtUserName": "王店长", "orderAmount": 1250, "diyDiscountAmount": 50,
            "payAmount": 1200, "goods": [
              {"goodsId": "1101", "goodsCode": "G1101", "goodsName": "可口可乐 330ml", "goodsNum": 2, "goodsTotalAmount": 600},
              {"goodsId": "1201", "goodsCode": "G1201", "goodsName": "薯片", "goodsSpecs": "原味", "goodsNum": 1, "goodsTotalAmount": 650}]}""")
        add("payments", """{"orderNo": "D1001", "storeNo": "S10001", "payMode": 0, "payName": "现金", "payAmount": 1200,
            "tradeType": 1, "payTime": "$first"}""")
        add("orders", """{"orderNo": "D1002", "mchtNo": "M10001", "storeNo": "S10001", "orderType": 1,
            "createTime": "$second", "mchtUserName": "王店长", "orderAmount": 700, "payAmount": 700, "goods": [
              {"goodsId": "1101", "goodsCode": "G1101", "goodsName": "可口可乐 330ml", "goodsNum": 1, "goodsTotalAmount": 300},
              {"goodsId": "1102", "goodsCode": "G1102", "goodsName": "矿泉水 550ml", "goodsNum": 2, "goodsTotalAmount": 400}]}""")
        add("payments", """{"orderNo": "D1002", "storeNo": "S10001", "payMode": 1, "payName": "微信", "payAmount": 700,
            "tradeType": 1, "payTime": "$second"}""")
    }

    /** Lets the app's calls to the stand-in come back and the main thread run: about [millis]. */
    fun idle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        do {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        } while (System.currentTimeMillis() < end)
    }

    /** The shown views of every window (the Activity's and its popups'), topmost window last. */
    fun views(): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.forEach(::walk)
        return out
    }

    /** Taps the last shown text [text], as a finger would: its nearest clickable view. */
    fun tap(text: String) {
        var v: View = views().last { it is TextView && it.text.toString() == text }
        while (!v.isClickable) v = v.parent as View
        v.performClick()
        idle()
    }
}
