/*
 * Carries one goods record, with its categories, barcodes, image URLs and combination items,
 * between Android components by implementing Parcelable. The Parcel constructor and writeToParcel
 * must handle the thirteen properties in the same order with matching read and write calls, and
 * CREATOR rebuilds instances from a Parcel.
 */
package com.hd.management.bean

import android.os.Parcel
import android.os.Parcelable
import com.quarovo.base.api.response.Category

data class GoodsData (var goodsBaseId: Long?,
                       var goodsCode: String?,
                       var name: String?,
                       var pingYin: String?,
                       var spec: String?,
                       var price: Long,
                       var inventoryFlag: Int?,
                       var categoryData: List<Category>?,
                       var cashierCategoryData: List<Long>?,
                       var barCode: List<String>?,
                       var imgUrl: List<String>?,
                       var combinationList: List<CombinationGoodsData>?,
                       var goodsImgId: Int): Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, so adding or reordering a property on only
     * one side shifts every later read.
     */
    constructor(source: Parcel) : this(
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.createTypedArrayList(Category.CREATOR),
            ArrayList<Long>().apply { source.readList(this, Long::class.java.classLoader) },
            source.createStringArrayList(),
            source.createStringArrayList(),
            source.createTypedArrayList(CombinationGoodsData.CREATOR),
            source.readValue(Int::class.java.classLoader) as Int
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(goodsBaseId)
        writeString(goodsCode)
        writeString(name)
        writeString(pingYin)
        writeString(spec)
        writeLong(price)
        writeValue(inventoryFlag)
        writeTypedList(categoryData)
        writeList(cashierCategoryData)
        writeStringList(barCode)
        writeStringList(imgUrl)
        writeTypedList(combinationList)
        writeValue(goodsImgId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsData> = object : Parcelable.Creator<GoodsData> {
            override fun createFromParcel(source: Parcel): GoodsData = GoodsData(source)
            override fun newArray(size: Int): Array<GoodsData?> = arrayOfNulls(size)
        }
    }
}
