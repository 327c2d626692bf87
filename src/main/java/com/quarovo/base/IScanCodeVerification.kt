package com.quarovo.base

import com.alibaba.android.arouter.facade.template.IProvider

interface IScanCodeVerification: IProvider {

    /**
     *
     * @param orderNo  订单号
     * @param takeCode 取餐码
     */
    fun showScanVerifyPop(orderNo: String, takeCode: String)

}
