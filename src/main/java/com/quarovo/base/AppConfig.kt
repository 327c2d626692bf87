/*
 * Process-wide settings singleton. Most properties are thin getters and setters over SpUtil keys,
 * so every read goes to the store and every write is saved at once. A few fields live only in
 * memory and reset when the process restarts: appContext, serialNo, selectedTab, displayMode,
 * isAutoPrint, payConfigs, activityStack and isBusy. The merchant-type and cash-type strings feed
 * a family of mode predicates that decide which pages and features apply.
 */
package com.quarovo.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.utils.SpUtil

/**
 * The object holds the Application and Activity references in static fields, so this lint warning
 * is suppressed. Activities are dropped from activityStack by ActivityTracker when they are
 * destroyed.
 */
@SuppressLint("StaticFieldLeak")
object AppConfig {

    /**
     * 商户类型
     */
    const val MCHT_TYPE_ZERO = "0"
    /**
     * Per the predicate comments below, type "1" is treated as catering and type "2" as retail.
     */
    const val MCHT_TYPE_ONE = "1"
    const val MCHT_TYPE_TWO = "2"

    /**
     * 收银方式
     */
    const val CASH_TYPE_ZERO = "0"
    const val CASH_TYPE_ONE = "1"

    /**
     * AppHelper.init sets this. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appContext: Application
    /**
     * AppHelper.init overwrites this on every start with DeviceUtils2.getSerialNumber(), so any
     * value written elsewhere lasts only until the next launch.
     */
    var deviceSn: String
        get() = SpUtil.get("device_sn", "").toString()
        set(value) {
            SpUtil.put("device_sn", value)
        }
    var versionName: String
        get() = SpUtil.get("version_name", "").toString()
        set(value) {
            SpUtil.put("version_name", value)
        }
    /**
     * This is memory only and set through AppHelper.setSerialNo. Reading it before that call
     * throws.
     */
    lateinit var serialNo: String
    /**
     * The Boolean getters use a hard cast, so a non-Boolean value stored under the same key throws
     * ClassCastException instead of falling back to the default.
     */
    var isDuty: Boolean
        get() = SpUtil.get("isDuty", false) as Boolean
        set(value) {
            SpUtil.put("isDuty", value)
        }

    var mchtUserName: String
        get() = SpUtil.get("mchtUserName", "").toString()
        set(value) {
            SpUtil.put("mchtUserName", value)
        }

    var mchtUserId: String
        get() = SpUtil.get("mchtUserId", "").toString()
        set(value) {
            SpUtil.put("mchtUserId", value)
        }

    var mchtNo: String
        get() = SpUtil.get("mchtNo", "").toString()
        set(value) {
            SpUtil.put("mchtNo", value)
        }

    var mchtNoName: String
        get() = SpUtil.get("mchtNoName", "").toString()
        set(value) {
            SpUtil.put("mchtNoName", value)
        }

    /**
     * The default is MCHT_TYPE_ZERO, so before a session is saved, both isMchtTypeOne and
     * isMchtTypeTwo are false. Every mode predicate below, including isStockEnabled, is then
     * false.
     */
    var mchtType: String
        get() = SpUtil.get("mchtType", MCHT_TYPE_ZERO).toString()
        set(value) {
            SpUtil.put("mchtType", value)
        }

    var printerListNew: String
        get() = SpUtil.get("printer_list_new", "").toString()
        set(value) {
            SpUtil.put("printer_list_new", value)
        }

    /**
     * Along with displayMode, this is kept in memory only and starts at 0 in each new process.
     */
    var selectedTab = 0

    var displayMode = 0





    var scanData: String
        get() = SpUtil.get("scan_data", "").toString()
        set(value) {
            SpUtil.put("scan_data", value)
        }

    /**
     * 商户的收银方式
     * @see CASH_TYPE_ZERO
     * @see CASH_TYPE_ONE
     */
    var cashType: String
        get() = SpUtil.get("cash_type", "").toString()
        set(value) {
            SpUtil.put("cash_type", value)
        }


    var cashData: String
        get() = SpUtil.get("cash_data", "").toString()
        set(value) {
            SpUtil.put("cash_data", value)
        }

    var cashStartTime: String
        get() = SpUtil.get("cashStartTime", "").toString()
        set(value) {
            SpUtil.put("cashStartTime", value)
        }

    /**
     * 是否换门店登录
     */
    var isChangeStore: Boolean
        get() = SpUtil.get("change_store", false) as Boolean
        set(value) {
            SpUtil.put("change_store", value)
        }

    /**
     * 是否再显示设置
     */
    var isShowOrNotSetting: Boolean
        get() = SpUtil.get("isShowOrNotSetting", true) as Boolean
        set(value) {
            SpUtil.put("isShowOrNotSetting", value)
        }




    /**
     * 设备是否有扫码枪
     */
    var isDeviceHasScannerGun: Boolean
        get() = SpUtil.get("Device_Has_Scanner_Gun", false) as Boolean
        set(value) {
            SpUtil.put("Device_Has_Scanner_Gun", value)
        }

    /**
     * 设备是否有后置摄像头
     */
    var isDeviceHasBackCamera: Boolean
        get() = SpUtil.get("Device_Has_Back_Camera", false) as Boolean
        set(value) {
            SpUtil.put("Device_Has_Back_Camera", value)
        }



    // 门店号
    var storeNo: String
        get() = SpUtil.get("storeNo", "").toString()
        set(value) {
            SpUtil.put("storeNo", value)
        }

    // 名字
    var name: String
        get() = SpUtil.get("name", "").toString()
        set(value) {
            SpUtil.put("name", value)
        }

    var token: String
        get() = SpUtil.get("token", "").toString()
        set(value) {
            SpUtil.put("token", value)
        }

    var userId: String
        get() = SpUtil.get("userId", "").toString()
        set(value) {
            SpUtil.put("userId", value)
        }

    var userName: String
        get() = SpUtil.get("userName", "").toString()
        set(value) {
            SpUtil.put("userName", value)
        }

    var loginName: String
        get() = SpUtil.get("login_name", "").toString()
        set(value) {
            SpUtil.put("login_name", value)
        }

    var loginPassword: String
        get() = SpUtil.get("login_password", "").toString()
        set(value) {
            SpUtil.put("login_password", value)
        }

    /**
     * 登录页面是否保存密码
     */
    var isLoginPasswordSaved: Boolean
        get() = SpUtil.get("login_is_save_pd", false) as Boolean
        set(value) {
            SpUtil.put("login_is_save_pd", value)
        }

    // 上一次选择的门店信息
    var stallInfo: String
        get() = SpUtil.get("stall_info", "") as String
        set(value) {
            SpUtil.put("stall_info", value)
        }

    var printerName: String
        get() = SpUtil.get("printer_name", "").toString()
        set(value) {
            SpUtil.put("printer_name", value)
        }

    var printerList: String
        get() = SpUtil.get("printer_list", "").toString()
        set(value) {
            SpUtil.put("printer_list", value)
        }

    /**
     * 选中角色类型
     * "" 初始化状态
     */
    var selectMchtRoleType: String
        get() = SpUtil.get("selectMchtRoleType", "").toString()
        set(value) {
            SpUtil.put("selectMchtRoleType", value)
        }

    var isNumberPlateOpen: Boolean
        get() = SpUtil.get("number_plate_is_open", false) as Boolean
        set(value) {
            SpUtil.put("number_plate_is_open", value)
        }

    /**
     * 是否开启打印菜品单价
     */
    var isPrintGoodsPrice: Boolean
        get() = SpUtil.get("print_goods_price", false) as Boolean
        set(value) {
            SpUtil.put("print_goods_price", value)
        }

    /**
     * This is not persisted, so it is true again after every restart, whatever was set before.
     */
    var isAutoPrint: Boolean = true

    /**
     * This is in-memory only, so it is empty until filled after each process start.
     */
    var payConfigs: MutableList<PayConfig> = mutableListOf()

    /**
     * Like stallInfo and delAllPrinters, this getter casts with as String rather than calling
     * toString(). A non-String value under the key therefore throws instead of being converted.
     */
    var orderRemarkTemplate: String
        get() = SpUtil.get("order_remark_template", "") as String
        set(value) {
            SpUtil.put("order_remark_template", value)
        }

    /**
     * Only ActivityTracker's create and destroy callbacks change this list.
     */
    var activityStack = mutableListOf<Activity>()

    var delAllPrinters: String
        get() = SpUtil.get("del_all_printers", "") as String
        set(value) {
            SpUtil.put("del_all_printers", value)
        }


    /**
     * The label is recomputed on each read from the current mchtType. With "2" it gives "商品"; with
     * "0", "1" or any other value it gives "菜品".
     */
    val itemLabel: String get() = if (isMchtTypeTwo()) "商品" else "菜品"

    val noCodeItemLabel: String get() = if (isMchtTypeTwo()) "无码商品" else "无码菜品"

    /**
     * Both stored flags must be true. Because && short-circuits, isOpenInvoicesPrint is not read
     * when no tax config is recorded.
     */
    val isInvoicePrintEnabled: Boolean
        get() = isExistTaxConfig
                && isOpenInvoicesPrint

    val isExistTaxConfig: Boolean
        get() = SpUtil.get("isExistTaxConfig", false) as Boolean
    /**
     * 是否开启打印发票
     */
    private val isOpenInvoicesPrint: Boolean
        get() = SpUtil.get("isOpenInvoicesPrint", false) as Boolean

    const val DEFAULT_CODE = 999

    const val DEFAULT_RETRY_COUNT = 3

    var isBusy: Boolean = false

    /**
     * 指令操作是否开启，切换门店时关闭
     */
    fun setIndicatorOpen(open: Boolean) {
        // Nothing in this object reads "indicator_open" back.
        SpUtil.put("indicator_open", open)
    }




    /**
     * @see MCHT_TYPE_ZERO
     * @see MCHT_TYPE_ONE
     * @see MCHT_TYPE_TWO
     */
    fun isMchtTypeOneCashZero(
        mchType: String = mchtType,
        cashType: String = AppConfig.cashType
    ) = mchType == MCHT_TYPE_ONE && cashType == CASH_TYPE_ZERO

    /**
     * The defaults read the saved values on each call, and passing arguments tests other
     * combinations without touching storage. For example, mchType "1" with cashType "1" gives
     * true; if cash_type was never saved, it reads as "" and both cash checks return false.
     */
    fun isMchtTypeOneCashOne(
        mchType: String = mchtType,
        cashType: String = AppConfig.cashType
    ) = mchType == MCHT_TYPE_ONE && cashType == CASH_TYPE_ONE

    /**
     * Several predicates below (retail, simple cash, store, inventory, excluding inventory, GuQing
     * hidden) all delegate here, so they always agree with each other.
     */
    fun isMchtTypeTwo(mchType: String = mchtType) = mchType == MCHT_TYPE_TWO

    /** 零售（商品）模式 */
    fun isRetailMode() = isMchtTypeTwo()

    /** 收银页 /cash/Cash：餐饮先付 */
    fun isCashMode() = isMchtTypeOneCashZero()

    /** 桌台页 /cash/Table：餐饮桌台 */
    fun isTableMode() = isMchtTypeOneCashOne()

    /** 收银页 /cash/Cash：零售简易收银 */
    fun isSimpleCashMode() = isMchtTypeTwo()

    /** 餐后付（餐饮桌台模式）：标签按下单场景与餐后补打打印 */
    fun isSupportRepast() = isMchtTypeOneCashOne()

    /** 餐饮先付（收银模式）：每单打印标签 */
    fun isSupportRepasType() = isMchtTypeOneCashZero()

    /** 餐饮商户 */
    fun isMchtTypeOne(mchType: String = mchtType) = mchType == MCHT_TYPE_ONE

    /**
     * Same result as isMchtTypeOne() with the saved merchant type.
     */
    fun isTypeOne() = isMchtTypeOne()

    /** 零售商户管理库存：初始库存、不计库存与商品库表查询 */
    fun isStoreEnabled() = isMchtTypeTwo()

    /**
     * Returns the same value as isStoreEnabled().
     */
    fun isInventoryManaged() = isMchtTypeTwo()

    /** 库存页 /stock/Stock：零售商品与餐饮菜品 */
    fun isStockEnabled() = isMchtTypeTwo() || isMchtTypeOne()

    /**
     * Also true exactly when the saved merchant type is "2".
     */
    fun isExcludingInventoryEnabled() = isMchtTypeTwo()

    /** 沽清只用于餐饮菜品 */
    fun isGuQingHidden() = isMchtTypeTwo()

    /**
     * 保存商户基本角色信息
     */
    fun saveMchtSession(
        selectMchtBizType: String,
        userId: String,
        userName: String
    ) {
        // Each assignment persists at once. userId and userName are written under both the user
        // and the merchant-user keys. cashType is not set here, so isCashMode and isTableMode
        // still depend on whatever cash_type was saved separately.
        mchtType = selectMchtBizType
        AppConfig.userId = userId
        mchtUserId = userId
        AppConfig.userName = userName
        mchtUserName = userName
    }

}
