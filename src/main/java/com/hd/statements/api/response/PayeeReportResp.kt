/*
 * Payee report from queryPayeeReport: overall totals plus per-payee rows in payeeRecordVoList.
 */
package com.hd.statements.api.response

class PayeeReportResp(
    var totalAmount: Long?,
    var salesAmount: Long?,
    var refundAmount: Long?,
    var discountAmount: Long?,
    var salesOrderCount: Int,
    var refundOrderCount: Int,
    var payeeRecordVoList: List<PayeeRecordVo>?
) {
    /**
     * Inner, so each row needs an enclosing report; unlike the outer report, its order counts may
     * be null.
     */
    inner class PayeeRecordVo(
        var totalAmount: Long?,
        var salesAmount: Long?,
        var refundAmount: Long?,
        var discountAmount: Long?,
        var salesOrderCount: Int?,
        var refundOrderCount: Int?,
        var mchtUserName: String?,
        var startTime: String?,
        var endTime: String?,
    )
}
