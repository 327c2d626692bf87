/*
 * Carries one shift handover's totals, cash detail rows and user info for submission, reusing the
 * detail row types from Duty. All fields are non-null, and isOpenTimeValues only checks whether
 * openTime has content.
 */
package com.hd.duty.api.request

import android.text.TextUtils
import com.hd.duty.api.response.Duty

data class SubmitDutyDto(//交班数据
    var storeNo: String,         // 门店id
    var storeName: String,         // 门店名称
    var payAmountCount: String,         //支付金额统计
    var refundAmountCount: String,         //退款金额统计
    var payOrderCount: String,         //支付笔数统计
    var refundOrderCount: String,         //退款笔数统计
    var handOverAmount: String,         //收银员上交现金金额
    var openTime: String,
    var handoverTime: String,         //交款时间

    var createUserName: String,
    var createUser: String,

    var payCashDetail: java.util.ArrayList<Duty.PayCashDetail>,
    var refundCashDetail: java.util.ArrayList<Duty.RefundCashDetail>
) {
    /**
     * TextUtils.isEmpty counts "" as empty, so this returns false for an empty openTime and true
     * for any other text.
     */
    fun isOpenTimeValues(): Boolean {
        return !TextUtils.isEmpty(openTime)
    }
}
