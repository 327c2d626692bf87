/*
 * Request parameters for getting an upload signature. type defaults to "infrastructure".
 */
package com.quarovo.common.utils.upload.request

class UploadSignDTO (
    var type: String = "infrastructure",//   上传文件类型
    var uploadFolder: String?   = null,  //  文件上传的文件夹
    var uploadFileName: String? = null
){

}
