/*
 * Declares the Retrofit endpoints for store stock: goods stock lists, warehouse stock records,
 * category goods, and reading and saving warning stock values. Each method POSTs the caller's map
 * as the request body and returns an unexecuted Call whose payload is wrapped in BaseResponse.
 * StockRepository runs these calls on the IO dispatcher.
 */
package com.hd.stock.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.base.viewmodel.BaseListResp
import com.hd.stock.api.response.QueryCategoryResp
import com.hd.stock.api.response.StockInfoResp
import com.hd.stock.api.response.StockRecordResp
import com.hd.stock.api.response.StockWarnRecordResp
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface StockService {

    /**
     *  库存信息
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/goods/v1/list/store_no")
    fun getStockInfo(
        @Body params: Map<String, Any>
    ): Call<BaseResponse<BaseListResp<StockInfoResp>>>


    /**
     * 提交库存点数后更新库存数
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/stock/warehouse/v1/list")
    fun getStoreRecord(
        @Body params: Map<String, Any>
    ): Call<BaseResponse<BaseListResp<StockRecordResp>>>

    /**
     * 查询商品分类货品
     */
    @POST("api/merchantapi/goods/item/v1/list")
    fun queryCategory(@Body params: Map<String, String>): Call<BaseResponse<QueryCategoryResp>>

    /**
     * 门店-预警库存值列表
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/stock/v1/queryWarningValue")
    fun getStockWarn(
        @Body params: Map<String, Any>
    ): Call<BaseResponse<BaseListResp<StockWarnRecordResp>>>

    /**
     * 门店-预警库存值修改
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/stock/v1/saveWarningValue")
    fun saveStoreNum(
        @Body params: Map<String, Any>
    ): Call<BaseResponse<Unit>>
}
