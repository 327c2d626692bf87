/*
 * Wraps StockService in suspend functions so callers get unwrapped results instead of Retrofit
 * Calls. Each method moves to Dispatchers.IO, builds the Call from the caller's map unchanged, and
 * hands it to awaitResult or awaitBoolean from the base api package. The nullable result of that
 * call is returned as is. Callers reach a shared repository through instance.
 */
package com.hd.stock.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitBoolean
import com.quarovo.base.api.awaitResult
import com.quarovo.base.viewmodel.BaseListResp
import com.hd.stock.api.StockService
import com.hd.stock.api.response.QueryCategoryResp
import com.hd.stock.api.response.StockInfoResp
import com.hd.stock.api.response.StockRecordResp
import com.hd.stock.api.response.StockWarnRecordResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StockRepository {

    /**
     * Built once per repository from the shared Retrofit client in BaseApplication. Through
     * instance, this happens only on first use.
     */
    private val service: StockService =
        BaseApplication.baseApi.retrofit.create(StockService::class.java)

    /**
     * 获取货品分类库存信息
     */
    suspend fun getStockInfo(params: Map<String, Any>): BaseListResp<StockInfoResp>? {
        return withContext(Dispatchers.IO) {
            service.getStockInfo(params).awaitResult(true)
        }
    }


    /**
     * 获取货品分类库存信息预警
     */
    suspend fun getStockWarn(params: Map<String, Any>): BaseListResp<StockWarnRecordResp>? {
        return withContext(Dispatchers.IO) {
            service.getStockWarn(params).awaitResult(true)
        }
    }

    /**
     * 门店点数验证，返回上次修改门店库存信息
     */
    suspend fun getStoreRecord(params: Map<String, Any>): BaseListResp<StockRecordResp>? {
        return withContext(Dispatchers.IO) {
            service.getStoreRecord(params).awaitResult(true)
        }
    }

    /**
     *  查询商品分类货品
     */
    suspend fun queryCategory(map: Map<String, String>): QueryCategoryResp? {
        return withContext(Dispatchers.IO) {
            service.queryCategory(map).awaitResult(true)
        }
    }

    /**
     * 门店-预警库存值修改
     */
    suspend fun saveStoreNum(params: Map<String, Any>): Boolean? {
        return withContext(Dispatchers.IO) {
            // The save endpoint returns no payload (BaseResponse<Unit>), so awaitBoolean is used
            // here instead of awaitResult, and the caller gets a Boolean.
            service.saveStoreNum(params).awaitBoolean(true)
        }
    }

    companion object {
        /**
         * With SYNCHRONIZED locking, threads that race on first access still build a single
         * repository.
         */
        val instance: StockRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StockRepository() }
    }
}
