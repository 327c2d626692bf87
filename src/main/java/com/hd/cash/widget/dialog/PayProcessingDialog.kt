/*
 * Shows a modal notice for a payment whose outcome is still pending, and lets the user either
 * close the payment or query the order again. onCreate inflates the content at a size proportional
 * to the screen. The two buttons route through onClick to the PayProcessingListener given to the
 * secondary constructor. showMessage replaces the tip text and needs onCreate to have run first.
 */
package com.hd.cash.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quarovo.base.utils.setOnSingleClickListener
import com.hd.cash.R
import com.hd.cash.databinding.DialogPayUnknownBinding
import me.jessyan.autosize.utils.ScreenUtils

class PayProcessingDialog(context: Context) : Dialog(context, R.style.MyDialog), View.OnClickListener {

    private lateinit var mListener: PayProcessingListener

    private lateinit var binding: DialogPayUnknownBinding

    constructor(context: Context, listener: PayProcessingListener) : this(context) {
        this.mListener = listener
    }

    fun showMessage(resString: String) {
        binding.payTipsText.text = resString
    }

    interface PayProcessingListener {
        fun onClosePay()
        fun reloadOrder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val size = ScreenUtils.getScreenSize(context)
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_pay_unknown, null, false)
        // Sizes the window to 31% and 35% of the two screen dimensions using integer division,
        // e.g. a 1920 dimension gives 1920*31/100 = 595.
        setContentView(binding.root, ViewGroup.LayoutParams(size[0] * 31 / 100, size[1] * 35 / 100))

        setCanceledOnTouchOutside(false)
        // Neither the back key nor an outside touch closes the dialog, so the two buttons are the
        // user's only way to respond.
        setCancelable(false)

        setDialogView()
    }

    private fun setDialogView() {
        binding.tvRestart.setOnSingleClickListener(this@PayProcessingDialog)
        binding.tvQuery.setOnSingleClickListener(this@PayProcessingDialog)
    }

    override fun onClick(v: View?) {
        // Buttons are told apart by view id: restart maps to onClosePay and query maps to
        // reloadOrder.
        when (v?.id) {
            R.id.tv_restart -> mListener.onClosePay()
            R.id.tv_query -> mListener.reloadOrder()
        }
    }
}
