package com.quarovo.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailText(val key: String, val value: String?) : Parcelable {

    /**
     * Uses a full-width colon. A null value prints as "null", for example "A：null".
     */
    fun text() = "$key：$value"

}
