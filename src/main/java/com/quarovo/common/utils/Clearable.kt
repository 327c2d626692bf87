/*
 * Declares one clear operation for implementers to release their resources.
 */
package com.quarovo.common.utils

interface Clearable {
    /**
     * 清除资源
     */
    fun clear()
}
