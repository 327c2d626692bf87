/*
 * Holds one shared log tag and six level constants alongside untagged and tagged verbose, debug,
 * info, warn and error entry points. @JvmStatic lets Java callers reach them as static methods on
 * LogUtil.
 */
package com.quarovo.base.utils

object LogUtil {
    private const val TAG = "erp_log"
    @JvmStatic
    fun getTag() = TAG

    /**
     * Levels ascend from verbose at 1 to error at 6, with assert at 5, below error.
     */
    const val LEVEL_VERBOSE = 0x1
    const val LEVEL_DEBUG = 0x2
    const val LEVEL_INFO = 0x3
    const val LEVEL_WARN = 0x4
    const val LEVEL_ASSERT = 0x5
    const val LEVEL_ERROR = 0x6

    // Logging is switched off: these functions accept messages and discard them.

    @JvmStatic
    fun logVerbose(msg: String) {
    }

    @JvmStatic
    fun logVerboseTagged(tag: String, msg: String) {
    }

    @JvmStatic
    fun logDebug(msg: String) {
    }

    @JvmStatic
    fun logDebugTagged(tag: String, msg: String) {
    }

    @JvmStatic
    fun logInfo(msg: String) {
    }

    @JvmStatic
    fun logInfoTagged(tag: String, msg: String) {
    }

    @JvmStatic
    fun logWarn(msg: String) {
    }

    @JvmStatic
    fun logWarnTagged(tag: String, msg: String) {
    }

    @JvmStatic
    fun logError(msg: String) {
    }

    @JvmStatic
    fun logErrorTagged(tag: String, msg: String) {
    }
}
