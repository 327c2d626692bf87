/*
 * Shows a modal dialog that fills a text field from an on-screen keyboard, checks the entry and
 * hands it back. The constructor's mode decides four things: the title and hint, which keys are
 * accepted, which check runs on confirm, and whether the dialog stays open afterwards. Key presses
 * come in through onKeyInput and onBackInput, which edit et_code. Its TextWatcher then calls
 * onCodeChanged to update the hint, the confirm button and the blinking cursors. On confirm, the
 * trimmed text goes to inputListener, and dismiss ends both cursor animators.
 */
package com.hd.cash.widget.dialog

import com.quarovo.common.widget.keyboard.ErpKeyboard
import androidx.cardview.widget.CardView
import android.widget.TextView
import android.widget.ImageView
import android.widget.EditText
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.utils.CursorAnimator
import com.quarovo.common.widget.keyboard.KeyboardAdapter
import com.hd.cash.R


/**
 * vip or coupon 输入
 */
class CodeInputDialog(
    context: Context,
    private val mode: Int,
    private val inputListener: ((String) -> Unit)? = null,
    private val closeListener: (() -> Unit)? = null
) : Dialog(context, R.style.MyDialog), KeyboardAdapter.KeyboardListener, View.OnClickListener {

    /**
     * Views are looked up lazily, so they resolve only after setContentView in onCreate; reading
     * one earlier fails the non-null assertion.
     */
    private val tv_title by lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val iv_close by lazy { findViewById<ImageView>(R.id.iv_close)!! }
    private val tv_cursor_before by lazy { findViewById<TextView>(R.id.tv_cursor_before)!! }
    private val et_code by lazy { findViewById<EditText>(R.id.et_code)!! }
    private val tv_cursor by lazy { findViewById<TextView>(R.id.tv_cursor)!! }
    private val iv_clear by lazy { findViewById<ImageView>(R.id.iv_clear)!! }
    private val keyboard by lazy { findViewById<ErpKeyboard>(R.id.keyboard)!! }
    private val cv_back by lazy { findViewById<CardView>(R.id.cv_back)!! }
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm)!! }

    /**
     * Blink animators for the two cursor views, created in initViews and ended in dismiss; they
     * stay null until onCreate runs.
     */
    private var cursorBeforeAnimator: ObjectAnimator? = null
    private var cursorAnimator: ObjectAnimator? = null

    /**
     * Values accepted as the constructor's mode; any other value leaves the title unset and falls
     * into the generic empty check on confirm.
     */
    companion object {
        // 表示vip
        const val TYPE_VIP = 1

        // 表示优惠券
        const val TYPE_COUPON = 2

        // 表示无码商品
        const val TYPE_GOODS = 3

        // 表示开台
        const val TYPE_TABLE = 4
        // 表示车牌号码
        const val TYPE_PLATE = 5
    }

    /**
     * Both close paths in onClick (close icon and successful confirm) end here, so the blink
     * animators stop before the window goes away.
     */
    override fun dismiss() {
        CursorAnimator.endAnimators(cursorBeforeAnimator, cursorAnimator)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_vip_or_coupon)

        // A tap outside closes the dialog only during monkey test runs.
        if (ActivityManager.isUserAMonkey()) {
            setCanceledOnTouchOutside(true)
        } else {
            setCanceledOnTouchOutside(false)
        }

        initViews()
        setupListeners()
    }

    private fun initViews() {
        updateTitle()
        // TYPE_NULL keeps the system soft keyboard from opening, so entry comes from the
        // ErpKeyboard; monkey runs get a numeric input type instead.
        et_code.inputType = if (ActivityManager.isUserAMonkey()) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_NULL
        val keyList: ArrayList<String> = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".")
        // lengthList pairs with keyList by index; the "0" key's entry is 2, while every other
        // key's entry is 1.
        val lengthList: ArrayList<Int> = arrayListOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 1)
        keyboard.setKeyList(keyList, lengthList)
        // Registers this dialog as the keyboard listener, so key presses reach onKeyInput and
        // onBackInput.
        keyboard.initKeyboard(this)

        cursorBeforeAnimator = CursorAnimator.createBlinkAnimator(tv_cursor_before)
        cursorAnimator = CursorAnimator.createBlinkAnimator(tv_cursor)
        // Sets the starting cursor state from whether et_code already holds text.
        CursorAnimator.updateCursorVisibility(
            tv_cursor_before, tv_cursor, cursorBeforeAnimator, cursorAnimator, et_code.text.isNotEmpty()
        )
    }

    private fun setupListeners() {
        // All four buttons share onClick, which tells them apart by view id.
        iv_close.setClickListener(this, 100L)
        tv_confirm.setClickListener(this, 100L)
        cv_back.setClickListener(this, 100L)
        iv_clear.setClickListener(this, 100L)

        et_code.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, including the setText calls from onBackInput and the clear
            // icon; the clear icon is shown only while the field has text.
            override fun afterTextChanged(editable: Editable?) {
                onCodeChanged()
                if (editable != null && editable.isNotEmpty()) {
                    iv_clear.visibility = View.VISIBLE
                } else {
                    iv_clear.visibility = View.GONE
                }
            }
        })
    }

    @SuppressLint("StringFormatInvalid")
    private fun updateTitle() {
        // Also called from onCodeChanged when the field empties, to bring back the hint that
        // typing blanked. Goods mode picks its wording by retail mode, and table mode also
        // relabels the confirm button.
        when (mode) {
            TYPE_VIP -> {
                tv_title.setText(R.string.input_vip)
                et_code.setHint(R.string.vip_code_hint)
            }
            TYPE_COUPON -> {
                tv_title.setText(R.string.coupon)
                et_code.setHint(R.string.coupon_hint)
            }
            TYPE_GOODS -> {
                if (AppConfig.isRetailMode()) {
                    tv_title.setText(R.string.goods_no_code)
                    et_code.setHint(R.string.goods_no_code_hint)
                } else {
                    tv_title.setText(R.string.goods_repast_no_code)
                    et_code.setHint(R.string.goods_repast_no_code_hint)
                }
            }

            TYPE_TABLE -> {
                tv_title.setText(R.string.open_table)
                et_code.setHint(R.string.open_table_hint)
                tv_confirm.text = "开\n台"
            }
                TYPE_PLATE -> {
                    tv_title.setText(R.string.please_number_plate)
                    et_code.setHint(R.string.input_number_plate)
                }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onKeyInput(key: String) {

        // Only goods mode, which takes a price, accepts the decimal point.
        if (mode != TYPE_GOODS) {
            if (key == "."){
                return
            }
        }
        // Plate entry stops at 5 characters, dropping further keys without a toast.
        if (mode == TYPE_PLATE && et_code.text.length >= 5) {
            return
        }


        // The append runs only while the length is at most 19, so the text tops out at 20
        // characters. For example, with 20 characters already entered, 20 > 19 holds, so the toast
        // shows and the key is dropped.
        if (et_code.text.length > 19) {
            ToastUtils.showRes(R.string.out_of_limit)
            return
        }
        et_code.text.append(key)
    }

    override fun onBackInput() {
        if (et_code.text.isNotEmpty()) {
            // Removes the last character by resetting the whole text, which fires the TextWatcher;
            // on empty text nothing happens.
            et_code.setText(et_code.text.dropLast(1))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_close -> {
                // closeListener runs only for the close icon, and before dismiss.
                closeListener?.invoke()
                dismiss()
            }

            R.id.tv_confirm -> {
                // Each failed per-mode check returns early, leaving the dialog open with the text
                // kept.
                when (mode) {
                    TYPE_COUPON -> {
                        // A coupon number must be exactly 20 characters and start with "8200". For
                        // example, "8200" followed by 16 digits passes, while a 19-character entry
                        // fails on length first.
                        if (et_code.text.length != 20) {
                            ToastUtils.show("请输入正确的优惠券号")
                            return
                        }
                        if (!et_code.text.startsWith("8200")) {
                            ToastUtils.show("请输入正确的优惠券号")
                            return
                        }
                    }

                    TYPE_GOODS -> {
                        val isAda = isValidPrice(et_code.text.toString())
                        if (!isAda) {
                            return
                        }
                    }

                    TYPE_TABLE -> {
                        // More than 5 characters is rejected. An empty field passes this check but
                        // is then skipped, with no toast, by the non-empty test below.
                        if (et_code.text.length > 5) {
                            ToastUtils.show("请输入正确的就餐人数")
                            return
                        }
                    }

                    else -> {
                        if (et_code.text.isEmpty()) {
                            ToastUtils.show(
                                when (mode) {
                                    TYPE_VIP -> "请输入会员卡号"
                                    TYPE_COUPON -> "请输入优惠券号"
                                    TYPE_TABLE -> "请输入就餐人数"
                                    TYPE_PLATE -> ResourceUtils.getString(R.string.input_number_plate)
                                    else -> "请输入内容"
                                }
                            )
                            return
                        }
                    }
                }

                // Trimmed text that turns out empty is not delivered, and the dialog stays open.
                val code = et_code.text.toString().trim()
                if (code.isNotEmpty()) {
                    inputListener?.invoke(code)
                    // In table mode the dialog stays open after delivering the text, until the
                    // close icon or another dismiss call closes it.
                    if (mode != TYPE_TABLE) {
                        dismiss()
                    }
                }
            }

            R.id.cv_back -> {
                onBackInput()
            }

            R.id.iv_clear -> {
                // Clearing fires the TextWatcher, which brings back the hint and disables confirm.
                et_code.setText("")
            }
        }
    }


    /**
     * 验证价格是否规范
     */
    private fun isValidPrice(price: String): Boolean {
        // Checks run in order and the first match wins: empty, then non-positive or unparsable,
        // then too long. For example, "12.5" parses to 12.5 and has 4 characters, so it passes.
        // "123.45" is positive but has 6 characters, so it fails the length rule, and "." does not
        // parse, so it is rejected as an invalid price.
        when {
            price.isEmpty() -> {
                if (AppConfig.isRetailMode()) {
                    ToastUtils.show("请输入无码商品价格")
                } else {
                    ToastUtils.show("请输入无码菜品价格")
                }
                return false
            }

            // Text that does not parse as a number, or whose value is zero, is rejected.
            price in listOf("0", "0.", "0.0", "0.00") || (price.toDoubleOrNull()?.let { it <= 0.0 } ?: true) -> {
                ToastUtils.show("请输入正确的价格")
                return false
            }

            price.length > 5 -> {
                ToastUtils.show("请输入1-5位金额")
                return false
            }
        }
        return true
    }

    /**
     * 监听键入
     */
    private fun onCodeChanged() {
        // Empty text restores the title and hint through updateTitle and greys out confirm. Any
        // text blanks the hint, gives confirm its active drawable and makes it clickable again.
        val code = et_code.text
        if (code.isNotEmpty()) {
            et_code.setHint("")
            tv_confirm.background = ResourceUtils.getDrawable(R.drawable.bg_confirm)
            tv_confirm.isClickable = true
        } else {
            updateTitle()
            tv_confirm.setBackgroundColor(ResourceUtils.getColor(R.color.uncheck))
            tv_confirm.isClickable = false
        }
        // The cursor views follow the same emptiness test on every change.
        CursorAnimator.updateCursorVisibility(
            tv_cursor_before, tv_cursor, cursorBeforeAnimator, cursorAnimator, et_code.text.isNotEmpty()
        )

    }
}
