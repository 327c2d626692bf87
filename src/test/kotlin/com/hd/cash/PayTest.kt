/*
 * Runs the retail merchant's pay screen end to end: goods are scanned or keyed in at the counter,
 * toPay opens the pay screen, and each test works one tender, member, coupon, discount or rounding
 * control before it checks the order written to AppHost.store. The screen shows amounts as yuan
 * strings, but the stored order keeps them in cents, so 5.00 on screen is 500 in the record. Tests
 * that finish a sale wait for a CashActivity to be back on top before they read the store. typeOn
 * asserts that each key is visible before tapping it, so a hidden keypad fails at that key and
 * does not leave the input short.
 */
package com.hd.cash

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.hd.cash.CashFlow.COLA
import com.hd.cash.CashFlow.WATER
import com.hd.cash.CashFlow.cash
import com.hd.cash.CashFlow.pay
import com.hd.cash.CashFlow.scan
import com.hd.cash.CashFlow.tap
import com.hd.cash.CashFlow.until
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.hd.cash.activity.VipInfoActivity
import com.quarovo.erp.AppHost
import com.quarovo.base.utils.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.quarovo.common.service.PrintVoiceService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The pay screen (/cash/Pay) reached from the counter of the retail merchant. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class PayTest {

    /**
     * Opens the pay screen from the counter's settle control, then waits until the amount due is
     * neither blank nor 0.00, so callers read the computed total and not the screen's initial
     * text.
     */
    private fun toPay() {
        tap(cash.viewDataBinding.settleAccountsText)
        until("the pay screen") { AppHost.top is AccountsActivity }
        until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString() != "" && pay.viewDataBinding.tvRealPrice.text.toString() != "0.00" }
    }

    @Test
    fun paidInCashWithChange() {
        // The counter is kept so the test can show that paying finishes it and a new CashActivity
        // takes its place.
        val counter = CashFlow.openRetail()
        scan(COLA)
        until("one line") { cash.viewDataBinding.scanList.adapter!!.itemCount == 1 }
        scan(WATER)
        until("two lines") { cash.viewDataBinding.scanList.adapter!!.itemCount == 2 }
        toPay()
        // Cola and water together come to 5.00.
        assertEquals("5.00", pay.viewDataBinding.tvRealPrice.text.toString())
        tap(pay.viewDataBinding.tvRemak)
        CashFlow.dialog().findViewById<android.widget.EditText>(R.id.et_remark)!!.setText("要袋子")
        CashFlow.tapText(CashFlow.dialog(), "确定")
        // Tendering 10 against 5.00 due leaves 5.00 in change.
        tap(pay.viewDataBinding.tvPrice10)
        assertEquals("5.00", pay.viewDataBinding.tvChangePrice.text.toString())
        tap(pay.viewDataBinding.tvPay)
        until("a fresh counter") { AppHost.top is CashActivity && AppHost.top !== counter }
        assertTrue(counter.isFinishing)
        assertEquals("支付成功", CashFlow.toast())
        val order = AppHost.store.where("orders", "storeNo", "S10001").single()
        // Status 1 is the paid state these tests expect, amount and change are in cents, and
        // payCode 0 is the code kept for the cash tender.
        assertEquals("1", order["status"].asString)
        assertEquals(500, order["actualAmount"].asLong)
        assertEquals(500, order["changeAmount"].asLong)
        assertEquals("要袋子", order["remark"].asString)
        assertEquals(listOf("可口可乐 330ml", "矿泉水 550ml"), order["goodsSkuList"].asJsonArray.map { it.asJsonObject["goodsName"].asString })
        assertEquals("0", order["payments"].asJsonArray.single().asJsonObject["payCode"].asString)
        // the receipt and the voice: PrintVoiceService is started with the order
        val started = shadowOf(RuntimeEnvironment.getApplication()).allStartedServices
        // The started service is matched by class and by its orderNo extra, so a print service
        // started for any other order would not pass.
        assertTrue(started.any { it.component?.className == PrintVoiceService::class.java.name && it.getStringExtra("orderNo") == order["orderNo"].asString })
    }

    /** Keys typed on the keypad of [root] (its view R.id.keyboard, or [root] itself), each seen as it is tapped. */
    private fun typeOn(root: android.view.View, keys: String) {
        // Falls back to root itself when it has no keyboard child, for example the pay screen's
        // own keypad.
        val pad = root.findViewById<android.view.View>(R.id.keyboard) ?: root
        for (k in keys) {
            // A key tapped while hidden would fail here with its label in the message.
            assertTrue("key $k seen", AppHost.seen(CashFlow.find(pad, k.toString())!!))
            CashFlow.tapText(pad, k.toString())
        }
    }

    /** The member is asked for behind the VIP marketing check: without the service bought it is refused. */
    @Test
    fun memberEntryNeedsTheVipService() {
        CashFlow.openRetail()
        scan(COLA)
        toPay()
        tap(pay.viewDataBinding.layoutVipInput)
        // Without buyVipService the tap yields the refusal popup, and the member info panel stays
        // gone.
        until("the refusal") { CashFlow.find(CashFlow.popup(), "未开通会员营销服务，不能使用该功能") != null }
        assertEquals(android.view.View.GONE, pay.viewDataBinding.layoutVipInfo.visibility)
    }

    /**
     * With the service bought: the member's prices and discount, the member panel opening the member's detail,
     * then paid from the member's balance.
     */
    @Test
    fun paidFromTheMembersBalance() {
        // buyVipService runs inside openRetail's setup, before the counter opens.
        CashFlow.openRetail { CashFlow.buyVipService("M10001") }
        scan(COLA)
        scan(WATER)
        toPay()
        tap(pay.viewDataBinding.layoutVipInput)
        until("the member input") { CashFlow.find(CashFlow.dialog(), "识别会员") != null }
        val dialog = CashFlow.dialog()
        // The member's phone number, typed on the dialog's keypad.
        typeOn(dialog, "13900000001")
        tap(dialog.findViewById<android.view.View>(R.id.tv_confirm)!!)
        // The member's name appearing marks the member as recognised, and the prices below depend
        // on that.
        until("the member") { pay.viewDataBinding.tvVipName.text.toString() == "李会员" }
        // cola at its member price 2.50, water at 90%: 1.80
        assertEquals("4.30", pay.viewDataBinding.tvRealPrice.text.toString())
        // The member panel opens the detail screen; the wait calls toString on a nullable chain,
        // so it reads "null" until the detail screen is on top.
        tap(pay.viewDataBinding.layoutVipInfo)
        until("the member's detail") { (AppHost.top as? VipInfoActivity)?.viewDataBinding?.tvPhone?.text.toString() == "13900000001" }
        val detail = AppHost.top as VipInfoActivity
        until("the member's figures") { detail.viewDataBinding.tvBalance.text.isNotEmpty() }
        // Level, balance 100.00, points 120 and one coupon, read in that order from the detail
        // binding.
        assertEquals(listOf("金卡会员", "100.00", "120", "1"), with(detail.viewDataBinding) {
            listOf(tvVipLevel, tvBalance, tvIntegration, tvCoupon).map { it.text.toString() }
        })
        tap(detail.viewDataBinding.ivBack)
        assertTrue(detail.isFinishing)
        // The finished detail screen is removed from AppHost.activities by hand, so it is no
        // longer tracked when the test carries on at the pay screen.
        AppHost.activities.remove(detail)
        CashFlow.tapText(pay.viewDataBinding.rvPayType, "会员余额")
        tap(pay.viewDataBinding.tvPay)
        until("the sale paid") { AppHost.top is CashActivity }
        val order = AppHost.store.where("orders", "storeNo", "S10001").single()
        // payCode 4 is the code stored for the member-balance tender picked above.
        assertEquals("4", order["payments"].asJsonArray.single().asJsonObject["payCode"].asString)
        // The balance in cents after paying is 10000 - 430 = 9570.
        assertEquals(9570, AppHost.store.find("members", "mobile", "13900000001")["prepaidBalance"].asLong)
    }

    @Test
    fun aCouponIsTakenOff() {
        CashFlow.openRetail()
        // Four colas at 3.00 make 12.00, which is enough for the 满10元减2元 coupon.
        for (i in 1..4) scan(COLA)
        toPay()
        assertEquals("12.00", pay.viewDataBinding.tvRealPrice.text.toString())
        tap(pay.viewDataBinding.layoutCoupon)
        val dialog = CashFlow.dialog()
        typeOn(dialog, "82000000000000000001")
        tap(dialog.findViewById<android.view.View>(R.id.tv_confirm)!!)
        // 12.00 less the 2.00 coupon gives 10.00.
        until("the coupon") { pay.viewDataBinding.tvRealPrice.text.toString() == "10.00" }
        assertEquals("满10元减2元", pay.viewDataBinding.tvCoupon.text.toString())
        tap(pay.viewDataBinding.tvPay)
        until("the sale paid") { AppHost.top is CashActivity }
        // Paying marks the coupon as used in the stored record.
        assertTrue(AppHost.store.find("coupons", "couponCode", "82000000000000000001")["used"].asBoolean)
    }

    /** A custom discount for the whole order (also behind the VIP marketing check): 80% of 5.00. */
    @Test
    fun aCustomDiscount() {
        CashFlow.openRetail { CashFlow.buyVipService("M10001") }
        scan(COLA)
        scan(WATER)
        toPay()
        tap(pay.viewDataBinding.layoutCustomDiscount)
        val popup = CashFlow.popup()
        // a point first is no rate: the 8 then starts it anew
        typeOn(popup, ".80")
        assertEquals("80", popup.findViewById<android.widget.TextView>(R.id.et_account_discount)!!.text.toString())
        // Switching to the real-price field and typing 4 leaves the rate at 80, because 4.00 is
        // 80% of 5.00.
        tap(popup.findViewById<android.view.View>(R.id.cl_real_price)!!)
        typeOn(popup, "4")
        assertEquals("80", popup.findViewById<android.widget.TextView>(R.id.et_account_discount)!!.text.toString())
        tap(popup.findViewById<android.view.View>(R.id.tv_dis_confirm)!!)
        // The discount applied gives 5.00 × 0.8 = 4.00, stored as 400 cents.
        until("the discount") { pay.viewDataBinding.tvRealPrice.text.toString() == "4.00" }
        tap(pay.viewDataBinding.tvPay)
        until("the sale paid") { AppHost.top is CashActivity }
        assertEquals(400, AppHost.store.where("orders", "storeNo", "S10001").single()["actualAmount"].asLong)
    }

    /** 抹零 on, as 抹零设置 stores it: 抹分 takes an 11.53 cart to 11.50, 抹角 an 11.40 one to 11.00, at pay and in the order kept. */
    @Test
    fun theZeroErasureRuleRoundsTheAmountDue() {
        CashFlow.openRetail()
        // Both the switch and a rule are kept in SpUtil; the rule values 2 and 3 stand for 抹分 and
        // 抹角, as the test's doc pairs them.
        SpUtil.put("isTurnOnZeroSetting", true)
        try {
            // Each pass makes one sale: 11.53 under rule 2 drops the fen to give 11.50, and 11.40
            // under rule 3 drops the jiao to give 11.00.
            for ((rule, price, due) in listOf(Triple(2, "11.53", "11.50"), Triple(3, "11.40", "11.00"))) {
                SpUtil.put("zero_setting_rules", rule)
                // The current counter is captured so the wait after paying can tell the fresh one
                // apart from it.
                val counter = cash
                // A no-code item at the typed price makes up the whole cart.
                tap(cash.viewDataBinding.noCodeGoodsText)
                val dialog = CashFlow.dialog()
                typeOn(dialog, price)
                tap(dialog.findViewById<android.view.View>(R.id.tv_confirm)!!)
                toPay()
                assertEquals(due, pay.viewDataBinding.tvRealPrice.text.toString())
                tap(pay.viewDataBinding.tvPay)
                until("a fresh counter") { AppHost.top is CashActivity && AppHost.top !== counter }
            }
        } finally {
            SpUtil.put("isTurnOnZeroSetting", false) // the setting outlives the test in this JVM
        }
        // Both orders, in the order they were made, keep the rounded amounts in cents.
        assertEquals(listOf(1150L, 1100L), AppHost.store.where("orders", "storeNo", "S10001").map { it["actualAmount"].asLong })
    }

    /** Part in cash, the rest by card (a custom tender): one order, two payments. */
    @Test
    fun splitBetweenCashAndCard() {
        CashFlow.openRetail()
        scan(COLA)
        scan(WATER)
        toPay()
        // Clearing the tendered amount and typing 2 pays 2.00 in cash; that first pay tap leaves
        // 3.00 of the 5.00 unpaid.
        tap(pay.viewDataBinding.imgDeleteInput)
        typeOn(pay.viewDataBinding.keyboard, "2")
        tap(pay.viewDataBinding.tvPay)
        assertEquals("3.00", pay.viewDataBinding.tvUnPayPrice.text.toString())
        // The card tender covers the remaining 3.00.
        CashFlow.tapText(pay.viewDataBinding.rvPayType, "银行卡")
        tap(pay.viewDataBinding.tvPay)
        until("the sale paid") { AppHost.top is CashActivity }
        val payments = AppHost.store.where("orders", "storeNo", "S10001").single()["payments"].asJsonArray
        // One order with two payments: cash code 0 for 200 cents and card code 5 for 300.
        assertEquals(listOf("0" to 200L, "5" to 300L), payments.map { it.asJsonObject["payCode"].asString to it.asJsonObject["amount"].asLong })
    }

    /**
     * A scan payment of 1000 yuan or more waits for the payer: the processing dialog queries the status,
     * which is still unknown, then paid once the payer confirmed.
     */
    @Test
    fun aScanPaymentWaitsForThePayer() {
        CashFlow.openRetail()
        // Two no-code items at 999.9 make 1999.80, above the 1000 yuan at which the test's doc
        // says the payment waits for the payer.
        for (i in 1..2) {
            tap(cash.viewDataBinding.noCodeGoodsText)
            val price = CashFlow.dialog()
            typeOn(price, "999.9")
            tap(price.findViewById<android.view.View>(R.id.tv_confirm)!!)
        }
        toPay()
        assertEquals("1999.80", pay.viewDataBinding.tvRealPrice.text.toString())
        CashFlow.tapText(pay.viewDataBinding.rvPayType, "扫码支付")
        tap(pay.viewDataBinding.tvPay)
        val scanDialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        // The payer's code arrives as key presses on the scan dialog; KEYCODE_0 to KEYCODE_9 are
        // consecutive, so adding the digit gives each key, and Enter ends the code.
        for (c in "134567890123456789") {
            scanDialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_0 + (c - '0')))
        }
        scanDialog.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER))
        until("the processing dialog") { CashFlow.find(CashFlow.dialog(), "查询结果") != null }
        val processing = CashFlow.dialog()
        val order = AppHost.store.where("orders", "storeNo", "S10001").single()
        // Status 2 is the order's state before the payer confirms, and the test depends on that.
        assertEquals("2", order["status"].asString)
        // The first query finds the status unchanged and shows the unknown-result toast, and the
        // processing dialog stays open for another query.
        CashFlow.tapText(processing, "查询结果")
        until("still unknown") { CashFlow.toast() == "支付结果未知，请稍后再查" }
        order.addProperty("status", "1") // the payer confirms on the phone
        Thread.sleep(600)
        CashFlow.tapText(processing, "查询结果")
        until("the sale paid") { AppHost.top is CashActivity }
    }
}
