/*
 * One SKU: code, value, Long price and a checked flag.
 */
package com.quarovo.common.widget.goodsselector.bean

class GoodsSku(var code: String, var value: String, var price: Long,var isChecked: Boolean = false)
