/*
 * A Retrofit interface for four statistics queries. Each one POSTs the caller's map as the request
 * body and returns a Call that has not yet run, holding a BaseResponse. The caller must execute or
 * enqueue it.
 */
package com.hd.statements.api

import com.quarovo.base.api.response.BaseResponse
import com.hd.statements.api.response.CategoryRankResp
import com.hd.statements.api.response.GoodsRankResp
import com.hd.statements.api.response.PayModeResp
import com.hd.statements.api.response.PayeeReportResp
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StatementsService {

    /**
     * 收支记录单数据统计
     */
    @POST("api/merchantapi/order/statistic_pay_record/v1/query_pay_method_statistic")
    @JvmSuppressWildcards
    fun queryPayModeStatistic(@Body par: Map<String, Any>): Call<BaseResponse<List<PayModeResp>>>


    /**
     * 商品销售排行（图表）
     */
    @POST("api/merchantapi/order/statistic/goods/v1/query_rank")
    @JvmSuppressWildcards
    fun querySalesRank(@Body par: Map<String, Any>): Call<BaseResponse<GoodsRankResp>>

    /**
     * 商品类别排行（图表）
     */
    @POST("api/merchantapi/order/statistic/category/v1/query_rank")
    @JvmSuppressWildcards
    fun queryCategoryRank(@Body par: Map<String, Any>): Call<BaseResponse<CategoryRankResp>>

    /**
     * 查询经营情况
     */
    @POST("api/merchantapi/order/statistic/v1/query_payee_report")
    @JvmSuppressWildcards
    fun queryPayeeReport(@Body par: Map<String, Any>): Call<BaseResponse<PayeeReportResp>>

}
