/*
 * Callback through which AdvertManager reports one changed slot.
 */
package com.hd.subscreen.setting.advert

import com.hd.subscreen.bean.Advert

interface AdvertUpdateListener
{
	fun onAdvertUpdated(position: Int, advert: Advert, adverts: List<Advert>)
}
