/*
 * Save result: a status flag plus an optional string list.
 */
package com.hd.management.api.response

data class BatchAddSaveResp(
  val requestStatus: Boolean,
  val listData: List<String>? = null
) {
}
