/*
 * Bundles a list of Advert items with an interval that defaults to 10000, so both can be passed
 * through a Parcel. The Parcel constructor reads the interval first and then the list, which is
 * the same order writeToParcel writes them.
 */
package com.hd.subscreen.bean

import android.os.Parcel
import android.os.Parcelable

class ScreenAdvert() :
    Parcelable {
    var interval: Long = 10000L
    var adverts: ArrayList<Advert> = arrayListOf()

    constructor(parcel: Parcel) : this() {
        interval = parcel.readLong()
        // Advert's companion CREATOR rebuilds each item; the !! throws if the parcel held a null
        // list.
        adverts = parcel.createTypedArrayList(Advert)!!
    }

    override fun toString(): String {
        return "ScreenAdvert(interval=$interval, adverts=$adverts)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(interval)
        parcel.writeTypedList(adverts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScreenAdvert> {
        override fun createFromParcel(parcel: Parcel): ScreenAdvert {
            return ScreenAdvert(parcel)
        }

        override fun newArray(size: Int): Array<ScreenAdvert?> {
            return arrayOfNulls(size)
        }
    }
}
