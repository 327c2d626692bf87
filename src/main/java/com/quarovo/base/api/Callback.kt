/*
 * Turns Retrofit calls and already-received BaseResponse objects into suspend results: a Boolean,
 * the payload, or a status wrapper. The Call extensions enqueue the request and resume the
 * suspended coroutine from Retrofit's callback, while the BaseResponse extensions evaluate the
 * body directly inside suspendCoroutine. Every variant checks in the same order: success first,
 * then a re-login check that posts RegisterLogin(true) on EventBus, then an error branch that may
 * toast errorDesc. Several error branches also write "0" into the shared AppConfig.mchtType when
 * the body reports isMerchantType().
 */
package com.quarovo.base.api

import com.quarovo.base.AppConfig
import com.quarovo.base.R
import com.quarovo.base.api.response.BaseResponse
import com.quarovo.base.api.response.StatusData
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.bean.RegisterLogin
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Resolves true only when both the HTTP status and the body's isSuccessful() pass; a network
 * failure or a body error resolves false. The payload itself is never read.
 */
suspend fun <T> Call<BaseResponse<T>>.awaitBoolean(showToast: Boolean = true): Boolean =
    suspendCoroutine {
        enqueue(object : retrofit2.Callback<BaseResponse<T>> {

            // A transport-level failure has no server message, so the generic net_error string
            // resource is shown instead of errorDesc.
            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                if (showToast) {
                    ToastUtils.showResToast(R.string.net_error)
                }
                it.resume(false)
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<BaseResponse<T>>,
                response: Response<BaseResponse<T>>
            ) {
                val body = response.body()
                if (response.isResponseSuccess()) {
                    it.resume(true)
                } else {
                    // A re-login body posts RegisterLogin(true) instead of showing its errorDesc.
                    if (body?.isAfreshLogin() == true) {
                        EventBus.getDefault().post(RegisterLogin(true))
                    } else {
                        // An empty or missing errorDesc shows no toast even when showToast is
                        // true.
                        if (showToast &&
                            !response.body()?.errorDesc.isNullOrEmpty()
                        ) {
                            ToastUtils.showToast(response.body()?.errorDesc)
                        }
                        it.resume(false)
                    }
                }
            }
        })
    }

/**
 * Resolves to the payload chosen by getResult(), or null on any failure. A successful response
 * whose result, data and list are all null also yields null, so the value alone does not tell
 * success from error.
 */
suspend fun <T> Call<BaseResponse<T>>.awaitResult(showToast: Boolean = true): T? =
    suspendCoroutine {
        enqueue(object : retrofit2.Callback<BaseResponse<T>> {

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                if (showToast) {
                    ToastUtils.showResToast(R.string.net_error)
                }
                it.resume(null)
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<BaseResponse<T>>,
                response: Response<BaseResponse<T>>
            ) {
                val body = response.body()
                if (response.isResponseSuccess()) {
                    it.resume(response.getResult())
                } else {
                    if (body?.isAfreshLogin() == true) {
                        EventBus.getDefault().post(RegisterLogin(true))
                    } else {
                        if (showToast &&
                            !response.body()?.errorDesc.isNullOrEmpty()
                        ) {
                            ToastUtils.showToast(response.body()?.errorDesc)
                        }
                        // This path resets AppConfig.mchtType, unlike the Call-based awaitBoolean,
                        // whose error branch leaves it untouched.
                        if (body?.isMerchantType() == true) {
                            AppConfig.mchtType = "0"
                        }
                        it.resume(null)
                    }
                }
            }

        })
    }

/**
 * Resolves to "SUCCESS" with the whole body, "FAIL" with the error body, or "FAILURE" with null
 * after a transport error, so callers can tell server rejections from network problems and still
 * read errorCode.
 */
suspend fun <T> Call<BaseResponse<T>>.awaitStatusResult(showToast: Boolean = true): StatusResponse<T> =
    suspendCoroutine {
        enqueue(object : retrofit2.Callback<BaseResponse<T>> {

            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                if (showToast) {
                    ToastUtils.showResToast(R.string.net_error)
                }
                it.resume(StatusResponse("FAILURE", null))
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<BaseResponse<T>>,
                response: Response<BaseResponse<T>>
            ) {
                val body = response.body()
                val statusResponse = if (response.isResponseSuccess()) {
                    StatusResponse("SUCCESS", response.body())
                } else {
                    if (body?.isAfreshLogin() == true) {
                        EventBus.getDefault().post(RegisterLogin(true))
                        // Exits onResponse here, so for a re-login body no StatusResponse is built
                        // or passed to resume.
                        return
                    } else {
                        // Bodies whose errorCode equals settlementAmountError or
                        // settlementDiscount never toast, even with showToast true; the FAIL body
                        // still carries them to the caller.
                        if (showToast &&
                            body?.errorCode != settlementAmountError && body?.errorCode != settlementDiscount
                        ) {
                            if (!response.body()?.errorDesc.isNullOrEmpty()) {
                                ToastUtils.showToast(response.body()?.errorDesc)
                            }
                        }
                        StatusResponse("FAIL", body)
                    }
                }
                it.resume(statusResponse)
            }

        })
    }

/**
 * Later non-null fields overwrite earlier ones, so priority is list, then data, then result.
 * Example: result = A and data = B with list null gives B; a null body gives null.
 */
private fun <T> Response<BaseResponse<T>>.getResult() = body().run {
    var result: T? = null
    if (this == null) {
        return@run result
    }
    if (this.result != null) {
        result = this.result
    }
    if (this.data != null) {
        result = this.data
    }
    if (this.list != null) {
        result = this.list
    }
    return@run result
}

/**
 * Needs both a 2xx status (Response.isSuccessful) and the body's own isSuccessful(); a 200 with a
 * missing body counts as failure.
 */
private fun <T> Response<BaseResponse<T>>.isResponseSuccess() =
    this.isSuccessful && body()?.isSuccessful() == true

// On a re-login request the continuation is never resumed.
suspend fun <T> BaseResponse<T>.awaitBoolean(showToast: Boolean = true): Boolean =
    suspendCoroutine { continuation ->
        var reLogin = false
        // Any exception thrown while reading fields or showing the toast goes to onFailure, which
        // resumes false.
        runCatching {
            var result: T? = null
            if (this.isSuccessful()) {
                if (this.result != null) {
                    result = this.result
                }
                if (this.data != null) {
                    result = this.data
                }
                if (this.list != null) {
                    result = this.list
                }
            } else if (this.isAfreshLogin()) {
                reLogin = true
                EventBus.getDefault().post(RegisterLogin(true))
            } else {
                if (showToast && !this.errorDesc.isNullOrEmpty()) {
                    ToastUtils.showToast(this.errorDesc)
                }
                if (this.isMerchantType()) {
                    AppConfig.mchtType = "0"
                }
            }
            result
        }.onSuccess { result ->
            if (!reLogin) {
                // A successful body with no payload still resolves true through isSuccessful(); an
                // error body resolves false because result stays null there.
                continuation.resume(result != null || this.isSuccessful())
            }
        }.onFailure {
            if (!reLogin) {
                continuation.resume(false)
            }
        }
    }

// On a re-login request the continuation is never resumed.
suspend fun <T> BaseResponse<T>.awaitResult(showToast: Boolean = true): T? =
    suspendCoroutine { continuation ->
        var reLogin = false
        runCatching {
            if (this.isSuccessful()) {
                // Seeding with this.result and then overwriting with data and list gives the same
                // priority as getResult: list over data over result.
                var result: T? = this.result
                if (this.data != null) {
                    result = this.data
                }
                if (this.list != null) {
                    result = this.list
                }
                result
            } else if (this.isAfreshLogin()) {
                reLogin = true
                EventBus.getDefault().post(RegisterLogin(true))
                null
            } else {
                if (showToast && !this.errorDesc.isNullOrEmpty()) {
                    ToastUtils.showToast(this.errorDesc)
                }
                if (this.isMerchantType()) {
                    AppConfig.mchtType = "0"
                }
                null
            }
        }.onSuccess { result ->
            if (!reLogin) {
                // Null here means either an error body or a successful body with no payload.
                continuation.resume(result)
            }
        }.onFailure {
            if (!reLogin) {
                continuation.resume(null)
            }
        }
    }

// On a re-login request the continuation is never resumed.
suspend fun <T> BaseResponse<T>.awaitStatusResult(showToast: Boolean = true): StatusData<T> =
    suspendCoroutine { continuation ->
        var status = "SUCCESS"
        // status stays "SUCCESS" unless the error branch sets "FAIL"; the re-login branch leaves
        // it unchanged.
        var reLogin = false
        runCatching {
            var result: T? = null
            if (this.isSuccessful()) {
                if (this.result != null) {
                    result = this.result
                }
                if (this.data != null) {
                    result = this.data
                }
                if (this.list != null) {
                    result = this.list
                }
            } else if (this.isAfreshLogin()) {
                reLogin = true
                EventBus.getDefault().post(RegisterLogin(true))
            } else {
                status = "FAIL"
                if (showToast && !this.errorDesc.isNullOrEmpty()) {
                    ToastUtils.showToast(this.errorDesc)
                }
                if (this.isMerchantType()) {
                    AppConfig.mchtType = "0"
                }
            }
            result
        }.onSuccess { result ->
            if (!reLogin) {
                // An error body yields "FAIL" with null data, whereas the Call-based
                // awaitStatusResult hands back the whole error body.
                continuation.resume(StatusData(state = status, data = result))
            }
        }.onFailure {
            if (!reLogin) {
                // An exception during evaluation yields "FAILURE" carrying this.data, not the
                // list/data/result priority used on success.
                continuation.resume(StatusData(state = "FAILURE", data = this.data))
            }
        }
    }


/**
 * This and settlementDiscount are errorCode values for which the Call-based awaitStatusResult
 * shows no toast.
 */
private const val settlementAmountError = "NI-03101"

private const val settlementDiscount = "NI-03153"
