/*
 * Holds one member's id, mobile, creation time and custom name-value fields.
 */
package com.hd.cash.api.response

data class DetailVipInfo(
    val id: String,
    val mobile: String,
    val createTime: String,
    val customFields: List<CustomVipContent>
)
