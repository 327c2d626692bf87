/*
 * Lets the cashier set an order's discount either as a whole-number percentage or as an actual
 * selling price, and keeps the two fields in step on every key press. buildPopup creates the
 * EasyPopup; when its view is ready, bindViews looks up the views, fills in the starting values
 * and registers this dialog as the click and keyboard listener. show only works after buildPopup,
 * because popup is lateinit. Two flags steer input: isDiscountSelected picks which field the
 * on-screen keyboard edits, and isFreshInput makes the first key after selecting a field replace
 * its text instead of appending to it. Confirm hands the price and the saved amount to the
 * callback, and dismissing stops the cursor blink animators.
 */
package com.hd.cash.dialog

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.keyboard.ErpKeyboard
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.AmountInput
import com.hd.cash.R
import com.zyyoona7.popup.EasyPopup

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.ceil

import me.jessyan.autosize.utils.ScreenUtils

class DiscountDialog(
    private val context: Context,
    private val anchorView: View?,
    private val orderAmount: String,
    private var discountAmount: Long,
    private val undiscountedAmount: Long
) : KeyboardAdapter.KeyboardListener, View.OnClickListener {

    private lateinit var account_discount_et: TextView
    private lateinit var real_price_et: TextView
    private lateinit var discountLayout: ConstraintLayout
    private lateinit var realPriceLayout: ConstraintLayout
    private lateinit var discountClearView: ImageView
    private lateinit var realPriceClearView: ImageView
    private lateinit var confirmView: TextView
    private lateinit var backCardView: CardView
    private lateinit var orderAmountDesView: AppCompatTextView

    /**
     * True while the percentage field is the one being edited; onClick sets it, and onKeyInput and
     * the back key branch on it.
     */
    private var isDiscountSelected = true
    /**
     * While true, the next accepted key starts the field over. Selecting a field sets it; an
     * accepted key or a backspace clears it.
     */
    private var isFreshInput = true
    /**
     * Receives the selling price text and the discount amount in yuan. It stays null with the
     * primary constructor, so confirm then only dismisses.
     */
    private var confirmCallback: ((String, String) -> Unit)? = null

    // 折扣输入框，闪烁光标
    private lateinit var accountCursorBeforeView: TextView
    private lateinit var accountCursorView: TextView
    private var accountCursorBeforeAnimator: ObjectAnimator? = null
    private var accountCursorAnimator: ObjectAnimator? = null
    // 实际售价输入框，闪烁光标
    private lateinit var realPriceCursorBeforeView: TextView
    private lateinit var realPriceCursorView: TextView
    private var realPriceCursorBeforeAnimator: ObjectAnimator? = null
    private var realPriceCursorAnimator: ObjectAnimator? = null

    constructor(
        mContext: Context,
        view: View?,
        orderAmount: String,
        discountAmount: Long,
        undiscountedAmount: Long,
        mCallback: (String, String) -> Unit
    ) : this(mContext, view, orderAmount, discountAmount, undiscountedAmount) {
        confirmCallback = mCallback
    }

    private lateinit var popup: EasyPopup
    /**
     * Width and height are fractions of the screen size, for example 1920×1080 gives 1209×777
     * after integer division. Returns this so the caller can chain show().
     */
    fun buildPopup(): DiscountDialog {
        val screenSize = ScreenUtils.getScreenSize(context)
        val width = screenSize[0] * 63 / 100
        val height = screenSize[1] * 72 / 100
        popup = EasyPopup.create()
            .setContentView(context, R.layout.dialog_current_order_discount, width, height)
            .setAnimationStyle(R.style.TopPopAnim)
            .setOnViewListener { view, popup -> onPopupCreated(view, popup) }
            .setBackgroundDimEnable(true)
            .setFocusAndOutsideEnable(true)
            .apply()
        return this
    }

    /**
     * 打开折扣弹窗
     */
    fun show() {
        // Fails if buildPopup has not run first or if anchorView is null.
        popup.showAtAnchorView(anchorView!!, 0, 0)
    }

    /**
     * 弹窗创建回调:绑定视图，设置监听
     */
    private fun onPopupCreated(view: View, popup: EasyPopup) {
        bindViews(view, popup)
    }

    /**
     * 绑定视图
     */
    private fun bindViews(view: View, popup: EasyPopup) {
        view.findViewById<TextView>(R.id.tv_dis_selling_price_num)!!
            .setText(orderAmount)

        // 初始化："折扣"输入框，闪烁光标
        accountCursorBeforeView = view.findViewById(R.id.tv_account_discount_cursor_before)!!
        accountCursorView = view.findViewById(R.id.tv_account_discount_cursor)!!
        accountCursorBeforeAnimator = CursorAnimator.createBlinkAnimator(accountCursorBeforeView)
        accountCursorAnimator = CursorAnimator.createBlinkAnimator(accountCursorView)
        // 初始化："实际售价"输入框，闪烁光标
        realPriceCursorBeforeView = view.findViewById(R.id.tv_real_price_cursor_before)!!
        realPriceCursorView = view.findViewById(R.id.tv_real_price_cursor)!!
        realPriceCursorBeforeAnimator = CursorAnimator.createBlinkAnimator(realPriceCursorBeforeView)
        realPriceCursorAnimator = CursorAnimator.createBlinkAnimator(realPriceCursorView)

        account_discount_et = view.findViewById(R.id.et_account_discount)!!
        real_price_et = view.findViewById(R.id.et_real_price)!!
        // TYPE_NULL; these fields change only through onKeyInput and the back handler in onClick.
        account_discount_et.inputType = 0
        real_price_et.inputType = 0
        discountLayout = view.findViewById(R.id.cl_discount)!!
        realPriceLayout = view.findViewById(R.id.cl_real_price)!!
        discountClearView = view.findViewById(R.id.iv_discount_clear)!!
        realPriceClearView = view.findViewById(R.id.iv_real_price_clear)!!
        confirmView = view.findViewById(R.id.tv_dis_confirm)!!
        backCardView = view.findViewById(R.id.cv_dis_back)!!

        orderAmountDesView = view.findViewById(R.id.tv_order_amount_des)!!
        // Appends a note line to the order amount label when some items are outside the discount.
        if (undiscountedAmount > 0) {
            orderAmountDesView.text =
                (orderAmountDesView.text.toString().trim()) +
                        "\n(" + "不包含未享受折扣${AppConfig.itemLabel})"
        }

        // 初始化监听
        setupListeners(view, popup)

        // 初始化键盘：+自定义监听
        val keyboard = view.findViewById<ErpKeyboard>(R.id.keyboard)!!
        // The second list pairs with the first position by position, giving "0" the value 2 and
        // every other key 1.
        keyboard.setKeyList(
            arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "."),
            arrayListOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1)
        )
        keyboard.initKeyboard(this)

        // The percentage field starts out selected, matching the initial isDiscountSelected.
        discountLayout.background =
            ContextCompat.getDrawable(context, R.drawable.bg_edit_select)

        // 初始状态：有实际售价时按其计算折扣，否则折扣为100
        real_price_et.text = if (discountAmount > 0) DecimalUtils.centsToYuan(discountAmount) else orderAmount
        // For example, discountAmount 8000 against an order of "100.00" gives the quotient 0.80,
        // which calcDiscountPercent turns into 80.
        account_discount_et.text = if (discountAmount > 0) {
            calcDiscountPercent(discountAmount, DecimalUtils.toCents(orderAmount)).toString()
        } else {
            SpannableStringBuilder("100")
        }

        // 初始化光标
        CursorAnimator.updateCursorVisibility(accountCursorBeforeView, accountCursorView,
            accountCursorBeforeAnimator, accountCursorAnimator,
            account_discount_et.text.isNotEmpty())

    }

    /**
     * 初始化点击监听
     */
    private fun setupListeners(view: View, popup: EasyPopup) {

        discountLayout.throttleClickListener(this)
        realPriceLayout.throttleClickListener(this)
        confirmView.throttleClickListener(this)
        backCardView.throttleClickListener(this)
        view.findViewById<ImageView>(R.id.iv_dis_close)!!
            .throttleClickListener(this)

        // Stops the blink animators however the popup closes, whether by the close icon, confirm
        // or a tap outside.
        popup.setOnDismissListener {
            stopCursorAnimations(this)
        }
    }

    /**
     * 停止闪烁动画
     */
    private fun stopCursorAnimations(window: DiscountDialog) {
        CursorAnimator.endAnimators(window.accountCursorBeforeAnimator, window.accountCursorAnimator)
        CursorAnimator.endAnimators(window.realPriceCursorBeforeAnimator, window.realPriceCursorAnimator)
    }

    // 折扣反算实际售价
    private fun calcRealPriceFromDiscount() {
        // Typing "1", "2", "0" yields 120, so it is reset to 100 before the price is derived.
        if (account_discount_et.text.toString().toInt() > 100) {
            ToastUtils.show("折扣率必须在0~100")
            account_discount_et.text = SpannableStringBuilder("100")
        }
        val originalPrice: Long = DecimalUtils.toCents(orderAmount)
        val discountRate = account_discount_et.text.toString().toInt()
        // The integer division truncates. For example, 12345 cents at 85 gives 1049325 / 100 =
        // 10493 cents.
        val realPrice: Long = originalPrice * discountRate / 100
        real_price_et.text = DecimalUtils.centsToYuan(realPrice)
    }

    // 实际售价正算折扣
    private fun calcDiscountFromRealPrice() {
        // A price above the order amount resets both fields to the undiscounted state instead of
        // computing a rate.
        if (DecimalUtils.toCents(real_price_et.text.toString()) > DecimalUtils.toCents(orderAmount)) {
            ToastUtils.show(ResourceUtils.getString(R.string.offer_exception_reminder))
            account_discount_et.text = SpannableStringBuilder("100")
            real_price_et.text = orderAmount
        } else {
            // discountRate = realPrice * 100 / originAmount（向上取整，售价大于0时至少为1）
            val diff: Double =
                DecimalUtils.toCents(real_price_et.text.toString()).times(100).toDouble()
            // The rate is rounded up, so any positive price gives at least 1. For example, 8001 of
            // 10000 cents gives 80.01, so 81, and 1 cent of 10000 gives 0.01, so 1.
            val discountRate = ceil(diff / DecimalUtils.toCents(orderAmount)).toInt()
                .let { if (diff > 0 && it == 0) 1 else it }
            account_discount_et.text = discountRate.toString()
        }
    }

    // 执行折扣计算
    private fun calcDiscountPercent(discountAmount: Long, originalAmount: Long): Long {
        val discountNumber = BigDecimal.valueOf(discountAmount)
        val amountNumber = BigDecimal.valueOf(originalAmount)
        // 保留两位小数：由整数 -> 小数(0.XX, 去掉百分号)
        val discountNumber0 = discountNumber.divide(amountNumber, 2, RoundingMode.HALF_UP)
        // 小数 0.XX 换算为百分数
        return DecimalUtils.toCents(discountNumber0.toString())
    }

    /**
     * 刷新光标
     */
    private fun refreshCursors() {
        // Updates both cursor pairs with the extra true argument. onClick then updates the
        // selected field's pair again without it.
        CursorAnimator.updateCursorVisibility(accountCursorBeforeView, accountCursorView,
            accountCursorBeforeAnimator, accountCursorAnimator,
            account_discount_et.text.isNotEmpty(), true)
        CursorAnimator.updateCursorVisibility(realPriceCursorBeforeView, realPriceCursorView,
            realPriceCursorBeforeAnimator, realPriceCursorAnimator,
            real_price_et.text.isNotEmpty(), true)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cl_discount -> {
                isDiscountSelected = true
                // The next digit overwrites the field instead of appending to it.
                isFreshInput = true
                discountLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_select)
                realPriceLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                refreshCursors()
                CursorAnimator.updateCursorVisibility(accountCursorBeforeView, accountCursorView,
                    accountCursorBeforeAnimator, accountCursorAnimator,
                    account_discount_et.text.isNotEmpty())
            }

            R.id.cl_real_price -> {
                isDiscountSelected = false
                isFreshInput = true
                discountLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_unselect)
                realPriceLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_select)

                refreshCursors()
                CursorAnimator.updateCursorVisibility(realPriceCursorBeforeView, realPriceCursorView,
                    realPriceCursorBeforeAnimator, realPriceCursorAnimator,
                    real_price_et.text.isNotEmpty())
            }

            R.id.iv_dis_close -> {
                popup.dismiss()
            }

            R.id.tv_dis_confirm -> {
                // The second argument is the order amount minus the selling price, worked out in
                // cents. For example, "100.00" and "80.50" give 1950 cents, converted back with
                // centsToYuan.
                confirmCallback?.invoke(real_price_et.text.toString(),
                    DecimalUtils.centsToYuan(DecimalUtils.toCents(orderAmount) -
                            DecimalUtils.toCents(real_price_et.text.toString())) // 优惠金额
                )
                popup.dismiss()
            }

            R.id.cv_dis_back -> {
                // Later keys append to what is left rather than replacing it.
                isFreshInput = false
                if (isDiscountSelected) {
                    // Keys that are "." never reach the percentage field, so in practice this
                    // check only skips a field whose whole text is ".".
                    if (account_discount_et.text.toString() != ".") {
                        // Drops the last character. A one-character field becomes empty, and an
                        // empty field clears the selling price and returns without recalculating.
                        val value =
                            if (account_discount_et.text.length == 1) "" else account_discount_et.text.subSequence(0,
                                (account_discount_et.text.length - 1).coerceAtLeast(0)
                            )
                        account_discount_et.text = value
                        if (account_discount_et.text.isEmpty()) {
                            real_price_et.text = ""
                            return
                        }
                        // This does the same clamp and truncating price calculation as
                        // calcRealPriceFromDiscount, run on the shortened text.
                        if (account_discount_et.text.toString().toInt() > 100) {
                            ToastUtils.show("折扣率必须在0~100")
                            account_discount_et.text = SpannableStringBuilder("100")
                        }
                        // realPrice = originAmount * discountRate / 100
                        val originalPrice: Long = DecimalUtils.toCents(orderAmount)
                        val discountRate = account_discount_et.text.toString().toInt()
                        val realPrice: Long = originalPrice * discountRate / 100
                        real_price_et.text = DecimalUtils.centsToYuan(realPrice)
                    }
                } else {
                    // Shortens the price text the same way. An empty price clears the percentage
                    // field.
                    val value =
                        if (real_price_et.text.length == 1) "" else real_price_et.text.subSequence(0,
                            (real_price_et.text.length - 1).coerceAtLeast(0)
                        )
                    real_price_et.text = value
                    if (real_price_et.text.isEmpty()) {
                        account_discount_et.text = ""
                        return
                    }
                    // discountRate = realPrice * 100 / originAmount（向上取整，售价大于0时至少为1）
                    val diff: Double =
                        DecimalUtils.toCents(real_price_et.text.toString()).times(100).toDouble()
                    // Recomputes the rate with the same round-up rule as
                    // calcDiscountFromRealPrice, but without its check against the order amount,
                    // since removing a character does not increase the price here.
                    val discountRate = ceil(diff / DecimalUtils.toCents(orderAmount)).toInt()
                        .let { if (diff > 0 && it == 0) 1 else it }
                    account_discount_et.text = discountRate.toString()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onKeyInput(key: String) {
        if (isDiscountSelected) {
            // 折扣
            if (key != ".") {
                if (isFreshInput) {
                    account_discount_et.text = key
                } else {
                    // For example, after "9" the key "5" gives "95", which then yields 95% of the
                    // order amount.
                    account_discount_et.text = account_discount_et.text.toString() + key
                }
                calcRealPriceFromDiscount()
            } else return
        } else {
            // 实际售价
            if (isFreshInput) {
                // A fresh entry is checked against an empty string, so the price starts over from
                // this key. Either check returning true rejects the key and leaves both fields and
                // isFreshInput as they are.
                if (AmountInput.isInvalidNumber(key,
                        "")) return
                if (AmountInput.inputPrice(key,
                        "")) return
            } else {
                if (AmountInput.isInvalidNumber(key,
                    real_price_et.text.toString())) return
                if (AmountInput.inputPrice(key,
                        real_price_et.text.toString())) return
            }
            // Takes the accepted price text from AmountInput.priceAmount after the checks, then
            // derives the rate from it.
            real_price_et.text = AmountInput.priceAmount
            calcDiscountFromRealPrice()
        }
        // Reached only after an accepted key, so the following keys append.
        isFreshInput = false
    }

    override fun onBackInput() {
    }


}
