/*
 * Holds two constant application identifiers, a primary and a secondary one.
 */
package com.quarovo.base.appcodes

class AppCodes {
    companion object {
        const val primaryCode = "YOUR_PRIMARY_APP_ID"//主类型(外卖)
        const val secondaryCode = "YOUR_SECONDARY_APP_ID"//次类型(点餐和会员营销)
    }
}
