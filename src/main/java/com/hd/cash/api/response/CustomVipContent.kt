/*
 * Holds one custom member field as a name and value pair.
 */
package com.hd.cash.api.response

data class CustomVipContent(
    val name: String,
    val value: String
)
