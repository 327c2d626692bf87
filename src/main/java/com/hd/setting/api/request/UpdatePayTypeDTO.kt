/*
 * Request carrying pay-type fields to update, all as strings with no defaults.
 */
package com.hd.setting.api.request

data class UpdatePayTypeDTO(
	val mchtNo: String,
	val storeNo: String,
	val id: String,
	val payName: String,
	val wtDefault: String,
	val wtDisable: String
)
