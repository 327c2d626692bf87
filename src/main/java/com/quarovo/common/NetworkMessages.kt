/*
 * Fixed Chinese status texts for network requesting, completion, success, failure and unknown
 * errors.
 */
package com.quarovo.common

object NetworkMessages {

    const val UNKNOWN_ERROR: String = "未知错误"
    const val REQUESTING: String = "网络请求中。。。"
    const val REQUEST_DONE: String = "网络请求完成"
    const val RESPONSE_SUCCESS: String = "网络返回成功"
    const val RESPONSE_ERROR: String = "网络返回错误"

}
