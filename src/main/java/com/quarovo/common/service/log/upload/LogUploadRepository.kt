/*
 * Wraps the two callback-based upload calls as suspending functions that report failure as null or
 * false instead of throwing. getUploadSign yields an upload URL, authorization and date, which
 * match the url, auth and date fields of the LogFileUploadDTO that uploadFile sends as a PUT.
 */
package com.quarovo.common.service.log.upload

import com.quarovo.base.api.BaseApi
import com.quarovo.base.api.NetConstant
import com.quarovo.base.api.response.BaseResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogUploadRepository {
    /**
     * Both services use the LOG_SIGN_URL base but are built by different BaseApi builders. The
     * upload service uses emptyBodyRetrofitBuilder.
     */
    private val signApi = BaseApi().retrofitBuilder(NetConstant.LOG_SIGN_URL)
        .build().create(LogUploadApi::class.java)

    private val uploadApi = BaseApi().emptyBodyRetrofitBuilder(NetConstant.LOG_SIGN_URL)
        .build().create(LogUploadApi::class.java)

    suspend fun getUploadSign(params: UploadSignRequest): LogUploadSignResult? {
        return withContext(Dispatchers.IO) {
            // The coroutine stays suspended until a callback resumes it. Every callback path
            // resumes it exactly once.
            suspendCoroutine { coroutine ->
                val call = signApi.requestUploadSign(params)
                call.enqueue(object : Callback<BaseResponse<LogUploadSignResult>> {
                    override fun onFailure(
                        call: Call<BaseResponse<LogUploadSignResult>>,
                        t: Throwable,
                    ) {
                        coroutine.resume(null)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<LogUploadSignResult>>,
                        response: Response<BaseResponse<LogUploadSignResult>>,
                    ) {
                        // The result is null unless the status is 2xx, a body was parsed, code
                        // equals the string "0" and data is present. For example, a 200 reply with
                        // code "1" gives null.
                        val result = response.body()
                        if (response.isSuccessful && result != null) {
                            if (result.code == "0" && result.data != null) {
                                coroutine.resume(result.data)
                            } else {
                                coroutine.resume(null)
                            }
                        } else {
                            coroutine.resume(null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns true for any 2xx status. Network failures and non-2xx replies return false.
     */
    suspend fun uploadFile(fileDTO: LogFileUploadDTO): Boolean {
        return withContext(Dispatchers.IO) {
            suspendCoroutine { coroutine ->
                val call = uploadApi.uploadFileToOss(fileDTO.auth,
                    fileDTO.date,
                    fileDTO.contentType,
                    fileDTO.url,
                    fileDTO.createRequestBody())

                call.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        coroutine.resume(false)
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>,
                    ) {
                        if (response.isSuccessful) {
                            coroutine.resume(true)
                        } else {
                            coroutine.resume(false)
                        }
                    }
                })
            }
        }
    }
}
