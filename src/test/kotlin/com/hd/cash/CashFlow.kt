package com.hd.cash

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hd.cash.activity.AccountsActivity
import com.hd.cash.activity.CashActivity
import com.hd.user.UserFlow
import com.hd.user.activity.MtchStoreActivity
import com.quarovo.erp.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The counter as a cashier drives it: logged in through the app, a scanner, taps on what the screens show. */
object CashFlow {
    const val COLA = "6900000001101"
    const val WATER = "6900000001102"

    val cash get() = AppHost.top as CashActivity

    val pay get() = AppHost.top as AccountsActivity

    /**
     * From the start through the login and the merchant picker to the counter, in 扫码模式 (the scanned goods list);
     * [buy] runs first (the purchases).
     */
    fun openRetail(buy: () -> Unit = {}): CashActivity {
        UserFlow.start()
        buy()
        UserFlow.buySmartStore("M10001")
        UserFlow.logIn("13800000000", "123456")
        UserFlow.until("the store screen") { AppHost.top is MtchStoreActivity }
        val store = AppHost.top as MtchStoreActivity
        UserFlow.until("the merchants") { store.viewDataBinding.tvpop.compoundDrawables[2] != null }
        UserFlow.pick(store.viewDataBinding.tvpop, "好邻居便利店")
        UserFlow.until("the counter") { AppHost.top is CashActivity }
        AppHost.run(300)
        chooseMode(R.id.ck_sao)
        return cash
    }

    /** 更多 → 设置 → 收银模式: [mode] (R.id.ck_sao 扫码模式, R.id.ck_dx 点选模式) ticked unless it is, then 返回收银 to a fresh counter. */
    fun chooseMode(mode: Int) {
        val counter = cash
        tap(counter.viewDataBinding.toolsLayout)
        tap(dialog().findViewById<View>(R.id.tools_setting)!!)
        until("the cashier mode") { AppHost.top.findViewById<View>(mode)?.isShown == true }
        val settings = AppHost.top
        val box = settings.findViewById<android.widget.CheckBox>(mode)!!
        if (!box.isChecked) tap(box)
        tapText(settings.window.decorView, "返回收银")
        until("the counter") { AppHost.top is CashActivity && AppHost.top !== counter }
        AppHost.run(300)
    }

    /**
     * Two sales at the counter: 2 可口可乐 and 1 矿泉水 paid 8.00 in cash, then 1 可口可乐 and 2 矿泉水 paid 7.00 by
     * card (银行卡, one of the store's tenders).
     */
    fun twoSales() {
        for ((codes, tender) in listOf(listOf(COLA, COLA, WATER) to "现金", listOf(COLA, WATER, WATER) to "银行卡")) {
            val counter = cash
            for (code in codes) scan(code)
            tap(counter.viewDataBinding.settleAccountsText)
            until("the pay screen") { AppHost.top is AccountsActivity }
            until("the amount due") { pay.viewDataBinding.tvRealPrice.text.toString().let { it != "" && it != "0.00" } }
            if (tender != "现金") tapText(pay.viewDataBinding.rvPayType, tender)
            tap(pay.viewDataBinding.tvPay)
            until("a fresh counter") { AppHost.top is CashActivity && AppHost.top !== counter }
        }
    }

    /** Test code only: the merchant has bought the VIP marketing service (CheckVIPCodeType.MEMBER_SALE) for a year. */
    fun buyVipService(mchtNo: String) =
        AppHost.addPurchaseRecord(mchtNo, 0, LocalDate.now().toString(), LocalDate.now().plusYears(1).toString())

    /** A keyboard-wedge scanner types the code and Enter; the counter's answer (a line or a message) is awaited. */
    fun scan(code: String) {
        val before = cash.viewDataBinding.goodsNumText.text.toString()
        ShadowToast.reset()
        for (c in code) key(KeyEvent.KEYCODE_0 + (c - '0'))
        key(KeyEvent.KEYCODE_ENTER)
        until("the answer to $code") { cash.viewDataBinding.goodsNumText.text.toString() != before || toast() != null }
    }

    private fun key(code: Int) {
        AppHost.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        AppHost.top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
    }

    /** Taps a view; throttled clicks go through the main looper. */
    fun tap(view: View) {
        Thread.sleep(250)
        view.performClick()
        AppHost.run(100)
    }

    /** [view] seen on screen (shown, with a size), then tapped. */
    fun tapSeen(view: View) {
        check(AppHost.seen(view)) { "not seen: $view" }
        tap(view)
    }

    /** The view in [root] showing [text] (or the nearest clickable one holding it), tapped. */
    fun tapText(root: View, text: String) {
        var v: View = find(root, text) ?: error("no \"$text\" in ${textsOf(root)}")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        tap(v)
    }

    fun find(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun textsOf(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The content of the popup window shown last. */
    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** The content of the dialog shown last. */
    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun until(what: String, done: () -> Boolean) = UserFlow.until(what, done)
}
