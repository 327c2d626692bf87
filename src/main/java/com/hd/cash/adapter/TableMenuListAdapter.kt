/*
 * Lists table areas as selectable tabs, each with an optional badge counting used tables. The tab
 * at selectedPosition is drawn white on black, the others black on white. A tap only forwards its
 * position to the listener and then rebinds all rows. selectedPosition changes only through
 * setSelectedPosition, so the listener has to call it for that rebind to highlight the tapped tab.
 */
package com.hd.cash.adapter

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClick
import com.hd.cash.R
import com.hd.cash.api.response.TableMenu
import com.hd.cash.databinding.ItemTableRightListBinding

/**
 * 显示开台的桌子数量
 */
class TableMenuListAdapter(private val showCount: Boolean = true) : DataBindingRecyclerAdapter<TableMenu>() {

    /**
     * 数据点击监听
     */
    fun interface OnAreaClickListener {
        /**
         * 区域点击回调
         */
        fun onAreaClick(position: Int)
    }


    /**区域点击监听*/
    private var listener: OnAreaClickListener? = null
    /**当前选中的位置*/
    var selectedPosition: Int = 0
        private set

    override fun getLayoutId(viewType: Int): Int = R.layout.item_table_right_list

    override fun bind(binding: ViewDataBinding?, item: TableMenu, position: Int) {
        if (binding is ItemTableRightListBinding) {
            binding.righttv.setText(item.areaName)
            // A count of 100 or more shows "···"; 99 still shows "99".
            binding.countTv.text = if (item.usedTableNum > 99) "···" else item.usedTableNum.toString()
            // INVISIBLE keeps the badge's space in the layout. It appears only when showCount is
            // on and the count is above 0.
            binding.countTv.visibility = if (showCount && item.usedTableNum > 0) View.VISIBLE else View.INVISIBLE
            binding.righttv.throttleClick {
                listener?.onAreaClick(position)
                notifyDataSetChanged()
            }
            // Both colour and background are set in each branch so recycled rows do not keep the
            // previous tab's look.
            if (position == selectedPosition) {
                binding.righttv.setTextColor(ResourceUtils.getColor(R.color.white))
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_black)
            } else {
                binding.righttv.setTextColor(ResourceUtils.getColor(R.color.text_black))
                binding.rootLayout.setBackgroundResource(R.drawable.bg_circ_rec_white1)
            }
        }
    }

    /**设置区域点击监听器*/
    fun setOnAreaClickListener(listener: OnAreaClickListener?) {
        this.listener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        Log.e("TAG", "setmPosition: $selectedPosition")
    }

}
