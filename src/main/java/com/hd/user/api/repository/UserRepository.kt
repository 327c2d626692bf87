/*
 * Wraps a Retrofit-generated UserService in suspend functions that each switch to Dispatchers.IO,
 * make one service call and await its result through awaitResult. Callers reach it through the
 * lazily created shared instance in the companion object, and every call goes through the single
 * service proxy built when the repository is constructed.
 */
package com.hd.user.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.NetConstant
import com.quarovo.base.api.awaitResult
import com.hd.user.api.UserService
import com.hd.user.api.request.CheckVIPDTO
import com.hd.user.api.request.LoginDTO
import com.hd.user.api.response.CashType
import com.hd.user.api.response.CheckVIPResult
import com.hd.user.api.response.InvoicesSetting
import com.hd.user.api.response.LoginResult
import com.hd.user.api.response.Logo
import com.hd.user.api.response.MchtInfo
import com.hd.user.api.response.SelectMchtInfo
import com.hd.user.api.response.StoreInfo
import com.hd.user.api.response.UserPermission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserRepository {
    /**
     * Created once per repository from the application-wide Retrofit instance, so
     * BaseApplication.baseApi must be ready before the first construction.
     */
    private val mService = BaseApplication.baseApi.retrofit.create(UserService::class.java)

    suspend fun checkUserVipService(vipdto: CheckVIPDTO) =
        withContext(Dispatchers.IO) {
            // Most calls pass true to awaitResult; getLogo and reportDeviceInfo pass false, and
            // getUserPermissions relies on the parameter's default.
            mService.checkVIPService(vipdto).awaitResult(true)
        }

    suspend fun getAllMchtInfo() =
        withContext(Dispatchers.IO) {
            mService.getAllMchtInfo().awaitResult(true)
        }

    suspend fun getAllStoreInfo(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getAllStoreInfo(map).awaitResult(true)
        }

    suspend fun getCashType(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getCashType(map).awaitResult(true)
        }

    suspend fun getInvoicesSetting(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getInvoicesSetting(map).awaitResult(true)
        }

    suspend fun getLogo(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getLogo(map).awaitResult(false)
        }

    suspend fun getUserPermissions(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.getUserPermissions(map).awaitResult()
        }

    suspend fun login(dto: LoginDTO) =
        withContext(Dispatchers.IO) {
            mService.login(dto).awaitResult(true)
        }

    suspend fun reportDeviceInfo(map: Map<String, String?>) =
        withContext(Dispatchers.IO) {
            // Unlike the other calls, this one receives a full URL built from
            // NetConstant.REPORT_URL plus a fixed path, and its map values may be null.
            mService.reportDeviceInfo(
                NetConstant.REPORT_URL + "goodabase-upgrade-server/server/apps/report", map
            ).awaitResult(false)
        }

    suspend fun selectMcht(map: Map<String, Any>) =
        withContext(Dispatchers.IO) {
            mService.selectMcht(map).awaitResult(true)
        }

    companion object {
        /**
         * SYNCHRONIZED lazy initialization makes concurrent first accesses create only one
         * repository and so only one service proxy.
         */
        val sInstance: UserRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UserRepository()
        }
    }
}
