/*
 * One dropdown row: its text and whether it is shown as the selected row.
 */
package com.quarovo.common.widget.spinner.bean

/**
 * Spinner 的数据
 */
class SpinnerAdapterData(val text: String, var isSelect: Boolean) {
    override fun toString(): String {
        return "SpinnerAdapterData(text='$text', isSelect=$isSelect)"
    }
}
