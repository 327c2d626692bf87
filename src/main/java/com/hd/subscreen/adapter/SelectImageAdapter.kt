/*
 * Draws each advert slot as either an "add" placeholder or the chosen image, picked by the item's
 * state. An item in PROCESS_STATE or any other value matches neither branch, so its recycled view
 * keeps the visibility it had before.
 */
package com.hd.subscreen.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hd.subscreen.R
import com.hd.subscreen.bean.Advert

class SelectImageAdapter : BaseQuickAdapter<Advert, BaseViewHolder>(R.layout.adapter_select_image) {
    override fun convert(holder: BaseViewHolder, item: Advert) {
        when(item.state) {
            Advert.NOT_STATE -> {
                holder.setVisible(R.id.add, true)
                holder.setVisible(R.id.advert_group, false)
            }
            Advert.COMPLETE_STATE -> {
                holder.setVisible(R.id.add, false)
                holder.setVisible(R.id.advert_group, true)
                holder.getView<ImageView>(R.id.advert).setImageURI(item.uri)
            }
        }
    }
}
