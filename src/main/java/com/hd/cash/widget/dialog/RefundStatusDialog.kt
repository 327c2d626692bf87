/*
 * Shows the outcome of a refund in a dialog. The constructor's status type chooses a success or an
 * error panel, and callers fill that panel's texts through showSuccess or showFailure. Taps are
 * passed on to a Listener. Views are looked up lazily, so the text setters work only once onCreate
 * has set the content view, which happens during show().
 */
package com.hd.cash.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quarovo.base.utils.throttleClickListener
import com.hd.cash.R
import me.jessyan.autosize.utils.ScreenUtils

class RefundStatusDialog(context: Context, private val statusType: Int) :
    Dialog(context, R.style.MyDialog), View.OnClickListener {

    /**
     * Because of the !!, every lookup throws a NullPointerException instead of returning null when
     * the id is absent from the current content view.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    /**
     * Each field finds its view on first access and keeps it after that, so no field may be read
     * before setContentView runs in onCreate.
     */
    private val successLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_success_statues) }
    private val errorLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_error_statues) }
    private val successTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_ref_goods_suc_title) }
    private val successCloseImage by lazy { findViewById<AppCompatImageView>(R.id.img_ref_goods_suc_close) }
    private val promptContent by lazy { findViewById<AppCompatTextView>(R.id.tv_prompt_content) }
    private val successReturnButton by lazy { findViewById<AppCompatTextView>(R.id.tv_suc_return_cashier) }
    private val successContinueButton by lazy { findViewById<AppCompatTextView>(R.id.tv_suc_continue_ref_goods) }
    private val errorIcon by lazy { findViewById<AppCompatImageView>(R.id.img_error_icon) }
    private val errorReturnButton by lazy { findViewById<AppCompatTextView>(R.id.tv_error_return_cashier) }
    private val errorContinueButton by lazy { findViewById<AppCompatTextView>(R.id.tv_error_continue_ref_goods) }
    private val errorDescription by lazy { findViewById<AppCompatTextView>(R.id.tv_error_description) }
    private val refundErrorTitle by lazy { findViewById<AppCompatTextView>(R.id.tv_refund_goods_err_title) }
    private val refundErrorCloseImage by lazy { findViewById<AppCompatImageView>(R.id.iv_refund_goods_err_close) }

    /**
     * All seven views route taps to onClick through throttleClickListener. The close images and
     * the error icon have no branch in onClick, so tapping them only dismisses the dialog.
     */
    private fun bindClickListeners() {
        successReturnButton.throttleClickListener(this)
        successContinueButton.throttleClickListener(this)
        successCloseImage.throttleClickListener(this)
        errorIcon.throttleClickListener(this)
        errorReturnButton.throttleClickListener(this)
        errorContinueButton.throttleClickListener(this)
        refundErrorCloseImage.throttleClickListener(this)
    }

    // A status type of 1 shows the success layout, anything else the error layout
    private fun showStatusLayout() {
        if (statusType == 1) {
            successLayout.visibility = View.VISIBLE
        } else {
            errorLayout.visibility = View.VISIBLE
        }
    }

    /**
     * GONE collapses the button's space instead of leaving a blank slot.
     */
    fun setErrorReturnButtonVisible(visible: Boolean) {
        errorReturnButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only sets texts. Which panel is visible was already decided by statusType, so on a dialog
     * whose type is not 1 this fills a hidden panel.
     */
    fun showSuccess(
        successTitle: String, successContent: String, successLeftBotton: String,
        successRightBotton: String
    ) {
        this.successTitle.text = successTitle
        promptContent.text = successContent
        successReturnButton.text = successLeftBotton
        successContinueButton.text = successRightBotton
    }

    fun showFailure(
        failureTitle:String,
        errorMsg: String,
        leftName: String,
        rightName: String
    ) {
        refundErrorTitle.text=failureTitle
        errorDescription.text = errorMsg
        errorReturnButton.text = leftName
        errorContinueButton.text = rightName
    }

    /**
     * Stays null until setListener is called; taps then only dismiss the dialog.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        // Dismisses before dispatching, so every tap closes the dialog, including taps on ids that
        // match no branch below.
        dismiss()
        when (v?.id) {
            R.id.tv_suc_return_cashier -> listener?.onSuccessReturnCashier()
            R.id.tv_error_return_cashier -> listener?.onErrorReturnCashier()
            R.id.tv_suc_continue_ref_goods -> listener?.onSuccessContinueRefGoods()
            R.id.tv_error_continue_ref_goods -> listener?.onErrorContinueRefGoods()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The width is a third of the screen with integer division: a 1080-pixel-wide screen gives
        // 1080 * 33 / 100 = 356.
        val uiSize = ScreenUtils.getScreenSize(context)
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.refund_status_dialog, null),
            ViewGroup.LayoutParams(uiSize[0] * 33 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        // Runs after setContentView because both this call and the listener binding read the lazy
        // view fields.
        showStatusLayout()
        bindClickListeners()
    }

    interface Listener {
        fun onSuccessContinueRefGoods()
        fun onSuccessReturnCashier()
        fun onErrorContinueRefGoods()
        fun onErrorReturnCashier()
    }

}
