/*
 * Outcomes that CheckVersionManager reports back to its caller during a version check, download
 * and install.
 */
package com.hd.update

interface UpdateCallback {
    /**
     * 获取版本状态或文件下载接口访问失败
     */
    fun onFailed()

    /**
     * 获取版本状态失败
     */
    fun onError()

    /**
     * 版本被禁用
     */
    fun onForceUpdate()

    /**
     * 版本是最新的，不需要更新
     */
    fun complete()

    /**
     * 版本已过时，需要更新
     */
    fun update()

}
