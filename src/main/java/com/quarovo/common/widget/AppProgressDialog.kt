/*
 * Shows a modal progress dialog with an optional message line. The init block sets the content
 * view from layoutId(), calls initViewOrData() to find the root and message views, then applies
 * the width, height, dim and gravity hooks to the window. show(msg) changes the padding and
 * message visibility before showing. Subclasses may override these hooks, but they run during
 * construction.
 */
package com.quarovo.common.widget

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.quarovo.common.R

/**
 * The context must not be null, because the !! throws before the superclass is built.
 */
open class AppProgressDialog(
    context: Context?,
    private val httpTag: String? = null
) : Dialog(context!!, R.style.AppDialogStyle) {

    private var msgView: TextView? = null
    private var rootView: LinearLayout? = null
    override fun dismiss() {
        super.dismiss()
    }

    protected open fun initViewOrData() {
        setCanceledOnTouchOutside(false)
        // Back can cancel the dialog, but a tap outside it cannot.
        setCancelable(true)
        // If a subclass layout lacks these ids, the fields stay null and show(msg) leaves padding
        // and message untouched.
        rootView = findViewById(R.id.content)
        msgView = findViewById(R.id.app_dialog_title)
    }

    protected open fun layoutId(): Int {
        return R.layout.layou_def_progress_dialog
    }

    fun show(msg: String?) {
        rootView?.let { rootView ->
            if (msg.isNullOrEmpty()) {
                // 10dp becomes pixels by screen density; at density 2.0 each side gets 20 px.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.resources.displayMetrics).toInt().let {
                    rootView.setPadding(it, it, it, it)
                }
                msgView?.visibility = View.GONE
            } else {
                rootView.setPadding(0, 0, 0, 0)
                msgView?.let { tvMsg ->
                    tvMsg.text = msg
                    tvMsg.visibility = View.VISIBLE
                }
            }
        }
        // A second call while visible only updates the text and padding.
        if (!isShowing) {
            show()
        }
    }

    protected open fun dialogHeight() = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun dialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT
    protected open fun dimAmount() = 0.5f
    protected fun gravity() = Gravity.CENTER

    companion object {
        val TAG: String = AppProgressDialog::class.java.simpleName

        const val MSG = "msg"

    }

    /**
     * This block follows the field declarations, so their null initial values are set before
     * initViewOrData fills them. If the block were placed above them, those initializers would
     * overwrite the views it found.
     */
    init {
        setContentView(layoutId())
        initViewOrData()
        val dialogWindow: Window = window!!
        dialogWindow.attributes.let { it ->
            it.width = dialogWidth()
            it.height = dialogHeight()
            it.dimAmount = dimAmount()
            it.gravity = gravity()
            // The attributes are assigned back so the window applies the changed values.
            dialogWindow.attributes = it
        }
    }

}
