/*
 * Saves a ScreenAdvert in shared preferences as Base64 text of its Parcel bytes and reads it back.
 * Both saving and loading happen only while the app-level advert cache flag is on.
 */
package com.hd.subscreen.manager

import android.util.Base64
import com.quarovo.base.utils.SpUtil
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.bean.ScreenAdvert
import com.hd.subscreen.constant.Constants.ADVERT_KEY
import com.hd.subscreen.util.AdvertResolver
import com.hd.subscreen.util.ParcelHelper

class AdvertStorage {

    private fun saveAdvert(advert: ScreenAdvert) {
        val byte = ParcelHelper.marshall(advert)
        // If marshalling yields null, base64Str is null and is passed to SpUtil as is.
        val base64Str = byte?.let { Base64.encodeToString(it, Base64.DEFAULT) }
        SpUtil.put(SubScreenManager.AppContext.get(), ADVERT_KEY, base64Str)
    }

    fun loadAdvert(): ScreenAdvert {
        if (SubScreenManager.AppContext.isAdvertCacheEnabled()) {
            // The default "" means nothing was saved; that case, a null parcel or a disabled cache
            // all end in a new empty ScreenAdvert.
            val advertCache = SpUtil.get(ADVERT_KEY, "") as String
            if (advertCache.isNotEmpty()) {
                val byte = Base64.decode(advertCache, Base64.DEFAULT)
                val parcel = ParcelHelper.unmarshall(byte)
                parcel?.let {
                    try {
                        return AdvertResolver.clearInvalidUris(ScreenAdvert.CREATOR.createFromParcel(it))
                    } finally {
                        // Runs after the return value is built, and also when createFromParcel
                        // throws, so the parcel is recycled on every path.
                        it.recycle()
                    }
                }
            }
        }
        return ScreenAdvert()
    }

    fun saveAdvertIfEnabled(screenAdvert: ScreenAdvert) {
        if (SubScreenManager.AppContext.isAdvertCacheEnabled()) {
            saveAdvert(screenAdvert)
        }
    }
}
