/*
 * Shows stock categories in a list with one highlighted selection. mPosition holds the selected
 * index and starts at -1, so no row is highlighted at first. A row tap stores its position,
 * rebinds every row through notifyDataSetChanged, then tells the listener. setSelectedPosition
 * only stores the index, so a caller must refresh the list for the highlight to move.
 */
package com.hd.cash.adapter

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.hd.cash.R
import com.hd.cash.api.response.StockCategory
import com.hd.cash.databinding.ItemStockCategoryBinding

class StockCategorytAdapter(
    val type: Int = 0
) : DataBindingRecyclerAdapter<StockCategory.Category>() {

    private var mPosition: Int =-1
    /**选中监听器*/

    private var listener: OnPositionSelectedListener? = null

    fun getSelectedPosition(): Int {
        return mPosition
    }
    fun setSelectedPosition(position: Int) {
        mPosition=position
        Log.e("TAG", "setmPosition: "+mPosition )

    }
    fun setOnPositionSelectedListener(listener: OnPositionSelectedListener?) {
        this.listener = listener
    }
    interface OnPositionSelectedListener{
        fun onPositionSelected(position: Int)
    }

    override fun getLayoutId(viewType: Int): Int =
        R.layout.item_stock_category

    override fun bind(binding: ViewDataBinding?, item: StockCategory.Category, position: Int) {
        if (binding is ItemStockCategoryBinding) {
            // With the default type 0 the icon is shown, and any other type hides it.
            binding.icon.visibility = if (type == 0) View.VISIBLE else View.GONE
            binding.category = item
            binding.rootLayout.setOnClickListener {
                // The click lambda keeps the position from this bind, so a later change to the
                // data without a rebind would report a stale index.
                mPosition=position
                notifyDataSetChanged()
                listener?.onPositionSelected(position)
            }
            // Both states are set on every bind because a recycled row keeps the background from
            // its last use.
            if (position==mPosition) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_mise)
            }else{
                binding.rootLayout.setBackgroundResource(R.drawable.bg_white_solid)

            }

        }
    }
}
