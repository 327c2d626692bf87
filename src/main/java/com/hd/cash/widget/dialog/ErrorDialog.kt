/*
 * Shows an error message taken from a string resource, with an optional tips line, and offers a
 * confirm button. The constructor stores the resource ids and onCreate applies them. The tips view
 * is hidden when there is no tips id. Confirm calls the optional listener and then dismisses;
 * rapid clicks are dropped by ClickRateLimiter.
 */
package com.hd.cash.widget.dialog

import android.widget.TextView
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.cash.R

class ErrorDialog : Dialog, View.OnClickListener {

    private val tv_error_desc by lazy { findViewById<TextView>(R.id.tv_error_desc)!! }
    private val tv_tips_desc by lazy { findViewById<TextView>(R.id.tv_tips_desc)!! }
    private val tv_confirm by lazy { findViewById<TextView>(R.id.tv_confirm)!! }

    /**
     * The one-argument constructor leaves this at 0, and setText(0) in onCreate throws
     * Resources.NotFoundException.
     */
    private var errorTextResId: Int = 0
    private var tipsTextResId:Int? = null
    var listener: ConfirmListener? = null

    fun interface ConfirmListener {
        fun onConfirm()
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, errorTextResId: Int,tipsTextResId:Int?=null) : this(context) {
        this.errorTextResId = errorTextResId
        this.tipsTextResId=tipsTextResId
    }

    private fun bindClickListener() {
        tv_confirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        if (v?.id == R.id.tv_confirm) {
            listener?.onConfirm()
            dismiss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_error)
        tv_error_desc.setText(errorTextResId)
        // setText returns Unit, so let never yields null, and the run branch executes only when
        // tipsTextResId is null.
        tipsTextResId?.let {
            tv_tips_desc.visibility=View.VISIBLE
            tv_tips_desc.setText(it)
        } ?: run {
            tv_tips_desc.visibility=View.GONE
        }
        bindClickListener()
    }
}
