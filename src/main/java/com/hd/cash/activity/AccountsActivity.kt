/*
 * Drives the checkout screen of a sale. It loads the order's goods and asks AccountsViewModel to
 * price them with any member, coupon or custom discount. It then shows the original, discount,
 * receivable, unpaid and change amounts before submitting payment. Discount actions and pay type
 * changes go through calcPayAmount, which calls calcShopGoods (after a table-dish reload in table
 * mode). The calcResult observer then runs applyCalcResult, which either refreshes the display
 * (payStage 1) or, at payStage 2, checks that discounts are unchanged and calls submitOrder. Pay
 * outcomes arrive through payResult and payStatusResult and end in completePayment or a failure
 * result; amounts are Long values in the unit DecimalUtils.toCents produces, and several are read
 * back from TextViews rather than kept in fields.
 */
package com.hd.cash.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.bean.DetailText
import com.quarovo.common.service.PrintVoiceService
import com.quarovo.common.service.PushData
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.AppProgressDialog
import com.quarovo.common.widget.BaseModelActivity
import com.quarovo.common.widget.ScanBarcodeActivity
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.AmountInput
import com.hd.cash.R
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.adapter.DiscountInfoAdapter
import com.hd.cash.adapter.PayTypeAdapter
import com.hd.cash.api.request.PayData
import com.hd.cash.api.request.PayOrderDTO
import com.hd.cash.api.response.NumberPlateInfo
import com.hd.cash.api.response.ShopCalcGoodsResp
import com.hd.cash.api.response.TableDishes
import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.bean.VIPResult
import com.hd.cash.databinding.ActivityAccountsBinding
import com.hd.cash.dialog.DiscountDialog as CustomDiscountPopup
import com.hd.cash.subscreen.GoodsPushHelper
import com.hd.cash.viewmodel.AccountsViewModel
import com.hd.cash.widget.dialog.CodeInputDialog
import com.hd.cash.widget.dialog.DiscountDialog
import com.hd.cash.widget.dialog.ErrorDialog
import com.hd.cash.widget.dialog.PayProcessingDialog
import com.hd.cash.widget.dialog.RemarkDialog
import com.hd.cash.widget.dialog.ScanPayDialog
import com.hd.management.popup.OperationDescriptionPopup
import com.hd.management.viewutil.ToastUtil
import com.hd.subscreen.bean.CustomerInfo
import com.hd.subscreen.SubScreenManager
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Reached through the "/cash/Pay" route. Besides being the screen, it is the listener for clicks,
 * DiscountDialog, the numeric keyboard, PayProcessingDialog and the pay type grid, so each of
 * those callbacks lands in this class.
 */
@Route(path = "/cash/Pay")
class AccountsActivity : BaseModelActivity<ActivityAccountsBinding,AccountsViewModel>(),View.OnClickListener,
    DiscountDialog.DiscountCallback, KeyboardAdapter.KeyboardListener, PayProcessingDialog.PayProcessingListener,
    PayTypeAdapter.PayTypeListener {

    /**
     * payStage takes the values of PAY_STAGE_CALC and PAY_STAGE_PAY as plain literals.
     * MEMBER_PAY_METHOD is sent as payMethod when pay code "4" is chosen, and RESULT_PAY_FAILED is
     * handed to setResult when a payment fails.
     */
    companion object {
        const val PAY_STAGE_CALC = 1
        const val PAY_STAGE_PAY = 2
        const val MEMBER_PAY_METHOD = "6"
        const val RESULT_PAY_FAILED = 18
    }

    /**
     * Postcard block passed to RouteNavigator.navigateWith in finishPayFlow for the cash and
     * retail home route; it sets the boolean extra "initPage" to true on the outgoing navigation.
     */
    private object InitPageBlock : Function1<Postcard, Unit> {
        fun putInitPage(it: Postcard) {
            it.withBoolean("initPage", true);
        }

        override fun invoke(postcard: Postcard) {
            putInitPage(postcard);
        }
    }

    /**
     * Sets the same "initPage" extra as InitPageBlock, used for the table home route in
     * finishPayFlow.
     */
    private object InitPageAltBlock : Function1<Postcard, Unit> {
        fun putInitPageAlt(it: Postcard) {
            it.withBoolean("initPage", true);
        }

        override fun invoke(postcard: Postcard) {
            putInitPageAlt(postcard);
        }
    }

    /* 商品优惠显示详情 */
    private val  detailTexts = ArrayList<DetailText>()
    /**
     * Goods sent to calculation and to the order. Filled from skuListJson in initView and, in
     * table mode, rebuilt from the server by applyTableDishes before each calculation.
     */
    private var goodsSkuList: MutableList<GoodsSkuList> = ArrayList()

    // 当前支付方式
    private lateinit var selectedPayConfig: PayConfig
    /**
     * Pay type of the first part of a split payment, captured in startPay when isPaid turns true;
     * submitOrder compares it with selectedPayConfig to decide between one and two pay entries.
     */
    private var previousPayConfig: PayConfig? = null
    /**
     * Loading dialog shown by submitOrder for every pay code except "99", and dismissed in
     * handlePayStatus under the same condition.
     */
    private var progressDialog: AppProgressDialog? = null
    /**
     * Blink animators for the two cursor views, created in init, toggled by CursorAnimator on each
     * text change and ended in finish.
     */
    private var cursorAnimator: ObjectAnimator? = null
    private var cursorBeforeAnimator: ObjectAnimator? = null

    //支付流程阶段
    private var payStage: Int = 1
    /**
     * Sent as the last calcShopGoods argument. It holds MEMBER_PAY_METHOD when member balance pay
     * is chosen and is empty otherwise, which calcOrderAmount turns into "0".
     */
    private var payMethodCode : String? = null

    //扫码支付条码
    private var barcodeValue: String = ""
    /**
     * True from the moment ScanPayDialog's camera callback fires until onActivityResult sees the
     * scanner result; while it is true, onPause leaves payDialog open.
     */
    private var isScanning = false

    //扫码支付弹框
    private var payDialog: ScanPayDialog? = null

    // 支付处理中弹框
    private var payingDialog: PayProcessingDialog? = null

    // 是否已分单支付
    private var isPaid = false

    /**
     * Set once the cashier types on the keyboard or taps a preset amount. applyCalcResult then
     * keeps an entered amount larger than the remaining amount instead of resetting the input to
     * the remaining amount.
     */
    private var priceChanged: Boolean = false

    // 购物车
    // 开单商品信息列表
    @JvmField @Autowired(name = "SkuList")
    var skuListJson: String? = null
    // 消费金额
    // 开单总价
    @JvmField @Autowired(name = "Price")
    var price: Long = 0

    // 消费单品优惠金额
    // 单品优惠金额
    @JvmField @Autowired(name = "SingleDiscountPrice")
    var singleDiscountPrice: Long = 0
    // isDiscount为0的商品总金额
    private var totalGoodsPrice = 0L
    // 会员余额
    private var memberBalance = 0L
    //VIP折扣金额
    private var vipDiscountAmount: Long = 0
    // 优惠券金额
    private var couponAmount: Long = 0
    // 自定义优惠应收金额
    private var receivableAmount:Long = 0 // 金额已转分（cents）
    /**
     * When above zero, this value is sent to calcShopGoods and submitOrder and ticks coupon2. It
     * is one of the four amounts checkPriceChanged compares before paying.
     */
    private var customDiscountAmount: Long = 0 // 金额已转分（cents）
    //商品特权 // 金额已转分（cents）
    private var payPrivilegeAmount: Long = 0

    // 桌位记录ID
    @JvmField @Autowired(name = "TableRecordId")
    var tableRecordId: String? = null

    // 开单桌位号
    @JvmField @Autowired(name = "tableNo")
    var tableNo: String? = null

    // 收款明细列表是否隐藏
    private var discountListHidden = true

    // 开单订单号
    @JvmField @Autowired(name = "OrderNo")
    var orderNo: String = ""

    // 是否需要后厨打印
    @JvmField @Autowired(name = "NeedKitchenPrint")
    var needKitchenPrint: Boolean = true

    // 开单用餐人数
    @JvmField @Autowired(name = "PeopleNum")
    var peopleNum: String = ""

    // 开单所在桌位区域名称
    @JvmField @Autowired(name = "TableAreaName")
    var tableAreaName: String = ""

    // 开单号牌
    @JvmField @Autowired(name = "PlateNum")
    var plateNum: String = ""

    // 用餐方式
    @JvmField @Autowired(name = "DineWay")
    var dineWay: String = ""

    // 优惠券code
    private var couponCode : String = ""
    // 会员手机号
    private var customerMobile: String = ""
    //会员编号
    private  var customerCode: String = ""

    /**
     * Holds the detail rows for rv_discount, refilled from detailTexts in applyCalcResult and when
     * the list is expanded; the NONE mode makes the lazy initialisation take no lock.
     */
    private val  discountAdapter: DiscountInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DiscountInfoAdapter()
    }

    /**
     * Fallback pay config used by initView when the pay type adapter has no configs or its
     * selected position is out of range.
     */
    private object DefaultPayConfig : Function0<PayConfig> {
        private fun getDefaultPayConfig(): PayConfig {
            return PayConfig("11", "0", "现金支付", "1", "1", "0");
        }

        override operator fun invoke(): PayConfig {
            return getDefaultPayConfig();
        }
    }

    //默认支付按钮配置
    private val defaultPayConfig: PayConfig by lazy { DefaultPayConfig() }
    /* 收款方式列表 */
    private val  payTypeAdapter = PayTypeAdapter(this)

    //优惠计算结果回调
    private var callback: (() -> Unit)? = null

    /**
     * Order remark edited through RemarkDialog and copied into the order in submitOrder.
     */
    private var remark = ""

    // 优惠方式：1会员 2优惠券 3自定义优惠
    private var payMode = 0

    override fun setContentView(): Int {
        return R.layout.activity_accounts;
    }

    /**
     * Narrows the platform method to a non-null result, so a missing id throws
     * NullPointerException here instead of returning null.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * initView runs right after super.onCreate, so selectedPayConfig and goodsSkuList are set and
     * the first calculation is requested before initObservers registers any observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initObservers()
    }

    /**
     * Wires the discount list, the numeric keyboard, the click targets and the amount input. The
     * preset amount buttons and cv_back use a 100 ms throttle, while the other targets use
     * setClickListener.
     */
    override fun init(binding: ActivityAccountsBinding, bundle: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_discount).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_discount).adapter = discountAdapter

        // Keys are listed in pad order. The second list pairs a value with each key: 2 for "0" and
        // 1 for every other key.
        findViewById<ErpKeyboard>(R.id.keyboard).setKeyList(
            arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "."),
            arrayListOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1)
        )
        findViewById<ErpKeyboard>(R.id.keyboard).initKeyboard(this)

        findViewById<ConstraintLayout>(R.id.layout_vip_input).setClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_vip_info).setClickListener(this)
        findViewById<FrameLayout>(R.id.layout_coupon).setClickListener(this)
        findViewById<FrameLayout>(R.id.layout_custom_discount).setClickListener(this)
        findViewById<TextView>(R.id.tv_pay).setClickListener(this)
        findViewById<ImageView>(R.id.iv_discount_show).setClickListener(this)
        findViewById<TextView>(R.id.iv_back).setClickListener(this)
        findViewById<CardView>(R.id.cv_back).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<TextView>(R.id.tv_price_5).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<TextView>(R.id.tv_price_10).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<TextView>(R.id.tv_price_20).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<TextView>(R.id.tv_price_50).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<TextView>(R.id.tv_price_100).throttleClickListener(
            onClick = this,
            interval = 100
        )
        findViewById<ImageView>(R.id.iv_cash_cancel).setClickListener(this)
        findViewById<ImageView>(R.id.iv_vip_close).setClickListener(this)
        findViewById<TextView>(R.id.tv_remak).setClickListener(this)
        binding.imgTipsDes.setClickListener(this)

        // 新增车牌
        binding.butNumberPlate.setClickListener(this)
        binding.imgDeleteInput.setClickListener(this)
        // The plate label is filled only when a plate number came with the order; otherwise it
        // stays empty.
        binding.textNumberPlate.text = if (plateNum.isNullOrEmpty()) "" else getString(
            R.string.text_number_plate_str,
            plateNum
        )

        // Restricts the soft keyboard to digits and a decimal point; the on-screen ErpKeyboard
        // writes through setPriceInput instead.
        findViewById<EditText>(R.id.tv_price_input).inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        findViewById<EditText>(R.id.tv_price_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The isInitialized check keeps a text change that arrives before selectedPayConfig is
            // assigned from throwing UninitializedPropertyAccessException. For pay code "0" the
            // delete icon tracks whether the field has text, and for every pay type the cursor
            // views are updated.
            override fun afterTextChanged(s: Editable?) {
                if (this@AccountsActivity::selectedPayConfig.isInitialized) {
                    when (selectedPayConfig.payCode) {
                        "0" -> {
                            binding.imgDeleteInput.visibility =
                                if (s != null && s.isNotEmpty()) View.VISIBLE else View.GONE
                        }
                    }
                }
                CursorAnimator.updateCursorVisibility(
                    findViewById<TextView>(R.id.tv_cursor_before),
                    findViewById<TextView>(R.id.tv_cursor),
                    cursorBeforeAnimator,
                    cursorAnimator,
                    findViewById<EditText>(R.id.tv_price_input).text.isNotEmpty()
                )
            }
        })

        // The animators must exist before the updateCursorVisibility call below, which sets the
        // initial cursor state for the current text.
        cursorBeforeAnimator = CursorAnimator.createBlinkAnimator(findViewById<TextView>(R.id.tv_cursor_before))
        cursorAnimator = CursorAnimator.createBlinkAnimator(findViewById<TextView>(R.id.tv_cursor))

        CursorAnimator.updateCursorVisibility(
            findViewById<TextView>(R.id.tv_cursor_before),
            findViewById<TextView>(R.id.tv_cursor),
            cursorBeforeAnimator,
            cursorAnimator,
            findViewById<EditText>(R.id.tv_price_input).text.isNotEmpty()
        )
    }

    @SuppressLint("SetTextI18n")
    override fun lazy(bundle: Bundle?) {
        // The number plate setting is queried only in cash mode; the numberPlateInfo observer then
        // shows the plate row when AppConfig.isNumberPlateOpen is set.
        if (AppConfig.isCashMode()) {
            mViewModel.queryNumberPlateIsOpen()
        }
        mViewModel.getStallInfo()
    }

    /**
     * Chooses the starting pay type, decodes the goods list, sums the non-discountable goods,
     * colours the input for that pay type and starts the first calculation.
     */
    private fun initView() {
        selectedPayConfig = if (payTypeAdapter.payConfigs.size > 0
            && payTypeAdapter.selectedPosition < payTypeAdapter.payConfigs.size
        ) {
            payTypeAdapter.payConfigs[payTypeAdapter.selectedPosition].copy()
        } else {
            defaultPayConfig
        }

        val gson = Gson()
        // skuListJson is first read as a JSON array. If that throws, the raw string is handed to
        // Gson with the same list type. A null skuListJson leaves goodsSkuList empty.
        try {
            if (skuListJson != null){
                val array = JsonParser().parse(skuListJson).asJsonArray
                goodsSkuList = gson.fromJson(array.toString(), GoodsSkuListTypeToken().type)
            }
        } catch (e: Exception) {
            skuListJson?.let {
                goodsSkuList = gson.fromJson(it, GoodsSkuListTypeToken2().type)
            }
        }

        // totalGoodsPrice is the sum of goodsPrice × goodsNum over goods whose isDiscount is 0,
        // with a null goodsNum counted as 1. For example, an item at 1200 with goodsNum 2 plus one
        // at 500 with a null goodsNum gives 2900; goods with a null goodsPrice add nothing.
        goodsSkuList.filter { it.isDiscount == 0 }.forEach {
            it.goodsPrice?.let { goodsPrice -> totalGoodsPrice += goodsPrice.toLong() * (it.goodsNum ?: 1) }
        }
        // The tips icon appears only when some goods count toward that total.
        viewDataBinding.imgTipsDes.visibility = if (totalGoodsPrice > 0L) View.VISIBLE else View.GONE

        // When member balance pay is the starting type, the calculation sends MEMBER_PAY_METHOD.
        if (selectedPayConfig.payCode == "4") {
            payMethodCode = MEMBER_PAY_METHOD
        }
        // Pushes the goods list to GoodsPushHelper before any calculation result arrives.
        GoodsPushHelper.getInstance().pushGoodsSkuList(goodsSkuList);
        payTypeAdapter.mListener = this
        findViewById<RecyclerView>(R.id.rv_pay_type).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_pay_type).adapter = payTypeAdapter

        // The amount input is greyed and its delete icon hidden for pay codes "99" and "4", the
        // codes whose amount the keyboard guards refuse to change.
        if (selectedPayConfig.payCode == "99" || selectedPayConfig.payCode == "4") {
            findViewById<EditText>(R.id.tv_price_input).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            viewDataBinding.imgDeleteInput.visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.tv_price_input).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black
                )
            )
            viewDataBinding.imgDeleteInput.visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_price_desc).text = selectedPayConfig.payName
        // First calculation. refreshCalc restores a member held in ShopCalcGoodsCache when there
        // is one.
        refreshCalc()
    }

    /**
     * Maps each ViewModel stream to its handler: payResult from payOrder, payStatusResult from
     * queryPayStatus, payFailedEvent, calcResult from calcShopGoods, tableDishes from
     * loadTablesDishes, the number plate info, and the two VIP status streams. The two VIP streams
     * are told apart by the VipAction each query was started with.
     */
    private fun initObservers() {
        mViewModel.payResult.observeData(this) { payStatus: Int ->
            handlePayStatus(payStatus)
        }
        mViewModel.payStatusResult.observeData(this) { payStatus: Int ->
            handlePayResult(payStatus)
        }
        // A true value reuses the price change dialog, whose confirm resets the whole payment
        // state.
        mViewModel.payFailedEvent.observeData(this) { changed: Boolean ->
            if (changed) {
                showPriceChangeDialog()
            }
        }
        mViewModel.calcResult.observeData(this) { resp: ShopCalcGoodsResp? ->
            applyCalcResult(resp)
        }
        mViewModel.tableDishes.observeData(this) { dishes: TableDishes ->
            applyTableDishes(dishes)
        }
        mViewModel.numberPlateInfo.observeData(this) { info: NumberPlateInfo? ->
            if (info != null) {
                viewDataBinding.linerNumberPlate.visibility =
                    if (AppConfig.isNumberPlateOpen) View.VISIBLE else View.GONE
            }
        }
        mViewModel.vipQueryResult.observeData(this) { result: VIPResult ->
            processVipMember(result)
        }
        mViewModel.vipDialogResult.observeData(this) { result: VIPResult ->
            processVipResult(result)
        }
    }

    //订单金额计算结果回调
    private fun setCallback(callback: () -> Unit) {
        // Stored, not run: applyTableDishes invokes it once the dishes are rebuilt. It stays set
        // afterwards until the next setCallback replaces it.
        this.callback = callback
    }

    /**
     * With a cached calculation that recognised a member, payMode becomes 1 and the member's
     * mobile is restored, so the next calculation re-applies that member. With no cache, a plain
     * calculation runs. A cache whose recognitionCodeResponse is null starts no calculation.
     */
    private fun refreshCalc() {
        if (ShopCalcGoodsCache.shopCalcGoods != null){
            ShopCalcGoodsCache.shopCalcGoods?.let {
                if (it.recognitionCodeResponse != null){
                    payMode = 1
                    customerMobile = it.recognitionCodeResponse?.mobile.orEmpty()
                    calcPayAmount()
                }
            }
        }else{
            calcPayAmount()
        }
    }

    /**
     * Returns to the mode's home route with initPage set, then closes this screen (finish also
     * stops the cursors and hides the customer display discount) and posts a "FINISH" MessageEvent
     * on EventBus.
     */
    private fun finishPayFlow() {
        if (AppConfig.isRetailMode() || AppConfig.isCashMode()) {
            RouteNavigator.navigateWith("/cash/Cash", InitPageBlock)
        }
        if (AppConfig.isTableMode()) {
            RouteNavigator.navigateWith("/cash/Table", InitPageAltBlock)
        }
        //重置
        finish()
        EventBus.getDefault().post(MessageEvent("FINISH"))
    }

    /**
     * Receives a barcode from ScanPayDialog or the camera scanner. Setting payStage to 2 first
     * makes the calculation result pass through checkPriceChanged to submitOrder. After a split
     * payment, the order is submitted directly, because calcPayAmount returns early while isPaid
     * is set.
     */
    private fun handleScanCode(barcodeValue: String) {
        payStage = 2
        this.barcodeValue = barcodeValue
        if (isPaid) {
            submitOrder()
        } else {
            calcPayAmount()
        }
    }

    /**
     * Works out which coupon code and member mobile to send, then starts a calculation. The
     * defaults read couponCode and customerMobile at call time, so callers pass only what changed.
     * It does nothing once a split payment has started.
     */
    private fun calcPayAmount(
        privilegePrice: String? = null,
        customDiscountPrice:String? =  null,
        couponCode:String? = this.couponCode,
        mobile: String? = this.customerMobile
    ) {
        if (isPaid){ // 已经支付过了 不影响
            return
        }
        var privilege: String? = null
        var customerCode : String? = null

        if (payStage == 1) {
            if (payMode == 3) {
                // 自定义优惠 应收金额

                receivableAmount = DecimalUtils.toCents(privilegePrice)
                customDiscountAmount = DecimalUtils.toCents(customDiscountPrice)
                LogUtil.logDebug("---$customDiscountAmount----应收金额-----${receivableAmount}-")
                if (!TextUtils.isEmpty(couponCode)) privilege = couponCode
                if (!TextUtils.isEmpty(mobile)) customerCode = mobile
            } else {
                // Any other stage-1 mode drops a previous custom discount, so it is not sent
                // again.
                resetCustomDiscount()
                if (!TextUtils.isEmpty(couponCode)) privilege = couponCode
                if (!TextUtils.isEmpty(mobile)) customerCode = mobile
            }
        } else {
            if (!TextUtils.isEmpty(couponCode)) privilege = couponCode
            if (!TextUtils.isEmpty(mobile)) customerCode = mobile
        }
        // For merchant type Two, the table dishes are reloaded first. The calculation runs from
        // the callback only after applyTableDishes has rebuilt goodsSkuList. A sale with no table
        // (tableRecordId null) is calculated as the counter's.
        if (AppConfig.isTableMode() && tableRecordId != null) {
            tableRecordId?.let {
                mViewModel.loadTablesDishes(it)
                setCallback {
                    calcOrderAmount(privilege,customerCode)
                }
            }
        } else {
            calcOrderAmount(privilege, customerCode)
        }
    }

    /**
     * Empty strings become null so the server receives no value. The custom discount is sent only
     * when above zero, and an empty payMethodCode is sent as "0".
     */
    private fun calcOrderAmount(couponCode: String?, mobile: String?) {
        mViewModel.calcShopGoods(
            goodsSkuList,
            tableRecordId,
            if (mobile.isNullOrEmpty()) null else mobile,
            if (couponCode.isNullOrEmpty()) null else couponCode,
            if (customDiscountAmount > 0L) customDiscountAmount.toString() else null,
            if (payMethodCode.isNullOrEmpty()) "0" else payMethodCode
        )
    }

    /**
     * Preset buttons pass amounts in cents: tv_price_20 passes 2000, centsToYuan turns it into the
     * input text, and setPriceInput recomputes the change. Refused with a toast during a split
     * payment or for pay codes "99" and "4".
     */
    private fun applyPresetPrice(price: Long) {
        val isCombinedEnabled: Boolean =
            !isPaid && selectedPayConfig.payCode != "99" && selectedPayConfig.payCode != "4"
        if (!isCombinedEnabled) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.combine_scan_change_price_error))
            return
        }
        priceChanged = true

        val calculatedPrice = DecimalUtils.centsToYuan(price)
        setPriceInput(calculatedPrice)
    }

    /**
     * Writes the input text and derives the change from it. When toCents of the input exceeds
     * toCents of tv_real_price, the difference goes through centsToYuan into tv_change_price;
     * otherwise "00.00" is shown. For example, 5000 against 3550 shows the text for 1450.
     */
    private fun setPriceInput(price: String) {
        findViewById<EditText>(R.id.tv_price_input).setText(price)
        if (price.isEmpty()) {
            findViewById<TextView>(R.id.tv_change_price).text = "00.00"
        } else {
            val inputCents = DecimalUtils.toCents(price)
            val payableCents = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_real_price).text.toString())
            if (inputCents > payableCents) {
                findViewById<TextView>(R.id.tv_change_price).text =
                    DecimalUtils.centsToYuan(inputCents - payableCents)
            } else {
                findViewById<TextView>(R.id.tv_change_price).text = "00.00"
            }
        }
    }

    /**
     * Answers the member-entry status query. An available result opens the member code dialog,
     * whose input recalculates with that mobile in stage 1 and payMode 1. After a split payment it
     * only shows an error, and unavailable or expired results show showVipError's dialog.
     */
    private fun processVipMember(result: VIPResult) {
        when (result) {
            is VIPResult.VIPAvailable -> {
                if (isPaid) {
                    ErrorDialog(this, R.string.already_pay_vip_tips).show()
                } else {
                    payStage = 1
                    payMode = 1

                    CodeInputDialog(this, 1, { inputValue ->
                        calcPayAmount(mobile = inputValue)
                    }).show()
                }
            }

            is VIPResult.VIPNotAvailable -> showVipError(ErrorCode.ERR_NOT_AVAILABLE)
            is VIPResult.VIPExpired -> showVipError(ErrorCode.ERR_EXPIRED)
        }
    }

    /**
     * A one-button dialog that cannot be dismissed by tapping outside; the message depends on the
     * error code.
     */
    private fun showVipError(errorCode: ErrorCode) {
        val title = ResourceUtils.getString(R.string.hint)
        val message = when (errorCode) {
            ErrorCode.ERR_NOT_AVAILABLE -> ResourceUtils.getString(R.string.err_not_vip_member)
            ErrorCode.ERR_EXPIRED -> ResourceUtils.getString(R.string.err_vip_expired)
        }

        val dialog = ContentDialog(this, title)
        dialog.setContentAdapter(TextContentAdapter(message))
        dialog.setOutSideDismiss(false)
        dialog.setFooterTypeWithOneButton()
        dialog.showPopupWindow()
    }

    /**
     * Answers the custom discount status query. It is refused after a split payment and when the
     * non-discountable total equals price. Otherwise it opens the popup with the discountable
     * receivable: needPayAmount = tv_real_price + current customDiscountAmount − totalGoodsPrice,
     * for example 9000 + 1000 − 2000 = 8000, which takes back out the discount already applied.
     */
    private fun processVipResult(result: VIPResult) {
        when (result) {
            is VIPResult.VIPAvailable -> {
                if (isPaid) {
                    ErrorDialog(this, R.string.already_pay_discount_tips).show()
                    return
                }
                if (totalGoodsPrice == price) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.account_discount_tips))
                    return
                }
                payStage = 1
                payMode = 3
                val needPayAmount =
                    DecimalUtils.toCents(viewDataBinding.tvRealPrice.text.toString()) + customDiscountAmount - totalGoodsPrice
                CustomDiscountPopup(
                    this, this.viewDataBinding.rootLayout,
                    DecimalUtils.centsToYuan(needPayAmount),
                    receivableAmount - totalGoodsPrice,
                    totalGoodsPrice, { price, diyRate ->
                        if (price.isNotEmpty()) {
                            // The popup works on the discountable part, so totalGoodsPrice is
                            // added back before the value becomes the receivable. An entry of
                            // "60.00" with totalGoodsPrice 2000 sends the yuan text for
                            // toCents("60.00") + 2000. An empty entry starts no calculation.
                            calcPayAmount(
                                if (totalGoodsPrice > 0) DecimalUtils.centsToYuan(DecimalUtils.toCents(price) + totalGoodsPrice) else price,
                                diyRate
                            )
                        }
                    }).buildPopup().show()
            }

            is VIPResult.VIPNotAvailable -> showVipError(ErrorCode.ERR_NOT_AVAILABLE)
            is VIPResult.VIPExpired -> showVipError(ErrorCode.ERR_EXPIRED)
            else -> { }
        }
    }

    /**
     * Builds the PayOrderDTO from fields and from the amounts shown in the TextViews, sends it
     * with payOrder and, except for pay code "99", shows a loading dialog until handlePayStatus.
     * It is reached from checkPriceChanged after a stage-2 calculation, or directly from startPay
     * and handleScanCode after a split payment.
     */
    private fun submitOrder() {
        val payOrderDTO = PayOrderDTO()
        payOrderDTO.orderNo = orderNo
        payOrderDTO.goodsSkuList = goodsSkuList
        payOrderDTO.storeNo = AppConfig.storeNo
        payOrderDTO.storeName = AppConfig.name
        payOrderDTO.orderType = 1
        payOrderDTO.orderSource = 1
        payOrderDTO.distribType = 0
        payOrderDTO.actualAmount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_real_price).text.toString())
        payOrderDTO.changeAmount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_change_price).text.toString())
        // The rounding settings come from SpUtil; figureType is set only when the setting is on,
        // defaulting to 1.
        val zeroToMinus: Boolean = SpUtil.get("isTurnOnZeroSetting", false) as Boolean
        // 抹零设置
        payOrderDTO.figure = if (zeroToMinus) 1 else 0
        if (zeroToMinus) {
            payOrderDTO.figureType = SpUtil.get("zero_setting_rules", 1) as Int
        }

        // mchtBizType is 2 in retail mode and 1 otherwise; dineWay is sent only in cash mode.
        if (AppConfig.isRetailMode()){
            payOrderDTO.mchtBizType = 2
        }else{
            payOrderDTO.mchtBizType = 1
            if (AppConfig.isCashMode()){
                payOrderDTO.dineWay = dineWay
            }
        }
        // The table label is formatted as "area-number" and is sent only when both parts are
        // present.
        if (!tableNo.isNullOrEmpty() && !tableAreaName.isNullOrEmpty()) {
            payOrderDTO.tableNo = "${tableAreaName}-${tableNo}"
        }
        // tableRecordId must be a whole number here, or toInt throws NumberFormatException.
        if (!TextUtils.isEmpty(tableRecordId)){
            payOrderDTO.tableRecordId = tableRecordId?.toInt()
        }
        //自定义优惠
        if (receivableAmount >= 0L && customDiscountAmount > 0L) {
            payOrderDTO.diyDiscountAmount = customDiscountAmount
        }
        if (!TextUtils.isEmpty(customerMobile)) {
            payOrderDTO.customerMobile = customerMobile
        }
        if (!TextUtils.isEmpty(customerCode)) {
            payOrderDTO.customerCode = customerCode
        }
        if (!TextUtils.isEmpty(couponCode)) {
            payOrderDTO.couponCode = couponCode
        }

        // payType 2 marks an order paid in two parts; 1 marks a single payment.
        if (isPaid) {
            // 分单
            payOrderDTO.payType = 2
        } else {
            payOrderDTO.payType = 1
        }
        payOrderDTO.remark = remark

        val payData = arrayListOf<PayData>()

        // Two entries are sent only when the second pay type differs from the first. The first
        // carries tv_already_pay_price with the first type's payCode; the second carries
        // tv_un_pay_price, as a barcode for "99" or as a payMode for other codes. For example,
        // 30.00 paid first and 70.00 left sends toCents of "30.00" and of "70.00".
        if (isPaid && selectedPayConfig.payCode != previousPayConfig?.payCode) {
            previousPayConfig?.let {
                payData.add(
                    PayData(
                        transAmount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_already_pay_price).text.toString()).toString(),
                        isCash = it.payCode == "0",
                        payMode = it.payCode.toInt()
                    )
                )
                val unPaidAmount =
                    DecimalUtils.toCents(findViewById<TextView>(R.id.tv_un_pay_price).text.toString()).toString()
                // isCash follows whether the second pay type is code "0".
                val isZero = selectedPayConfig.payCode == "0"
                if (selectedPayConfig.payCode == "99") {
                    payData.add(
                        PayData(
                            transAmount = unPaidAmount,
                            isCash = isZero,
                            barCode = barcodeValue
                        )
                    )
                } else {
                    payData.add(
                        PayData(
                            transAmount = unPaidAmount,
                            isCash = isZero,
                            payMode = selectedPayConfig.payCode.toInt()
                        )
                    )
                }
            }
        } else {
            // A single payment, or a split finished with the same pay type, sends one entry for
            // the full tv_real_price amount. That entry is a barcode for "99", a member identity
            // plus payMethod MEMBER_PAY_METHOD for "4", the cash flag for "0", or a numeric
            // payMode for any other code, which must parse with toInt.
            val amount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_real_price).text.toString()).toString()
            val data = when (selectedPayConfig.payCode) {
                "99" -> PayData(transAmount = amount, isCash = false, barCode = barcodeValue)
                "4" -> {
                    payOrderDTO.payMethod = MEMBER_PAY_METHOD
                    PayData(transAmount = amount, isCash = false, memberIdentCode = customerCode)
                }
                "0" -> PayData(transAmount = amount, isCash = true)
                else -> PayData(transAmount = amount, isCash = false, payMode = selectedPayConfig.payCode.toInt())
            }
            payData.add(data)
        }
        payOrderDTO.h5PayRequestVoList = payData
        // peopleNum is sent only in table mode, and numberPlate only when a plate was entered.
        if (AppConfig.isTableMode()) {
            payOrderDTO.peopleNum = peopleNum
        }
        if(plateNum != null && plateNum.isNotEmpty()){
            payOrderDTO.numberPlate = plateNum
        }
        mViewModel.payOrder(payOrderDTO)
        // Pay code "99" gets no loading dialog; ScanPayDialog stays on screen, showing the error
        // or closing on success in handlePayStatus.
        if (selectedPayConfig.payCode != "99") {
            progressDialog = AppProgressDialog(this, null)
            progressDialog?.show("加载中...")
        }
    }

    // 校验优惠是否发送变化，优惠变话重新提示支付金额
    private fun checkPriceChanged (
        totalDiscount: Long,
        coupon: Long,
        customDiscount: Long,
        commodityAmount: Long,
    ) {
        // Compares the amounts stored from the last stage-1 result (member discount, coupon,
        // custom discount, goods privilege) with the fresh stage-2 ones. If all are equal, the
        // order is submitted; any difference shows the price change dialog instead of paying. For
        // example, a coupon stored as 500 that now comes back as 0 stops the payment.
        if ((vipDiscountAmount == totalDiscount)
            && couponAmount == coupon
            && customDiscountAmount == customDiscount
            && payPrivilegeAmount == commodityAmount
        ) {
            submitOrder()
        } else {
            showPriceChangeDialog()
        }
    }

    /**
     * Confirming drops every discount and the split payment through resetPayState and
     * recalculates; the same dialog is shown by the payFailedEvent observer.
     */
    private fun showPriceChangeDialog() {
        val dialog = ErrorDialog(this, R.string.price_change_tips)
        dialog.listener = (object : ErrorDialog.ConfirmListener {
            override fun onConfirm() {
                resetPayState()
            }
        })
        dialog.show()
    }

    /**
     * Stores the calculated receivable and custom discount and ticks coupon2 only while a custom
     * discount is applied. In stage 1 the receivable is the server's realAmount, which replaces
     * the value calcPayAmount took from the popup.
     */
    private fun applyCustomDiscount(
        receivableAmount: Long,
        customDiscountAmount: Long
    ) {
        this.receivableAmount = receivableAmount  // 金额已转分（cents）
        this.customDiscountAmount =
            customDiscountAmount// 金额已转分（cents）
        viewDataBinding.coupon2.isChecked = this.customDiscountAmount > 0L
    }

    /**
     * Returns to the state before any discount or split. The original price is shown from price;
     * member, coupon and custom discount are cleared; split amounts are zeroed; the default pay
     * type is selected; and payStage becomes 1. resetVip clears ShopCalcGoodsCache, so refreshCalc
     * runs a plain calculation.
     */
    private fun resetPayState() {
        findViewById<TextView>(R.id.tv_original_price).text =
            DecimalUtils.centsToYuan(price)
        resetVip()
        resetCoupon()
        resetCustomDiscount()
        findViewById<Group>(R.id.grop_cash).visibility = View.GONE
        findViewById<TextView>(R.id.tv_already_pay_price).text = "0.00"
        findViewById<TextView>(R.id.tv_change_price).text = "0.00"
        isPaid = false
        payTypeAdapter.selectDefault()
        payTypeAdapter.notifyDataSetChanged()
        payStage = 1
        refreshCalc()

    }

    /**
     * Clears the coupon display and state, so the next calculation sends no coupon code.
     */
    private fun resetCoupon (){
        findViewById<TextView>(R.id.tv_coupon).text = ""
        findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.mipmap.icon_coupon)
        viewDataBinding.coupon1.isChecked = false
        couponAmount = 0L
        couponCode = ""

    }
    /**
     * Clears the custom discount, so calcOrderAmount stops sending it and submitOrder leaves
     * diyDiscountAmount unset.
     */
    private fun resetCustomDiscount (){
        viewDataBinding.coupon2.isChecked = false
        findViewById<TextView>(R.id.tv_custom_discount).setBackgroundResource(R.mipmap.icon_discount)
        receivableAmount = 0L
        customDiscountAmount = 0L

    }

    /**
     * Replaces goodsSkuList with the table's dishes from the server, copying price into both
     * goodsPrice and price and converting goodsNum with toInt. An empty dish list hides progress,
     * shows a toast and leaves goodsSkuList empty without calculating.
     */
    private fun applyTableDishes(dishes: TableDishes) {
        goodsSkuList.clear()
        if (!dishes.goodsInfoList.isNullOrEmpty()) {
            for (info in dishes.goodsInfoList.orEmpty()) {
                goodsSkuList.add(
                    GoodsSkuList(
                        goodsName = info.goodsName,
                        goodsSpec = info.goodsSpec,
                        attrIds = info.attrIds,
                        attrNames = info.attrNames,
                        goodsSkuCode = info.goodsSkuCode,
                        goodsNum = info.goodsNum.toInt(),
                        goodsPrice = info.price,
                        goodsDiscountAmount = info.goodsDiscountAmount,
                        remark = info.remark,
                        isDiscount = info.isDiscount,
                        vipPrice = info.vipPrice,
                        price = info.price
                    )
                )
            }
            // Only while a callback is pending, totalGoodsPrice is restarted from zero and summed
            // with the same rule as initView, so reloads do not count goods twice; the callback
            // then runs the calculation.
            if (callback != null) {
                totalGoodsPrice = 0L
                goodsSkuList.filter { it.isDiscount == 0 }.forEach {
                    it.goodsPrice?.let { goodsPrice ->
                        totalGoodsPrice += goodsPrice.toLong() * (it.goodsNum ?: 1)
                    }
                }
                callback?.let { it() }
            }
        } else {
            mViewModel.hideProgress()
            ToastUtil.instanceLazy.showToast(getString(R.string.table_no_data), false)
        }

    }

    /**
     * Applies a recognised member to the screen. It caches the whole response, swaps the input row
     * for the info row, stores the member's code, mobile, balance and discount, and pushes a
     * CustomerInfo to the customer display. A missing recognition or a custId of "-1" changes
     * nothing.
     */
    private fun applyVipInfo(resp: ShopCalcGoodsResp) {
        val recognition = resp.recognitionCodeResponse ?: return
        if (recognition.custId == "-1") {
            return
        }
        // The member recognised, as the member's detail (VipInfoActivity) reads it.
        ShopCalcGoodsCache.shopCalcGoods = resp
        findViewById<ConstraintLayout>(R.id.layout_vip_info).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.layout_vip_input).visibility = View.GONE
        customerCode = recognition.membershipNumber.orEmpty()
        customerMobile = recognition.mobile.orEmpty()
        memberBalance = recognition.prepaidBalance
        findViewById<TextView>(R.id.tv_vip_name).text = recognition.custName
        // An empty membershipDiscount shows the no-discount label; otherwise the value is shown
        // followed by a percent sign.
        if (recognition.membershipDiscount.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_vip_discount).text = "无折扣"
        } else {
            findViewById<TextView>(R.id.tv_vip_discount).text = "${recognition.membershipDiscount}%"
        }
        findViewById<TextView>(R.id.tv_vip_level).text = recognition.membershipIdentityName
        findViewById<TextView>(R.id.tv_vip_balance).text =
            DecimalUtils.formatCents(memberBalance, true)
        findViewById<TextView>(R.id.tv_vip_integration).text = recognition.bonus
        vipDiscountAmount = recognition.discountAmount
        val displayState = SubScreenManager.getInstance().getDisplayState()
        val customerInfo = CustomerInfo()
        customerInfo.name = recognition.custName
        customerInfo.customerType = "普通会员"
        customerInfo.discount = recognition.membershipDiscount
        customerInfo.discountMoney = DecimalUtils.centsToYuan(vipDiscountAmount)
        // Uses the price field as it stands when this runs; applyCalcResult calls this before it
        // updates price from the same response.
        customerInfo.actualMoney = DecimalUtils.centsToYuan(price - vipDiscountAmount)
        customerInfo.originalMoney = DecimalUtils.centsToYuan(price)
        displayState.setCustomerInfo(customerInfo)
    }


    /**
     * A custId of "-1" resets the coupon label and unticks coupon1; otherwise the coupon title, or
     * a fallback label, replaces the coupon icon. In both cases couponCode and couponAmount are
     * overwritten from the response, so couponAmount holds the latest calculated coupon for
     * checkPriceChanged.
     */
    private fun applyCouponInfo(resp: ShopCalcGoodsResp) {
        val recognition = resp.recognitionCodeResponse ?: return
        if (recognition.custId == "-1") {
            findViewById<TextView>(R.id.tv_coupon).text = ""
            findViewById<TextView>(R.id.tv_coupon).setBackgroundResource(R.mipmap.icon_coupon)
            viewDataBinding.coupon1.isChecked = false
        } else {
            findViewById<TextView>(R.id.tv_coupon).text =
                recognition.couponTitle ?: "暂无优惠"
            findViewById<TextView>(R.id.tv_coupon).background = null
            viewDataBinding.coupon1.isChecked = true
        }
        couponCode = recognition.couponCode.orEmpty()
        couponAmount = recognition.couponAmount
    }

    /**
     * Clears the cached member so refreshCalc stops restoring it, shows the member input row again
     * and hides the customer display discount.
     */
    private fun resetVip() {
        ShopCalcGoodsCache.shopCalcGoods = null
        findViewById<ConstraintLayout>(R.id.layout_vip_info).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.layout_vip_input).visibility = View.VISIBLE
        // 重置会员
        findViewById<TextView>(R.id.tv_vip_name).text = ""
        customerCode = ""
        customerMobile = ""
        vipDiscountAmount = 0L
        SubScreenManager.getInstance().getDisplayState().hideDiscount()
    }

    /**
     * Handles each calculation result; a null resp is ignored, and a non-null one must carry
     * recognitionCodeResponse. In stage 1 it applies member, coupon and custom discount state,
     * sets price, fills the amount views and rebuilds the detail rows. In stage 2 it refreshes
     * amounts only in table mode, then lets checkPriceChanged decide whether to pay.
     */
    private fun applyCalcResult(resp: ShopCalcGoodsResp?) {
        if (resp != null){
            val recognition = resp.recognitionCodeResponse!!
            val transAmount = recognition.transAmount //原价
            val yingshouzhongjiagonshi = recognition.realAmount //应收多少
            //商品折扣
            val discountPrice = recognition.privilegeAmount
            val commodityAmount = recognition.payPrivilegeAmount
            val coupon = recognition.couponAmount //优惠券折扣
            val vipDiscount = recognition.discountAmount //会员总优惠
            val custom = recognition.customDiscountAmount //自定义优惠
            val couponCode = recognition.couponCode
            val couponTitle = recognition.couponTitle
            val customName = recognition.custName
            val membershipNumber = recognition.membershipNumber
            val mobile = recognition.mobile
            val membershipIdentityName = recognition.membershipIdentityName
            val discount = recognition.discount
            val wipeOut = recognition.dictAmount
            val marketingCampaignResVo = resp.orderMarketingCampaignResVo
            val memberPrice =
                resp.orderMarketingCampaignResVo?.memberPriceAmount //会员商品折扣 即会员特价
            singleDiscountPrice = recognition.goodsDiscountAmount

            // payMode 2 means a coupon was just entered, which drops the member; payMode 1 means a
            // member was just entered.
            if(payStage == 1) {
                if (payMode == 2){
                    resetVip()
                }

                if (payMode == 1){
                    applyVipInfo(resp)
                }
                applyCouponInfo(resp);
                applyCustomDiscount(yingshouzhongjiagonshi,custom)
                setPayPrivilegeAmount(commodityAmount)
                // For example, transAmount 9000 with memberPriceAmount 500 gives price 9500, and
                // the discount line then shows privilegeAmount + 500.
                price = transAmount + (memberPrice ?: 0L)
                // 原价
                findViewById<TextView>(R.id.tv_original_price).text =
                    DecimalUtils.centsToYuan(price)

                findViewById<TextView>(R.id.tv_discount_price).text =
                    DecimalUtils.centsToYuan(discountPrice + (memberPrice ?: 0L))
                // 应收金额
                findViewById<TextView>(R.id.tv_real_price).text =
                    DecimalUtils.centsToYuan(yingshouzhongjiagonshi)
                // The remaining amount is the receivable minus the first split amount in
                // tv_cash_price, with empty text counted as 0. A receivable of 8000 with 3000 paid
                // leaves 5000. An entered 6000 is kept only when priceChanged is set; otherwise
                // the input becomes 5000.
                val alreadyPaid = if (findViewById<TextView>(R.id.tv_cash_price).text.toString().isNotEmpty()) DecimalUtils.toCents(findViewById<TextView>(R.id.tv_cash_price).text.toString()) else 0L
                val enteredAmount = if (findViewById<EditText>(R.id.tv_price_input).text.toString().isNotEmpty()) DecimalUtils.toCents(findViewById<EditText>(R.id.tv_price_input).text.toString()) else 0L

                val remainingAmount = yingshouzhongjiagonshi - alreadyPaid
                val displayAmount = if (enteredAmount > 0 && enteredAmount > remainingAmount && priceChanged) {
                    DecimalUtils.centsToYuan(enteredAmount)
                } else {
                    DecimalUtils.centsToYuan(remainingAmount)
                }
                setPriceInput(displayAmount)
                findViewById<TextView>(R.id.tv_un_pay_price).text =
                    DecimalUtils.centsToYuan(remainingAmount)

                // A row is added only for a nonzero amount, except that wipe-out is added whenever
                // present, even at zero, and member benefits only when above zero.
                detailTexts.clear()
                // 更新优惠金额详情列表（会员、优惠券、自定义等）
                if (vipDiscount != 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.member_discount),
                            DecimalUtils.centsToYuan(vipDiscount)
                        )
                    )
                }
                if (coupon != 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.coupon),
                            DecimalUtils.centsToYuan(coupon)
                        )
                    )
                }
                if (custom != 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.custom_discount),
                            DecimalUtils.centsToYuan(custom)
                        )
                    )
                }
                if (singleDiscountPrice != 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.single_product_discount),
                            DecimalUtils.centsToYuan(singleDiscountPrice)
                        )
                    )
                }
                if (commodityAmount != 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.goods_discount),
                            DecimalUtils.centsToYuan(commodityAmount)
                        )
                    )
                }
                wipeOut?.let {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.wipe_out),
                            DecimalUtils.centsToYuan(it.toLong())
                        )
                    )
                }
                if (memberPrice != null && memberPrice > 0L) {
                    detailTexts.add(
                        DetailText(
                            getString(R.string.member_benefits),
                            DecimalUtils.centsToYuan(memberPrice)
                        )
                    )
                }
                // 刷新适配器数据
                discountAdapter.clearItems()
                discountAdapter.addItemList(detailTexts)
            }else{
                // In table mode the dishes were reloaded for this calculation, so the amounts are
                // refreshed before the check.
                if (AppConfig.isTableMode()){
                    //堂食模式下分单计算
                    price = transAmount + (memberPrice ?: 0L)
                    // 原价
                    findViewById<TextView>(R.id.tv_original_price).text =
                        DecimalUtils.centsToYuan(price)

                    findViewById<TextView>(R.id.tv_discount_price).text =
                        DecimalUtils.centsToYuan(discountPrice + (memberPrice ?: 0L))
                    // 应收金额
                    findViewById<TextView>(R.id.tv_real_price).text =
                        DecimalUtils.centsToYuan(yingshouzhongjiagonshi)
                    val alreadyPaid = if (findViewById<TextView>(R.id.tv_cash_price).text.toString().isNotEmpty()) DecimalUtils.toCents(findViewById<TextView>(R.id.tv_cash_price).text.toString()) else 0L
                    val enteredAmount = if (findViewById<EditText>(R.id.tv_price_input).text.toString().isNotEmpty()) DecimalUtils.toCents(findViewById<EditText>(R.id.tv_price_input).text.toString()) else 0L

                    val remainingAmount = yingshouzhongjiagonshi - alreadyPaid
                    val displayAmount = if (enteredAmount > 0 && enteredAmount > remainingAmount && priceChanged) {
                        DecimalUtils.centsToYuan(enteredAmount)
                    } else {
                        DecimalUtils.centsToYuan(remainingAmount)
                    }
                    setPriceInput(displayAmount)
                    findViewById<TextView>(R.id.tv_un_pay_price).text =
                        DecimalUtils.centsToYuan(remainingAmount)
                }
                // The comparison runs before table mode stores the new custom discount and
                // privilege, so it compares against the values stored at stage 1.
                checkPriceChanged(vipDiscount, coupon, custom, commodityAmount)
                if (AppConfig.isTableMode()){
                    applyCustomDiscount(yingshouzhongjiagonshi,custom)
                    setPayPrivilegeAmount(commodityAmount)
                }
            }

        }
    }

    /**
     * The only writer of payPrivilegeAmount, the goods privilege that checkPriceChanged compares.
     */
    private fun setPayPrivilegeAmount(amount: Long) {
        payPrivilegeAmount = amount
    }

    /**
     * 处理支付结果
     */
    private fun handlePayStatus(payStatus: Int) {

        // The progress dialog is shown only for pay codes other than "99", so only then is it
        // dismissed. Status 1 clears AppConfig.cashData and scanData and completes the payment.
        // Status 0 sets the failure result and, for "99", shows the error in the scan dialog.
        // Status 2 opens PayProcessingDialog, whose callbacks return to reloadOrder and
        // onClosePay. Other values are ignored.
        if (selectedPayConfig.payCode != "99") {
            progressDialog?.dismiss()
        }
        when (payStatus) {
            1 -> {
                AppConfig.cashData = ""
                AppConfig.scanData = ""
                if (selectedPayConfig.payCode == "99") {

                    payDialog?.dismiss()
                }
                completePayment()
            }
            0 -> {
                setPayFailedResult()
                if (selectedPayConfig.payCode == "99") {
                    payDialog?.showError()
                }
            }
            2 -> {
                payingDialog = PayProcessingDialog(mContext, this)
                payingDialog?.show()
            }
        }
    }

    /**
     * 查询支付状态结果处理
     */
    private fun handlePayResult(payStatus: Int) {
        // Answers reloadOrder's status query. Status 1 completes as in handlePayStatus; 0 shows
        // the failure in the processing dialog and as a toast; 2 only reports an unknown result
        // and leaves the dialog open for another query.
        when (payStatus) {
            1 -> {
                AppConfig.cashData = ""
                AppConfig.scanData = ""
                payingDialog?.dismiss()
                completePayment()
            }

            0 -> {
                payingDialog?.showMessage(
                    ResourceUtils.getString(
                        R.string.pay_faild
                    )
                )
                setPayFailedResult()
                ToastUtils.showShort(ResourceUtils.getString(R.string.pay_faild))
            }

            2 -> {
                ToastUtils.showShort(ResourceUtils.getString(R.string.pay_result_unknown))
            }
        }
    }

    /**
     * completePayment replaces this with RESULT_CANCELED if a later attempt succeeds.
     */
    private fun setPayFailedResult() {
        setResult(RESULT_PAY_FAILED)
    }

    /**
     * Clears the cached member and starts PrintVoiceService with the receivable from tv_real_price
     * and a type of "3" in cash mode or "1" otherwise. It then copies needKitchenPrint into
     * AppConfig.isAutoPrint, reports RESULT_CANCELED and leaves through finishPayFlow.
     */
    private fun completePayment() {
        ShopCalcGoodsCache.shopCalcGoods = null
        val orderNo = orderNo
        val actualAmount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_real_price).text.toString())
        val type =
            if (AppConfig.isCashMode()) "3"
            else "1"
        PrintVoiceService.start(
            this,
            orderNo,
            2,
            price = actualAmount,
            pushData = PushData("1", "1", "3", type)
        )

        AppConfig.isAutoPrint = needKitchenPrint
        ToastUtils.showShortRes(R.string.pay_success)
        setCancelResult()
        finishPayFlow()
    }

    private fun setCancelResult() {
        setResult(RESULT_CANCELED)
    }

    /**
     * Leaving the screen closes the scan dialog, except while the camera scanner is open, so the
     * dialog is still there when the scan returns.
     */
    override fun onPause() {
        super.onPause()
        val dialog = payDialog
        if (dialog != null && dialog.isShowing) {
            if (!isScanning) {
                dialog.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's result code is handled, and it also ends the scanning state that keeps
        // payDialog open in onPause.
        if (resultCode == ScanBarcodeActivity.RESULT_CODE) {
            isScanning = false
            // 获取返回值
            val value = data?.getStringExtra(ScanBarcodeActivity.SCAN_RESULT)
            // A value starting with "80" is rejected with the member scan toast and not used for
            // payment; any other non-empty value pays through handleScanCode.
            if (!value.isNullOrEmpty()) { // 确保值不为空
                if (value.startsWith("80")) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.toast_scan_member))
                    return
                } else {
                    handleScanCode(value)//付款
                }

            }
        }
    }

    /**
     * PayProcessingDialog callback: asks the server again for this order's status, which
     * handlePayResult answers.
     */
    override fun reloadOrder() {
        mViewModel.queryPayStatus(orderNo)
    }

    /**
     * Closing the processing dialog leaves the pay flow without waiting for a confirmed status.
     */
    override fun onClosePay() {
        payingDialog?.dismiss()
        finishPayFlow()
    }


    override fun onBackPressed() {
        onExitRequested()
    }

    /**
     * After the first part of a split payment, both the back key and the back icon only show a
     * warning; otherwise the screen closes.
     */
    private fun onExitRequested() {
        if (isPaid) {
            ErrorDialog(this, R.string.already_pay_exit_tips, R.string.cancel_pay_tips).show()
            return
        }

        finish()
    }

    /**
     * Each call ends the cursor animators and hides the customer display discount before the
     * activity closes.
     */
    override fun finish() {
        CursorAnimator.endAnimators(cursorBeforeAnimator, cursorAnimator)
        SubScreenManager.getInstance().getDisplayState().hideDiscount()
        super.finish()
    }

    /**
     * Created on the first tap of the tips icon.
     */
    private val tipsPopup by lazy {
        OperationDescriptionPopup(this, 2).buildPopup()
    }
    /**
     * Dispatches every click target registered in init.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                onExitRequested()
            }
            R.id.img_tips_des ->{
                tipsPopup.showAtOffset(viewDataBinding.imgTipsDes)
            }
            R.id.layout_vip_input -> {
                requestVipInput()
            }
            R.id.layout_vip_info -> VipInfoActivity.start(this)
            // Coupon entry is refused after a split payment. Otherwise the entered code is
            // calculated in stage 1 with payMode 2 and an empty mobile, so applyCalcResult then
            // drops the member.
            R.id.layout_coupon -> {
                if (isPaid) {
                    ErrorDialog(this, R.string.already_pay_coupon_tips).show()
                } else {
                    payStage = 1
                    payMode = 2

                    CodeInputDialog(this, 2, { inputValue ->
                        customerMobile = ""
                        calcPayAmount(couponCode = inputValue)
                    }).show()

                }
            }
            // The custom discount goes through a VIP status query first; processVipResult then
            // opens the popup.
            R.id.layout_custom_discount -> {
                mViewModel.queryVIPStatus(AccountsViewModel.Companion.VipAction.VipDialogAction)
            }
            R.id.tv_pay -> {
                //避免重复点击
                if (ClickRateLimiter.isFastClick()){
                    return
                }
                startPay()
            }
            // The rows are refilled from detailTexts each time the list is opened.
            R.id.iv_discount_show -> {
                if (discountListHidden) {
                    discountAdapter.clearItems()
                    discountAdapter.addItemList(detailTexts)
                    discountAdapter.notifyDataSetChanged()
                    findViewById<RecyclerView>(R.id.rv_discount).visibility = View.VISIBLE
                    discountListHidden = false
                } else {
                    findViewById<RecyclerView>(R.id.rv_discount).visibility = View.GONE
                    discountListHidden = true
                }

            }

            R.id.cv_back -> onBackInput()

            R.id.tv_price_5 -> applyPresetPrice(500)
            R.id.tv_price_10 -> applyPresetPrice(1000)
            R.id.tv_price_20 -> applyPresetPrice(2000)
            R.id.tv_price_50 -> applyPresetPrice(5000)
            R.id.tv_price_100 -> applyPresetPrice(10000)
            // Undoes the first part of a split payment. The split amounts are zeroed, unpaid goes
            // back to the receivable, the input is refilled with the receivable, and isPaid is
            // cleared so discounts and calculation work again.
            R.id.iv_cash_cancel -> {
                findViewById<Group>(R.id.grop_cash).visibility = View.GONE
                findViewById<TextView>(R.id.tv_already_pay_price).text = "0.00"
                findViewById<TextView>(R.id.tv_change_price).text = "0.00"
                findViewById<TextView>(R.id.tv_cash_price).text = "0.00"
                findViewById<TextView>(R.id.tv_un_pay_price).text =
                    findViewById<TextView>(R.id.tv_real_price).text
                findViewById<EditText>(R.id.tv_price_input).text.clear()
                findViewById<EditText>(R.id.tv_price_input).setText(findViewById<TextView>(R.id.tv_real_price).text)
                isPaid = false
            }

            // Removes all discounts at once and recalculates from the plain goods.
            R.id.iv_vip_close -> {
                resetVip()
                resetCoupon()
                resetCustomDiscount()
                calcPayAmount() //调用计算接口
            }

            R.id.but_number_plate -> {
                showNumberPlateDialog()
            }
            R.id.img_delete_input ->{
                findViewById<EditText>(R.id.tv_price_input).text.clear()
            }
            // The dialog starts with the current remark and replaces it when confirmed.
            R.id.tv_remak ->{
                RemarkDialog(this,remark,{
                    remark = it
                }).show()
            }

        }
    }

    /**
     *  键盘输入 - 退格
     */
    override fun onBackInput() {
        // Uses the same guard as applyPresetPrice, then drops the last character and recomputes
        // the change; backspace does not set priceChanged.
        val isCombinedEnabled: Boolean =
            !isPaid && selectedPayConfig.payCode != "99" && selectedPayConfig.payCode != "4"
        if (!isCombinedEnabled) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.combine_scan_change_price_error))
            return
        }
        if (findViewById<EditText>(R.id.tv_price_input).text.isNotEmpty()) {
            setPriceInput(findViewById<EditText>(R.id.tv_price_input).text.dropLast(1).toString())
        }
    }

    /**
     *  键盘输入 - 按键
     */
    override fun onKeyInput(key: String) {
        // Uses the same guard as the other amount edits. If AmountInput.isInvalidNumber or
        // inputPrice returns true, the key is rejected. Otherwise AmountInput.priceAmount becomes
        // the new input text and priceChanged is set.
        val isCombinedEnabled: Boolean =
            !isPaid && selectedPayConfig.payCode != "99" && selectedPayConfig.payCode != "4"
        if (!isCombinedEnabled) {
            ToastUtils.showShort(ResourceUtils.getString(R.string.combine_scan_change_price_error))
            return
        }
        if (AmountInput.isInvalidNumber(key, findViewById<EditText>(R.id.tv_price_input).text.toString())) {
            return
        }
        if (AmountInput.inputPrice(key, findViewById<EditText>(R.id.tv_price_input).text.toString())) {
            return
        }
        priceChanged = true
        setPriceInput(AmountInput.priceAmount)
    }

    /**
     * The DiscountDialog result is stored by calcPayAmount only in stage 1 with payMode 3; any
     * other stage-1 mode clears the custom discount instead.
     */
    override fun onConfirm(discount: String) {
        calcPayAmount(customDiscountPrice = discount)
    }

    /**
     * Switching pay type. Member pay is refused after a split payment. The chosen config is stored
     * through copy() as selectedPayConfig, the input is greyed during a split or for codes "99"
     * and "4", the input is reset to the unpaid amount and the grid is redrawn. Member pay sets
     * MEMBER_PAY_METHOD and needs a known member mobile, otherwise the member query starts; other
     * types clear payMethodCode. A calculation then runs, in stage 1 with payMode 1 when a member
     * is known.
     */
    override fun onPayTypeSelected(payConfig: PayConfig, position: Int, btn: View) {
        if (isPaid && payConfig.payCode == "4") {
            ToastUtils.showShort(getString(R.string.not_currently_supported))
            return
        }
        selectedPayConfig = payConfig.copy()
        btn.setBackgroundResource(R.mipmap.icon_checked)

        if (isPaid || payConfig.payCode == "99" || payConfig.payCode == "4") {
            findViewById<EditText>(R.id.tv_price_input).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_999999
                )
            )
            viewDataBinding.imgDeleteInput.visibility = View.GONE
        } else {
            findViewById<EditText>(R.id.tv_price_input).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.text_black
                )
            )
            viewDataBinding.imgDeleteInput.visibility = View.VISIBLE

        }
        findViewById<TextView>(R.id.tv_price_desc).text = payConfig.payName
        setPriceInput(findViewById<TextView>(R.id.tv_un_pay_price).text.toString())


        payTypeAdapter.notifyItemRangeChanged(0, payTypeAdapter.itemCount)
        if (payConfig.payCode == "4") {
            payMethodCode = MEMBER_PAY_METHOD
            if (customerMobile.isNotEmpty()) {
                payStage = 1
                payMode = 1
                calcPayAmount()
            } else {
                ToastUtils.showShort(getString(R.string.toast_input_member))
                requestVipInput()
            }
        } else if (payConfig.payCode != "4") {
            payMethodCode = ""
            if (customerMobile.isNotEmpty()) {
                payStage = 1
                payMode = 1
                calcPayAmount()
            } else {
                calcPayAmount()
            }
        }


    }

    /**
     * Status query whose answer goes to processVipMember.
     */
    private fun requestVipInput() {
        mViewModel.queryVIPStatus(AccountsViewModel.Companion.VipAction.VipResultAction)
    }

    /**
     * 开始支付
     */

    private fun startPay() {
        // A visible plate row without a plate number opens the plate dialog, which calls startPay
        // again once a plate is entered.
        if (viewDataBinding.linerNumberPlate.visibility != View.GONE && plateNum.isNullOrEmpty()) {
            showNumberPlateDialog(true)
            return
        }
        val unPaidPrice = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_un_pay_price).text.toString())
        // Member pay needs a member mobile and a balance at least equal to the unpaid amount; a
        // balance of 4000 against 5000 unpaid is refused.
        if (selectedPayConfig.payCode != "99") {
            if (selectedPayConfig.payCode == "4") {
                if (customerMobile.isNullOrEmpty()) {
                    ToastUtils.showShort(getString(R.string.toast_input_member))
                    requestVipInput()
                    return
                }
                if (memberBalance < unPaidPrice) {
                    ToastUtils.showShort(getString(R.string.member_balance_pay))
                    return
                }
            }
            //当前金额
            val currentAmount =
                DecimalUtils.toCents(findViewById<EditText>(R.id.tv_price_input).text.toString())
            // A zero input is refused unless nothing is unpaid. An input covering the unpaid
            // amount moves to stage 2 and pays, directly after a split and through a fresh
            // calculation otherwise. A smaller input records a split: with 10000 unpaid and 3000
            // entered, unpaid becomes 7000 and already paid 3000, and tv_cash_price copies the
            // paid text for later calculations.
            val payedAmount = DecimalUtils.toCents(findViewById<TextView>(R.id.tv_already_pay_price).text.toString())
            // 未输入支付金额
            if (currentAmount == 0L && unPaidPrice != 0L) {
                ToastUtils.showShort("请输入支付金额")
                return
            } else if (currentAmount >= unPaidPrice) {
                payStage = 2
                if (isPaid) {
                    submitOrder()
                } else {
                    calcPayAmount() //调用计算接口
                }
            } else {
                // 按下一单的情况
                isPaid = true
                previousPayConfig = selectedPayConfig
                findViewById<TextView>(R.id.tv_un_pay_price).text =
                    DecimalUtils.centsToYuan(unPaidPrice - currentAmount)

                findViewById<TextView>(R.id.tv_already_pay_price).text =
                    DecimalUtils.centsToYuan(payedAmount + currentAmount)
                findViewById<TextView>(R.id.tv_cash_price).text = findViewById<TextView>(R.id.tv_already_pay_price).text
                findViewById<TextView>(R.id.tv_pay_detail).text = "${selectedPayConfig.payName}."
                findViewById<Group>(R.id.grop_cash).visibility = View.VISIBLE
            }
        } else if (unPaidPrice == 0L) { //未支付金额是0，直接调用计算接口
            // Pay code "99" with nothing unpaid is switched to code "0" and paid through a stage-2
            // calculation, without opening the scan dialog.
            payStage = 2
            selectedPayConfig.payCode = "0"
            calcPayAmount()
        } else {
            // The scan dialog either takes a barcode directly through scannerCallback or, after
            // 300 ms, opens the camera scanner with isScanning set so onPause keeps the dialog.
            // The camera result returns in onActivityResult.
            payDialog = ScanPayDialog(this,
                findViewById<TextView>(R.id.tv_un_pay_price).text.toString(),
                scannerCallback = { barcodeValue ->
                    handleScanCode(barcodeValue)
                },
                cameraCallback = {
                    isScanning = true
                    viewDataBinding.root.postDelayed({
                        ARouter.getInstance().build("/common/BarcodeScan")
                            .withString("ScanTips", ResourceUtils.getString(R.string.scan_pay_tips))
                            .navigation(this, ScanBarcodeActivity.REQUEST_CODE)
                    }, 300)
                }
            )
            payDialog?.show()
        }
    }

    /**
     * Plate number dialog. The entry replaces plateNum and its label, and dealPay lets startPay
     * resume once a plate is given.
     */
    private fun showNumberPlateDialog(dealPay: Boolean = false) {
        CodeInputDialog(this, 5, { inputValue ->
            plateNum = inputValue
            viewDataBinding.textNumberPlate.text =
                getString(R.string.text_number_plate_str, inputValue)
            if (dealPay) {
                startPay()
            }
        }).show()
    }

    /**
     * A Gson TypeToken subclass that keeps the List<GoodsSkuList> element type for deserialising
     * skuListJson.
     */
    class GoodsSkuListTypeToken : TypeToken<List<GoodsSkuList>>()

    /**
     * Same list type, used by the fallback parse in initView.
     */
    class GoodsSkuListTypeToken2 : TypeToken<List<GoodsSkuList>>()
}
