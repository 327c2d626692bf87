/*
 * A router-registered provider that passes an order number and a take code to scanCodeVerification
 * on a BaseViewModel. The view model is created on the first call and reused after that. init does
 * nothing.
 */
package com.quarovo.common.widget

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.IScanCodeVerification
import com.quarovo.base.viewmodel.BaseViewModel

@Route(path = "/base/ScanCodeProvider")
class ScanCodeVerifyProvider : IScanCodeVerification {
    private val model: BaseViewModel by lazy {
        BaseViewModel()
    }

    override fun showScanVerifyPop(
        orderNo: String,
        takeCode: String
    ) {
        model.scanCodeVerification(orderNo, takeCode)
    }

    override fun init(context: Context?) = Unit
}
