/*
 * Serializable record holding a list of Shopping goods with order fields; plateNumber defaults to
 * empty but may be null.
 */
package com.hd.cash.bean

import java.io.Serializable

data class GetGood(
    val dataTime: String,
    val goods: List<Shopping>,
    var orderId: Int,
    val strNo: String,
    val plateNumber: String? = ""
) : Serializable
