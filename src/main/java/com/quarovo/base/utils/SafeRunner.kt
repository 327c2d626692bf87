/*
 * Runs a block; if it throws an Exception, logs it and returns null instead.
 */
package com.quarovo.base.utils

fun <T : Any?> runSafely(tryBlock: () -> T): T? {
    return  try {
       tryBlock()
    } catch (e: Exception) {
        LogUtil.logDebugTagged(tryBlock.javaClass.simpleName,e.message ?: "")
        null
    }
}
