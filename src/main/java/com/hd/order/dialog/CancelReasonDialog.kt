package com.hd.order.dialog

import android.app.AlertDialog
import android.content.Context
import com.hd.order.R
import com.hd.order.evenbus.CancelHuBirdOrderEvenbus
import org.greenrobot.eventbus.EventBus

/**
 * Cancelling a delivery: the courier's cancel reasons, and the charge the cancel costs when there
 * is one; the reason picked is posted as a CancelHuBirdOrderEvenbus of orderType 1.
 */
class CancelReasonDialog(
    private val context: Context,
    private val cancelCharge: String,
    private val isShowTip: String?,
    private val listTipInfo: MutableList<String>
) {

    fun show() {
        var checked = 0
        AlertDialog.Builder(context)
            .setTitle(if (cancelCharge.isNotEmpty() && cancelCharge != "0") context.getString(R.string.cancel_delivery) + " " + context.getString(R.string.money, cancelCharge) else context.getString(R.string.cancel_delivery))
            .setSingleChoiceItems(listTipInfo.toTypedArray(), checked) { _, which -> checked = which }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.determine) { _, _ ->
                EventBus.getDefault().post(CancelHuBirdOrderEvenbus(1, listTipInfo.getOrNull(checked) ?: "", "", cancelCharge, isShowTip ?: ""))
            }
            .show()
    }
}
