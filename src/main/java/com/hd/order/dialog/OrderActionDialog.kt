/*
 * Inflates MerchantAgreesRefBinding in onCreate, sets the title, hint and button labels from
 * string resources, and closes when the first button or the image is tapped.
 */
package com.hd.order.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.hd.order.R
import com.hd.order.databinding.MerchantAgreesRefBinding
import com.hd.order.evenbus.RejectionRefEbus
import org.greenrobot.eventbus.EventBus

/**
 * Refusing (dialogStatus 1) or agreeing to (2) a third-party refund, with the reason the merchant
 * types; confirm posts RejectionRefEbus.
 */
class OrderActionDialog(context: Context, private val dialogStatus: Int) : Dialog(context, R.style.MyDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MerchantAgreesRefBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Any status other than 1 shows the agree title.
        binding.textView.text = context.getString(if (dialogStatus == 1) R.string.refusal_refund else R.string.agree)
        binding.editText.hint = context.getString(R.string.please_enter_reason)
        binding.firstButton.text = context.getString(R.string.cancel)
        binding.secondButton.text = context.getString(R.string.determine)
        binding.firstButton.setOnClickListener { dismiss() }
        binding.imageView.setOnClickListener { dismiss() }
        binding.secondButton.setOnClickListener {
            // The trimmed text may be empty; it is still posted, together with dialogStatus,
            // before the dialog closes.
            EventBus.getDefault().post(RejectionRefEbus(binding.editText.text.toString().trim(), dialogStatus))
            dismiss()
        }
    }
}
