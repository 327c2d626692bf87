/*
 * A themed confirm/cancel dialog whose title, description and button text come from its
 * constructors and whose button actions come from callback(). onCreate builds the views and picks
 * a two-button or single-button layout; when a countdown time is set, the confirm button shows the
 * remaining seconds and can be disabled until the timer finishes. Every button runs its callback
 * with the dialog and then dismisses it, and dismiss stops any running timer. The nested Builder
 * makes a separate plain Dialog on any layout and shares none of this state.
 */
package com.quarovo.common.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.quarovo.common.R

class CommonDialog(context: Context) : Dialog(context, R.style.MyDialog), View.OnClickListener {
    /**
     * Both callbacks receive this dialog; either may be null, and a null callback just skips to
     * dismiss.
     */
    private var confirm: Function1<CommonDialog, Unit>? = null
    private var cancel: Function1<CommonDialog, Unit>? = null
    private var mTitle: String? = ""
    private var mDesc: String? = ""
    internal lateinit var mCountdown: CountDownTimer
    internal var mOkText: String? = ""
    /**
     * Null means no countdown; non-null switches onCreate to the timed branch and sizes the timer
     * in milliseconds.
     */
    private var mCountdownTime: Long? = null
    internal var mCountdownIsClick: Boolean = false
    private var mIsSingleOk = false

    constructor(context: Context, title: String, desc: String, isSingleOk: Boolean = false) : this(context) {
        mTitle = title
        mDesc = desc
        mIsSingleOk = isSingleOk
    }

    constructor(context: Context, title: String, desc: String, okText: String,
                isSingleOk: Boolean = false) : this(context) {
        mTitle = title
        mDesc = desc
        mOkText = okText
        mIsSingleOk = isSingleOk
    }

    //带计时的Dialog
    constructor(context: Context, title: String, desc: String, okText: String, countdownTime: Long,
                countdownIsClick: Boolean) : this(context) {
        mTitle = title
        mDesc = desc
        mOkText = okText
        mCountdownTime = countdownTime
        mCountdownIsClick = countdownIsClick
    }


    /**
     * Returns this, so it can be chained onto a constructor call before show().
     */
    fun callback(
        confirm: Function1<CommonDialog, Unit>?,
        cancel: Function1<CommonDialog, Unit>? = null
    ): CommonDialog {
        this.confirm = confirm
        this.cancel = cancel
        return this
    }

    /** Confirm only, as a trailing lambda. */
    fun callback(confirm: Function1<CommonDialog, Unit>?): CommonDialog = callback(confirm, null)

    /**
     * This is the only place mCountdown is assigned, and only when a countdown time exists.
     */
    private fun startCountdownTime() {
        mCountdownTime?.let {
            mCountdown = object : CountDownTimer(it, 1 * 1000) {
                override fun onFinish() {
                    // Once the countdown ends the confirm button can always be clicked.
                    findViewById<TextView>(R.id.tv_confirm)!!.isEnabled = true
                    findViewById<TextView>(R.id.tv_confirm)!!.text = mOkText
                    findViewById<TextView>(R.id.tv_confirm)!!.setBackgroundColor(
                        context.resources.getColor(
                            R.color.orange
                        )
                    )
                    mCountdown.cancel()
                }

                // Ticks every 1000 ms; integer division truncates, so 2500 ms left shows the OK
                // text followed by a red "(2)".
                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.tv_confirm)!!.setBackgroundColor(ColorUtils.getColor(R.color.textColorSecondary))
                    findViewById<TextView>(R.id.tv_confirm)!!.text = Html.fromHtml(
                        String.format("%s",
                            mOkText.toString() + "<font color='" + "#F22828" + "'>" + "(" + millisUntilFinished / 1000 + ")" + "</font>"
                        )
                    )
                }
            }.start()
        }
    }

    /**
     * The timer is cancelled so it stops writing to the button once the dialog is gone. The
     * isInitialized check covers a dismiss before onCreate has started the timer.
     */
    override fun dismiss() {
        super.dismiss()
        if (mCountdownTime != null) {
            if (::mCountdown.isInitialized) {
                mCountdown.cancel()
            }
        }
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog showing. The close icon counts
     * as cancel, and both confirm buttons count as confirm.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel, R.id.iv_close -> {
                cancel?.invoke(this)
                dismiss()
            }
            R.id.tv_confirm, R.id.tv_confirm_single -> {
                confirm?.invoke(this)
                dismiss()
            }
        }
    }

    /**
     * Every findViewById uses !!, so dialog_common must contain all of these ids.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        findViewById<TextView>(R.id.tv_title)!!.text = mTitle
        findViewById<TextView>(R.id.tv_desc)!!.text = mDesc
        if (mCountdownTime == null) {
            findViewById<TextView>(R.id.tv_confirm)!!.text =
                if (TextUtils.isEmpty(mOkText)) "确定" else mOkText
        } else {
            findViewById<TextView>(R.id.tv_confirm)!!.isEnabled = mCountdownIsClick
            startCountdownTime()
        }

        if (mIsSingleOk) {
            findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_confirm)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_confirm_single)!!.visibility = View.VISIBLE
            // Unlike tv_confirm, the single button takes mOkText as is, without the "确定" fallback.
            findViewById<TextView>(R.id.tv_confirm_single)!!.text = mOkText
        } else {
            findViewById<TextView>(R.id.tv_cancel)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_confirm)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_confirm_single)!!.visibility = View.GONE
        }
        // Listeners go on all four views whatever their visibility, so onClick handles whichever
        // one is shown.
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm_single)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(this)
    }

    /**
     * Builds a dialog on a content layout of its own (dialog_common when none is set); its
     * tv_confirm runs the callback and closes it, tv_cancel closes it.
     */
    class Builder {
        private var layout = R.layout.dialog_common
        /**
         * Passed to setCancelable, so it decides whether the back key closes the dialog.
         */
        private var backable = true
        private var gravity = Gravity.CENTER
        private var cancelOutside = true
        private var callback: (() -> Unit)? = null

        fun setContentLayout(layout: Int) = apply { this.layout = layout }

        fun setBackable(backable: Boolean) = apply { this.backable = backable }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        fun setCancelOutside(cancelOutside: Boolean) = apply { this.cancelOutside = cancelOutside }

        fun callback(callback: () -> Unit) = apply { this.callback = callback }

        /**
         * Returns the builder itself; nothing is built until show.
         */
        fun create() = this

        /**
         * Each call makes a fresh Dialog. The safe calls let a custom layout leave out tv_confirm
         * or tv_cancel, in which case that button gets no handler.
         */
        fun show(activity: Activity): Dialog = Dialog(activity, R.style.MyDialog).apply {
            setContentView(layout)
            window?.setGravity(gravity)
            setCancelable(backable)
            setCanceledOnTouchOutside(cancelOutside)
            findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismiss() }
            show()
        }
    }
}
