/*
 * Holds one operation button: its label plus distribType and status codes, all required.
 */
package com.hd.order.api.response

data class ThirdOrderOperBut(
    val butName: String,
    val distribType: Int,
    val status: Int
)
