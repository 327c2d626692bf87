/*
 * Dialog for entering a new payment type name or renaming an existing PayConfig. The one-argument
 * constructor leaves it in add mode, and the three-argument constructor switches it to edit mode
 * with a config and its list position. onCreate sizes the layout, sets the title and prefill by
 * mode, and then wires the listeners. On confirm, the name must not be empty, must not be one of a
 * fixed set of reserved names, and must not match any name in AppConfig.payConfigs. Only a name
 * that passes all three checks reaches mListener, and the dialog then closes.
 */
package com.hd.setting.menugoods

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import android.widget.EditText
import android.widget.TextView
import com.hd.setting.R
import me.jessyan.autosize.utils.ScreenUtils

class PayTypeDialog(context: Context) : Dialog(context, R.style.MyDialog), View.OnClickListener {

    companion object {
        const val MODE_ADD = 0
        const val MODE_EDIT = 1
    }

    /**
     * Set mode before the dialog is shown, because onCreate reads it once. In edit mode,
     * mPayConfig must already be initialized or onCreate throws.
     */
    var mode = MODE_ADD
    /**
     * These getters look the view up on every access, so they fail through !! if used before
     * setContentView runs in onCreate.
     */
    private val iv_close get() = findViewById<View>(R.id.iv_close)!!
    private val tv_cancel get() = findViewById<TextView>(R.id.tv_cancel)!!
    private val tv_confirm get() = findViewById<TextView>(R.id.tv_confirm)!!
    private val et_name get() = findViewById<EditText>(R.id.et_name)!!
    private val tv_out_of_limit get() = findViewById<TextView>(R.id.tv_out_of_limit)!!
    private val tv_title get() = findViewById<TextView>(R.id.tv_title)!!

    lateinit var mPayConfig: PayConfig

    /**
     * The dialog only hands this back through onPayTypeUpdated and never reads it itself.
     */
    var position: Int = 0

    /**
     * If no listener is set, confirm still validates and dismisses, but the result is not
     * delivered anywhere.
     */
    var mListener: PayTypeListener? = null

    constructor(context: Context, payConfig: PayConfig, position: Int) : this(context) {
        this.mode = MODE_EDIT
        this.mPayConfig = payConfig
        this.position  = position
    }

    private fun initViews() {
        iv_close.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)

        // The watcher only toggles the warning label and never blocks typing or confirming. For
        // example, "ABCD" hides the label and "ABCDE" shows it.
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length >= 5) {
                    tv_out_of_limit.visibility = View.VISIBLE
                } else {
                    tv_out_of_limit.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_cancel -> dismiss()
            R.id.tv_confirm -> {
                // The checks below compare this raw text exactly, without trimming.
                var name = et_name.text.toString()
                if (name.isEmpty()) {
                    ToastUtils.showShort(R.string.setting_pay_type_empty)
                    return
                } else {
                    // Each reserved name shows the same toast and returns without dismissing, so
                    // the user can correct the text in place.
                    when (name) {
                        "云闪付支付" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "支付宝支付" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "会员余额支付" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "微信" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "云闪付" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "支付宝" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "会员余额" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }

                        "微信支付" -> {
                            ToastUtils.showLong("收款方式名称不能为" + name)
                            return
                        }
                    }
                    // A clash with any existing payName also returns early and keeps the dialog
                    // open.
                    for (payConfig in AppConfig.payConfigs) {
                        if (payConfig.payName == name) {
                            ToastUtils.showShort(R.string.setting_pay_type_conflict)
                            return
                        }
                    }
                    if (mode == MODE_ADD) {
                        mListener?.onPayTypeAdded(name)
                    } else {
                        // The passed PayConfig is changed in place before the listener runs, so
                        // the caller's object already holds the new name.
                        mPayConfig.payName = name
                        mListener?.onPayTypeUpdated(mPayConfig, position)
                    }
                }
                // Only reached after every check passes, because each rejection above returns
                // first.
                dismiss()
            }
        }
    }


    interface PayTypeListener {
        fun onPayTypeAdded(payTypeName: String)

        fun onPayTypeUpdated(payConfig: PayConfig, position: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Index 0 is the screen width, and integer division is used. For example, 1920 px gives
        // 1920 * 31 / 100 = 595 px wide.
        val metrics = ScreenUtils.getScreenSize(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_pay_type, null, false)
        val params = ViewGroup.LayoutParams(metrics[0] * 31 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        setContentView(view, params)

        // In edit mode, the current name is prefilled and the cursor is placed after its last
        // character.
        if (mode == MODE_ADD)
            tv_title.text = ResourceUtils.getString(R.string.setting_input_pay_type)
        else {
            tv_title.text = ResourceUtils.getString(R.string.setting_edit_pay_type)
            et_name.setText(mPayConfig.payName)
            et_name.setSelection(mPayConfig.payName.length)
        }
        // This must run after setContentView, because the view getters need the inflated layout.
        initViews()
    }
}
