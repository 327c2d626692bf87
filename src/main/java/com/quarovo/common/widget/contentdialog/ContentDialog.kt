package com.quarovo.common.widget.contentdialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R
import com.quarovo.common.databinding.DialogContentBinding
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * Centered popup whose body comes from an IInsertContentAdapter; the tag passed in is handed back
 * unchanged to every listener callback.
 */
class ContentDialog : BasePopupWindow, View.OnClickListener {
    /**
     * viewDataBinding must already be bound when this body runs; it is only assigned in
     * onCreateContentView.
     */
    constructor(context: Context, title: String, tag: String? = null) : this(context) {
        viewDataBinding.title.text = title
        this.title = title
        mTag = tag
    }

    constructor(context: Context) : super(context) {
        mContext = context
        setContentView(onCreateContentView())
    }

    private lateinit var insertContentAdapter: IInsertContentAdapter<*>
    private lateinit var insertContentView: ViewGroup
    private lateinit var viewDataBinding: DialogContentBinding

    private var onContentDialogEventListener: OnContentDialogEventListener? = null

    private var title: String? = null
    private var mTag: String? = null
    private val mContext: Context

    private fun init() {
        setPopupGravity(Gravity.CENTER)

        // Cancel, ok and close share one cancel path in onClick; only submit can be refused.
        viewDataBinding.close.throttleClick(block = this)
        viewDataBinding.cancel.throttleClick(block = this)
        viewDataBinding.submit.throttleClick(block = this)
        viewDataBinding.ok.throttleClick(block = this)

        // Tapping outside never dismisses, so the dialog closes only through its buttons.
        setOutSideDismiss(false)

        // Two buttons is the default; setFooterTypeWithOneButton swaps in the single ok button,
        // which still cancels.
        setFooterTypeWithTwoButton()

        setAdjustInputMethod(true)

        setAdjustInputMode(1048576)
    }

    // BasePopupWindow's constructor asks for the context before mContext is set
    override fun getContext(): Activity? = (mContext as Activity?) ?: super.getContext()

    /**
     * setContentAdapter must be called before any click, or the lateinit adapter throws.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel, R.id.ok, R.id.close -> {
                insertContentAdapter.cancel()
                onContentDialogEventListener?.onCancel(mTag)
                dismiss()
            }
            R.id.submit -> {
                // When submit() returns false the dialog stays open and onSubmit is not called.
                if (insertContentAdapter.submit()) {
                    onContentDialogEventListener?.onSubmit(mTag)
                    dismiss()
                }
            }
        }
    }

    private fun onCreateContentView(): View {
        val createPopupById = createPopupById(R.layout.dialog_content)
        viewDataBinding = DataBindingUtil.bind(createPopupById)!!
        init()
        // Throws ClassCastException if the popup view's context is not an Activity.
        PopupBuilder.create()
            .activity(createPopupById.context as Activity)
            .contentView(viewDataBinding.root)
            .show()
        return createPopupById
    }

    fun setContentAdapter(insertContentAdapter: IInsertContentAdapter<*>): ContentDialog {
        this.insertContentAdapter = insertContentAdapter
        // The adapter's view must be a ViewGroup. Each call adds another view to contentText.
        insertContentView = insertContentAdapter.getContentView(mContext) as ViewGroup
        viewDataBinding.contentText.addView(insertContentView)
        return this
    }

    fun setFooterTypeWithOneButton(): ContentDialog {
        viewDataBinding.groupCancelAndSubmit.visibility = View.GONE
        viewDataBinding.groupOk.visibility = View.VISIBLE
        return this
    }


    fun setFooterTypeWithTwoButton(): ContentDialog {
        viewDataBinding.groupCancelAndSubmit.visibility = View.VISIBLE
        viewDataBinding.groupOk.visibility = View.GONE
        return this
    }

    fun setOnContentDialogEventListener(onContentDialogEventListener: OnContentDialogEventListener): ContentDialog {
        this.onContentDialogEventListener = onContentDialogEventListener
        return this
    }

    /**
     * Changes only the shown text; the title field keeps the constructor value.
     */
    fun setTitle(title: String) {
        viewDataBinding.title.text = title
    }

    /**
     * Overridden so the call returns ContentDialog for chaining.
     */
    override fun setOutSideDismiss(outSideDismiss: Boolean): ContentDialog {
        super.setOutSideDismiss(outSideDismiss)
        return this
    }

    interface OnContentDialogEventListener {
        /**
         * Has an empty default, so implementers need only onSubmit.
         */
        fun onCancel(tag: String?) {}
        fun onSubmit(tag: String?)
    }
}
