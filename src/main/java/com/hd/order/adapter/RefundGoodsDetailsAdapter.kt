/*
 * Shows the goods of an order in a refund request, one row per item, with the quantity still
 * returnable and the quantity chosen for refund. A row click goes to the listener. The host then
 * calls selectPosition to move the highlight, and applyRefundNum with a typed quantity. bind then
 * writes that quantity and its price into the matching SavePriceRefundGoods entry and passes the
 * whole list back through onRefundGoodsChanged. refundGoodsList is read by adapter position, so it
 * needs one entry per item, in item order, before a chosen row is bound.
 */
package com.hd.order.adapter

import androidx.annotation.RequiresApi
import androidx.databinding.ViewDataBinding
import com.quarovo.base.recyclerview.adapter.DataBindingRecyclerAdapter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.hd.order.R
import com.hd.order.api.response.OrderGoods
import com.hd.order.api.response.SavePriceRefundGoods
import com.hd.order.databinding.RefundGoodsDetailsItemBinding

/**
 * 申请退单商品adapter
 */

class RefundGoodsDetailsAdapter :
    DataBindingRecyclerAdapter<OrderGoods>() {

    private var listener: RefundQuantityListener? = null
    private var selectedPosition = 0
    /**
     * Quantity typed for the selected row. Any negative value means there is no new entry to
     * apply: it is -1 at start and -2 after each selection change.
     */
    private var enteredRefundNum =-1

    interface RefundQuantityListener {
        fun onRefundItemClick(position: Int)

        fun onRefundGoodsChanged(list: ArrayList<SavePriceRefundGoods>)

    }
    //选中的商品
    private var refundGoodsList: ArrayList<SavePriceRefundGoods> = ArrayList()

    /**
     * Ids of items that got an accepted quantity. Entries are never removed, so these rows keep
     * showing their stored quantity from refundGoodsList.
     */
    private var selectedItemIds: HashSet<String> = HashSet()

    override fun getLayoutId(position: Int): Int {
        return R.layout.refund_goods_details_item
    }

    /**
     * The returnable quantity is goodsNum minus goodsRefundNum, so 5 and 2 give 3. Only the
     * selected row applies enteredRefundNum, and only when it is between 0 and 3. Entering 2 sets
     * goodsRefundNum to 2 and priceRefundGoods to 2 times goodsPrivilegePrice, and the listener
     * gets the list again on every such bind.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.M)
    override fun bind(binding: ViewDataBinding?, item: OrderGoods, position: Int) {
        if (binding is RefundGoodsDetailsItemBinding) {
            binding.goods = item
            binding.tvQuantityReturned.text=(item.goodsNum!! - item.goodsRefundNum!!).toString()
            binding.rootLayout.setOnClickListener {

                //是否能点击商品
                if (item.goodsNum!! - item.goodsRefundNum!! > 0) {
                    listener?.onRefundItemClick(position)
                }

            }
            LogUtil.logDebug(item.goodsName+ "---mModifyGoodsNum---" + refundGoodsList.size)

            if (selectedPosition == position) {
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.color_F8ECDF))
                if (enteredRefundNum>=0&&enteredRefundNum <= item.goodsNum!! - item.goodsRefundNum!!) {
                    binding.tvQuantityNum.text = enteredRefundNum.toString()
                    refundGoodsList[selectedPosition].priceRefundGoods =
                        enteredRefundNum.toLong() * item.goodsPrivilegePrice!!
                    refundGoodsList[selectedPosition].goodsRefundNum = enteredRefundNum
                    listener?.onRefundGoodsChanged(refundGoodsList)
                } else {
                    if (!selectedItemIds.contains(item.id.toString())) {
                        //已退数量
                        binding.tvQuantityNum.text =item.goodsRefundNum.toString()
                    } else {
                        if (enteredRefundNum < 0) {
                            binding.tvQuantityNum.text=refundGoodsList[selectedPosition].goodsRefundNum.toString()

                        }
                    }
                }

            }else{
                binding.rootLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                if (!selectedItemIds.contains(item.id.toString())) {
                    //已退数量
                    binding.tvQuantityNum.text =item.goodsRefundNum.toString()
                }else{
                    //已选商品
                    binding.tvQuantityNum.text =refundGoodsList[position].goodsRefundNum.toString()
                }
            }


        }
    }

    fun selectPosition(position: Int = 0) {
        val lastSelected = selectedPosition
        selectedPosition = position
        // Clears the entry so that a quantity typed for the old row is not applied to the newly
        // selected row when it is rebound.
        enteredRefundNum=-2
        notifyItemChanged(lastSelected)
        notifyItemChanged(position)
    }

    /**
     * Checks against the row selected in this adapter but reads the item from the adapter passed
     * in, so both must hold the same data. With 5 bought and 2 refunded, entering 4 shows a toast
     * and returns false. Entering 3 marks the item, stores the number and rebinds every row so
     * bind writes it. A negative number passes the check, but bind then treats it as no entry.
     */
    fun applyRefundNum(enteredNum: Int,adapterRefundDetalis:RefundGoodsDetailsAdapter): Boolean {
        //退货数量
        val goodsNum =adapterRefundDetalis.getItem(selectedPosition).goodsNum!!.toInt()
        val goodsRefundNum = adapterRefundDetalis.getItem(selectedPosition).goodsRefundNum!!.toInt()
        var refundNum=true
        if (enteredNum<= (goodsNum - goodsRefundNum)) {
            selectedItemIds.add(adapterRefundDetalis.getItem(selectedPosition).id.toString())
            enteredRefundNum=enteredNum
            LogUtil.logDebug("--currentPosition--" + selectedPosition)
            adapterRefundDetalis.notifyDataSetChanged()
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.currently_entered_return_quantity))
           refundNum=false
        }
        return refundNum
    }

    fun setListener(refundListener: RefundQuantityListener?) {
        listener = refundListener
    }

    fun addRefundGoods(list: ArrayList<SavePriceRefundGoods>) {
        // Appends rather than replaces, so a second call shifts nothing but grows the list past
        // the item count.
        refundGoodsList.addAll(list)
    }
}
