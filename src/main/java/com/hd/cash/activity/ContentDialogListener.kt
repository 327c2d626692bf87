/*
 * Relays content dialog events to the activity: cancel runs only the close handler, while submit
 * runs the submit handler and then the close handler.
 */
package com.hd.cash.activity

import com.quarovo.common.widget.contentdialog.ContentDialog

class ContentDialogListener(private val activity: CashActivity) : ContentDialog.OnContentDialogEventListener {
    override fun onCancel(tag: String?) {
        CashActivity.onContentDialogClosed(activity)
    }

    override fun onSubmit(tag: String?) {
        CashActivity.onContentDialogSubmitted(activity)
        CashActivity.onContentDialogClosed(activity)
    }
}
