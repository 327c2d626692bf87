/*
 * Request body holding only the store number, taken from the app configuration by default.
 */
package com.hd.setting.api.request

import com.quarovo.base.AppConfig

data class ErpStallConfigsDTO(val storeNo: String = AppConfig.storeNo)
