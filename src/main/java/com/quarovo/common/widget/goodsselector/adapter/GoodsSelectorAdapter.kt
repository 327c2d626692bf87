/*
 * Shows a list of goods rows, each with a checkbox, an optional horizontal SKU strip and a
 * highlight for the single selected row. convert binds each row. It sends row clicks to
 * setChooseItem and checkbox clicks to the constructor callback. setChooseItem clears the flags on
 * every row, marks one row, toggles its SKU panel and refreshes the whole list. Stock-setting mode
 * ignores the hasMenu rule and shows the inventory flag instead of the code.
 */
package com.quarovo.common.widget.goodsselector.adapter

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R
import com.quarovo.common.helper.orDefault
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import net.cachapa.expandablelayout.ExpandableLayout

//商品选择适配器
class GoodsSelectorAdapter(
    private val isSetStock: Boolean = false,//是否来自商品库存设置
    private val checkBoxItemOnclick: (
        position: Int,
        mCheckBox: CheckBox
    ) -> Unit//点击多选框
) : BaseQuickAdapter<GoodsSelectorData, BaseViewHolder>(
    R.layout.adapter_goods_select
) {

    /**
     * 是否可点击
     */
    private fun isCanClick(mItem: GoodsSelectorData): Boolean {
        // Only hasMenu equal to 0 counts as clickable; any other value, such as 1, makes the row
        // inert unless in stock mode.
        return mItem.hasMenu == 0
    }

    /**
     * 设置是否选中的公共方法
     * @param mItem 当前item
     * @param adapterPosition 当前位置
     */
    fun setChooseItem(
        mItem: GoodsSelectorData,
        adapterPosition: Int,
        mCheckBox: CheckBox,
        mTypeOnClick: Int //1:整个item点击 2:多选框点击
    ) {
        // In stock mode every row can be chosen; otherwise a row with a non-zero hasMenu returns
        // before any state changes.
        if (!isSetStock && !isCanClick(mItem)) {
            return
        }
        //清除其他选项
        data.forEach {
            it.isChecked = false
            it.isCheckBoxItem = false
        }
        // The checkbox flag is written to the row at adapterPosition, while the highlight and SKU
        // toggle below are written to mItem.
        val data = data[adapterPosition]
        // A row click (type 1) runs before the box changes, so the new state is the inverse of the
        // current one; a checkbox click has already toggled the box by the time its listener runs,
        // so type 2 takes the current state as is.
        data.mIsCheckBoxItem = if (mTypeOnClick == 1) {
            //点击item
            !mCheckBox.isChecked
        } else {
            //点击多选框
            mCheckBox.isChecked
        }
        mItem.isChecked = true
        // Clicking the same row twice opens and then closes its panel; isSkuOpen on other rows is
        // not reset by the loop above.
        mItem.isSkuOpen = !mItem.isSkuOpen
        // A full refresh is needed because any row may have lost its flags.
        notifyDataSetChanged()
    }

    /**
     * Runs on every bind, including after notifyDataSetChanged, so the click listeners and the SKU
     * adapter are created again each time.
     */
    override fun convert(holder: BaseViewHolder, item: GoodsSelectorData) {
        // Stock mode hides the code column and shows the inventory flag: "0" gives "是", and any
        // other value, null included, gives "否".
        if (isSetStock) {
            holder.setGone(R.id.code, true)
            holder.setGone(R.id.text_inventory_flag, false)
            holder.setText(
                R.id.text_inventory_flag,
                if (item.inventoryFlag == "0") "是" else "否"
            )
        } else {
            holder.setText(R.id.code, item.code.orDefault())
        }
        holder.setText(R.id.bar_code, item.barCode.orDefault())
        holder.setText(R.id.name, item.name.orDefault())
        holder.setText(R.id.spec, item.spec.orDefault())
        holder.setText(R.id.category, item.category.orDefault())
        holder.setText(R.id.price, item.price.orDefault())

        //单品不显示sku开合
        holder.setGone(R.id.open_sku_arrow, true)
        //sku开合默认不展开
        holder.setGone(R.id.sku_switch, true)
        // Outside stock mode, rows that cannot be clicked do not have their checkbox state set
        // here.
        if (isCanClick(item) || isSetStock) {
            holder.getView<CheckBox>(R.id.checkbox_goods).isChecked = item.mIsCheckBoxItem
        }
        if (!isSetStock) {
            // hasMenu 0 gets the normal selectable drawable and any other value gets the
            // prohibited icon; in stock mode the drawable is not changed.
            holder.getView<CheckBox>(R.id.checkbox_goods).buttonDrawable =
                //true未关联过商品，false已关联过商品
                if (item.hasMenu == 0) ContextCompat.getDrawable(
                    AppConfig.appContext,
                    R.drawable.checkbox_select_drawble
                ) else ContextCompat.getDrawable(
                    AppConfig.appContext,
                    R.mipmap.checkbox_prohibit
                )
        }

        //sku折叠面板默认不展开
        val switch = holder.getView<ExpandableLayout>(R.id.sku_switch)
        // The panel opens only when the row is toggled open, SKU display is enabled and there are
        // at least two SKUs; false turns off the animation so the row shows its final state at
        // once.
        if (item.isSkuOpen && item.isShowSku && item.sku.size > 1) {
            switch.expand(false)
        } else {
            switch.collapse(false)
        }

        //单品不显示sku开合
        if (item.isShowSku && item.sku.size > 1) {
            // Goods with one SKU keep the arrow and the panel hidden by the setGone calls above.
            holder.setGone(R.id.open_sku_arrow, false)
            holder.setGone(R.id.sku_switch, false)
            val skuRecyclerView = holder.getView<RecyclerView>(R.id.sku_recycler_view)
            val goodsSkuSelectorAdapter = GoodsSkuSelectorAdapter()
            // The list is new, but it holds the same GoodsSku objects, so isChecked set in the
            // listener also shows in item.sku.
            val listSku = item.sku.toMutableList()
            goodsSkuSelectorAdapter.setNewInstance(listSku)
            skuRecyclerView.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            skuRecyclerView.adapter = goodsSkuSelectorAdapter
            goodsSkuSelectorAdapter.setOnItemClickListener { _, _, position ->
                //防止多次点击
                if (!ClickRateLimiter.isFastClick()) {
                    // Single choice within the row: all SKUs are cleared and then the tapped one
                    // is marked; taps that come too fast are ignored.
                    for (index in listSku.indices) {
                        listSku[index].isChecked = false
                    }
                    listSku[position].isChecked = true
                    goodsSkuSelectorAdapter.notifyDataSetChanged()
                }
            }
        }
        // Zebra striping: rows at even positions get one color and rows at odd positions get
        // another.
        if (getItemPosition(item) % 2 == 0) {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#FFFFFF"))
        } else {
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8F8F8"))
        }
        //商品选中高亮显示
        if (item.isChecked) {
            // The selection color replaces the zebra color set just above.
            holder.setBackgroundColor(R.id.layout, Color.parseColor("#F8ECDF"))
        }

        LogUtil.logDebug("-----------barcode----" + item.barCode + "----------isChecked----------" + item.mIsCheckBoxItem + "-")
        // 列表条目 点击
        holder.getView<View>(R.id.layout).throttleClick {
            // Row clicks use type 1, so setChooseItem inverts the checkbox's current state.
            setChooseItem(item, holder.adapterPosition - 1, holder.getView(R.id.checkbox_goods), 1)
        }
        holder.getView<CheckBox>(R.id.checkbox_goods).setOnClickListener {
            //防止多次点击
            if (!ClickRateLimiter.isFastClick()) {
                // A checkbox tap does not change the selection here; the constructor callback
                // receives the position and the box, and taps that come too fast are dropped.
                checkBoxItemOnclick.invoke(
                    holder.adapterPosition - 1,
                    holder.getView<CheckBox>(R.id.checkbox_goods)
                )
            }
        }
    }
}
