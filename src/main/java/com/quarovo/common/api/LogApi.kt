/*
 * Declares a Retrofit endpoint that posts a LogDTO body to the log-collection service's file-info
 * route.
 */
package com.quarovo.common.api

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.common.bean.LogDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LogApi {
    @POST("goodabase-log-collection/terminal/saveFileInfo")
    fun saveFileInfo(@Body logDTO: LogDTO): Call<BaseResponse<Any>>
}
