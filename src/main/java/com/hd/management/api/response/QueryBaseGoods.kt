/*
 * Mutable goods record in which every property is nullable and defaults to null, so an instance
 * can be built with no arguments and filled field by field. It draws on Category, CashierCategory
 * and ComposeResp for its nested values.
 */
package com.hd.management.api.response

import com.quarovo.base.api.response.Category
import com.hd.management.api.request.CashierCategory

/**
 * Elements of composeList, goodsBarCodeList and goodsItemIdList may themselves be null, so check
 * both each list and its entries. pPrice and sPrice are Long, while quantity is a String.
 */
class QueryBaseGoods(
    var composeCount: Int? = null,
    var composeList: List<ComposeResp?>? = null,
    var goodsBarCodeList: List<String?>? = null,
    var composeType: Int? = null,
    var goodsBaseId: Int? = null,
    var goodsBrandName: String? = null,
    var goodsCode: String? = null,
    var goodsItemId:Int? =null,
    var goodsItemIdList: List<Int?>? = null,
    var goodsName: String? = null,
    var goodsPinyinCode: String? = null,
    var storeMenuGoods:CashierCategory? = null,
    var goodsSpecs: String? = null,
    var goodsImgId: Int? = null,
    var img1Url: String? = null,
    var img2Url: String? = null,
    var img3Url: String? = null,
    var img4Url: String? = null,
    var img5Url: String? = null,
    var img6Url: String? = null,
    var img7Url: String? = null,
    var isMeal: String? = null,
    var mchtName: String? = null,
    var mchtNo: String? = null,
    var pPrice: Long? = null,
    var sPrice: Long? = null,
    var skuCode: String? = null,
    var titleImgUrl: String? = null,
    var unit: String? = null,
    var updateUser: Int? = null,
    var userId: Int? = null,
    var inventoryFlag:Int? =null,
    var itemList: List<Category>? = null,
    var quantity: String? = null
)
