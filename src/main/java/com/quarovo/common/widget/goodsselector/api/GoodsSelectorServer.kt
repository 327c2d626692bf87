/*
 * Retrofit POST calls for searching goods and batch-updating them; each returns an unexecuted Call
 * of BaseResponse.
 */
package com.quarovo.common.widget.goodsselector.api

import com.quarovo.base.api.response.BaseResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GoodsSelectorServer {
    /**
     * 商品搜索
     */
    @POST
    fun searchGoods(@Url url: String,@Body params: ScanGoodsDTO):Call<BaseResponse<GoodsSearchResp>>

    /**
     * 批量修改
     */
    @POST
    fun updateBatch(@Url url: String, @Body params: UpdateBatchDTO): Call<BaseResponse<String>>
}
