/*
 * Edits two stock values as strings: the current stock and a recovery amount controlled by a
 * switch. The fields and the two edit texts are kept in step both ways. Text watchers copy typed
 * text into the fields, and reflushCountText writes the fields back into the texts. "99999" is
 * what the unlimit buttons store and is shown as an empty box, while "-1" means recovery is
 * switched off. On confirm, any empty field is mapped back to "99999" before both strings go to
 * block and the dialog closes.
 */
package com.hd.management.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.hd.management.R
import com.hd.management.databinding.DialogStockOperateBinding

class StockOperateDialog(context: Context, private val quantity: String, private val nextDayQuantity: String, private val block:(stock:String, stockRecovery:String)->Unit) : Dialog(context, R.style.MyDialog),
    View.OnClickListener {

    private lateinit var binding:DialogStockOperateBinding
    /**
     * Caps typed input at three characters, so hand-typed values stay at or below 999. "99999"
     * only arrives through the buttons or through an empty field on confirm.
     */
    private val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
    private var stockCount:String = quantity
    set(value) {
        field = value
    }
    private var stockRecoveryCount:String = nextDayQuantity
    set(value) {
        field = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context)
        binding =
            DataBindingUtil.inflate(inflate, R.layout.dialog_stock_operate, null, false)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        binding.etStockCount.filters = inputFilters
        binding.etStockRecoveryCount.filters = inputFilters

        // Set before the change listener is attached below, so this starting state does not
        // overwrite stockRecoveryCount.
        binding.recoverySwitch.isChecked = !"-1".equals(stockRecoveryCount)

        binding.textStockUnlimit.setOnClickListener(this)
        binding.textStockGuqing.setOnClickListener(this)
        binding.textStockRecoveryUnlimit.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)

        binding.etStockCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtil.logVerbose("StockOperateDialog_etStockCount: text:$p0 start:$p1 before:$p2 count:$p3 ")
                // Deleting from the Editable here fires this watcher again; the second pass sees a
                // lone "0" and stops.
                trimLeadingZero(binding.etStockCount.text)

                // reflushCountText's setText also lands here, so a stored "99999" becomes "" once
                // it is shown; confirm turns it back.
                stockCount = binding.etStockCount.text.toString()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        binding.etStockRecoveryCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtil.logVerbose("StockOperateDialog_etStockRecoveryCount: text:$p0 start:$p1 before:$p2 count:$p3 ")
                trimLeadingZero(binding.etStockRecoveryCount.text)

                stockRecoveryCount = binding.etStockRecoveryCount.text.toString()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })

        // Checking stores "99999" and unchecking stores "-1"; the refresh then shows or hides the
        // recovery layout to match.
        binding.recoverySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
               stockRecoveryCount = "99999"
            } else {
               stockRecoveryCount = "-1"
            }
            reflushCountText()
        }
    }

    override fun show() {
        // On the first call, super.show() creates the dialog, which runs onCreate and inflates
        // binding, so the refresh has to come after it.
        super.show()
        reflushCountText()
    }

    /**
     * 以0开头时只保留首位
     */
    private fun trimLeadingZero(editable: Editable) {
        // Keeps only the leading zero, e.g. typing "05" leaves "0"; a lone "0" is left alone.
        if (editable.startsWith("0") && editable.length > 1) {
            editable.delete(1, editable.length)
        }

    }

    override fun onClick(v: View) {
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (v.id) {
            R.id.text_stock_unlimit -> {
                stockCount = "99999"
                reflushCountText()
            }
            R.id.text_stock_guqing -> {
                stockCount = "0"
                reflushCountText()
            }
            R.id.text_stock_recovery_unlimit->{
                stockRecoveryCount = "99999"
                // If the switch was off, checking it fires its listener, which also stores "99999"
                // and refreshes before the refresh below.
                binding.recoverySwitch.isChecked = !"-1".equals(stockRecoveryCount)
                reflushCountText()
            }
            R.id.tv_confirm->{
                // Empty fields, including ones emptied when "99999" was displayed, are sent as
                // "99999".
                if (stockCount.isEmpty()) {
                    stockCount = "99999"
                }
                if (stockRecoveryCount.isEmpty()) {
                    stockRecoveryCount = "99999"
                }
                block(stockCount, stockRecoveryCount)
                dismiss()
            }
            R.id.tv_cancel, R.id.iv_close ->{
                dismiss()
            }
        }
    }

    private fun reflushCountText() {
        // "99999" is shown as an empty box, since the length filter would cut it anyway. setText
        // fires the watchers, which copy the shown text back into the fields.
        binding.etStockCount.setText(if ("99999".equals(stockCount)) "" else stockCount)
        binding.etStockCount.setSelection(binding.etStockCount.length())
        binding.etStockRecoveryCount.setText(if ("99999".equals(stockRecoveryCount)) "" else stockRecoveryCount)
        binding.etStockRecoveryCount.setSelection(binding.etStockRecoveryCount.length())
        // The recovery row follows the switch, so with recovery off its "-1" is hidden.
        binding.stockRecoveryLayout.visibility = if (binding.recoverySwitch.isChecked) View.VISIBLE else View.GONE
    }
}
