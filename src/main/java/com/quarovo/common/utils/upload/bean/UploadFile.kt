/*
 * Holds the files to upload together, with one optional media type and one optional style that
 * apply to each file.
 */
package com.quarovo.common.utils.upload.bean

import java.io.File

class UploadFile(
    /**
     * 媒体资源类型, 如:"image/png"
     */
    val mediaType: String? = null,
    /**
     * 用于限制资源的大小或质量
     */
    val style: String? = null,
    /**
     * 需要上传的文件列表
     */
    val files: List<File>
)
