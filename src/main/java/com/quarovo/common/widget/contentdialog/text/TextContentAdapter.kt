/*
 * Supplies a single text view as insertable dialog content and carries no result of its own:
 * result and cancel do nothing and submit always returns true.
 */
package com.quarovo.common.widget.contentdialog.text

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.quarovo.common.R
import com.quarovo.common.databinding.ViewTipContentBinding
import com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter

class TextContentAdapter(private val tip: String = "") : IInsertContentAdapter<Unit> {

    /**
     * Set only by getContentView, so setText called before the first getContentView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDataBinding: ViewTipContentBinding

    /**
     * Each call inflates a new view and replaces the binding, so setText afterwards changes only
     * the most recently returned view.
     */
    override fun getContentView(context: Context): View {
        viewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_tip_content,
            null,
            false
        )
        setText(tip)
        return viewDataBinding.root
    }

    fun setText(tip: String) {
        viewDataBinding.tipText.text = tip
    }


    override fun result() {
    }

    override fun submit(): Boolean {
        return true
    }

    override fun cancel() {
    }
}
