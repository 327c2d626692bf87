package com.hd.update.api.response

/**
 *  获取app下载文件信息
 * */
class DownloadFile(var status:String?=null,
                   var info:String?=null,
                   var url:String?=null,
                   var size:String?=null,
                   var sign:String?=null) {
}
