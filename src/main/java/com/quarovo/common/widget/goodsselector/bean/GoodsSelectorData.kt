/*
 * Holds one goods row for a selector list with its SKUs and UI flags for check state and SKU
 * expansion; identity rests on code and barCode alone.
 */
package com.quarovo.common.widget.goodsselector.bean

import com.quarovo.common.widget.goodsselector.api.GoodsSearchResp

class GoodsSelectorData(var id: String,
                        var code: String,
                        var barCode: String,
                        var name: String,
                        var spec: String,
                        var category: String,
                        var price: String,
                        var sku: MutableList<GoodsSku>,
                        var isShowSku: Boolean = false,
                        val hasMenu: Int,
                        var isCheckBoxItem: Boolean,
                        val inventoryFlag: String?=null
) {
    var isChecked = false
    var isSkuOpen = false
    var mIsCheckBoxItem = false
    var sourceData: GoodsSearchResp.Records? = null


    // Code of the checked SKU, or of the first SKU when none is checked
    fun getSku_2(): String {
        sku.forEach {
            if (it.isChecked) {
                return it.code
            }
        }
        // With no SKU checked the first one wins; an empty sku list makes first() throw.
        return sku.first().code
    }

    /**
     * Rows with equal code and barCode are equal whatever id, name or flags hold, so sets treat
     * them as one.
     */
    override fun equals(other: Any?): Boolean {
        if (this===other)            return true
        if (other?.javaClass != GoodsSelectorData::class.java)              return false
        other as GoodsSelectorData
        if (code != other.code)      return false
        if (barCode != other.barCode) return false
        return true
    }

    /**
     * Hashes only the two fields equals compares, so equal rows get equal hashes.
     */
    override fun hashCode(): Int {
        return code.hashCode().times(31).plus(barCode.hashCode())
    }


}
