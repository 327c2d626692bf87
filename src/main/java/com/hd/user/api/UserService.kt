/*
 * Declares the Retrofit POST endpoints behind logo, invoice and cash settings, VIP purchase
 * records, login, merchant and store lookup, device reporting and user permissions, each wrapping
 * its result in BaseResponse. All but getUserPermissions return an unexecuted Call that the caller
 * must execute or enqueue, while getUserPermissions suspends and returns the body directly.
 */
package com.hd.user.api

import com.quarovo.base.api.response.BaseResponse
import com.hd.user.api.request.CheckVIPDTO
import com.hd.user.api.request.LoginDTO
import com.hd.user.api.response.CashType
import com.hd.user.api.response.CheckVIPResult
import com.hd.user.api.response.InvoicesSetting
import com.hd.user.api.response.LoginResult
import com.hd.user.api.response.Logo
import com.hd.user.api.response.MchtInfo
import com.hd.user.api.response.SelectMchtInfo
import com.hd.user.api.response.StoreInfo
import com.hd.user.api.response.UserPermission
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface UserService {

    @POST("api/merchantapi/merchant/store_config/v1/query_store_logo")
    fun getLogo(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<Logo>>

    /**
     * Only methods annotated with urlType:hezi send that header; getLogo, reportDeviceInfo,
     * getCashType and getUserPermissions go out without it.
     */
    @Headers("urlType:hezi")
    @POST("erp/marketingServer/v1/existTaxConfig.json")
    fun getInvoicesSetting(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<InvoicesSetting>>

    @Headers("urlType:hezi")
    @POST("erp/goodamcht-mcht-manager/mcht/v1/mcht_query_buy_record")
    fun checkVIPService(@Body dto: CheckVIPDTO): Call<BaseResponse<List<CheckVIPResult>>>

    @Headers("urlType:hezi")
    @POST("erp/authorizer/v1/login.json")
    fun login(@Body dto: LoginDTO): Call<BaseResponse<LoginResult>>

    /**
     * A relative url resolves against the base URL and an absolute one replaces it; every body
     * value is a String or null.
     */
    @POST
    fun reportDeviceInfo(@Url url:String,@Body params: Map<String, @JvmSuppressWildcards String?>): Call<BaseResponse<String>>

    @Headers("urlType:hezi")
    @POST("erp/authorizer/v1/selectmcht.json")
    fun selectMcht(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<SelectMchtInfo>>

    @Headers("urlType:hezi")
    @POST("erp/mchtUser/v1/queryAllMcht.json")
    fun getAllMchtInfo(): Call<BaseResponse<List<MchtInfo>>>

    @Headers("urlType:hezi")
    @POST("erp/storeInfo/v1/queryAllStoreInfo.json")
    fun getAllStoreInfo(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<List<StoreInfo>>>

    @POST("api/merchantapi/merchant/mc_cash_config/v1/query")
    fun getCashType(@Body params: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<CashType>>

    @POST("erp/res/v1/getUserRes.json")
    @JvmSuppressWildcards
    suspend fun getUserPermissions(@Body params: Map<String, @JvmSuppressWildcards Any>): BaseResponse<List<UserPermission>>


}
