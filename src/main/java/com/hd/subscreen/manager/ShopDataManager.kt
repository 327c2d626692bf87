/*
 * Keeps the last shop and customer info and forwards each change to a single DataListener. Goods
 * are not stored, only passed through. Calls made before a listener is set reach no one, so only
 * the getters give back earlier state.
 */
package com.hd.subscreen.manager

import com.hd.subscreen.bean.CustomerInfo
import com.hd.subscreen.bean.GoodsList
import com.hd.subscreen.bean.ShopInfo

class ShopDataManager {

    private var shopInfo :ShopInfo?= null

    private var customerInfo :CustomerInfo?= null

    private var dataListener : DataListener? = null

    fun getCustomerInfo(): CustomerInfo? = customerInfo

    fun getShopInfo(): ShopInfo? = shopInfo

    fun setShopInfo(shopInfo: ShopInfo) {
        this.shopInfo = shopInfo
        dataListener?.showShopInfo(shopInfo)
    }

    fun setCustomerInfo(customerInfo: CustomerInfo) {
        this.customerInfo = customerInfo
        dataListener?.showCustomerInfo(customerInfo)
    }

    /**
     * A null list clears the goods on the listener instead of showing them.
     */
    fun setGoods(list: GoodsList?) {
        if (list != null) {
            dataListener?.showGoods(list)
            return
        }
        dataListener?.clearGoods()
    }

    /**
     * Only notifies; customerInfo keeps its last value.
     */
    fun clearCustomer() {
        dataListener?.clearCustomer()
    }

    fun hideDiscount() {
        dataListener?.hideDiscount()
    }

    fun clearGoods() {
        dataListener?.clearGoods()
    }

    fun setDataListener(onDataNotify : DataListener) {
        dataListener = onDataNotify
    }

}
