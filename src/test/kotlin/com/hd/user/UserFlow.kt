package com.hd.user

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hd.user.activity.LoginActivity
import com.quarovo.erp.AppHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The start, the login screen and the merchant/store dropdowns as a user drives them. */
object UserFlow {

    /** Lets the app run (its server answering in real time) until [done], at most 10 s. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
            AppHost.run(100)
        }
    }

    /** From the start to the login screen. */
    fun start(): LoginActivity {
        AppHost.launch()
        until("the login screen") { AppHost.top is LoginActivity }
        return AppHost.top as LoginActivity
    }

    fun logIn(account: String, password: String) {
        val binding = (AppHost.top as LoginActivity).viewDataBinding
        binding.etPhone.setText(account)
        binding.etPassword.setText(password)
        binding.btnLogin.performClick()
        AppHost.run(100)
    }

    /** Taps [view] and picks the row showing [text] from the dropdown it opens; the texts it offered. */
    fun pick(view: View, text: String): List<String> {
        Thread.sleep(250) // the dropdowns drop taps closer than 200 ms
        view.performClick()
        AppHost.run(100)
        val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        AppHost.run(100)
        val rows = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v is TextView && v.text.isNotEmpty()) rows += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(content)
        var row: View = rows.first { it.text == text }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        AppHost.run(100)
        return rows.map { it.text.toString() }
    }

    /** Test code only: the merchant has bought the smart store (CheckVIPCodeType.SMART_STORE) for a year. */
    fun buySmartStore(mchtNo: String) =
        AppHost.addPurchaseRecord(mchtNo, 1, LocalDate.now().toString(), LocalDate.now().plusYears(1).toString())
}
