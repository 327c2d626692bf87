/*
 * Treats null, empty and the literal text "null" as missing, and orDefault swaps such values for a
 * fallback.
 */
package com.quarovo.common.helper

fun String?.orDefault(default: String = "——"): String = StringHelper.orDefault(this, default)

fun String?.isValid(): Boolean = StringHelper.isValid(this)

object StringHelper {
    @JvmStatic
    fun isValid(value: String?): Boolean {
        // Whitespace-only strings such as " " still count as valid.
        return value != null && value.isNotEmpty() && value != "null"
    }

    @JvmStatic
    fun orDefault(value: String?, default: String = "——"): String {
        return if (isValid(value)) value!! else default
    }
}
