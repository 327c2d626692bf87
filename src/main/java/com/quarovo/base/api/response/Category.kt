/*
 * Category with an id and a name read from the JSON key itemName, made Parcelable so it can be
 * passed through Android Parcels.
 */
package com.quarovo.base.api.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Category(
    var id: Int,
    @SerializedName("itemName")
    var value: String) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, id then value; a null string
     * becomes the text "null".
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString().toString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category = Category(source)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }
}
