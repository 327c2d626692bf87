/*
 * Declares the Retrofit POST endpoints that BaseApi's builders turn into calls. Each method sends
 * its map as the request body and returns an unexecuted Call of BaseResponse around the endpoint's
 * payload type. That Call must be executed or enqueued before any request is made.
 */
package com.quarovo.base.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.bean.ScanVerificationBean
import com.quarovo.base.bean.StallBean
import com.quarovo.base.viewmodel.bean.PasswordStatus
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface BaseService {

    /**判断是否已设置过管理密码*/
    @JvmSuppressWildcards
    @POST("app/mchtManager/v1/checkHasManagePwd.json")
    fun checkHasManagePwd(@Body params: Map<String, Any?>): Call<BaseResponse<PasswordStatus>>

    /**验证管理密码*/
    @JvmSuppressWildcards
    @POST("api/merchantapi/order/v1/check_manage_pwd")
    fun checkManagePwd(@Body params: Map<String, Any?>): Call<BaseResponse<Boolean>>

    /**获取点餐支付方式*/
    @JvmSuppressWildcards
    @POST("api/merchantapi/order/customPayConfig/v1/list")
    fun getPayConfig(@Body params: Map<String, Any>): Call<BaseResponse<List<PayConfig>>>


    /**
     * JvmSuppressWildcards keeps Map<String, Any> as Map<String, Object> in the Java signature, so
     * Retrofit sees a plain body type.
     */
    @JvmSuppressWildcards
    @POST("api/merchantapi/merchant/mc_cash_config/v1/update_erp_status")
    fun updateErpStatus(@Body params:Map<String,Any>):Call<BaseResponse<String>>


    @JvmSuppressWildcards
    @POST("api/merchantapi/order/v1/operate")
    fun scanCodeVerification(@Body params: Map<String, Any>):
            Call<BaseResponse<ScanVerificationBean>>



    @JvmSuppressWildcards
    @POST("api/merchantapi/merchant/stall_config/v1/query_erp_stall_configs")

    fun getStallInfo(@Body params: Map<String, Any>): Call<BaseResponse<List<StallBean>>>
}
