/*
 * Implements the goods-info variant of the header strategy. It inflates the info header, shows
 * only the goods-category filter and hides the other three containers. It forwards the controller
 * values to fetchStockGoods. It fills unset minimum and maximum cells with a set-up prompt. Each
 * method acts only on what it is handed and keeps no state between calls.
 */
package com.hd.stock.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.hd.stock.R
import com.hd.stock.adapter.StockAdapter
import com.hd.stock.api.response.StockControllerDTO
import com.hd.stock.bean.StockInfoData
import com.hd.stock.databinding.FragmentStockInfoBinding
import com.hd.stock.databinding.HeaderStockInfoBinding
import com.hd.stock.viewmodel.StockViewMode

class InfoHeaderStrategy : StockHeaderStrategy {
    override fun createHeaderView(context: Context): View {
        // Inflated with a null parent, so the returned view is unattached; the safe call skips
        // setting the label when bind returns null.
        val view = LayoutInflater.from(context).inflate(R.layout.header_stock_info, null)
        val binding = DataBindingUtil.bind<HeaderStockInfoBinding>(view)
        binding?.stockName = AppConfig.itemLabel
        return view
    }

    override fun applyVisibility(viewDataBinding: FragmentStockInfoBinding) {
        viewDataBinding.goodsCategoryContainer.visibility = View.VISIBLE
        viewDataBinding.storeTypeContainer.visibility = View.GONE
        viewDataBinding.operateTypeContainer.visibility = View.GONE
        viewDataBinding.operateTimeContainer.visibility = View.GONE
    }

    /**
     * Passes goodsItemId first, then name, barcode, code and isRefresh; the operation and
     * store-type fields of the dto are not used here.
     */
    override fun bindController(viewMode: StockViewMode, dto: StockControllerDTO) {
        viewMode.fetchStockGoods(
            dto.goodsItemId,
            dto.goodsName,
            dto.goodsBarCode,
            dto.goodsCode,
            dto.isRefresh
        )
    }


    override fun setMinText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    ) {
        // Example: min = 5 shows "5", min = null shows the prompt text.
        textView.text = if (item.min != null) item.min.toString() else "去设置"
    }

    override fun setMaxText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    ) {
        // The apply block is attached to the else literal, so the orange colour is set only when
        // max is null; setMinText applies no colour.
        textView.text = if (item.max != null) item.max.toString() else "去设置".apply {
            textView.setTextColor(
                ResourceUtils.getColor(R.color.orange)
            )
        }
    }
}
