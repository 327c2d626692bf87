/*
 * Binds Goods to a data-bound row, loads the title image with Glide, and sets channel badges, a
 * sort mark and a delete button from the shared AsteriskConfig flags and the item's sellChannel.
 * When AsteriskConfig.enabled is true the rows act as a sorting view: badges and delete are
 * hidden, the sort mark shows and every background is white. Otherwise the row at selectedPosition
 * gets the highlight colour, and setSelectedPosition redraws only the old and new rows.
 */
package com.hd.management.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.management.R
import com.hd.management.api.response.QueryCashierCategoryGoodsResp.Goods
import com.hd.management.constant.Constant
import com.hd.management.databinding.AdapterCashierCategoryGoodsBinding
import com.hd.management.widget.AsteriskConfig

class CashierCategorygoodsAdapter : BaseQuickAdapter<Goods, CashierCategorygoodsAdapter.Holder>(

    R.layout.adapter_cashier_category_goods
), DraggableModule {
    private var selectedPosition = 0
    /**
     * Scratch value rewritten on each convert call, so it carries nothing from one row to the
     * next.
     */
    private var backgroundColor = 0
    class Holder(view: View) : BaseViewHolder(view) {
        /**
         * The !! throws while the holder is built if the view has no data-binding root.
         */
        var viewBinding = DataBindingUtil.bind<AdapterCashierCategoryGoodsBinding>(view)!!
    }

    override fun convert(holder: Holder, item: Goods) {
        holder.viewBinding.goods = item
        Glide.with(holder.viewBinding.goodsImage).load(item.titleImgUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.image_def)
                    .error(R.drawable.image_def),
            ).into(holder.viewBinding.goodsImage)


        // The store badge shows only for sellChannel 0 or 2; for example, 1 hides it.
        holder.viewBinding.store.visibility =
            if (AsteriskConfig.enabled || (item.sellChannel != 0 && 2 != item.sellChannel)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // The online badge shows only for sellChannel 1 or 2, so 2 shows both badges and 0 shows
        // only the store badge.
        holder.viewBinding.onlineStore.visibility =
            if (AsteriskConfig.enabled || (1 != item.sellChannel && 2 != item.sellChannel)) {
                View.GONE
            } else {
                View.VISIBLE
            }

        holder.viewBinding.imgSortMark.visibility =
            if (AsteriskConfig.enabled) {
                View.VISIBLE
            } else {
                View.GONE
            }


        if (!AsteriskConfig.enabled){
            // Outside sorting mode, the delete button is hidden whenever AsteriskConfig.visible is
            // true.
            holder.viewBinding.goodsDelete.visibility =
                if (AsteriskConfig.visible) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            backgroundColor = if (getItemPosition(item) == selectedPosition) {
                Constant.color_F8ECDF
            } else {
                Constant.color_White
            }
            holder.setBackgroundColor(
                R.id.constraintLayout,
                backgroundColor,)
        }else{
            holder.viewBinding.goodsDelete.visibility = View.GONE
            holder.setBackgroundColor(
                R.id.constraintLayout,
                Constant.color_White,)

        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Returns early for the same position, so nothing redraws. Otherwise both the previous row and
     * the new row are refreshed, so the old highlight is cleared.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        if (this.selectedPosition == selectedPosition) {
            return
        }
        val oldPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(oldPosition)
        notifyItemChanged(this.selectedPosition)
    }
}
