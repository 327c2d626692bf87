/*
 * Mutable flag that editGoods turns on; no method here turns it off.
 */
package com.quarovo.base.liveBus

class GoodsEditEvent(private var isGoodsEdit: Boolean = false) {

    fun editGoods() {
        isGoodsEdit = true
    }


    fun isisGoodsEdit (): Boolean {
        return isGoodsEdit
    }

}
