package com.quarovo.common.utils.upload.response

/**
 * @param compressedFileUrl 压缩文件
 */
class   UploadFileResp(
    val fileName: String,
    val type : String,
    val fileUrl : String,
    val compressedFileUrl : String,
    var position:Int=0
){

}
