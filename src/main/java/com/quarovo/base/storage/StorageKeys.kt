/*
 * Collects the string keys under which values are saved to and read from local storage. Each
 * constant is the literal key itself. Changing a value makes anything saved under the old string
 * unreachable through that constant.
 */
package com.quarovo.base.storage

/**
 * 本地存储使用的键名
 */
class StorageKeys {
    /**
     * Declared as const in a companion object, so callers use StorageKeys.name and the string is
     * inlined at compile time.
     */
    companion object {
        /** 登录返回的用户名*/
        const val loginNameKey = "login_name"

        /** 登录界面*/
        const val loginPasswordKey = "login_password"
        /**
         * Grouped with the login-screen keys; like them, its stored string must stay exactly as
         * written.
         */
        const val loginSavePasswordKey = "login_is_save_pd"

        /** 收银界面*/
        const val cashDataKey = "cash_data"

        /** 扫码枪传来的数据*/
        const val scanDataKey = "scan_data"

        /** 设备sn编号*/
        const val deviceSnKey = "device_sn"

        /** app当前版本信息*/
        const val versionNameKey = "version_name"

        /** 选中的打印机信息*/
        const val printerListKey = "printer_list"

        /**
         * 选中的打印机信息 (新集合)
         * 原集合为[printerListKey]
         * */
        const val printerListNewKey = "printer_list_new"

        /** 打印机名称*/
        const val printerNameKey = "printer_name"

        /** 选择门店信息*/
        const val listStoreNoKey = "listStoreNo"
        /**
         * Belongs to the store-selection group with listStoreNoKey.
         */
        const val isLastEqualStoreNoKey = "isLastEqualStoreNo"

        /** 初始化保存的对象*/
        const val mySpKey = "my_sp"

        /** 订单缓存*/
        const val cacheGetOrderListKey = "cache_get_order_list"

        /** 首页门店缓存*/
        const val cacheGetStoreNoKey = "cache_get_store_no"

        /** 设置是否显示了*/
        const val isShowOrNotSettingKey = "isShowOrNotSetting"

        /**是否是值班经理*/
        const val isDutyKey = "isDuty"

        /**抽屉剩余顺序号*/
        const val leftOrderKey = "left_order"

        /** 打印商品金额*/
        const val printGoodsPriceKey = "print_goods_price"

        /**打印机底部加私有值*/
        const val printBottomLinesKey = "print_bottom_lines"

        /**打印小票的份数*/
        const val printTicketNumKey = "print_ticket_num"

        /**
         * Stored under the literal string stall_info.
         */
        const val stallInfoKey = "stall_info"

        /**删除所有打印机*/
        const val delAllPrintersKey = "del_all_printers"

        /**取餐号规则*/
        const val orderRemarkTemplateKey = "order_remark_template"

        /**值班经理切换门店取消值班经理信息*/
        const val changeStoreKey = "change_store"

        /**是否打开摄像头*/
        const val numberPlateIsOpenKey = "number_plate_is_open"

        /**判断当前设备是否有后置摄像头*/
        const val deviceHasBackCameraKey = "Device_Has_Back_Camera"

        /**
         * The key strings mix camelCase, snake_case and capitalised forms, so each must be kept
         * exactly as written rather than normalised.
         */
        const val weAppCollectKey = "weAppCollect"

        /**判断当前设备是否有扫描枪*/
        const val deviceHasScannerGunKey = "Device_Has_Scanner_Gun"

        /**是否有退款功能*/
        const val weAppRefundKey = "weAppRefund"

        /** 是否有外卖轮询功能 0无  1有*/
        const val thirdPartyOrderKey = "thirdPartyOrder"

        /** 是否有漏单语音播报提醒功能 0无  1有*/
        const val missedOrderReminderKey = "missedOrderReminder"

        /** 是否有预约单功能 0无  1有*/
        const val appointmentOrderKey = "appointmentOrder"

        /** 是否允许手动输入扫码信息进行补单*/
        const val scanAddOrderKey = "scan_add_orde"

        /** 是否允许手动输入扫码信息进行买单*/
        const val scanPayOrderKey = "scan_pay_orde"
        /** 是否允许修改订单金额和不可退款金额*/
        const val modifyRefundAmountKey = "modifyRefundAmount"


        /** 表示是否存在税务配置，当商家设置了税务信息给1，当商家没有设置税务信息给0*/
        const val isExistTaxConfigKey = "isExistTaxConfig"

        /** 设置是否开启开票自动打印 1 开启 0 关闭*/
        const val isOpenInvoicesPrintKey = "isOpenInvoicesPrint"

        /***是否开启零头设置 0 关闭1 开启*/
        const val isTurnOnZeroSettingKey = "isTurnOnZeroSetting"

        /** 零头规则 1 抹零 2 向上取整*/
        const val zeroSettingRulesKey = "zero_setting_rules"

        /**登录*/
        const val tokenKey = "token" //令牌

        const val mchtTypeKey = "mchtType" //商户类型

        const val cashTypeKey = "cash_type" //交班信息有无

        /**
         * HeaderInterceptor reads the same literal string, mchtNo, so the two must stay identical.
         */
        const val mchtNoKey = "mchtNo" //商户号

        const val mchtNoNameKey = "mchtNoName" //商户号名称

        /**
         * Distinct from userIdKey below; the two are stored under different strings.
         */
        const val mchtUserIdKey = "mchtUserId" //用户id

        /**
         * Distinct from userNameKey below, which uses a different stored string.
         */
        const val mchtUserNameKey = "mchtUserName"//用户名

        const val storeNoKey = "storeNo" //门店号

        /**
         * A short, generic key; any other key with the string name would share its stored slot.
         */
        const val nameKey = "name" //姓名

        const val selectMchtRoleTypeKey = "selectMchtRoleType" //商户角色

        /**
         * Kept separate from mchtUserIdKey, so the two ids are read and written independently.
         */
        const val userIdKey = "userId" //用户id

        const val userNameKey = "userName"//用户名

        const val cashStartTimeKey = "cashStartTime"//交班时间

    }
}
