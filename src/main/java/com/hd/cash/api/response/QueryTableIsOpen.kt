/*
 * Response carrying a Boolean data flag, a resultCode string and untyped error fields.
 */
package com.hd.cash.api.response

data class QueryTableIsOpen(
    val data: Boolean,
    val errorCode: Any,
    val errorDesc: Any,
    val resultCode: String
)
