/*
 * Receiver that ShopDataManager calls to show or clear shop, customer, goods and discount views.
 */
package com.hd.subscreen.manager

import com.hd.subscreen.bean.CustomerInfo
import com.hd.subscreen.bean.GoodsList
import com.hd.subscreen.bean.ShopInfo

interface DataListener {

    fun showShopInfo(shopInfo: ShopInfo)
    fun showCustomerInfo(customerInfo: CustomerInfo)
    fun showGoods(goodsList: GoodsList)
    fun clearGoods()
    fun clearCustomer()
    fun hideDiscount()
}
