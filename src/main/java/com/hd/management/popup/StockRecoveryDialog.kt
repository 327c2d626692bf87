/*
 * Lets the user pick an hour from a spinner and passes it to onConfirm on confirmation. The hour
 * lives in selectedTime, which starts at "00" and changes through selectRecoveryTime or spinner
 * selections. Spinner data is set in show() after super.show() has run onCreate and bound the
 * layout, so setTimeOptions must come before show() and selectRecoveryTime after it.
 */
package com.hd.management.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.common.widget.spinner.MySpinner
import com.hd.management.R
import com.hd.management.databinding.DialogStockRecoveryBinding

class StockRecoveryDialog(
    context: Context,
    private val onConfirm: (String) -> Unit,
) : Dialog(context, R.style.MyDialog), View.OnClickListener {

    private lateinit var binding: DialogStockRecoveryBinding
    private var selectedTime: String = "00"
    private var timeOptions: Array<String> = context.resources.getStringArray(R.array.stock_recovery_time)

    /**
     * An empty list is ignored, keeping the current options.
     */
    fun setTimeOptions(timeList: List<String>) {
        if (timeList.isNotEmpty()) {
            timeOptions = timeList.toTypedArray()
        }
    }

    /**
     * Takes an hour such as "08" and looks up "08:00"; if that entry is missing, the spinner stays
     * put but selectedTime still becomes "08".
     */
    fun selectRecoveryTime(recoveryTime: String) {
        selectedTime = recoveryTime
        val spinnerTime = "$recoveryTime:00"
        if (timeOptions.contains(spinnerTime)) {
            val index = timeOptions.indexOf(spinnerTime)
            binding.recoveryTimeSpinner.setSelect(index, spinnerTime)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(mInflater, R.layout.dialog_stock_recovery, null, false)
        setContentView(binding.root)

        setupListeners()
    }

    private fun setupListeners() {
        binding.recoveryTimeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            // For example "14:30" yields "14", while an entry without a colon falls back to "00".
            override fun onSelect(text: String, pos: Int) {
                // keep only the hour part of an "HH:mm" entry
                selectedTime = if (text.isNotEmpty() && text.contains(":")) {
                    text.substring(0, text.indexOf(":"))
                } else {
                    "00"
                }
                LogUtil.logDebug("StockRecoveryDialog:time:$selectedTime")
            }
        })

        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    override fun show() {
        super.show()
        // Restores the resource list if the options ended up empty.
        if (timeOptions.isEmpty()) {
            timeOptions = context.resources.getStringArray(R.array.stock_recovery_time)
        }
        binding.recoveryTimeSpinner.setSpinnerData(timeOptions)
    }

    override fun onClick(v: View) {
        // Clicks that ClickRateLimiter judges too fast are dropped.
        if (ClickRateLimiter.isFastClick()) return
        when (v.id) {
            R.id.tv_confirm -> {
                // The callback runs before dismiss; cancel and close dismiss without calling it.
                onConfirm(selectedTime)
                dismiss()
            }
            R.id.tv_cancel, R.id.iv_close -> {
                dismiss()
            }
        }
    }
}
