/*
 * Pairs an uploaded image address with the list position it belongs to.
 */
package com.hd.management.bean

/**
 * 阿里云OSS上传图片  更新本地数据
 * @param   fileUrl 上传后地址
 */
data class BatchUpdateOssData(val  fileUrl:String,val  position: Int){
    override fun toString(): String {
        return "BatchUpdateOssData(fileUrl=$fileUrl, position=$position)"
    }
}
