/*
 * Keeps the sub-screen's advert slots and rotation interval in memory, loaded from the data source
 * obtained in loadAdverts, and writes the whole ScreenAdvert back after each slot or interval
 * change. Slot edits move an advert between the states listed below and then notify the single
 * registered listener with the changed position; interval changes are saved without notifying.
 * loadAdverts must run before the other methods, which dereference screenAdvert with !!.
 */
package com.hd.subscreen.setting.advert

import android.net.Uri
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.bean.Advert
import com.hd.subscreen.bean.ScreenAdvert
import com.hd.subscreen.manager.AdvertManager as AdvertStore

/**
 * Advert states: 0 = empty, 1 = waiting for an image to be picked, 2 = image set.
 */
class AdvertManager
{
	private var screenAdvert: ScreenAdvert? = null
	private var updateListener: AdvertUpdateListener? = null
	private var advertStore: AdvertStore? = null

	fun getScreenAdvert(): ScreenAdvert? = advertStore?.getAdvert()

	fun loadAdverts(count: Int)
	{
		val dataSource = SubScreenManager.getInstance().getDataSource()
		advertStore = dataSource
		screenAdvert = advertStore?.getAdvert()
		val adverts = screenAdvert?.adverts
		// Any mismatch rebuilds the list, so two stored slots with a count of 3 become three empty
		// slots, dropping saved images while keeping the stored interval or falling back to
		// 10000L.
		if (screenAdvert == null || adverts == null || adverts.size != count)
		{
			val adv = ArrayList<Advert>()
			for (i in 0 until count)
			{
				val advert = Advert(null, i, 0)
				adv.add(advert)
			}
			var interval: Long? = screenAdvert?.interval
			val screen = ScreenAdvert().apply {
				this.adverts = adv
				this.interval = interval ?: 10000L
			}
			dataSource?.updateAdvert(screen)
			screenAdvert = screen
		}
	}

	fun selectAdvert(advert: Advert): Boolean
	{
		return when (advert.state)
		{
			0 ->
			{
				advert.state = 1
				true
			}
			1 -> true
			else -> false
		}
	}

	fun clearAdvertAt(position: Int)
	{
		val adv = screenAdvert!!.adverts
		if (adv.size > position)
		{
			adv[position].uri = null
			adv[position].state = 0
			saveAndNotify(position)
		}
	}

	fun clearAdvert(advert: Advert)
	{
		clearAdvertAt(advert.position)
	}

	fun applyUri(uri: Uri?)
	{
		val adv = screenAdvert!!.adverts
		val size = adv.size
		// Every pending slot takes the picked Uri and moves to state 2; a null Uri from a
		// cancelled pick returns it to state 0.
		for (position in 0 until size)
		{
			if (adv[position].state == 1 && uri != null)
			{
				adv[position].state = 2
				adv[position].uri = uri
				saveAndNotify(position)
			}
			else if (adv[position].state == 1)
			{
				adv[position].state = 0
				saveAndNotify(position)
			}
		}
	}

	fun setInterval(interval: Long)
	{
		screenAdvert?.interval = interval
		screenAdvert?.let { advertStore?.updateAdvert(it) }
	}

	fun setUpdateListener(onAdvertUpdate: AdvertUpdateListener)
	{
		updateListener = onAdvertUpdate
	}

	private fun saveAndNotify(position: Int)
	{
		advertStore?.updateAdvert(screenAdvert!!)
		updateListener?.onAdvertUpdated(position, screenAdvert!!.adverts[position], screenAdvert!!.adverts)
	}
}
