/*
 * Binds each ordered goods row of an order detail. It hands the item to the data-binding layout,
 * then fills the spec/attribute line, the campaign badge, the struck-through original price, a
 * nested list of combo parts and an alternating row background. The nested list gets a fresh
 * ComposeGoodsAdapter on each bind that has combo parts.
 */
package com.hd.order.adapter

import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.helper.StringHelper
import com.hd.order.R
import com.hd.order.api.response.OrderGoodsInfo
import com.hd.order.databinding.ItemDetailShopBinding

class DShopInfoAdapter : DataBindingRecyclerAdapter<OrderGoodsInfo>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_detail_shop
    }

    override fun bind(binding: ViewDataBinding?, item: OrderGoodsInfo, position: Int) {
        if (binding is ItemDetailShopBinding) {
            val itemDetailShopBinding = binding
            itemDetailShopBinding.goodsInfo = item

            // Joins specs and attributes with " + " when both are present, so specs "Large" and
            // attributes "Hot" give "Large + Hot". Either one alone is used as is, and with
            // neither the empty string goes to StringHelper.orDefault.
            var childSpecAttr: String? = ""
            val specLength = item.goodsSpecs.length
            if (specLength > 0) {
                if (item.attrNames.length == 0) {
                    childSpecAttr = item.goodsSpecs
                } else {
                    childSpecAttr = item.goodsSpecs + " + " + item.attrNames
                }
            } else if (item.attrNames.length > 0) {
                childSpecAttr = item.attrNames
            }
            itemDetailShopBinding.childSpecAttr.text = StringHelper.orDefault(childSpecAttr)
            // The badge shows only for campaign types 3 and 21; a null type hides it and skips the
            // text and background set below.
            val typeVisible = when (item.campaignType) {
                3, 21 -> View.VISIBLE
                else -> View.GONE
            }
            itemDetailShopBinding.imgCampaignType.visibility = typeVisible
            item.apply {
                if (campaignType != null) {
                    // Type 3 gets the discount text on an orange background; every other non-null
                    // type, 21 included, gets empty text over the vip icon.
                    when (campaignType) {
                        3 -> {
                            itemDetailShopBinding.imgCampaignType.text = ResourceUtils.getString(R.string.discount)
                            itemDetailShopBinding.imgCampaignType.background = ResourceUtils.getDrawable(R.drawable.orange_shape_corners2dp)
                        }
                        else ->  {
                            //会员折扣
                            itemDetailShopBinding.imgCampaignType.text = ""
                            itemDetailShopBinding.imgCampaignType.background = ResourceUtils.getDrawable(R.mipmap.vip_icon)
                        }
                    }
                }

            }
            // setFlags replaces all paint flags with the strike-through flag, so anti-aliasing is
            // turned back on afterwards.
            itemDetailShopBinding.originalPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemDetailShopBinding.originalPrice.paint.setAntiAlias(true)
            itemDetailShopBinding.recycleComposeGoods.visibility = if ((item.composeGoodsList.isNullOrEmpty())) View.GONE else View.VISIBLE
            if (itemDetailShopBinding.recycleComposeGoods.visibility != View.GONE) {
                itemDetailShopBinding.recycleComposeGoods.layoutManager = LinearLayoutManager(AppConfig.appContext)
                val composeGoodsAdapter = ComposeGoodsAdapter()
                itemDetailShopBinding.recycleComposeGoods.adapter = composeGoodsAdapter
                composeGoodsAdapter.setList(item.composeGoodsList)
            }
            // Rows at odd positions (1, 3, ...) get the grey background and even ones get white;
            // for example, position 1 gives (1+1) % 2 == 0.
            if ((position+1) % 2 == 0) {
                itemDetailShopBinding.goodsCl.setBackgroundColor(ResourceUtils.getColor(R.color.color_F8F8F8))
            } else {
                itemDetailShopBinding.goodsCl.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            }
        }
    }
}
