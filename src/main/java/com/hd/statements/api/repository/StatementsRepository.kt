/*
 * Fetches statement reports through a Retrofit-built StatementsService. Each suspend query passes
 * the caller's parameter map to the matching service call, switches to the IO dispatcher and
 * returns the result of awaitResult(true), typed as nullable. All callers share one lazily created
 * instance.
 */
package com.hd.statements.api.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import com.hd.statements.api.StatementsService
import com.hd.statements.api.response.CategoryRankResp
import com.hd.statements.api.response.GoodsRankResp
import com.hd.statements.api.response.PayModeResp
import com.hd.statements.api.response.PayeeReportResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StatementsRepository {
    private val service: StatementsService

    companion object {
        /**
         * Built once, on first access; the synchronized lazy lock stops concurrent first callers
         * from creating two services.
         */
        val sInstance: StatementsRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            StatementsRepository()
        }
    }

    init {
        // BaseApplication.baseApi must be ready before sInstance is first read, because the
        // service is created here.
        service =
            BaseApplication.baseApi.retrofit.create(StatementsService::class.java)
    }

    suspend fun queryPayeeReport(params: Map<String, Any>): PayeeReportResp? =
        withContext(Dispatchers.IO) {
            service.queryPayeeReport(params).awaitResult(true)
        }

    suspend fun queryPayModeStatistic(
        params: Map<String, Any>
    ): List<PayModeResp>? =
        withContext(Dispatchers.IO) {
            service.queryPayModeStatistic(params).awaitResult(true)
        }

    suspend fun querySalesRank(
        params: Map<String, Any>
    ): GoodsRankResp? =
        withContext(Dispatchers.IO) {
            service.querySalesRank(params).awaitResult(true)
        }

    suspend fun queryCategoryRank(
        params: Map<String, Any>
    ): CategoryRankResp? =
        withContext(Dispatchers.IO) {
            service.queryCategoryRank(params).awaitResult(true)
        }
}
