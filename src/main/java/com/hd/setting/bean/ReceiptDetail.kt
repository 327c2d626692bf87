/*
 * Immutable holder of optional receipt settings, with every field defaulting to null.
 */
package com.hd.setting.bean

data class ReceiptDetail(
    val storeNo: String? = null,
    val num1: String? = null,
    val num2: String? = null,
    val num3: String? = null,
    val num4: String? = null,
    val fontSize: Int? = null
)
