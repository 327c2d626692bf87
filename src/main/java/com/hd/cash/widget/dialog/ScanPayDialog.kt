/*
 * Waits for a payment code from a hardware scanner while showing the amount due. Every key event
 * except back is routed to a KeyboardScanner created in onCreate, which delivers a complete code.
 * Codes starting with 80 show the error layout and a toast, and all others switch to the loading
 * layout and go to scannerCallback. On show, cameraCallback runs only on devices with a back
 * camera and no scanner gun. The dialog is not cancelable, so the close icon is its only button
 * that dismisses it.
 */
package com.hd.cash.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.utils.KeyboardScanner
import com.hd.cash.R
import me.jessyan.autosize.utils.ScreenUtils

class ScanPayDialog(
        context: Context,
        private val price: String,
        private val scannerCallback: (code: String) -> Unit,
        private val cameraCallback: () -> Unit,
) : Dialog(context, R.style.MyDialog), View.OnClickListener {

    private var scanner: KeyboardScanner? = null

    private val iv_close by lazy { findViewById<View>(R.id.iv_close)!! }
    private val tv_price by lazy { findViewById<TextView>(R.id.tv_price)!! }
    private val layout_loading by lazy { findViewById<View>(R.id.layout_loading)!! }
    private val layout_error by lazy { findViewById<View>(R.id.layout_error)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wH = ScreenUtils.getScreenSize(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_scan_pay, null, false)
        // Content is sized to 30% of screen width and 70% of screen height; a 1920×1080 screen
        // gives 576×756.
        setContentView(view, ViewGroup.LayoutParams(wH[0] * 30 / 100, wH[1] * 70 / 100))
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        iv_close.throttleClickListener(this)
        tv_price.text = price
        scanner = KeyboardScanner { value ->
            if (value.startsWith("80")) {
                showError()
                ToastUtils.show(ResourceUtils.getString(R.string.toast_scan_member))
                return@KeyboardScanner
            }
            layout_loading.visibility = View.VISIBLE
            layout_error.visibility = View.GONE
            scannerCallback(value)
        }
    }

    /**
     * Public, so the error layout can also be shown from outside the dialog.
     */
    fun showError() {
        layout_error.visibility = View.VISIBLE
        layout_loading.visibility = View.GONE
    }

    // Key events other than back are fed to the scanner
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Non-back keys are consumed by returning true, so they never reach focused views. Back
        // falls through to the default handling, but setCancelable(false) stops it from closing
        // the dialog.
        return if (event.keyCode != KeyEvent.KEYCODE_BACK) {
            scanner?.onKeyEvent(event)
            true
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    override fun show() {
        super.show()
        if (AppConfig.isDeviceHasBackCamera && !AppConfig.isDeviceHasScannerGun) {
            cameraCallback()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }
}
