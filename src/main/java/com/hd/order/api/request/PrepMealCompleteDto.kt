/*
 * Marks an order's meal preparation complete, with the completion time passed as a string.
 */
package com.hd.order.api.request

data class PrepMealCompleteDto(val orderNo: String, val prepareCompletedTime: String)
