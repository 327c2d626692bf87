/*
 * Shows each Advert as one banner page: a full-size, center-cropped image loaded from its uri. The
 * banner library calls onCreateHolder to build a bare ImageView for a page, then onBindView to
 * give that view its advert's image.
 */
package com.hd.subscreen.adapter

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.hd.subscreen.bean.Advert
import com.youth.banner.adapter.BannerAdapter

class AdvertAdapter(adverts: MutableList<Advert>?) : BannerAdapter<Advert, AdvertAdapter.AdvertViewHolder>(adverts) {

    override fun onBindView(holder: AdvertViewHolder?, data: Advert?, position: Int, size: Int) {
        // With a null holder nothing is bound; a null advert passes a null uri.
        holder?.imageView?.setImageURI(data?.uri)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): AdvertViewHolder {
        val imageView = ImageView(parent?.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return AdvertViewHolder(imageView)
    }

    class AdvertViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
