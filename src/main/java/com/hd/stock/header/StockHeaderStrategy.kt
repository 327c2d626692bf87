/*
 * Defines the per-list-type contract for the stock screen. Each implementation supplies its header
 * view, chooses which filter containers show, picks which view-model fetch runs and decides how
 * min and max cells read.
 */
package com.hd.stock.header

import android.content.Context
import android.view.View
import android.widget.TextView
import com.hd.stock.adapter.StockAdapter
import com.hd.stock.api.response.StockControllerDTO
import com.hd.stock.bean.StockInfoData
import com.hd.stock.databinding.FragmentStockInfoBinding
import com.hd.stock.viewmodel.StockViewMode

interface StockHeaderStrategy {
    /**
     * Returns a fresh header view; the implementations shown inflate it without a parent.
     */
    fun createHeaderView(context: Context): View

    //根据类型显示或隐藏控制器
    fun applyVisibility(viewDataBinding: FragmentStockInfoBinding)

    //根据类型绑定控制器
    fun bindController(viewMode: StockViewMode, dto: StockControllerDTO)

    /**
     * context, listener and position are passed to every implementation; the implementations shown
     * read only item and textView.
     */
    fun setMinText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    )

    fun setMaxText(
        context: Context,
        listener: StockAdapter.OnStockClickListener,
        textView: TextView,
        item: StockInfoData,
        position: Int
    )
}
