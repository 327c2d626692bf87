/*
 * Mutable settings record; every field has a default, so no-argument construction works.
 */
package com.hd.setting.api.response

data class CustomerInfo(
    var fontSize: Int = 3,
    var fontStyle: Int = 0,
    var orderReceiveInfo: Int = 0,
    var required: String? = "",
)
