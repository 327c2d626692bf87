package com.quarovo.common.widget.fromcheck

interface FromCheckContent {
    /**
     * 返回提交校验结果。
     * true： 校验通过。
     * false：校验失败。
     */
    fun submit(): Boolean
    /**
     * Read after submit() returns false. It may return null.
     */
    fun failureTips(): String? //返回校验失败時的提示語。
    fun reset()
}
