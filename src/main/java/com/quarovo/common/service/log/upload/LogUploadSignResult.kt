/*
 * Holds the signature response fields. Each one is nullable, so callers must check them before
 * use.
 */
package com.quarovo.common.service.log.upload

data class LogUploadSignResult(
    val uploadUrl: String?,
    val authorization: String?,
    val date: String?,
)
