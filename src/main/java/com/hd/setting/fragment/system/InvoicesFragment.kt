/*
 * Binds one switch to the persisted "isOpenInvoicesPrint" preference, reading it at startup and
 * saving every toggle straight away.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.databinding.FragmentInvoicesBinding

class InvoicesFragment : TitleBaseFragment<FragmentInvoicesBinding>() {

    override fun getTitle() = ResourceUtils.getString(R.string.invoices_string)

    override fun init(viewDataBinding: FragmentInvoicesBinding, savedInstanceState: Bundle?) {
        // If nothing is stored yet, the switch starts off because the read falls back to false.
        viewDataBinding.invoicesPrint.isChecked = SpUtil.get("isOpenInvoicesPrint", false) as Boolean
        // The value is saved on every change, with no separate save step.
        viewDataBinding.invoicesPrint.setOnCheckedChangeListener { invoices, isOpenMsg ->
            SpUtil.put(context,"isOpenInvoicesPrint",isOpenMsg)
        }
    }

    override fun setContentView()= R.layout.fragment_invoices


}
