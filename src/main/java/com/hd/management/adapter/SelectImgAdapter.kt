/*
 * Shows an image-picker grid where state 0 is the add tile and state 2 is a picked image. addImage
 * inserts each new image just before the last item in the list.
 */
package com.hd.management.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.common.image.ImageLoaderProvider
import com.hd.management.R
import com.hd.management.bean.Img

class SelectImgAdapter : BaseQuickAdapter<Img, BaseViewHolder>(
    R.layout.adapter_select_img
) {

    override fun convert(holder: BaseViewHolder, item: Img) {
        // Any other state leaves the views as the recycled holder had them.
        when (item.state) {
            0 -> {
                holder.setGone(R.id.select_add_group, false)
                holder.setGone(R.id.select_img_group, true)
                holder.setBackgroundResource(R.id.select_layout, R.drawable.select_img_bg)
            }
            2 -> {
                holder.setGone(R.id.select_add_group, true)
                holder.setGone(R.id.select_img_group, false)

                // When both a uri and a path are set, the uri is shown first and the path load is
                // started after it.
                holder.getView<ImageView>(R.id.select_img).let {
                    item.uri?.let { uri ->
                        it.setImageURI(uri)
                    }
                    item.imgPath?.let { path ->
                        ImageLoaderProvider.imageLoader.loadUrl(
                            path,
                            it,
                        )
                    }
                }
                holder.setBackgroundResource(R.id.select_layout, R.color.white)
            }
        }
    }

    fun addImage(img: Img) {
        // Inserts only while the list holds 8 or fewer items, so it grows to at most 9; with 9
        // items the call does nothing.
        if (data.size <= 8) {
            data.add(data.size - 1, img)
            notifyDataSetChanged()
        }
    }
}
