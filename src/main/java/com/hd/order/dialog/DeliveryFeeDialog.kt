/*
 * Builds an AlertDialog whose title names the courier and whose message shows the fee; cancel only
 * closes it.
 */
package com.hd.order.dialog

import android.app.Activity
import android.app.AlertDialog
import com.hd.order.R
import com.hd.order.evenbus.CreateHuBirdOrderEvenbus
import org.greenrobot.eventbus.EventBus

/**
 * The courier's estimated delivery fee; confirming posts CreateHuBirdOrderEvenbus for that courier
 * (1 蜂鸟, 2 达达), which creates the delivery order.
 */
class DeliveryFeeDialog(private val activity: Activity, private val fee: String, private val logisticsCompany: Long) {

    fun show() {
        // Only 2 picks dada_delivery; every other value, 1 included, gets hummingbird_delivery.
        val company = activity.getString(if (logisticsCompany == 2L) R.string.dada_delivery else R.string.hummingbird_delivery)
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.estimated_delivery_cost, company))
            .setMessage(activity.getString(R.string.money, fee))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.determine) { _, _ ->
                EventBus.getDefault().post(CreateHuBirdOrderEvenbus(logisticsCompany.toInt()))
            }
            .show()
    }
}
