/*
 * Holds observable error state for a data-bound error screen. Its binding adapters turn an error
 * type or a user name into TextView text taken from string resources.
 */
package com.hd.user.viewmodel

import android.text.SpannableString
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.hd.user.R

class ErrorViewModel : ViewModel() {
    val errorMessage = ObservableField<String>()

    val errorType =
        ObservableField<VipErrorType>()

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["error_type"])
        fun bindErrorType(view: TextView, type: VipErrorType?) {
            // Only the two known error types produce a message. Null or any other value clears the
            // text to empty.
            when (type) {
                VipErrorType.ERR_NOT_MEMBER -> {
                    view.text =
                        (SpannableString(view.context.getString(R.string.error_msg_not_member)))
                }
                VipErrorType.ERR_MEMBER_EXPIRED -> {
                    view.text =
                        (SpannableString(view.context.getString(R.string.error_msg_member_expired)))
                }
                else -> {
                    view.text=((SpannableString("")))
                }
            }

        }

        @JvmStatic
        @BindingAdapter(value = ["username"])
        fun bindUsername(view: TextView, name: String?) {
            // A null name is formatted as an empty string so the title still renders.
            view.text =
                (SpannableString(view.context.getString(R.string.dear_user_message_title, name ?: "")))
        }

    }
}
