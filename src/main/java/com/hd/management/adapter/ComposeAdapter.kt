/*
 * Shows combined-goods rows through data binding, joins each item's barcodes into one line, and
 * stripes backgrounds by position.
 */
package com.hd.management.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.quarovo.common.helper.orDefault
import com.hd.management.R
import com.hd.management.bean.ComposeLiveData
import com.hd.management.databinding.AdapterComposeGoodBinding

class ComposeAdapter : BaseQuickAdapter<ComposeLiveData, BaseDataBindingHolder<AdapterComposeGoodBinding>>(
    R.layout.adapter_compose_good
) {

    override fun convert(holder: BaseDataBindingHolder<AdapterComposeGoodBinding>, item: ComposeLiveData) {
        holder.dataBinding?.let { binding ->
            binding.composeLiveData = item
            // Barcodes are joined with " ; " and no trailing separator, so [A, B] gives "A ; B". A
            // null list leaves the buffer empty before orDefault is applied.
            val barcodeContent = StringBuffer()
            item.barCodeList?.run {
                val lastIndex = size - 1
                forEachIndexed { index, barcode ->
                    barcodeContent.append(barcode)
                    if (index != lastIndex) {
                        barcodeContent.append(" ; ")
                    }
                }
            }
            binding.barcodeView.text = barcodeContent.toString().orDefault()
        }
        getItemPosition(item).apply {
            // Even positions (0, 2, …) get the light grey and odd ones white.
            if (this% 2==0){
                holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))
            }else{
                holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
            }
        }
    }
}
