/*
 * Wraps SettingService in a process-wide singleton. Each method suspends, moves its request onto
 * Dispatchers.IO and awaits the Call through one of three await helpers, returning whatever that
 * helper yields. The service proxy is built from the Retrofit instance in BaseApplication.baseApi,
 * so that instance must exist before sInstance is first read.
 */
package com.hd.setting.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitBoolean
import com.quarovo.base.api.awaitResult
import com.quarovo.base.api.awaitStatusResult
import com.hd.setting.api.SettingService
import com.hd.setting.api.request.ErpStallConfigsDTO
import com.hd.setting.api.request.StallMenuGoodsDTO
import com.hd.setting.api.request.UpdatePayTypeDTO
import com.hd.setting.api.request.UpdateStallGoodsDTO
import com.hd.setting.api.response.TicketRespData
import com.hd.setting.bean.ReceiptDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingRepository {
    /**
     * Created once per repository instance, when the singleton is first constructed, and reused by
     * every request.
     */
    private val mService: SettingService =
        BaseApplication.baseApi.retrofit.create(SettingService::class.java)

    companion object {
        // SYNCHRONIZED mode ensures that concurrent first reads construct only one repository and
        // one service proxy.
        val sInstance: SettingRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SettingRepository()
        }
    }

    suspend fun addPayType(params: Map<String, Any>) = withContext(Dispatchers.IO) {
        mService.addPayType(params).awaitResult(true)
    }

    suspend fun getReceiptInfo(params: Map<String, Any>) = withContext(Dispatchers.IO) {
        mService.getReceiptInfo(params).awaitResult(true)
    }

    suspend fun queryStallMenuGoods(dto: StallMenuGoodsDTO) = withContext(Dispatchers.IO) {
        mService.queryStallMenuGoods(dto).awaitResult(true)
    }

    suspend fun queryTicketConfig(params: Map<String, String>) = withContext(Dispatchers.IO) {
        mService.queryTicketConfig(params).awaitResult(true)
    }

    suspend fun saveTicketConfig(data: TicketRespData) = withContext(Dispatchers.IO) {
        // Uses awaitStatusResult, like updateStallConfigGoods; both endpoints return
        // BaseResponse<String>, while most other methods use awaitResult.
        mService.saveTicketConfig(data).awaitStatusResult(true)
    }

    suspend fun setReceiptInfo(detail: ReceiptDetail) = withContext(Dispatchers.IO) {
        // The endpoint returns BaseResponse<Any>, so awaitBoolean is used here rather than a typed
        // result.
        mService.setReceiptInfo(detail).awaitBoolean(true)
    }

    suspend fun storeMenuExist(dto: ErpStallConfigsDTO) = withContext(Dispatchers.IO) {
        mService.storeMenuExist(dto).awaitResult(true)
    }


    suspend fun updatePayType(dto: UpdatePayTypeDTO) = withContext(Dispatchers.IO) {
        mService.updatePayType(dto).awaitResult(true)
    }

    suspend fun updateStallConfigGoods(dto: UpdateStallGoodsDTO) = withContext(Dispatchers.IO) {
        mService.updateStallConfigGoods(dto).awaitStatusResult(true)
    }

}
