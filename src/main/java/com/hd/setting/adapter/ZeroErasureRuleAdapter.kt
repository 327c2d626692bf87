/*
 * Lists zero-erasure rules as radio-style rows. The row whose currentlySelected flag is set is
 * highlighted, and every row shows its title and example text.
 */
package com.hd.setting.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.utils.ResourceUtils
import com.hd.setting.R
import com.hd.setting.bean.ZeroErasureRule

class ZeroErasureRuleAdapter :
    BaseQuickAdapter<ZeroErasureRule, BaseViewHolder>(R.layout.zero_erasure_rule_item) {
    override fun convert(holder: BaseViewHolder, item: ZeroErasureRule) {
        // Both branches set the background and the check image, so a recycled row never keeps the
        // previous rule's highlight.
        if (item.currentlySelected) {
            val constRounding = holder.getView<ConstraintLayout>(R.id.const_rounding)
            constRounding.setBackground(ResourceUtils.getDrawable(R.drawable.radion_but_bg_focus))
            val imgRounding = holder.getView<AppCompatImageView>(R.id.img_rounding)
            imgRounding.setVisibility(View.VISIBLE)
        } else {
            val constRounding = holder.getView<ConstraintLayout>(R.id.const_rounding)
            constRounding.setBackground(ResourceUtils.getDrawable(R.drawable.radion_but_bg_not_focus))
            val imgRounding = holder.getView<AppCompatImageView>(R.id.img_rounding)
            imgRounding.setVisibility(View.GONE)
        }
        // Selection is read only during binding, so whoever changes currentlySelected must also
        // notify the adapter before the rows restyle.
        holder.setText(R.id.tv_rounding, item.zeroRuleTitle)
        holder.setText(R.id.tv_rounding_example, item.zeroRuleContext)
    }
}
