/*
 * Helpers for advert images: resetting slots whose Uri can no longer be read, checking
 * readability, and building android.resource Uris from resource ids.
 */
package com.hd.subscreen.util

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.bean.ScreenAdvert

object AdvertResolver
{
	fun clearInvalidUris(screenAdvert: ScreenAdvert): ScreenAdvert
	{
		for (advert in screenAdvert.adverts)
		{
			// A null Uri, or one that fails to open or decode, resets the advert to empty in
			// place.
			if (!isUriReadable(advert.uri))
			{
				advert.state = 0
				advert.uri = null
			}
		}
		return screenAdvert
	}

	fun isUriReadable(uri: Uri?): Boolean
	{
		var readable = false
		if (uri != null)
		{
			try
			{
				val stream = SubScreenManager.application.contentResolver.openInputStream(uri)
				if (stream == null)
				{
					BitmapFactory.decodeStream(null)
				}
				else
				{
					stream.use { BitmapFactory.decodeStream(it) }
				}
				// Reached only when opening and decoding throw nothing; any exception leaves
				// readable false.
				readable = true
			}
			catch (ignore: Exception)
			{

			}
		}
		return readable
	}

	fun resourceToUri(resId: Int): Uri?
	{
		if (SubScreenManager.isInitialized)
		{
			val resources = SubScreenManager.application.resources
			return Uri.parse(
				ContentResolver.SCHEME_ANDROID_RESOURCE +
						"://" + resources.getResourcePackageName(resId)
						+ '/' + resources.getResourceTypeName(resId)
						+ '/' + resources.getResourceEntryName(resId)
			)
		}
		return null
	}
}
