/*
 * Pairs a state string with an optional BaseResponse; the companion lists three state values.
 */
package com.quarovo.base.api.response

/**
 * 统一包装有状态的响应数据类型
 */
data class StatusResponse<T>(var state: String, var response: BaseResponse<T>? = null) {
    companion object {
        const val STATUS_SUCCESS = "SUCCESS"
        const val STATUS_FAILURE = "FAILURE"
        const val STATUS_FAIL = "FAIL"
    }
}
