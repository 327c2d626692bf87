/*
 * Data class row; equality and copy cover all six fields, including id.
 */
package com.hd.management.bean

data class GoodListLiveData(
    var name: String?,
    var specs: String?,
    var price: String?,
    var type: Int,
    var id: Int,
    var url: String?,
)
