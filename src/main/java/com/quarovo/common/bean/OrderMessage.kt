/*
 * Pairs an optional order status string with an optional integer message value.
 */
package com.quarovo.common.bean

class OrderMessage(val orderStatus: String? = null, val message: Int? = null)
