/*
 * Holds an OSS file type and the list of file names to download.
 */
package com.quarovo.common.utils.upload.request

class FileDownloadInfoDTO (
    val type:String,  //  oss文件类型
    val  fileName:List<String>//  oss文件名称集合
)
