/*
 * Lists storage records, filling each row's text views straight from the record and highlighting
 * one tapped row. Selection is a single index: a tap stores the row position and redraws all rows,
 * and bind compares each position with it. The index starts at -1, so no row is highlighted until
 * one is tapped or set. setSelectedPosition stores the index without refreshing the list.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.hd.cash.R
import com.hd.cash.api.response.Storage
import com.hd.cash.databinding.ItemStorageBinding

class StorageListAdapter : DataBindingRecyclerAdapter<Storage.Records>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_storage
    private var mPosition: Int =-1
    fun getSelectedPosition(): Int {
        return mPosition
    }
    fun setSelectedPosition(position: Int) {
        mPosition=position
    }
    override fun bind(binding: ViewDataBinding?, item: Storage.Records, position: Int) {
        if (binding is ItemStorageBinding) {
            // The shown index is one-based, so position 0 shows "1".
            binding.indexText.text = (position + 1).toString()
            binding.goodsBarCodeText.text = item.goodsBarCode
            binding.goodsNameText.text = item.goodsName
            binding.goodsSpecText.text = item.goodsSpecs
            val itemNameList = item.itemNameList
            // Joins the names with "/", with none after the last; ["Red", "L"] gives "Red/L". When
            // the list is null or empty the text is cleared.
            if (!itemNameList.isNullOrEmpty()){
                var types=""
                for (i in  0 until itemNameList.size){
                    types += if (i==itemNameList.size-1){
                        itemNameList[i]
                    }else{
                        itemNameList[i]+ "/"
                    }
                }
                binding.goodsTypeText.text=types
            }else{
                binding.goodsTypeText.text=""
            }
            // sPrice is converted to a Long and formatted by MoneyUtils.formatCents as an amount
            // in cents; the !! throws if the record has no price.
            binding.salesPriceText.text = MoneyUtils.formatCents(item.sPrice!!.toLong())
            binding.quantityText.text = item.quantity
            binding.storeNameText.text = item.storeName
            binding.unitText.text = item.unit
            // Unlike the category adapter, a tap here notifies no listener; the selection is only
            // read back through getSelectedPosition.
            binding.rootLayout.setOnClickListener {
                mPosition=position
                notifyDataSetChanged()
            }
            // Both branches set the background because a recycled row would otherwise keep another
            // row's highlight.
            if (position==mPosition) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            }else{
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }

        }
    }
}
