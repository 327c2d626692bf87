/*
 * Wraps the goods-selector Retrofit service in a shared singleton. Both calls run on the IO
 * dispatcher and return the value unwrapped by awaitResult, which may be null.
 */
package com.quarovo.common.widget.goodsselector.api

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GoodsSelectorRepository {
    /**
     * The service is built once for each repository from the application's shared Retrofit
     * instance.
     */
    private val service = BaseApplication.baseApi.retrofit.create(GoodsSelectorServer::class.java)

    suspend fun searchGoods(url: String, params:ScanGoodsDTO): GoodsSearchResp? {
        return withContext(Dispatchers.IO) {
            service.searchGoods(url, params).awaitResult(true)
        }
    }

    suspend fun updateBatch(url: String, params:UpdateBatchDTO): String? {
        return withContext(Dispatchers.IO) {
            service.updateBatch(url, params).awaitResult(true)
        }
    }

    companion object {

        /**
         * SYNCHRONIZED lazy creates only one instance, even when it is first accessed from several
         * threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GoodsSelectorRepository()
        }
    }
}
