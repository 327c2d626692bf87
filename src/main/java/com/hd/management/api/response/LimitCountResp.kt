/*
 * Immutable holder for two integer limits: saveBatchLimit and updateBatchLimit.
 */
package com.hd.management.api.response

data class LimitCountResp(
    val saveBatchLimit: Int,
    val updateBatchLimit: Int
)
