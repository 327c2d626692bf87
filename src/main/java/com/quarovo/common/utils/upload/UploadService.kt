/*
 * Declares the Retrofit calls used for uploads. Two of them POST a JSON body to a fixed relative
 * path with a "urlType:hezi" header. The third posts a multipart body to an absolute URL given on
 * each call through @Url.
 */
package com.quarovo.common.utils.upload

import com.quarovo.base.api.response.BaseResponse
import com.quarovo.common.utils.upload.request.FileDownloadInfoDTO
import com.quarovo.common.utils.upload.request.UploadSignDTO
import com.quarovo.common.utils.upload.response.UploadFileResp
import com.quarovo.common.utils.upload.response.UploadSignResp
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * description : 上传服务
 */
internal interface UploadService {

    /**
     * 获取上传签名
     */
    @Headers("urlType:hezi")
    @POST("mmp/oss/v1/getUploadSign.json")
    fun getUploadSign(@Body params: UploadSignDTO): Call<BaseResponse<UploadSignResp>>

    /**
     * Posts the given DTO and returns the download info as a plain String inside BaseResponse,
     * sending the same header as the signature call.
     */
    @Headers("urlType:hezi")
    @POST("mmp/oss/v1/getDownloadInfo.json")
    fun getFileDownloadInfo(@Body params: FileDownloadInfoDTO): Call<BaseResponse<String>>

    /**
     * 上传文件，支持单文件以及多文件上传
     * @param params 需要上传的参数
     */
    @POST
    fun uploadFile(
        @Url url: String, @Body params: MultipartBody
    ): Call<BaseResponse<UploadFileResp>>
}
