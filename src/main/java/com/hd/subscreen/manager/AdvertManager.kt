/*
 * Holds the current advert in memory, loads it lazily from AdvertStorage on the first read, and on
 * update saves it and notifies one listener.
 */
package com.hd.subscreen.manager

import com.hd.subscreen.bean.ScreenAdvert
import com.hd.subscreen.util.AdvertResolver

class AdvertManager {

    private lateinit var advert: ScreenAdvert
    private var advertStorage = AdvertStorage()
    private var advertListener : AdvertListener? = null

    fun getAdvert(): ScreenAdvert {
        // Only the first read goes to storage; later reads reuse the field, but every result still
        // passes through clearInvalidUris.
        if (!::advert.isInitialized) {
            advert = advertStorage.loadAdvert()
        }
        return AdvertResolver.clearInvalidUris(advert)
    }

    fun updateAdvert(screenAdvert: ScreenAdvert) {
        advert = screenAdvert
        advertStorage.saveAdvertIfEnabled(advert)
        advertListener?.onAdvertChanged(screenAdvert)
    }

    fun setAdvertListener(onAdvertNotify : AdvertListener) {
        advertListener = onAdvertNotify
    }

}
