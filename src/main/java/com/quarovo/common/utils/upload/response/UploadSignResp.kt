/*
 * Signed upload parameters parsed by Gson. acl and biz are read from the JSON keys
 * x-oss-object-acl and x:biz.
 */
package com.quarovo.common.utils.upload.response

import com.google.gson.annotations.SerializedName

class UploadSignResp(
    var host:String,
    var OSSAccessKeyId:String,
    var policy:String,
    var signature:String,
    var keyPrefix:String,
    @SerializedName("x-oss-object-acl")
    var acl:String,
    var expire:String?,
    var callback:String,
    @SerializedName("x:biz")
    var biz:String?
){

}
