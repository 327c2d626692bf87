/*
 * Carries one page of goods search results, with current and pages both defaulting to 1. Each
 * record works out a display status and an addable flag from its clearance, empty-stock and
 * sale-time flags together with the retail-mode switch. That switch is read on every access rather
 * than stored. Records also format their price from cents.
 */
package com.hd.cash.api.response

import com.quarovo.base.AppConfig
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.helper.orDefault
import com.hd.cash.R

class GoodsSearchResult(
    val records: List<Records>? = null,
    val current: Int = 1,
    val pages: Int = 1
) {

    /**
     * The flags match only exact values (clearStatus 1, isEmpty 1, isSellTime 0), so null or any
     * other number counts as not set. goodsId, isSingle and isAddPrice have no defaults and must
     * always be given.
     */
    data class Records(
            val goodsItemId:Long?=null,//"商品货品id",
            val goodsId:Long,//"商品id",
            val goodsCode:String?="",//"商品货号",
            var goodsName:String="",//"商品名称",
            var imgUrl:String?="",//"商品图片",
            var sPrice:Long?=null,//"商品售价"
            var skuCode:String?="",//"商品规格",
            var titleImgUrl:String?="",//"标签图片",
            var unit:String?="",//"单位",
            var isSingle:String,//是否单品
            val isAddPrice:String,//是否需要加价
            val goodsAttList: List<GoodsAttList>?=null,
            var goodsBarCode:String?="",//"商品条码",
            var goodsSpecs:String?="",//"商品规格",
            val goodsBaseId:Long?=null,//"商品基础id"
            val isDiscount:Int?=null,
            val vipPrice:Long?=null,
            val minSellQuantity:Int?=-1,//下限
            val clearStatus:Int?=0,
            val isEmpty:Int?=0,
            val isSellTime:Int?=1
    ){
        /**
         * The first matching case wins. With clearStatus 1 and isEmpty 1, the clearance text shows
         * in either mode, and the sale-time text shows only outside retail mode.
         */
        val statusText:String
            get() =
                if (clearStatus==1)
                    ResourceUtils.getString(R.string.clear_status_true)
                else if(isEmpty==1)
                    ResourceUtils.getString(R.string.is_empty_img)
                else if(isSellTime==0&&!AppConfig.isRetailMode())
                    ResourceUtils.getString(R.string.good_not_on_sale_time)
                else
                    ResourceUtils.getString(R.string.available)

        // Clearance and sale-time limits apply outside privileged mode; the empty-stock limit applies only inside it
        val isAddable:Boolean
            get()=!((clearStatus==1&&!AppConfig.isRetailMode())||(isEmpty==1&&AppConfig.isRetailMode())||(isSellTime==0&&!AppConfig.isRetailMode()))

        /**
         * Throws if sPrice is null, so call this only on records that carry a price.
         */
        fun setPricess():String = MoneyUtils.formatCents(sPrice!!)

        fun setGoodsSpecs():String = goodsSpecs.orDefault()

        override fun toString(): String {
            return "Records(goodsItemId=$goodsItemId, goodsId=$goodsId, goodsCode=$goodsCode, goodsName='$goodsName', imgUrl=$imgUrl, sPrice=$sPrice, skuCode=$skuCode, titleImgUrl=$titleImgUrl, unit=$unit, isSingle='$isSingle', isAddPrice='$isAddPrice', goodsAttList=$goodsAttList, goodsBarCode=$goodsBarCode, goodsSpecs=$goodsSpecs, goodsBaseId=$goodsBaseId, isDiscount=$isDiscount, vipPrice=$vipPrice, minSellQuantity=$minSellQuantity, clearStatus=$clearStatus, isEmpty=$isEmpty, isSellTime=$isSellTime)"
        }
    }

}
