/*
 * Hosts the stock screen opened through the ARouter path /stock/Stock, supplying its layout and
 * closing the activity when the home view is tapped.
 */
package com.hd.stock

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.common.widget.BaseActivity
import com.hd.stock.databinding.ActivityStockMainBinding

@Route(path = "/stock/Stock")
class StockActivity : BaseActivity<ActivityStockMainBinding>() {
    override fun setContentView(): Int {
        return R.layout.activity_stock_main
    }

    override fun init(viewDataBinding: ActivityStockMainBinding, savedInstanceState: Bundle?) {
        viewDataBinding.home.setOnClickListener { finish() }
    }
}
