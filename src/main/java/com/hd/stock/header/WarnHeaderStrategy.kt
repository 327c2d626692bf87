/*
 * Implements the stock-warning variant of the header strategy. It inflates the warn header and
 * shows both the goods-category and store-type filters. It forwards the filter values, including
 * storeType, to fetchStockWarn. It shows "--" for unset limits. No state is kept between calls.
 */
package com.hd.stock.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.quarovo.base.AppConfig
import com.hd.stock.R
import com.hd.stock.adapter.StockAdapter
import com.hd.stock.api.response.StockControllerDTO
import com.hd.stock.bean.StockInfoData
import com.hd.stock.databinding.FragmentStockInfoBinding
import com.hd.stock.databinding.HeaderStockWarnBinding
import com.hd.stock.viewmodel.StockViewMode

class WarnHeaderStrategy : StockHeaderStrategy {
    override fun createHeaderView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.header_stock_warn, null)
        val binding = DataBindingUtil.bind<HeaderStockWarnBinding>(view)
        binding?.stockName = AppConfig.itemLabel
        return view
    }

    /**
     * Compared with the info strategy, this also makes the store-type container visible.
     */
    override fun applyVisibility(viewDataBinding: FragmentStockInfoBinding) {
        viewDataBinding.goodsCategoryContainer.visibility = View.VISIBLE
        viewDataBinding.storeTypeContainer.visibility = View.VISIBLE
        viewDataBinding.operateTypeContainer.visibility = View.GONE
        viewDataBinding.operateTimeContainer.visibility = View.GONE
    }

    override fun bindController(viewMode: StockViewMode, dto: StockControllerDTO) {
        // Argument order differs from fetchStockGoods: goodsItemId comes after name, barcode and
        // code, followed by storeType and isRefresh.
        viewMode.fetchStockWarn(
            dto.goodsName,
            dto.goodsBarCode,
            dto.goodsCode,
            dto.goodsItemId,
            dto.storeType,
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
        // Unset limits read "--" rather than a set-up prompt, and no colour is applied. Example:
        // min = 0 shows "0", min = null shows "--".
        textView.text = if (item.min != null) item.min.toString() else "--"
    }

    override fun setMaxText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    ) {
        // Same rule as setMinText, applied to max.
        textView.text = if (item.max != null) item.max.toString() else "--"
    }
}
