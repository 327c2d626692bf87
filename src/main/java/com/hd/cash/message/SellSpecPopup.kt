/*
 * Runs a popup where a user picks spec options and add-on attributes for one goods item and sees
 * its price. Callers call show() first: it assigns easyPopup, which the setters and showAt read,
 * so calling them earlier throws. Spec picks live in specIdList, one per spec row, and go to
 * onSpecsChanged on each change. Attribute picks are written into the caller-owned attributesList;
 * their prices sum into attributesPrice, which is added to the shown price.
 */
package com.hd.cash.message

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.MoneyUtils
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.GsonUtils
import com.quarovo.base.utils.click
import com.hd.cash.R
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.adapter.AttributesListAdapter
import com.hd.cash.adapter.SellDialogListAdapter
import com.hd.cash.api.response.AttributesList
import com.hd.cash.api.response.GoodsAttList
import com.hd.cash.api.response.GoodsSpec
import com.hd.cash.api.response.GoodsSpecAttr
import com.hd.cash.api.response.SpecIdlist
import com.zyyoona7.popup.EasyPopup

class SellSpecPopup(
    private val context: Context,
    private val attributesList: ArrayList<AttributesList>?,
    private val buyAction: (() -> Unit)?,
    private val onSpecsChanged: ((ArrayList<SpecIdlist>) -> Unit)?,
    private val onDismiss: (() -> Unit)?
) {

    /**
     * Assigned only in show(); any access before that throws because the property is still
     * uninitialised.
     */
    private lateinit var easyPopup: EasyPopup

    /**
     * Amounts here are passed to MoneyUtils.formatCents; attributesPrice is added to both the base
     * price and the VIP price.
     */
    private var basePrice: Long = 0L
    private var vipPrice: Long = 0L
    private var attributesPrice: Long = 0L
    /**
     * Only the value 1 enables VIP pricing in updatePriceText.
     */
    private var memberType: Int = 0

    private val sellAdapter by lazy { SellDialogListAdapter() }
    private val attributesAdapter by lazy { AttributesListAdapter() }
    /**
     * Runs parallel to the spec adapter's rows, so specListener can write to it by row index.
     */
    private val specIdList = arrayListOf<SpecIdlist>()
    /**
     * -1 means no minimum has been set; only values above 1 change the buy button text.
     */
    private var minimumAmount = -1

    fun show(): SellSpecPopup {
        // The view listener runs when the content view is built, which is when adapters, clicks
        // and the dismiss listener get wired.
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.pop_status)
            .setBackgroundDimEnable(true)
            .setFocusAndOutsideEnable(true)
            .setOnViewListener { contentView, easyPopup -> bindPopupView(contentView, easyPopup) }
            .apply()
        return this
    }

    fun dismiss() {
        easyPopup.dismiss()
    }

    fun setGoodsSpec(goodsSpec: GoodsSpec) {
        sellAdapter.clearItems()
        specIdList.clear()
        goodsSpec.goodsSpecAttList?.let { specs ->
            sellAdapter.addItemList(specs)
            specs.forEach {
                // One entry per spec, in adapter order, so listener indexes map onto it. Each
                // starts with the spec's first option, or a null specId when attList is null or empty.
                specIdList.add(SpecIdlist().apply { specId = it.attList?.firstOrNull()?.id?.toLong() })
            }
        }
        // A goods item with no specs leaves the list empty, so dispatchSpecs sends no callback.
        dispatchSpecs(specIdList)
    }

    fun setGoodsSpecAttr(goodsSpecAttr: GoodsSpecAttr) {
        sellAdapter.clearItems()
        specIdList.clear()
        goodsSpecAttr.goodsSpecAttList?.let { specs ->
            sellAdapter.addItemList(specs)
            specs.forEach {
                specIdList.add(SpecIdlist().apply { specId = it.attList?.firstOrNull()?.id?.toLong() })
            }
        }
        dispatchSpecs(specIdList)
        // Only this variant fills attributes; when goodsAttList is null the attributes adapter
        // keeps its previous list.
        goodsSpecAttr.goodsAttList?.let { setAttributes(it.toMutableList()) }
    }

    fun setBuyState(available: Boolean, isCombination: Boolean) {
        // The price label is hidden while the item cannot be bought.
        easyPopup.findViewById<TextView>(R.id.price)!!.isVisible = available
        easyPopup.findViewById<TextView>(R.id.buy)!!.apply {
            setBackgroundColor(ResourceUtils.getColor(if (available) R.color.orange else R.color.status_gray))
            // Available with minimumAmount 3 shows the minimum_amount text filled with "3", and
            // with 1 or -1 it shows the add text. Unavailable items show the combination text when
            // isCombination is true, otherwise the oversell text.
            text = when {
                available -> {
                    if (minimumAmount > 1) {
                        SpannableString(context.getString(R.string.minimum_amount, minimumAmount.toString()))
                    } else ResourceUtils.getString(R.string.add)
                }
                isCombination -> ResourceUtils.getString(R.string.combination_product_clear)
                else -> ResourceUtils.getString(R.string.oversell)
            }
            isClickable = available
            isEnabled = available
        }
    }

    /**
     * setBuyState also reads minimumAmount, so a later setBuyState(true, …) keeps this minimum
     * text.
     */
    fun setMinCount(count: Int) {
        minimumAmount = count
        easyPopup.findViewById<TextView>(R.id.buy)!!.apply {
            if (minimumAmount > 1) {
                text = SpannableString(this@SellSpecPopup.context.getString(R.string.minimum_amount, count.toString()))
            } else {
                text = SpannableString(ResourceUtils.getString(R.string.add))
            }
        }
    }

    fun showAt(view: View, goodsName: String) {
        // Starts the add-on sum at zero for this showing; the price label changes on the next
        // setGoodsInfo call or attribute pick.
        attributesPrice = 0
        easyPopup.findViewById<TextView>(R.id.shopName)!!.text = goodsName
        // Anchors the popup to view with no x offset and a y offset of 2.
        easyPopup.showAtAnchorView(view, 0, 2)
    }

    fun setGoodsInfo(basePrice: Long, vipPrice: Long?, memberType: Int) {
        this.basePrice = basePrice
        this.vipPrice = vipPrice ?: 0L
        // A negative memberType keeps the previously stored value instead of overwriting it.
        if (memberType >= 0) {
            this.memberType = memberType
        }
        updatePriceText()
    }

    private fun bindPopupView(view: View, easyPopup: EasyPopup) {
        view.findViewById<RecyclerView>(R.id.rvSpecs)!!.apply {
            layoutManager = LinearLayoutManager(context)
            sellAdapter.setListener(specListener)
            adapter = sellAdapter
        }
        view.findViewById<RecyclerView>(R.id.recycler_attributes)!!.apply {
            layoutManager = LinearLayoutManager(context)
            isFocusableInTouchMode = false
            setHasFixedSize(true)
            attributesAdapter.setOnSelectListener(attributesListener)
            adapter = attributesAdapter
        }
        view.findViewById<TextView>(R.id.sta_pop_del)!!.click { easyPopup.dismiss() }
        view.findViewById<TextView>(R.id.buy)!!.click { buyAction?.invoke() }
        // Registered here, so the dismiss callback exists only after the content view is bound.
        easyPopup.setOnDismissListener { onPopupDismiss() }
    }

    private fun onPopupDismiss() {
        onDismiss?.invoke()
        // Empties the spec rows so a reopened popup shows nothing old; specIdList is rebuilt by
        // the next setGoodsSpec or setGoodsSpecAttr.
        sellAdapter.clearItems()
        sellAdapter.notifyDataSetChanged()
    }

    private fun dispatchSpecs(list: ArrayList<SpecIdlist>) {
        if (list.size > 0) {
            onSpecsChanged?.invoke(list)
        }
    }

    private fun setAttributes(list: MutableList<GoodsAttList>) {
        attributesAdapter.setNewInstance(list)
        attributesAdapter.notifyDataSetChanged()
    }

    private val specListener = object : SellDialogListAdapter.OnSpecSelectListener {
        override fun onSpecSelected(specId: Long, selected: Boolean, index: Int, value: Int) {
            // A rapid repeat tap is dropped, so specIdList and the callback keep the earlier
            // choice.
            if (ClickRateLimiter.isFastClick()) return
            // The index comes from the adapter row and must be below specIdList.size, which
            // setGoodsSpec keeps in step.
            specIdList[index].specId = specId
            LogUtil.logDebug(GsonUtils.bean2String(specIdList))
            dispatchSpecs(specIdList)
        }
    }

    private val attributesListener = object : AttributesListAdapter.OnSelectListener {
        override fun onSelected(item: GoodsAttList) {
            if (ClickRateLimiter.isFastClick()) return
            // Drops every entry of this group first, then re-adds the options now marked selected,
            // so the list always shows the group's current state.
            removeAttributes(item)
            item.attList?.forEach { att ->
                if (att.isSelect) {
                    attributesList?.add(
                        AttributesList(
                            item.id,
                            att.id,
                            att.attrName,
                            att.attrPrice
                        )
                    )
                }
            }
            // Sums over all groups. Two entries priced 200 and 100 give attributesPrice 300, shown
            // on top of the base price.
            if (!attributesList.isNullOrEmpty()) {
                attributesPrice = 0
                attributesList.forEach {
                    attributesPrice += it.attributesPrice
                    LogUtil.logDebug("attributesList：$it")
                }
            } else {
                attributesPrice = 0
            }
            updatePriceText()
        }
    }

    /**
     * Matches are collected first because removing from the ArrayList inside forEach would throw
     * ConcurrentModificationException.
     */
    private fun removeAttributes(goodsAttList: GoodsAttList) {
        val attributesLists = arrayListOf<AttributesList>()
        attributesList?.forEach { al ->
            if (goodsAttList.id == al.fatherId) {
                attributesLists.add(al)
            }
        }
        if (attributesLists.size > 0) {
            attributesList?.removeAll(attributesLists)
        }
    }

    private fun updatePriceText() {
        // The VIP branch also needs a cached shop calculation object; without one the base price
        // is shown.
        val shopCash = ShopCalcGoodsCache.shopCalcGoods
        // Members with a VIP price see the original price struck through next to it
        if (shopCash != null && vipPrice > 0L && memberType == 1) {
            easyPopup.findViewById<AppCompatTextView>(R.id.original_price)!!.apply {
                text = "￥ " + MoneyUtils.formatCents(basePrice + attributesPrice)
                isVisible = true
                // Replaces the paint flags with strike-through plus anti-aliasing.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
            easyPopup.findViewById<View>(R.id.img_vip_icon)!!.isVisible = true
            easyPopup.findViewById<TextView>(R.id.price)!!.text = "￥ " + MoneyUtils.formatCents(vipPrice + attributesPrice)
        } else {
            // Hides the struck-through price and the VIP icon left over from an earlier VIP
            // display.
            easyPopup.findViewById<View>(R.id.original_price)!!.isVisible = false
            easyPopup.findViewById<View>(R.id.img_vip_icon)!!.isVisible = false
            easyPopup.findViewById<TextView>(R.id.price)!!.text = "￥ " + MoneyUtils.formatCents(basePrice + attributesPrice)
        }
    }
}
