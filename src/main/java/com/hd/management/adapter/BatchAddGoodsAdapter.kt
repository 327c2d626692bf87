/*
 * Shows each goods row of a batch-entry list, binding an item's image, name, barcode, price and
 * stock into editable fields, and reporting every edit upward through the constructor callbacks
 * together with the row's adapter position; the adapter never writes back into the items itself. A
 * full bind runs in convert, which resets focus and cursor state, fills the fields and attaches
 * listeners. Partial refreshes arrive as a BatchBindData payload whose mark string picks one
 * action: toggle the stock field, clear focus on all fields, or move focus and the keyboard to a
 * field that still needs input. onItemViewHolderCreated must attach data binding to each new row
 * so convert can fetch it.
 */
package com.hd.management.adapter

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.DecimalInputFilter
import com.quarovo.base.utils.SoftInputUtils
import com.quarovo.base.utils.click
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.fromcheck.FromCheckEditText
import com.hd.management.R
import com.hd.management.api.response.BatchAddGoodsList
import com.hd.management.bean.BatchBindData
import com.hd.management.databinding.BatchAddGoodsItemBinding

class BatchAddGoodsAdapter(
    private val constUpdateImgCallBack: (String, Int) -> Unit,
    private val goodsPriceListener: (Long, Int) -> Unit,
    private val textGoodsNameListener: (String, Int) -> Unit,
    private val textGoodsCodeListener: (String, Int) -> Unit,
    private val textGoodsStockListener: (String, Int) -> Unit,
    private val textGoodsCodeFocusChange: (Boolean, Int) -> Unit,
    private val goodsCodeEditorAction: (String, Int) -> Unit
) : BaseQuickAdapter<BatchAddGoodsList, BaseViewHolder>(R.layout.batch_add_goods_item) {
    /**
     * Overwritten on every convert, so it only refers to the row bound most recently; it is read
     * nowhere outside convert.
     */
    private var binding: BatchAddGoodsItemBinding? = null

    override fun convert(holder: BaseViewHolder, item: BatchAddGoodsList) {
        binding = holder.getBinding()
        binding?.apply {
            // A recycled row is cleared of focus, and the price and stock cursors are hidden, so
            // it does not keep the input state of the item it showed before.
            textGoodsPrice.clearFocus()
            textGoodsPrice.isCursorVisible = false
            textGoodsName.clearFocus()
            textGoodsCode.clearFocus()
            textGoodsStock.clearFocus()
            textGoodsStock.isCursorVisible = false
            setText(AppConfig.itemLabel)
            constAddGoods.isVisible = item.isShowAdd
            val hasImage = item.titleImgUrl.isNullOrEmpty().not()
            lineAddImg.isVisible = hasImage.not()
            imgGoods.isVisible = hasImage
            // Stock is editable only when inventory management is on and the item does not exclude
            // inventory; the switch is checked when the item excludes it.
            textGoodsStock.isVisible = !item.excludingInventory && AppConfig.isInventoryManaged()
            swBatchAddGoods.isChecked = item.excludingInventory
            // isInvisible keeps the label and switch taking up space when inventory is not
            // managed, so the row layout does not shift.
            textInventorySetting.isInvisible = !AppConfig.isInventoryManaged()
            swBatchAddGoods.isInvisible = !AppConfig.isInventoryManaged()
            // Assigning a new array replaces any filters already on the field rather than adding
            // to them on each bind.
            textGoodsPrice.filters= arrayOf<InputFilter>(DecimalInputFilter())
            // A barcode flagged as repeated gets the highlighted background; any other barcode
            // gets the normal input background.
            textGoodsCode.setBackgroundResource(if (item.barcodeIsRepeated) R.drawable.exsit_input_bg else R.drawable.input_bg)
            nameLayout.setBackgroundResource(when(item.isShowAdd){
                true -> R.drawable.batch_add_goods_bg
                else -> R.drawable.input_bg
            })
            if (hasImage) {
                Glide.with(imgGoods).load(item.titleImgUrl)
                    .apply(RequestOptions().placeholder(R.drawable.image_def))
                    .into(imgGoods)
            }
            // An empty or null barcode clears the field; otherwise the text is set and the cursor
            // placed at its end, and the name field below follows the same rule.
            item.goodsBarCode.let {bar->
                if(bar.isNullOrEmpty())textGoodsCode.text?.clear() else {
                    textGoodsCode.setText(bar)
                    textGoodsCode.setSelection(bar.length)
                }
            }
            item.goodsName.let {name->
                if(name.isNullOrEmpty())textGoodsName.text?.clear() else{
                    textGoodsName.setText(name)
                    textGoodsName.setSelection(name.length)
                }
            }
            // sPrice holds cents and is shown through DecimalUtils.centsToYuan; zero or a negative
            // price leaves the field empty instead of showing a value.
            item.sPrice.let {price->
                if(price>0){
                    textGoodsPrice.setText(DecimalUtils.centsToYuan(price))
                    textGoodsPrice.setSelection(DecimalUtils.centsToYuan(price).length)
                }else textGoodsPrice.text?.clear()
            }
            // quantity may be null; null, zero or a negative count all show an empty stock field.
            item.quantity.let {quantity ->
                if(quantity!=null&&quantity>0){
                    textGoodsStock.setText(quantity.toString())
                    textGoodsStock.setSelection(quantity.toString().length)
                }else textGoodsStock.text?.clear()
            }
            // The callback receives the name currently typed in the field, not the item's stored
            // name.
            constUpdateImg.click {
                //修改产品图片
                constUpdateImgCallBack.invoke(textGoodsName.text.toString(), holder.adapterPosition)
            }
            // Price text is turned back into cents before reporting, so the owner always receives
            // the same unit that sPrice stores.
            textGoodsPrice.doAfterTextChanged {
                // adapterPosition is read when the text changes, not at bind time, so it follows
                // later moves and is RecyclerView.NO_POSITION if the row is no longer in the
                // adapter.
                goodsPriceListener(DecimalUtils.toCents(it.toString()), holder.adapterPosition)
            }
            textGoodsName.doAfterTextChanged {
                textGoodsNameListener(it.toString(), holder.adapterPosition)
            }
            textGoodsCode.doAfterTextChanged{
                textGoodsCodeListener(it.toString(), holder.adapterPosition)
            }
            textGoodsStock.doAfterTextChanged {
                textGoodsStockListener(it.toString(), holder.adapterPosition)
            }

            // The cursor hidden during binding becomes visible again only after the field is
            // tapped.
            textGoodsPrice.click {
                textGoodsPrice.isCursorVisible = true
            }
            textGoodsStock.click {
                textGoodsStock.isCursorVisible = true
            }
            textGoodsName.click {
                textGoodsName.isCursorVisible = true
            }
            textGoodsCode.click {
                textGoodsCode.isCursorVisible = true
            }
            // A focus change that ClickRateLimiter reports as too fast is dropped whether focus is
            // being gained or lost, so the owner is not told about it.
            textGoodsCode.setOnFocusChangeListener { v, hasFocus ->
                //防快速点击事件
                if (ClickRateLimiter.isFastClick()) return@setOnFocusChangeListener
                textGoodsCodeFocusChange(hasFocus, holder.adapterPosition)
            }
            // Only the Done action on the barcode field is forwarded, with the current barcode
            // text.
            textGoodsCode.setOnEditorActionListener { v, actionId, event ->
                onGoodsCodeEditorAction(actionId, textGoodsCode.text.toString(), holder.adapterPosition)
            }
            textGoodsName.setOnEditorActionListener { v, actionId, event ->
                clearFocusOnDone(actionId, textGoodsName)
            }
            textGoodsPrice.setOnEditorActionListener { v, actionId, event ->
                clearFocusOnDone(actionId, textGoodsPrice)
            }
            textGoodsStock.setOnEditorActionListener { v, actionId, event ->
                clearFocusOnDone(actionId, textGoodsStock)
            }
            // Tapping the row background removes focus from all four inputs.
            root.click {
                textGoodsPrice.clearFocus()
                textGoodsName.clearFocus()
                textGoodsCode.clearFocus()
                textGoodsStock.clearFocus()
            }
        }
    }

    /**
     * Attaches data binding to the row view once, when the holder is created, so holder.getBinding
     * in convert finds it.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * Returning true consumes the Done action; any other action returns false and is left to the
     * default editor handling.
     */
    private fun onGoodsCodeEditorAction(
        actionId: Int, content: String, position: Int
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            goodsCodeEditorAction(content, position)
            return true
        }
        return false
    }

    /**
     * Shared by the name, price and stock fields: Done only clears focus and is consumed, other
     * actions fall through.
     */
    private fun clearFocusOnDone(actionId: Int, editText: FromCheckEditText): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
            return true
        } else {
            return false
        }
    }

    @SuppressLint("NewApi")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only the first payload is read; later payloads in the same list are ignored.
        if(payloads.isNotEmpty()&&payloads[0].toString().isNotEmpty()){
            when((payloads[0] as BatchBindData).mark){
                "4"->{
                    // Unlike convert, this refresh sets stock visibility from excludingInventory
                    // alone, without checking AppConfig; a payload with no item stops here.
                    val mBatchAddGoodsList =(payloads[0] as BatchBindData).mBatchAddGoodsList?:return
                    holder.getView<View>(R.id.text_goods_stock).isVisible = !mBatchAddGoodsList.excludingInventory
                }
                "5"->{
                    // Mark 5 drops focus and hides the cursor on all four inputs of this row.
                    holder.getView<FromCheckEditText>(R.id.text_goods_price).clearFocus()
                    holder.getView<FromCheckEditText>(R.id.text_goods_price).isCursorVisible = false
                    holder.getView<FromCheckEditText>(R.id.text_goods_name).clearFocus()
                    holder.getView<FromCheckEditText>(R.id.text_goods_name).isCursorVisible = false
                    holder.getView<FromCheckEditText>(R.id.text_goods_code).clearFocus()
                    holder.getView<FromCheckEditText>(R.id.text_goods_code).isCursorVisible = false
                    holder.getView<FromCheckEditText>(R.id.text_goods_stock).clearFocus()
                    holder.getView<FromCheckEditText>(R.id.text_goods_stock).isCursorVisible = false
                }
                "6"->{
                    val mBatchAddGoodsList =(payloads[0] as BatchBindData).mBatchAddGoodsList?:return
                    // Mark 6 focuses the first missing required value: an empty name wins;
                    // otherwise a price of zero or less, for example a named item with sPrice 0,
                    // gets focus and the keyboard; if both are filled nothing changes.
                    if(mBatchAddGoodsList.goodsName.isNullOrEmpty()){
                        holder.getView<FromCheckEditText>(R.id.text_goods_name).apply {
                            requestFocus()
                            isCursorVisible = true
                            SoftInputUtils.showSoftInput(this,context)
                        }
                    } else{
                        if(mBatchAddGoodsList.sPrice<=0){
                            holder.getView<FromCheckEditText>(R.id.text_goods_price).apply {
                                requestFocus()
                                isCursorVisible = true
                                SoftInputUtils.showSoftInput(this,context)
                            }
                        }
                    }
                }
                "1"->{
                    // Mark 1 always moves focus and the keyboard to the barcode field.
                    holder.getView<FromCheckEditText>(R.id.text_goods_code).apply {
                        requestFocus()
                        isCursorVisible = true
                        SoftInputUtils.showSoftInput(this,context)
                    }
                }
            }
        }
    }
}
