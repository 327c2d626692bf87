/*
 * Declares the two HTTP calls of a log upload: getting an upload signature, then sending the file.
 */
package com.quarovo.common.service.log.upload

import com.quarovo.base.api.response.BaseResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface LogUploadApi {
    /**
     * 日志上传 - 获取签名
     * */
    @Headers(value = ["urlType:hezi"])
    @POST("fsg_service/v1/public/sign/upload")
    fun requestUploadSign(@Body request: UploadSignRequest): Call<BaseResponse<LogUploadSignResult>>

    /**
     * 日志上传 - 上传文件
     * */
    @PUT
    fun uploadFileToOss(
        @Header("Authorization") authorization: String,
        @Header("Date") date: String,
        @Header("Content-Type") contentType: String,
        @Url url: String,
        @Body fileBody: RequestBody,
    ): Call<ResponseBody>
}
