/*
 * Mutable holder for one component entry; price defaults to "0", while count has no default and
 * must be passed in.
 */
package com.hd.management.bean

import com.hd.management.api.response.GoodDetailResp

class ComposeLiveData(
    var id: String?,
    var sku: String?,
    var code: String?,
    var name: String?,
    var specs: String?,
    var barCodeList: List<String?>?,
    var category: List<GoodDetailResp.CategoryData?>?,
    var unit: String?,
    var price: String = "0",
    var count: String
)
