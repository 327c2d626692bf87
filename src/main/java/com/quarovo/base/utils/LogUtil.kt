package com.quarovo.base.utils

/**
 * Other code reads this tag through getTag(), since the constant itself is private to this file.
 */
private const val TAG = "erp_log"
fun getTag() = TAG

const val LEVEL_VERBOSE = 0x1
const val LEVEL_DEBUG = 0x2
const val LEVEL_INFO = 0x3
const val LEVEL_WARN = 0x4
const val LEVEL_ASSERT = 0x5
const val LEVEL_ERROR = 0x6

// Logging is switched off: these functions accept messages and discard them.

fun logVerbose(msg: String) {
}

/**
 * The tagged and untagged variants alike ignore both arguments, so callers compile unchanged but
 * nothing is written.
 */
fun logVerboseTagged(tag: String, msg: String) {
}

fun logDebug(msg: String) {
}

fun logDebugTagged(tag: String, msg: String) {
}

fun logInfo(msg: String) {
}

fun logInfoTagged(tag: String, msg: String) {
}

fun logWarn(msg: String) {
}

fun logWarnTagged(tag: String, msg: String) {
}

fun logError(msg: String) {
}

fun logErrorTagged(tag: String, msg: String) {
}
