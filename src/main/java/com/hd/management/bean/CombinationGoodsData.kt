/*
 * Carries one combination goods item that Android can pass in a Parcel. writeToParcel writes the
 * nine fields in a fixed order. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so both lists must change together. Equality and hashing rest on sku alone.
 */
package com.hd.management.bean

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField

class CombinationGoodsData(var id: String?, var code: String?, var barCode: String?, var name: String?,
                           var spec: String?, var category: String?, var sku: String?,
                           var price: String,var num :Int=1) :Parcelable{

    /**
     * Reads fields in the order writeToParcel writes them; a null price read back becomes the
     * text "null".
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString().toString(),
      source.readInt()
    )

    /**
     * Items are equal only when both are exactly CombinationGoodsData, not a subclass, and their
     * sku values match. Two items whose sku is null also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other?.javaClass != CombinationGoodsData::class.java) {
            false
        } else {
            if (sku != (other as CombinationGoodsData).sku) {
                false
            } else {
                true
            }
        }
    }

    /**
     * Uses only sku, which keeps it consistent with equals, and a null sku hashes to 0.
     */
    override fun hashCode(): Int {
        return sku.hashCode()
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { with(dest){
        writeString(id)
        writeString(code)
        writeString(barCode)
        writeString(name)
        writeString(spec)
        writeString(category)
        writeString(sku)
        writeString(price)
        // num is written last as an int, to match the final readInt in the Parcel constructor.
        writeInt(num)
    }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CombinationGoodsData> = object : Parcelable.Creator<CombinationGoodsData> {
            override fun createFromParcel(source: Parcel): CombinationGoodsData = CombinationGoodsData(source)
            override fun newArray(size: Int): Array<CombinationGoodsData?> = arrayOfNulls(size)
        }

    }
}
