/*
 * Lists the spec groups of a goods item. Each row holds its own SellAttListAdapter laid out in a
 * wrapping flexbox. Chip taps from the nested adapter are rate-limited, move its selection, and
 * report the attribute id, the selection flag, the group index i and the chip position to
 * OnSpecSelectListener.
 */
package com.hd.cash.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.cash.R
import com.hd.cash.api.response.GoodsSpecAttList
import com.hd.cash.databinding.ItemSellSpeBinding

class SellDialogListAdapter : DataBindingRecyclerAdapter<GoodsSpecAttList>() {

    private var listener: OnSpecSelectListener? = null

    fun setListener(listener: OnSpecSelectListener?) {
        this.listener = listener
    }

    override fun getLayoutId(position: Int): Int = R.layout.item_sell_spe

    override fun bind(binding: ViewDataBinding?, item: GoodsSpecAttList, i: Int) {
        if (binding is ItemSellSpeBinding) {
            binding.goodsSpecAtt = item
            // A new layout manager and nested adapter are built on every bind, so rebinding a
            // group resets its chip selection to the first chip.
            val layoutManager = FlexboxLayoutManager(AppConfig.appContext)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            layoutManager.justifyContent = JustifyContent.FLEX_START

            val adapter = SellAttListAdapter()
            binding.specRecycler.layoutManager = layoutManager
            binding.specRecycler.adapter = adapter
            (binding.specRecycler.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            item.attList?.let {
                adapter.addItemList(it)
            }
            adapter.setListener(object : SellAttListAdapter.OnAttClickListener {
                override fun onAttClick(position: Int) {

                    // Fast repeated taps are dropped before any selection state changes.
                    if (ClickRateLimiter.isFastClick()) return

                    adapter.selectedPosition = position
                    // isSelect is read before the rebind writes new flags, so it still holds the
                    // value from the previous bind: true when the tapped chip was already the
                    // selected one.
                    val isSelect = adapter.getItem(position).isSelect
                    // When no bind has set the flag, the callback is skipped but the chips are
                    // still rebound.
                    if (isSelect != null) {
                        listener?.onSpecSelected(
                            adapter.getItem(position).id.toLong(),
                            isSelect,
                            i,
                            position
                        )
                    }
                    adapter.notifyDataSetChanged()
                }
            })
        }
    }

    interface OnSpecSelectListener {
        fun onSpecSelected(id: Long, isSelect: Boolean, i: Int, position: Int)
    }
}
