/*
 * Supplies the editable content of a dialog that changes either the minimum or maximum stock
 * value. getContentView inflates the binding, so it must be called before setInitialValues,
 * result, submit or cancel. submit rejects blank, unchanged or over-five-character input and a
 * minimum above the maximum, showing the reason in infoText; on success it keeps the new value.
 */
package com.hd.stock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter
import com.hd.stock.R
import com.hd.stock.databinding.ViewStoreContentBinding

class StoreInsertContentAdapter(
    private val typeText: String
) : IInsertContentAdapter<String> {
    private lateinit var binding: ViewStoreContentBinding
    private var mode = 0
    private var minValue = ""
    private var maxValue = ""

    override fun result(): String {
        return binding.inputEditText.text.toString()
    }

    fun setInitialValues(mode: Int, minInput: String?, maxInput: String?) {
        this.mode = mode
        // Blank or null inputs become "", which later disables the min-versus-max comparison.
        minValue = minInput?.takeIf { it.isNotBlank() } ?: ""
        maxValue = maxInput?.takeIf { it.isNotBlank() } ?: ""

        // 根据不同的模式，设置新的数据
        when (mode) {
            // Mode 0 edits the minimum; mode 1 edits the maximum. Any other mode leaves the field
            // untouched here but is treated as maximum by submit.
            0 -> {
                binding.inputEditText.setText(minValue)
            }

            1 -> {
                binding.inputEditText.setText(maxValue)
            }
        }
    }

    fun bindType(type: String) {
        binding.itemName = type
    }

    override fun getContentView(context: Context): View {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.view_store_content, null, false)
        bindType(typeText)
        return binding.getRoot()
    }

    override fun submit(): Boolean {
        val inputText = binding.inputEditText.text.toString()
        if (inputText.isBlank()) {
            binding.infoText.visibility = View.VISIBLE
            binding.infoText.text = "请输入${typeText}库存"
            return false
        }

        when (mode) {
            0 -> {
                // Comparing with the stored value stops a submit that would not change anything.
                if (minValue == inputText) {
                    binding.infoText.visibility = View.VISIBLE
                    binding.infoText.text = "没有更改，不需要提交"
                    return false
                }

            }

            else -> {
                if (maxValue == inputText) {
                    binding.infoText.visibility = View.VISIBLE
                    binding.infoText.text = "没有更改，不需要提交"
                    return false
                }

            }
        }

        // Counts characters, so five digits (up to 99999) pass and six are rejected.
        if (inputText.length > 5) {
            binding.infoText.visibility = View.VISIBLE
            binding.infoText.text = "最大不能超过99999"
            return false
        }

        binding.infoText.visibility = View.GONE
        val newMin = if (mode == 0) inputText else minValue
        val newMax = if (mode == 0) maxValue else inputText
        // The comparison runs only when both bounds are present; for example mode 0 with input
        // "50" and max "30" compares 50 > 30 and is rejected.
        if (!newMin.isBlank() && !newMax.isBlank()) {
            if (newMin.toLong() > newMax.toLong()) {
                binding.infoText.visibility = View.VISIBLE
                binding.infoText.text = "最低库存不能高于最高库存"
                return false
            }
        }

        // Storing the accepted value makes a repeat submit of the same text report no change.
        if (mode == 0) minValue = inputText else maxValue = inputText
        return true
    }

    override fun cancel() {
        // Clears the input and hides the soft keyboard when the dialog is cancelled.
        binding.inputEditText.setText(null)
        KeyboardUtils.hideSoftInput(binding.inputEditText)
    }
}
