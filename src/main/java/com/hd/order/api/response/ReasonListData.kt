/*
 * Pairs a numeric code with its display text.
 */
package com.hd.order.api.response

data class ReasonListData(
    val code: Int,
    val text: String
)
