/*
 * Shows two mutually exclusive checkboxes that choose between scan and tap-select cashier modes
 * and stores the choice in AppConfig.isShowOrNotSetting (true for ckDx, false for ckSao). The
 * initial check state is read from that flag, and each box's listener then keeps the pair
 * exclusive and writes the flag back.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import android.view.View
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.databinding.FragmentCashSettingBinding

class CashSettingFragment : TitleBaseFragment<FragmentCashSettingBinding>() {

    override fun init(viewDataBinding: FragmentCashSettingBinding, savedInstanceState: Bundle?) {

        // Hidden outside the retail counter, where scanning goods applies.
        if (!AppConfig.isSimpleCashMode()){
            viewDataBinding.uiChange.visibility=View.GONE
            viewDataBinding.frame1.visibility=View.GONE
            viewDataBinding.frame2.visibility=View.GONE
        }

        // This runs before any listener is attached, so setting the initial check state does not
        // write back to AppConfig or disable either box.
        if (!AppConfig.isShowOrNotSetting) {
            viewDataBinding.uiChange.text = "扫码模式"
            viewDataBinding.ckDx.isChecked = false
            viewDataBinding.ckSao.isChecked = true
        } else {
            viewDataBinding.uiChange.text = "点选模式"
            viewDataBinding.ckDx.isChecked = true
            viewDataBinding.ckSao.isChecked = false
        }
        // When a box becomes checked it unchecks the other and disables itself, so the checked box
        // can't be unchecked by a tap. Only checking the other box clears it.
        viewDataBinding.ckDx.setOnCheckedChangeListener { checkBox, isChecked ->
             if (isChecked){
                 viewDataBinding.ckDx.isChecked = true
                 viewDataBinding.ckSao.isChecked = false
                 AppConfig.isShowOrNotSetting = true
                 checkBox.isClickable=false
                 checkBox.setEnabled(false)
             }else{
                 // Reached when the other box's listener sets this one's isChecked to false;
                 // re-enabling it lets the user switch back.
                 checkBox.isClickable=true
                 checkBox.setEnabled(true)
             }
         }
        // Mirrors the ckDx listener with the flag set to false. Each listener only sets isChecked
        // on its partner, so one toggle causes one nested callback and no loop.
        viewDataBinding.ckSao.setOnCheckedChangeListener{ checkBox, isChecked ->
             if (isChecked){
                 viewDataBinding.ckDx.isChecked = false
                 viewDataBinding.ckSao.isChecked = true
                 AppConfig.isShowOrNotSetting = false
                 checkBox.isClickable=false
                 checkBox.setEnabled(false)
             }else{
                 checkBox.isClickable=true
                 checkBox.setEnabled(true)
             }
         }


    }

    override fun getTitle() = ResourceUtils.getString(R.string.cashier_mode)
    override fun setContentView() = R.layout.fragment_cash_setting

}
