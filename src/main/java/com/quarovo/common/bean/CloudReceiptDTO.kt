/*
 * Immutable carrier of merchant, store and order numbers, all required and non-null.
 */
package com.quarovo.common.bean

class CloudReceiptDTO(val mchtNo: String, val storeNo: String, val orderNo: String)
