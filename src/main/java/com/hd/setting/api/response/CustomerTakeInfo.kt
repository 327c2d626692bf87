/*
 * Mutable settings record with takeCode; fontSize defaults to 3, other Ints to 0.
 */
package com.hd.setting.api.response

data class CustomerTakeInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var takeCode: Int = 0,
    var required: String? = "",
)
