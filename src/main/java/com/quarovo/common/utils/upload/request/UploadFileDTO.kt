/*
 * Builds a multipart/form-data body from signed upload fields and a local file. The text fields go
 * first. The biz and style fields are added only when they are non-null, and the file part goes
 * last. host is public so the caller can post the body to it.
 */
package com.quarovo.common.utils.upload.request

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class UploadFileDTO(
     private val OSSAccessKeyId:String,
     private val policy:String,
     private val signature:String,
     private val key:String,
     private val acl:String,
     private val callback:String,
     private val file: File,
     private var mediaType:String="image/png",
     val host:String,
     private val biz:String?,
     private val style:String?
) {


    fun builderMultipartBody():MultipartBody{
        return  MultipartBody.Builder().run {
            addFormDataPart("OSSAccessKeyId",OSSAccessKeyId)
            addFormDataPart("policy",policy)
            addFormDataPart("signature",signature)
            addFormDataPart("key",key)
            addFormDataPart("x-oss-object-acl",acl)
            addFormDataPart("callback",callback)
            biz?.let {
                addFormDataPart("x:biz",it)
            }
            style?.let {
                addFormDataPart("x:style",it)
            }
            // If mediaType cannot be parsed, the media type is null and the file part is sent
            // without a Content-Type. The file is read only when the body is written.
            val requestBody: RequestBody = file.asRequestBody(mediaType.toMediaTypeOrNull())
            addFormDataPart("file",file.name,requestBody)
            setType(MultipartBody.FORM)
            build()
        }
    }
}
