/*
 * Mutable settings record with dinerNumber; all defaults allow no-argument construction.
 */
package com.hd.setting.api.response

data class DineInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var dinerNumber: Int = 0,
    var required: String? = "",
)
