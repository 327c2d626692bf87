package com.hd.subscreen.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Holds one advert image's uri, a slot position and a state that the adapters test. It can be
 * passed through a Parcel. writeToParcel and the Parcel constructor must keep the same field order
 * (uri, position, state), or values load into the wrong fields.
 */
class Advert(var uri: Uri? = null, var position: Int = 0,  var state: Int = 0): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun toString(): String {
        return "Advert(uri=$uri, position=$position, state=$state)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel?.writeParcelable(uri, flags)
        parcel?.writeInt(position)
        parcel?.writeInt(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Advert> {
        const val COMPLETE_STATE = 2
        const val PROCESS_STATE = 1
        /**
         * NOT_STATE is 0, the constructor's default, so a new Advert starts as an empty slot in
         * SelectImageAdapter.
         */
        const val NOT_STATE = 0
        override fun createFromParcel(parcel: Parcel): Advert {
            return Advert(parcel)
        }

        override fun newArray(size: Int): Array<Advert?> {
            return arrayOfNulls(size)
        }
    }
}
