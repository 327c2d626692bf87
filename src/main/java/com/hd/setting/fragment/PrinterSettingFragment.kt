package com.hd.setting.fragment

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.Gravity

import com.quarovo.common.widget.dialog.CommonDialog
import com.hd.setting.R

class PrinterSettingFragment {
    /**
     * The user can leave this dialog only by confirming, which opens the system location settings.
     */
    private fun LocationBottomDialog(context: Activity) {
        CommonDialog.Builder().setContentLayout(R.layout.dialog_location)
            .setBackable(false)
            .setGravity(Gravity.CENTER)
            .callback {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setCancelOutside(false)
            .create()
            .show(context)
    }

    // 弹窗确认后执行传入的回调
    private fun showCallbackDialog(context: Activity, callback: () -> Unit) {
        CommonDialog.Builder()
            .callback {
                callback()
            }
            .create()
            .show(context)
    }


}
