/*
 * Central table of navigation path strings and the extra keys used with them. Each path has two
 * slash-separated segments, and the first segment is shared by the routes of one feature group.
 * Nested objects keep each group's paths next to its keys, so the sending and receiving sides can
 * read the same constant.
 */
package com.quarovo.common

object RoutePaths {

    /**
     * Routes in the test group; each constant names one destination screen.
     */
    const val DATABASE: String = "/test/database"

    const val PERMISSION: String = "/test/permission"

    const val LIVE_BUS: String = "/test/live_bus"

    const val HTTP: String = "/test/http"

    const val ANIM: String = "/test/anim"

    const val TRANSITION: String = "/test/transition"

    const val TRANSITION_1: String = "/test/transition1"

    const val TRANSITION_2: String = "/test/transition2"

    /**
     * Same string as TRANSITION_2, so both names reach one destination.
     */
    const val TRANSITION_2_ALIAS: String = "/test/transition2"

    const val ANIMATIONS: String = "/test/animations"

    const val REVEAL: String = "/test/reveal"

    const val NAVIGATION: String = "/test/navigation"

    const val TAB_LAYOUT: String = "/test/tabLayout"

    const val IMAGE_LOADER: String = "/test/imageLoader"

    const val VIDEO: String = "/test/video"

    /**
     * Only route in the main group.
     */
    const val MAIN_HOME: String = "/main/home"

    /**
     * Segment case varies within this group (Store, login, Device), so keep each constant's exact
     * spelling wherever a path is matched.
     */
    const val USER_STORE: String = "/user/Store"
    const val USER_LOGIN: String = "/user/login"
    const val USER_DEVICE: String = "/user/Device"

    object CommonRoutes {
        const val PREVIEW_WEB: String = "/common/PreviewWeb"
        const val BARCODE_SCAN: String = "/common/BarcodeScan"
    }

    object BaseRoutes {
        const val SCAN_CODE_PROVIDER: String = "/base/ScanCodeProvider"

        /**
         * Key names grouped with the scan-code provider route: an order number and a take code.
         */
        object ScanCodeKeys {
            const val ORDER_NO: String = "orderNo"
            const val TAKE_CODE: String = "takeCode"
        }
    }

    object CashRoutes {
        const val CASH: String = "/cash/Cash" //收银台
        const val PAY: String = "/cash/Pay" //支付
        const val TABLE: String = "/cash/Table"
        const val TABLE_DISHES: String = "/cash/TableDishes" //桌台点餐
        /**
         * Differs from StockRoutes.STOCK (/cash/Stock vs /stock/Stock), so callers must qualify
         * STOCK by its enclosing object.
         */
        const val STOCK: String = "/cash/Stock" //库存
        const val GET_ORDER: String = "/cash/GetOrder"
    }

    object StockRoutes {
        const val STOCK: String = "/stock/Stock" //库存
    }

    object GoodsRoutes {
        const val MAIN: String = "/goods_management/main"

        object GoodsExtras {
            const val OPEN_TYPE: String = "openType" //打开方式
            /**
             * Integer value that goes with the OPEN_TYPE key and stands for the scan opening mode.
             */
            const val OPEN_TYPE_SCAN: Int = 1


            const val OPEN_SCAN_CODE: String = "openScanCode" //扫码

        }
    }

    object StatementsRoutes {
        const val CHART: String = "/statements/Chart"
    }

    object DutyRoutes {
        const val DUTY: String = "/duty/Duty" //当班信息
    }

    object OrderRoutes {
        const val ORDER: String = "/order/Order" //订单

        /**
         * Upper-case key names, unlike the camel-case keys in ExtraKeys.
         */
        const val ORDER_TYPE: String = "ORDER_TYPE"
        const val ORDER_STATUS: String = "ORDER_STATUS"
        const val ORDER_NO: String = "ORDER_NO"

        /**
         * Integer flags 1 and 2, named after the type and status keys above.
         */
        const val TYPE_FLAG: Int = 1
        const val STATUS_FLAG: Int = 2
    }

    object SettingRoutes {
        const val SETTING: String = "/setting/Setting" //设置
        const val STALL: String = "/setting/Stall" //档口
    }

    object UserRoutes {
        const val USER: String = "/user/User"
    }

    object RetailRoutes {
        const val RETAIL: String = "/retail/Retail" //零售
    }

    object ExtraKeys {
        const val NEED_KITCHEN_PRINT: String = "NeedKitchenPrint"
        const val SCAN_TIPS: String = "ScanTips"


        /**
         * General-purpose keys share the Key_ prefix, which keeps them apart from the feature keys
         * below.
         */
        const val EXTRAS_KEY: String = "Key_Extras"
        const val RESULT_KEY: String = "Key_Result"
        const val ACTIVITY_TITLE_KEY: String = "Key_ActivityTitle"
        const val ACTIVITY_SUBTITLE_KEY: String = "Key_ActivitySubTitle"
        const val PREVIEW_WEB_URL_KEY: String = "Key_PreviewWebUrl"


        const val INIT_PAGE: String = "initPage"
        const val CHECK_SUSPEND_ORDER: String = "checkSuspendOrder"
        const val SERIAL_NO: String = "serialNo"
        const val TABLE_NO: String = "tableNo"
        const val TABLE_ID: String = "tableId"
        const val DINING_TIME: String = "diningTime"
        const val IN_TYPE: String = "inType"
        const val PEOPLE_NUM: String = "PeopleNum"
        const val EXCHANGE_TABLE: String = "ExchangeTable"
        const val TABLE_OPEN_TIME: String = "TableOpenTime"
        const val PLATE_NUM: String = "PlateNum"
        const val DINE_WAY: String = "DineWay"
        const val TABLE_AREA_NAME: String = "TableAreaName"
        const val FIRST_OPEN_TABLE: String = "FirstOpenTable"
        const val TABLE_ITEM_COUNT: String = "TableItemCount"
        const val PRICE: String = "Price"
        const val SINGLE_DISCOUNT_PRICE: String = "SingleDiscountPrice"
        const val SKU_LIST: String = "SkuList"
        const val TABLE_RECORD_ID: String = "TableRecordId"
        /**
         * Three constants named ORDER_NO hold different strings (OrderNo here, ORDER_NO in
         * OrderRoutes, orderNo in ScanCodeKeys). Writer and reader must use the same enclosing
         * object, because string keys match only when the exact text matches.
         */
        const val ORDER_NO: String = "OrderNo"

    }
}
