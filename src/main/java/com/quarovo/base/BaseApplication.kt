/*
 * Application base that, in onCreate, configures the Artisan SDK through a builder of feature
 * switches and then initializes blankj Utils. As a Configuration.Provider, it supplies
 * WorkManager's setup. The companion holds a lazily built BaseApi and the process name constants.
 */
package com.quarovo.base

import android.app.Application
import androidx.work.Configuration
import com.blankj.utilcode.util.Utils
import com.quarovo.base.api.BaseApi
import tools.iboxpay.artisan.Artisan

open class BaseApplication : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        Artisan.with(this)
            .setLogEnable(false)
            .setNetworkEnable(true)
            .setPermissionEnable(true)
            .setPushEnable(false)
            .setReportEnable(true)
            .setAliveEnable(true)
            .setActivateEnable(false)
            .setLockEnable(false)
            .setMqttEnable(true)
            .setPrintEnable(true)
            .setCaption(getString(R.string.artisansdk_caption))
            .build()

        Utils.init(this)
        initDefaults()
    }

    /**
     * WorkManager is bound to the main process name rather than the :msg or :voice processes, and
     * it logs only errors and above.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setDefaultProcessName(MAIN_PROCESS_NAME)
            .setMinimumLoggingLevel(android.util.Log.ERROR)
            .build()

    private fun initDefaults() {
    }


    companion object {
        /**
         * BaseApi is built on the first read of baseApi and then reused. Kotlin's default lazy
         * mode synchronizes that first build.
         */
        private val baseApiLazy = lazy { BaseApi() }

        val baseApi: BaseApi by baseApiLazy

        /**
         * 主进程
         */
        const val MAIN_PROCESS_NAME = "com.quarovo.erp"
        const val MSG_PROCESS_NAME = "com.quarovo.erp:msg"
        const val VOICE_PROCESS_NAME = "com.quarovo.erp:voice"
    }
}
