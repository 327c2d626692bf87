package com.hd.management

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.JsonObject
import com.quarovo.backend.Backend
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.Md5Utils
import com.quarovo.erp.AppHost
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Goods management as a user reaches it: logged in at the backend stand-in, a merchant and store picked. */
object GoodsHost {
    lateinit var backend: Backend

    /** Logs in and picks the merchant and store as the login and store screens do: AppConfig holds what they keep. */
    fun logIn(mchtNo: String, storeNo: String) {
        backend = AppHost.backend()
        val login = AppHost.post("erp/authorizer/v1/login.json", mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456")))
        AppConfig.token = login["data"].asJsonObject["token"].asString
        val picked = AppHost.post("erp/authorizer/v1/selectmcht.json", mapOf("mchtNo" to mchtNo), AppConfig.token)["data"].asJsonObject
        val merchant = AppHost.post("erp/mchtUser/v1/queryAllMcht.json", emptyMap<String, String>(), AppConfig.token)["list"].asJsonArray
            .map { it.asJsonObject }.first { it["mchtNo"].asString == mchtNo }
        val store = AppHost.post("erp/storeInfo/v1/queryAllStoreInfo.json", mapOf("mchtNo" to mchtNo), AppConfig.token)["list"].asJsonArray
            .map { it.asJsonObject }.first { it["storeNo"].asString == storeNo }
        AppConfig.saveMchtSession(picked["selectMchtBizType"].asString, picked["userId"].asString, picked["userName"].asString)
        AppConfig.mchtNo = mchtNo
        AppConfig.mchtNoName = merchant["mchtName"].asString
        AppConfig.storeNo = storeNo
        AppConfig.name = store["name"].asString
        AppConfig.selectMchtRoleType = "0"
    }

    private var activity: GoodsManagementActivity? = null

    fun launch(): GoodsManagementActivity =
        Robolectric.buildActivity(GoodsManagementActivity::class.java).setup().get().also { activity = it; idle() }

    /** The destination the nav host shows. */
    fun screen(activity: GoodsManagementActivity): Fragment {
        idle()
        val host = activity.supportFragmentManager.findFragmentById(com.quarovo.erp.R.id.goods_management_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The stand-in's goods records of the store. */
    fun goods(storeNo: String): List<JsonObject> = backend.store.where("goods", "storeNo", storeNo)

    fun goodsNamed(name: String): JsonObject? = backend.store.all("goods").firstOrNull { it["goodsName"].asString == name }

    /** The view of [root] (an Activity's window, a popup's content) showing [text]. */
    fun withText(root: View, text: String): View {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return checkNotNull(found) { "no \"$text\" in ${texts(root)}" }
    }

    /** A tap, a moment after the last one (the app drops taps that come too fast, by the wall clock). */
    fun click(v: View) {
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        var target = v
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /** The content of the popup window shown last (EasyPopup, the content dialogs). */
    fun popup(): View = shadowOf(ApplicationProvider.getApplicationContext<Application>()).latestPopupWindow.contentView

    /** The window of the dialog shown last (CommonDialog, the image menu, the goods selector, the stock dialogs). */
    fun dialog(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

    /** The text of the toast shown last: the app's own (view_toast) or a plain one. */
    fun toast(): String? {
        val view = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
        val own = view?.findViewById<TextView>(com.quarovo.erp.R.id.title)
        return own?.text?.toString() ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
    }

    /** Drags the row at [from] to [to], as the list's item-touch helper does with a long press. */
    fun drag(list: androidx.recyclerview.widget.RecyclerView, from: Int, to: Int) {
        @Suppress("UNCHECKED_CAST")
        val module = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<Any, *>).draggableModule
        val source = list.findViewHolderForAdapterPosition(from)!!
        module.onItemDragStart(source)
        val step = if (to > from) 1 else -1
        var at = from
        while (at != to) {
            module.onItemDragMoving(list.findViewHolderForAdapterPosition(at)!!, list.findViewHolderForAdapterPosition(at + step)!!)
            at += step
            idle()
        }
        module.onItemDragEnd(list.findViewHolderForAdapterPosition(to)!!)
        idle()
    }

    /** A barcode scanner (a keyboard device) types [code] and Enter into the activity. */
    fun scan(activity: android.app.Activity, code: String) {
        val scanner = org.robolectric.shadows.ShadowInputDevice.makeInputDeviceNamed("scanner")
        val keys = code.map { android.view.KeyEvent.KEYCODE_0 + (it - '0') } + android.view.KeyEvent.KEYCODE_ENTER
        for (key in keys) {
            for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) {
                val event = android.view.KeyEvent(0, 0, action, key, 0)
                org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowInputEvent>(event).setDevice(scanner)
                activity.dispatchKeyEvent(event)
            }
        }
        idle()
    }

    fun idle() {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the app's calls and the main loop run until [done] holds (10 s at most). */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) idle()
        check(done()) { "timed out; showing " + texts(activity?.window?.decorView ?: return@check "") }
    }

    /** The shown texts under [view], in layout order. */
    fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }
}
