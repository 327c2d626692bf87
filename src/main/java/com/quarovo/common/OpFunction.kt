/*
 * Guarded operations: key is the id UserPermissionManager looks up, and funName appears in its log
 * line.
 */
package com.quarovo.common

enum class OpFunction(val key: String, val funName: String) {
    GIFT("gift", "赠送"),
    DISCOUNT("discount", "折扣"),
    REFUND_NO_ORDER("refund_no_order", "无单退货"),
    REFUND_AUDIT("refund_audit", "退款审核"),
    REFUND_DISH("refund_dish", "退菜"),
    CANCEL_TABLE("cancel_table", "撤台"),
    CHANGE_TABLE("change_table", "换台")
}
