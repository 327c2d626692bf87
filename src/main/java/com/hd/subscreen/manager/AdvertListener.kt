/*
 * Callback for code that must react when the advert is replaced.
 */
package com.hd.subscreen.manager

import com.hd.subscreen.bean.ScreenAdvert

interface AdvertListener {

    fun onAdvertChanged(advert : ScreenAdvert)
}
