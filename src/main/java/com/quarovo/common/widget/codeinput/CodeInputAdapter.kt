/*
 * Binds each InputEntity to an editable row and reports when the user finishes typing a code. Each
 * bind stores the row's edit field in the entity so the owning view can read its text later. It
 * sets the row as locked or editable from the entity's state. It also installs focus and IME Done
 * listeners that copy non-empty text into the entity's value and then notify the registered
 * listener.
 */
package com.quarovo.common.widget.codeinput

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.R

class CodeInputAdapter : BaseQuickAdapter<InputEntity, BaseViewHolder>(R.layout.adapter_code_input) {

    /**
     * Only one listener is held; setting another replaces it.
     */
    private var onInputStateListener: OnInputStateListener? = null

    fun setOnInputStateListener(onInputStateListener: OnInputStateListener) {
        this.onInputStateListener = onInputStateListener
    }

    override fun convert(holder: BaseViewHolder, item: InputEntity) {
        val view = holder.getView<AppCompatEditText>(R.id.input)
        item.view = view
        // An entity in the in-progress state matches neither branch, so its row keeps the
        // clickability, button visibility and background left from whatever item that holder
        // showed before.
        if (item.inputType == InputEntity.INPUT_TYPE_COMPLETE) {
            view.isClickable = false
            view.isFocusable = false
            holder.setBackgroundResource(R.id.input_layout, R.color.code_input_bg)
            holder.setGone(R.id.delete, false)
            holder.setGone(R.id.add, true)

        } else if (item.inputType == InputEntity.INPUT_TYPE_NOT_COMPLETE) {
            view.isClickable = true
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            holder.setGone(R.id.delete, true)
            holder.setGone(R.id.add, false)
            holder.setBackgroundResource(R.id.input_layout, R.drawable.code_input_bg)

        }
        // Caps the field at 20 characters.
        view.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))
        view.setText(item.value)
        // Runs both when focus is gained and when it is lost; calls inside the rate limiter's
        // fast-click window and empty fields are ignored, and only rows still not complete copy
        // their text and notify.
        view.setOnFocusChangeListener(fun(_: View, isFocus: Boolean) {
            if (ClickRateLimiter.isFastClick()) {
                return
            }

            if (TextUtils.isEmpty(view.text.toString())) {
                return
            }


            if (item.inputType == InputEntity.INPUT_TYPE_NOT_COMPLETE) {
                item.value = view.text.toString()
                onInputStateListener?.inputComplete()
            }
        })

        view.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(view.text.toString()) && !ClickRateLimiter.isFastClick()) {
                    item.value = view.text.toString()
                    onInputStateListener?.inputComplete()
                }
            }

            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            return@setOnEditorActionListener false
        }
    }

    interface OnInputStateListener {
        fun inputComplete()
    }
}
