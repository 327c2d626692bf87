/*
 * Request body whose optional Int codeType stays null unless the caller sets it.
 */
package com.hd.cash.api.request

data class CheckVIPDTO(
    val codeType: Int? = null
)
