/*
 * Wraps a single integer thirdSource, so data-class equality compares only that value.
 */
package com.hd.order.api.request

data class CancelReasonListDto(val thirdSource: Int)
