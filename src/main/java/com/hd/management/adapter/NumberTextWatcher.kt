/*
 * Keeps one CombinationGoodsData quantity in step with an edit box: after each change it parses
 * the box's whole text into data.num, showing a toast for values outside the allowed range.
 */
package com.hd.management.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.hd.management.bean.CombinationGoodsData
import com.hd.management.viewutil.ToastUtil

class NumberTextWatcher(private val text: AppCompatEditText, private val data: CombinationGoodsData) :
        TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the box itself rather than s; an empty box stores 1.
        if (text.text?.isNotEmpty() == true) {
            //输入内容之后的操作
            val parseInt = text.text.toString().toInt()
            if (parseInt > 10) {
                ToastUtil.instanceLazy.showToast("组合商品数量不能大于10", false)
            }

            // Zero or negative input, such as "0", stores 1 after the toast; any positive number
            // is stored as typed.
            if (parseInt <= 0) {
                ToastUtil.instanceLazy.showToast("组合商品数量不能小于0", false)
                data.num = 1
            } else {
                data.num = parseInt
            }
        } else {
            data.num = 1
        }
    }
}
