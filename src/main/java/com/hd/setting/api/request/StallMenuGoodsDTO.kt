/*
 * Request pairing a menu type and nullable id with the configured store number.
 */
package com.hd.setting.api.request

import com.quarovo.base.AppConfig

data class StallMenuGoodsDTO(val storeNo: String = AppConfig.storeNo, val goodsMenuType: Int, val id: Long?)
