package com.hd.cash.activity

/**
 * Forwards the text, number and flag unchanged to searchGoods on the view model.
 */
class GoodsSearchForwarder(private val activity: CashActivity) : (String, Int, Boolean) -> Unit {
    override fun invoke(goodsName: String, page: Int, showProgress: Boolean) {
        CashActivity.peekViewModel(activity).searchGoods(goodsName, page, showProgress)
    }
}
