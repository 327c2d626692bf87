package com.hd.order.dialog

import android.app.AlertDialog
import android.content.Context
import com.hd.order.R
import com.hd.order.evenbus.CancelHuBirdOrderEvenbus
import org.greenrobot.eventbus.EventBus

/**
 * The platform's cancel reasons for a third-party order; the one picked is posted as a
 * CancelHuBirdOrderEvenbus of orderType 2.
 */
class ReasonListDialog(private val context: Context, private val list: ArrayList<String?>) {

    fun show() {
        var checked = 0
        AlertDialog.Builder(context)
            .setTitle(R.string.please_enter_reason)
            .setSingleChoiceItems(list.map { it ?: "" }.toTypedArray(), checked) { _, which -> checked = which }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.determine) { _, _ ->
                val reason = list.getOrNull(checked) ?: ""
                EventBus.getDefault().post(CancelHuBirdOrderEvenbus(2, reason, reason, "", ""))
            }
            .show()
    }
}
