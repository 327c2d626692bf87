/*
 * Retrofit endpoints for merchant settings: payment types, receipts, ticket configuration and
 * stall menu goods. Every method is a POST that sends its argument as the body and returns an
 * unexecuted Call, so no request is made until a caller runs it, as SettingRepository does.
 */
package com.hd.setting.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.base.api.response.PayConfig
import com.hd.setting.api.request.ErpStallConfigsDTO
import com.hd.setting.api.request.StallMenuGoodsDTO
import com.hd.setting.api.request.UpdatePayTypeDTO
import com.hd.setting.api.request.UpdateStallGoodsDTO
import com.hd.setting.api.response.StallMenuGoodsData
import com.hd.setting.api.response.StoreMenuExistData
import com.hd.setting.api.response.TicketRespData
import com.hd.setting.bean.ReceiptDetail
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface SettingService {
    @POST("api/merchantapi/order/customPayConfig/v1/save")
    fun addPayType(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Call<BaseResponse<List<PayConfig>>>

    @POST("api/merchantapi/merchant/store_config/receipt/v1/get")
    fun getReceiptInfo(
        @Body params: Map<String, @JvmSuppressWildcards Any>
    ): Call<BaseResponse<ReceiptDetail>>

    @POST("api/merchantapi/merchant/stall_config/v1/query_stall_menu_goods")
    fun queryStallMenuGoods(@Body dto: StallMenuGoodsDTO): Call<BaseResponse<StallMenuGoodsData>>

    /**
     * No wildcard annotation is needed here, because Kotlin emits no wildcard for the final type
     * String.
     */
    @POST("api/merchantapi/order/receipt_config/v1/query")
    fun queryTicketConfig(@Body params: Map<String, String>): Call<BaseResponse<TicketRespData>>

    /**
     * Takes the same TicketRespData type that queryTicketConfig returns, so a fetched config can
     * be edited and sent back.
     */
    @POST("api/merchantapi/order/receipt_config/v1/save")
    fun saveTicketConfig(@Body params: TicketRespData): Call<BaseResponse<String>>

    /**
     * Mirrors getReceiptInfo, which returns the same ReceiptDetail type this endpoint accepts.
     */
    @POST("api/merchantapi/merchant/store_config/receipt/v1/save")
    fun setReceiptInfo(@Body dto: ReceiptDetail): Call<BaseResponse<Any>>

    @POST("api/merchantapi/merchant/stall_config/v1/store_menu_exist")
    fun storeMenuExist(@Body dto: ErpStallConfigsDTO): Call<BaseResponse<StoreMenuExistData>>

    @POST("api/merchantapi/order/customPayConfig/v1/update")
    fun updatePayType(@Body dto: UpdatePayTypeDTO): Call<BaseResponse<Boolean>>

    @POST("api/merchantapi/merchant/stall_config/v1/update_stall_config_goods")
    fun updateStallConfigGoods(@Body dto: UpdateStallGoodsDTO): Call<BaseResponse<String>>
}
