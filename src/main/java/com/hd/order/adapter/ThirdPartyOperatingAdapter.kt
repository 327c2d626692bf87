/*
 * Renders order action buttons. convert maps each item's butName to a label, a background drawable
 * and a text color, then applies all three to tv_third_btn. cancel, receipt and cancelTakeaway get
 * the gray drawable with black text. Every other name, known or not, gets the orange drawable with
 * white text.
 */
package com.hd.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.ResourceUtils
import com.hd.order.R
import com.hd.order.api.response.ThirdOrderOperBut
import kotlin.properties.Delegates

class ThirdPartyOperatingAdapter : BaseQuickAdapter<ThirdOrderOperBut, BaseViewHolder>(R.layout.third_party_operating_item) {

    /**
     * These fields keep the current bound item's values. An unknown butName shows its own name
     * with the orange style.
     */
    private lateinit var realName: String
    /**
     * Holds a drawable resource id despite its name; it is handed straight to
     * setBackgroundResource.
     */
    private var backGroundColor: Int by Delegates.notNull()
    /**
     * Holds a color resource id, not a color value; it is resolved only when applied.
     */
    private var textColor: Int by Delegates.notNull()

    /**
     * Every branch assigns all three shared fields before the setters read them, so no value from
     * a previously bound row carries over.
     */
    override fun convert(holder: BaseViewHolder, item: ThirdOrderOperBut) {

        when (item.butName) {
            "callTakeWay" -> {
                realName ="呼叫配送"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "againTakeaway" -> {
                realName ="重新配送"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "addTip" -> {
                realName ="增加小费"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "cancel" -> {
                realName ="取消订单"
                backGroundColor = R.drawable.gray_shape_solid1dp
                textColor= R.color.text_black
            }
            "recallTakeWay" -> {
                realName ="重新发起配送"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "arrived" -> {
                realName ="确认送达"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "agreeCancel" -> {
                // Status 16 picks the first label and any other status picks the second;
                // refuseCancel follows the same rule.
                realName=if(item.status==16) "同意取消" else "同意退单"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite

            }
            "changeSelfTakeaway" -> {
                realName ="转自配送"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "confirm" -> {
                realName = "确认接单"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }
            "preparationMealComplete" -> {
                realName ="拣货完成"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite

            }
            "receipt" -> {
                realName ="补打小票"
                backGroundColor = R.drawable.gray_shape_solid1dp
                textColor= R.color.text_black
            }
            "refuseCancel" -> {
                realName=if(item.status==16)"拒绝取消" else "拒绝退单"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite

            }
            "deliver" -> {
                realName ="自配送发货"
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite

            }
            "cancelTakeaway" -> {
                realName ="取消配送"
                backGroundColor = R.drawable.gray_shape_solid1dp
                textColor= R.color.text_black

            }
            else->{
                // A null butName gives an empty label.
                realName = item.butName ?: ""
                backGroundColor = R.drawable.orange_shape_corners2dp
                textColor= R.color.colorWhite
            }

        }
        holder.setText(R.id.tv_third_btn,realName)
        holder.setBackgroundResource(R.id.tv_third_btn,backGroundColor)
        // The resource id is turned into an actual color through ResourceUtils.getColor before it
        // is set.
        holder.setTextColor(R.id.tv_third_btn, ResourceUtils.getColor(textColor))

    }
}
