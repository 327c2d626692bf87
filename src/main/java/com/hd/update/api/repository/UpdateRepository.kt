/*
 * Turns the upgrade-server calls into suspend functions: each one builds a Call from one Retrofit
 * service, runs it on the IO dispatcher and converts it with awaitStatusResult into a
 * StatusResponse.
 */
package com.hd.update.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.NetConstant
import com.quarovo.base.api.awaitStatusResult
import com.quarovo.base.api.response.StatusResponse
import com.hd.update.api.UpdateService
import com.hd.update.api.request.CheckAppVersion
import com.hd.update.api.response.AppVersion
import com.hd.update.api.response.DownloadFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateRepository {
    /**
     * Built once per instance with the upgrade base URL, so constructing the repository reads
     * BaseApplication.baseApi at that moment.
     */
    private val mService = BaseApplication.baseApi.retrofitBuilder(NetConstant.UPGRADE_URL).build().create(UpdateService::class.java)


    suspend fun checkVersion(version: CheckAppVersion): StatusResponse<AppVersion> = withContext(Dispatchers.IO) {
        val call = mService.checkVersion(version)
        call.awaitStatusResult(true)
    }

    suspend fun download(pkgId:String):StatusResponse<DownloadFile> = withContext(Dispatchers.IO){
        val call = mService.downloadApk(pkgId)
        call.awaitStatusResult(true)
    }

    companion object {
        /**
         * Created lazily; SYNCHRONIZED makes concurrent first accesses build only one shared
         * instance.
         */
        val sInstance: UpdateRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            UpdateRepository()
        }
    }
}
