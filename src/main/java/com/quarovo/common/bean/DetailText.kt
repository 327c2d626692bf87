/*
 * Parcelable key-value pair rendered as one label line.
 */
package com.quarovo.common.bean

import android.os.Parcel
import android.os.Parcelable

data class DetailText(val key: String, val value: String?) : Parcelable {

    /**
     * Uses a full-width colon; a null value prints as the text null.
     */
    fun text() = "$key：$value"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DetailText> {
        /**
         * Reads the fields in the order they were written; the key must be non-null.
         */
        override fun createFromParcel(parcel: Parcel) = DetailText(parcel.readString()!!, parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<DetailText>(size)
    }

}
