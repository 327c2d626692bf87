/*
 * Binds single-goods rows through data binding, loads the image or a default drawable, and
 * highlights the row at selectedPosition. setSelectedPosition redraws only the rows that lose and
 * gain the highlight.
 */
package com.hd.management.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.image.GlideImageLoader
import com.hd.management.R
import com.hd.management.bean.GoodListLiveData
import com.hd.management.constant.Constant
import com.hd.management.databinding.AdapterSingleGoodsListBinding

class goodsAdapter : BaseQuickAdapter<GoodListLiveData, goodsAdapter.Holder>(
    R.layout.adapter_single_goods_list
) {

    private var selectedPosition = 0
    private var backgroundColor = 0

    class Holder(view: View) : BaseViewHolder(view) {
        /**
         * The !! throws while the holder is built if the view has no data-binding root.
         */
        var viewBinding = DataBindingUtil.bind<AdapterSingleGoodsListBinding>(view)!!
    }

    override fun convert(holder: Holder, item: GoodListLiveData) {

        holder.viewBinding.goodListLiveData=item

        // A null url skips the loader and sets the default image directly, so a recycled row does
        // not keep the previous image.
        item.url?.let {
            GlideImageLoader.loadWithPlaceholderRes(
                it, R.drawable.image_def,
                R.drawable.image_def, holder.viewBinding.iv
            )
        } ?: holder.viewBinding.iv.setImageResource(R.drawable.image_def)
        backgroundColor = if (getItemPosition(item) == selectedPosition) {
            Constant.color_F8ECDF
        } else {
            Constant.color_White
        }
        holder.setBackgroundColor(
            R.id.constraintLayout,
            backgroundColor,)
    }

    /**
     * The same position returns early; moving from 0 to 3 refreshes rows 0 and 3 only.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition == position) {
            return
        }

        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }
}
