/*
 * Provides a text-input body for ContentDialog and checks the length of what is entered.
 * getContentView must run first, since it creates the binding that every other method uses. submit
 * accepts 1 to 10 characters. Otherwise it shows a message under the field and returns false,
 * which keeps the dialog open.
 */
package com.quarovo.common.widget.contentdialog.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.quarovo.common.R
import com.quarovo.common.databinding.ViewInputContentBinding
import com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter

/**
 * Both values take effect in getContentView; showMaxLenText is also the message shown for empty
 * input.
 */
class InputContentAdapter(
    private var isShowMaxLenText: Boolean = false,
    private var showMaxLenText: String? = null
) :
    IInsertContentAdapter<String> {
    lateinit var viewBinding: ViewInputContentBinding
        private set

    override fun getContentView(context: Context): View {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_input_content, null, false)
        if (isShowMaxLenText) {
            viewBinding.maxLenText.text = showMaxLenText
        }
        setMaxLenTextVisible(isShowMaxLenText)
        return viewBinding.root
    }

    fun setMaxLenText(text: String) {
        viewBinding.maxLenText.text = text
    }

    fun setMaxLenTextVisible(showMaxLenText: Boolean) {
        // The flag is stored as well, so a view created later by getContentView starts with the
        // latest visibility.
        isShowMaxLenText = showMaxLenText
        viewBinding.maxLenText.visibility = if (isShowMaxLenText) View.VISIBLE else View.GONE
    }

    override fun cancel() {
        // Clearing the field means a reused adapter starts blank the next time.
        viewBinding.inputText.setText(null)
        KeyboardUtils.hideSoftInput(viewBinding.inputText)
    }

    override fun result(): String {
        return viewBinding.inputText.text.toString()
    }

    fun setText(text: String) {
        viewBinding.inputText.setText(text)
    }

    override fun submit(): Boolean {
        val length = viewBinding.inputText.length()
        var result = false
        when {
            // For example, 5 characters pass, 0 falls to the next branch and 11 to the last.
            length in 1..10 -> {
                setMaxLenTextVisible(false)
                KeyboardUtils.hideSoftInput(viewBinding.inputText)
                result = true
            }
            length <= 0 -> {
                viewBinding.maxLenText.text = showMaxLenText
                setMaxLenTextVisible(true)
            }
            else -> {
                // Input that is too long shows this fixed message instead of the constructor text.
                viewBinding.maxLenText.text = "最多输入10个字"
                setMaxLenTextVisible(true)
            }
        }
        return result
    }
}
