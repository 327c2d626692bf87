/*
 * Holds one order's print or push request: merchant, store and device identifiers, order state,
 * the triggering event, print type and scene, an extra string map and a nested printer setting.
 * Every field is a nullable string (or map/object) defaulting to null, so an empty instance can be
 * built and filled field by field. The companion constants are string codes matched against these
 * fields.
 */
package com.quarovo.common.bean

data class OrderTicketDTO(
    var mchtNo: String? = null,
    var storeNo: String? = null,
    var deviceSn: String? = null,
    var orderNo: String? = null,
    var orderStatus: String? = null,
    var orderType: String? = null,
    var event: String? = null,
    var printType: String? = null,
    var printScene: String? = null,
    var ext: Map<String, String>? = null,
    var setting: PrinterSetting? = null
) {
    /**
     * Per-printer options; numeric-looking values such as printNum are kept as nullable strings.
     */
    data class PrinterSetting(
        var printNum: String? = null,
        var tailSpace: String? = null,
        var kitchenType: String? = null,
        var stallId: String? = null,
        var orderType: String? = null,
        var printerType: String? = null,
        var invoice: String? = null
    ) {
        /**
         * Null fields render as 'null' inside quotes, because string concatenation turns null into
         * the text null.
         */
        override fun toString(): String {
            return "PrinterSetting{" +
                    "printNum='" + printNum + '\'' +
                    ", tailSpace='" + tailSpace + '\'' +
                    ", kitchenType='" + kitchenType + '\'' +
                    ", stallId='" + stallId + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", printerType='" + printerType + '\'' +
                    ", invoice='" + invoice + '\'' +
                    '}'
        }
    }

    /**
     * ext is left out, so map entries never appear in this output; setting prints through
     * PrinterSetting.toString or as bare null.
     */
    override fun toString(): String {
        return "OrderTicketDTO{" +
                "mchtNo='" + mchtNo + '\'' +
                ", storeNo='" + storeNo + '\'' +
                ", deviceSn='" + deviceSn + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderType='" + orderType + '\'' +
                ", event='" + event + '\'' +
                ", printType='" + printType + '\'' +
                ", printScene='" + printScene + '\'' +
                ", setting=" + setting +
                '}'
    }

    /**
     * Codes repeat across groups, for example "2" is ORDER_TYPE_THIRD, PUSH_TYPE_PRINT_O and
     * PRINT_TYPE_NORMAL, so each constant only has meaning against its own field.
     */
    companion object {

        const val ORDER_TYPE_NORMAL = "1"//POS机订单
        const val ORDER_TYPE_THIRD = "2"//三方外卖订单

        //推送类型
        const val PUSH_TYPE_VOICE_O = "1"// 语音推送
        const val PUSH_TYPE_PRINT_O = "2"//print 打印推送
        const val PUSH_TYPE_VOICE_PRINT_O = "3"//语音+print 打印推送
        const val PUSH_TYPE_REPRINT_O = "4"//重新打印
        const val PUSH_TYPE_COMMAND_O = "8"//推送POS机指令

        const val PRINTER_DTO_TYPE_TICKET = "1"//1 表示小票 2 表示厨打 3 所有类型(前厅)
        const val PRINTER_DTO_TYPE_KITCHEN = "2"//1 表示小票 2 表示厨打 3 所有类型(前厅)

        /**
         * These share values with PUSH_TYPE_PRINT_O and PUSH_TYPE_REPRINT_O.
         */
        const val PRINT_TYPE_NORMAL = "2"//正常打印订单
        const val PRINT_TYPE_REPRINT = "4"//重新打印

        const val EVENT_ADD_ORDER = "1"//下单
        const val EVENT_RETURN_ORDER = "5"//退款
        const val EVENT_ADD_GOODS = "101"//加菜
        const val EVENT_DEL_GOODS = "102"//退菜
        const val EVENT_KITCHEN_REPRINT = "103"
        const val EVENT_TABLE_TICKET_REPRINT = "104"
        const val EVENT_PAYMENT_TICKET = "105"

        // 打印场景
        const val PRINT_SCENE_TICKET = "1"//前台
        const val PRINT_SCENE_KITCHEN = "2"//厨房

        const val STATUS_OVER = "3"
        /**
         * Same values as the PRINT_SCENE codes, plus "3" for both scenes.
         */
        const val SCENE_TICKET = "1"//前台小票
        const val SCENE_KITCHEN = "2"//厨打
        const val SCENE_ALL = "3"//前台小票+厨打
    }
}
