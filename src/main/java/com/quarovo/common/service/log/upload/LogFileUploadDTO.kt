/*
 * Bundles a CSV log file with the signed header values needed to PUT it.
 */
package com.quarovo.common.service.log.upload

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

data class LogFileUploadDTO(
    val auth: String,
    val date: String,
    val contentType: String,
    val url: String,
    val file: File,
) {
    /**
     * The body's media type is always text/csv. The contentType field is sent only as a separate
     * header.
     */
    fun createRequestBody(): RequestBody {
        return file.asRequestBody("text/csv".toMediaTypeOrNull())
    }
}
