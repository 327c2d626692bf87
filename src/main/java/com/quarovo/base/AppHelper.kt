/*
 * Startup and access helpers over AppConfig. init must run before the other methods that touch
 * appContext. It initializes MMKV, stores the Application, registers ActivityTracker, and then
 * saves the device serial.
 */
package com.quarovo.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.pm.ApplicationInfo
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.DeviceUtils2
import com.tencent.mmkv.MMKV

@SuppressLint("StaticFieldLeak")
object AppHelper {


    fun getApplication(): Application {
        return AppConfig.appContext
    }

    fun getPrinterListNew(): String {
        return AppConfig.printerListNew
    }

    fun init(context: Application) {
        MMKV.initialize(context)
        AppConfig.appContext = context
        // Registration happens after appContext is assigned, because the callbacks write into
        // AppConfig.
        AppConfig.appContext.registerActivityLifecycleCallbacks(ActivityTracker())
        AppConfig.deviceSn = DeviceUtils2.getSerialNumber()

    }

    /**
     * Any exception returns false. That includes the UninitializedPropertyAccessException thrown
     * when init has not run yet.
     */
    fun isDebuggable(): Boolean {
        var debuggable = false
        try {
            val info = AppConfig.appContext.applicationInfo
            // In Kotlin, the infix and binds tighter than !=, so this reads as (flags and
            // FLAG_DEBUGGABLE) != 0.
            debuggable = info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            //异常不处理
        }
        return debuggable
    }

    fun isPrintGoodsPrice(): Boolean {
        return AppConfig.isPrintGoodsPrice
    }

    fun setSerialNo(serialNos: String) {
        AppConfig.serialNo = serialNos
    }

    fun setPrinterListNew(string: String) {
        AppConfig.printerListNew = string
    }

    fun initPrinterSdk() {
        // This needs init to have run first, since appContext is lateinit.
        RouteNavigator.init(AppConfig.appContext)
    }


}
