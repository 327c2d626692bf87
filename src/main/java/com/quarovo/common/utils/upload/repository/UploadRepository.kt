/*
 * Uploads files one at a time, and each file first needs its own upload signature. The signature
 * fills an UploadFileDTO, whose key is the signature's prefix plus the file extension and whose
 * media type defaults to "image/png". The DTO's multipart body is then posted to the host named in
 * the signature. Network calls run on Dispatchers.IO and are unwrapped through awaitResult.
 */
package com.quarovo.common.utils.upload.repository

import com.quarovo.base.BaseApplication
import com.quarovo.base.api.awaitResult
import com.quarovo.common.utils.upload.UploadService
import com.quarovo.common.utils.upload.bean.UploadFile
import com.quarovo.common.utils.upload.request.FileDownloadInfoDTO
import com.quarovo.common.utils.upload.request.UploadFileDTO
import com.quarovo.common.utils.upload.request.UploadSignDTO
import com.quarovo.common.utils.upload.response.UploadFileResp
import com.quarovo.common.utils.upload.response.UploadSignResp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

/**
 * description :文件上传Repository
 */
class UploadRepository {

    /**
     * The Retrofit proxy is built from the application-wide Retrofit instance when the repository
     * is constructed.
     */
    private val service: UploadService = BaseApplication.baseApi.retrofit.create(UploadService::class.java)

    /**
     * 获取文件下载路径
     * @param dto 请求参数
     */
    private suspend fun getFileDownloadInfo(dto: FileDownloadInfoDTO) =
        withContext(Dispatchers.IO) { service.getFileDownloadInfo(dto).awaitResult(false) }


    // 以签名中的前缀加上文件扩展名作为OSS的key
    private fun getKey(file: File, key: String?): String {
        // The extension is taken from the last "." to the end, and the dot is kept. For example,
        // "/x/photo.jpg" with prefix "u/9/abc" gives the key "u/9/abc.jpg".
        val substring = file.path.substring(file.path.lastIndexOf("."), file.path.length)
        return key + substring
    }

    /**
     * 获取上传签名
     * @param folder 存储路径
     */
    private suspend fun getUploadSign(folder: String? = null) =
        withContext(Dispatchers.IO) {
            service.getUploadSign(UploadSignDTO(uploadFolder = folder)).awaitResult(true)
        }

    /**
     * @param uploadSignResp UploadSignResp
     * @return UploadFileDTO
     */
    internal fun toUploadFileDTO(
        uploadSignResp: UploadSignResp,
        mediaType: String?,
        style: String?,
        file: File
    ) = UploadFileDTO(
        OSSAccessKeyId = uploadSignResp.OSSAccessKeyId,
        policy = uploadSignResp.policy,
        signature = uploadSignResp.signature,
        key = getKey(file, uploadSignResp.keyPrefix),
        acl = uploadSignResp.acl,
        callback = uploadSignResp.callback,
        file = file,
        mediaType = mediaType ?: "image/png",
        host = uploadSignResp.host,
        biz = uploadSignResp.biz,
        style = style
    )

    /**
     * 上传媒体资源
     * @param dto 请求参数
     */
    internal suspend fun uploadFile(dto: UploadFileDTO) =
        withContext(Dispatchers.IO) {
            // dto.host is passed as the full @Url, so the upload goes to the host from the
            // signature instead of the Retrofit base URL.
            service.uploadFile(dto.host, dto.builderMultipartBody()).awaitResult(true)
        }

    /**
     * This public overload accepts a complete UploadSignDTO, while the private one sets only
     * uploadFolder.
     */
    suspend fun getUploadSign(dto: UploadSignDTO) = withContext(Dispatchers.IO) {
        service.getUploadSign(dto).awaitResult(true)
    }

    /**
     * 上传文件
     * @param file UploadFile 需要上传的文件
     * @param directory String OSS存储路径
     */
    @FlowPreview
    suspend fun uploadFile(file: UploadFile, directory: String? = null) =
        file.files.indices.asFlow().flatMapConcat { index ->
            flow {
                // A null signature ends this file's inner flow without emitting. That file then
                // adds nothing to the result, and the remaining files still upload.
                val resp = getUploadSign(directory) ?: return@flow
                val uploadFileDTO =
                    toUploadFileDTO(resp, file.mediaType, file.style, file.files[index])
                // flatMapConcat runs each file's flow to completion before the next one starts, so
                // toList returns results in file order.
                emit(uploadFile(uploadFileDTO))
            }
        }.toList()

    companion object {
        // The instance is created on first access, and SYNCHRONIZED makes concurrent first calls
        // share one instance.
        val instance: UploadRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UploadRepository() }
    }

}
