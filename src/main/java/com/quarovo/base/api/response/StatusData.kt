package com.quarovo.base.api.response

/**
 * 统一包装有状态的数据类型
 */
data class StatusData<T>(var state: String, var data: T? = null)
