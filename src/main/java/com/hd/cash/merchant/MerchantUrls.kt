/*
 * Builds the merchant admin my-business link from NetConstant.MERCHANT_ADMIN, adding the rotated
 * token, the merchant number and a fixed from=erp.
 */
package com.hd.cash.merchant

import com.quarovo.base.api.NetConstant
import com.quarovo.base.utils.StringRotator

class MerchantUrls private constructor() {

    companion object{
        private val instance = MerchantUrls()
        fun getInstance() = instance
    }

    fun buildBusinessUrl(token: String, mchNo: String): String {
        val prefix = NetConstant.MERCHANT_ADMIN + "#/store/my-business"
        // Only the token passes through StringRotator; mchNo is appended unchanged.
        val mchToken = StringRotator.create().setText(token).rotate()
        return prefix + "?token=" + mchToken + "&mchNo=" + mchNo + "&from=erp"
    }

}
