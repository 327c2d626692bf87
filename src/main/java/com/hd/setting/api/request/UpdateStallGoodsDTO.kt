/*
 * Request describing a stall with its cashier and online menu goods, with store fields defaulting
 * to the app configuration.
 */
package com.hd.setting.api.request

import com.quarovo.base.AppConfig
import com.hd.setting.api.response.StallMenuGood

/**
 * Each related-goods value comes with a Boolean update flag, stallType defaults to 0, and both
 * goods lists may be null.
 */
data class UpdateStallGoodsDTO(
	val id: Int?,
	val stallName: String,
	val stallType: Int = 0,
	val storeNo: String = AppConfig.storeNo,
	val storeName: String = AppConfig.name,
	val relatedCashierGood: Int,
	val relatedCashierGoodIsUpdate: Boolean,
	val relatedOnlineGood: Int,
	val relatedOnlineGoodIsUpdate: Boolean,
	val cashierMenuGoods: List<StallMenuGood>?,
	val onlineMenuGoods: List<StallMenuGood>?
)
