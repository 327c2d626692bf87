/*
 * Wraps BaseService endpoints in suspend functions. Each one runs on the IO dispatcher, hands the
 * caller's map straight to the service call, and returns the nullable value from
 * awaitResult(true). A single shared repository is exposed through the companion object.
 */
package com.quarovo.base.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.BaseService
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.bean.ScanVerificationBean
import com.quarovo.base.bean.StallBean
import com.quarovo.base.viewmodel.bean.PasswordStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BaseRepository {
    /**
     * Built once per repository from the application's base API retrofit, so
     * BaseApplication.baseApi must be initialised before the first repository is created.
     */
    private val mService: BaseService =
        BaseApplication.baseApi.retrofit.create(BaseService::class.java)

    suspend fun checkManagePwd(map: Map<String, Any>): Boolean? {
        // withContext moves the call onto an IO thread while the caller suspends, keeping the main
        // thread free.
        return withContext(Dispatchers.IO) {
            mService.checkManagePwd(map).awaitResult(true)
        }
    }

    suspend fun getPayConfig(map: Map<String, Any>): List<PayConfig>? {
        return withContext(Dispatchers.IO) {
            mService.getPayConfig(map).awaitResult(true)
        }
    }

    suspend fun checkHasManagePwd(map: Map<String, Any>): PasswordStatus? {
        return withContext(Dispatchers.IO) {
            mService.checkHasManagePwd(map).awaitResult(true)
        }
    }

    suspend fun getStallInfo(map: Map<String, Any>): List<StallBean>? {
        return withContext(Dispatchers.IO) {
            mService.getStallInfo(map).awaitResult(true)
        }
    }

    suspend fun scanCodeVerification(map: Map<String, Any>): ScanVerificationBean? {
        return withContext(Dispatchers.IO) {
            mService.scanCodeVerification(map).awaitResult(true)
        }
    }

    suspend fun updateErpStatus(map: Map<String, Any>): String? {
        return withContext(Dispatchers.IO) {
            mService.updateErpStatus(map).awaitResult(true)
        }
    }

    companion object {
        /**
         * The SYNCHRONIZED lazy lets only one thread build the instance, so concurrent first
         * accesses share one repository.
         */
        val sInstance: BaseRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BaseRepository()
        }
    }
}
