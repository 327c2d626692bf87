package com.quarovo.erp

import com.alibaba.android.arouter.utils.Consts
import com.hd.subscreen.SubScreenManager
import com.quarovo.base.AppHelper
import com.quarovo.base.BaseApplication
import com.quarovo.common.service.log.AnalyticsLogger

class ErpApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        AppHelper.init(this)
        registerRouteTables()
        AppHelper.initPrinterSdk()
        AnalyticsLogger.bind(this)
        SubScreenManager.getInstance().initialize(this)
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, or reads the names it cached;
     * the arouter-register plugin would name them at build time instead. The app names the tables
     * that arouter-compiler wrote for it and those arouter-api ships, as ARouter's cache.
     */
    private fun registerRouteTables() {
        val tables = listOf("Root", "Providers", "Interceptors").flatMap { kind ->
            listOf("app", "arouterapi").map { module ->
                "${Consts.ROUTE_ROOT_PAKCAGE}.${Consts.SDK_NAME}$$$kind$$$module"
            }
        }.filter { runCatching { Class.forName(it) }.isSuccess }.toSet()
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, tables)
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
    }
}
