/*
 * Implements the stock-record variant of the header strategy. It inflates the record header, shows
 * the operation-type and operation-time filters and hides the category and store-type ones. It
 * forwards name, barcode, code, operation date, operation type and the refresh flag to
 * fetchStoreRecords. Min and max cells are left untouched.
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
import com.hd.stock.databinding.HeaderStockRecordBinding
import com.hd.stock.viewmodel.StockViewMode

class RecordHeaderStrategy : StockHeaderStrategy {
    override fun createHeaderView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.header_stock_record, null)
        val binding = DataBindingUtil.bind<HeaderStockRecordBinding>(view)
        binding?.stockName = AppConfig.itemLabel
        return view
    }

    /**
     * The exact inverse of the info strategy's visibility choice for all four containers.
     */
    override fun applyVisibility(viewDataBinding: FragmentStockInfoBinding) {
        viewDataBinding.goodsCategoryContainer.visibility = View.GONE
        viewDataBinding.storeTypeContainer.visibility = View.GONE
        viewDataBinding.operateTypeContainer.visibility = View.VISIBLE
        viewDataBinding.operateTimeContainer.visibility = View.VISIBLE
    }

    /**
     * Unlike the info and warn strategies, goodsItemId is not passed; operationDate and
     * operationType are sent instead.
     */
    override fun bindController(viewMode: StockViewMode, dto: StockControllerDTO) {
        viewMode.fetchStoreRecords(
            dto.goodsName,
            dto.goodsBarCode,
            dto.goodsCode,
            dto.operationDate,
            dto.operationType,
            dto.isRefresh
        )
    }


    /**
     * Empty body: the TextView keeps whatever text it already had.
     */
    override fun setMinText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    ) {
    }

    /**
     * Empty body, same as setMinText.
     */
    override fun setMaxText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    ) {
    }
}
