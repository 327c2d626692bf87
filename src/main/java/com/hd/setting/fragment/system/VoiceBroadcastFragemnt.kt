/*
 * Shows a set of voice announcement switches and keeps each one in step with a boolean stored
 * through SpUtil. init reads every stored value into its switch, hides the two scan rows in retail
 * mode, and only then registers this fragment as the listener for all seven switches. After that,
 * onCheckedChanged works out which switch fired and writes its new state back under the same key.
 * Each switch therefore depends on its read key in init and its write key in onCheckedChanged
 * being identical strings.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.databinding.FragmentVoiceBroadcastBinding

/**
 * 语音播报设置
 */
class VoiceBroadcastFragemnt : TitleBaseFragment<FragmentVoiceBroadcastBinding>(),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Switch states are assigned before any listener is attached, so loading the stored values
     * never fires onCheckedChanged and never writes the same values back.
     */
    override fun init(viewDataBinding: FragmentVoiceBroadcastBinding, bundle: Bundle?) {
        //初始化switch 的选中状态
        viewDataBinding.newOrderPlaySwitch.isChecked = SpUtil.get("weAppCollect", true) as Boolean
        viewDataBinding.refundOrderPlaySwitch.isChecked = SpUtil.get("weAppRefund", true) as Boolean
        viewDataBinding.otherOrderPlaySwitch.isChecked =
            SpUtil.get("thirdPartyOrder", true) as Boolean
        viewDataBinding.missedOrderReminderSwitch.isChecked =
            SpUtil.get("missedOrderReminder", true) as Boolean
        viewDataBinding.subscribeOrderSwitch.isChecked =
            SpUtil.get("appointmentOrder", true) as Boolean
        viewDataBinding.scanAddOrderSwitch.isChecked =
            SpUtil.get("scan_add_orde", false) as Boolean
        viewDataBinding.scanPayOrderSwitch.isChecked =
            SpUtil.get("scan_pay_orde", false) as Boolean

        // Only the rows are hidden: the scan switches still get their stored values and listeners,
        // and their saved settings stay as they were.
        if (AppConfig.isRetailMode()) {
            //隐藏扫码点单和扫码付款功能
            viewDataBinding.scanAddOrderLayout.visibility = View.GONE
            viewDataBinding.scanPayOrderLayout.visibility = View.GONE
        }

        //初始化switch监听事件
        viewDataBinding.newOrderPlaySwitch.setOnCheckedChangeListener(this)
        viewDataBinding.refundOrderPlaySwitch.setOnCheckedChangeListener(this)
        viewDataBinding.otherOrderPlaySwitch.setOnCheckedChangeListener(this)
        viewDataBinding.missedOrderReminderSwitch.setOnCheckedChangeListener(this)
        viewDataBinding.subscribeOrderSwitch.setOnCheckedChangeListener(this)
        viewDataBinding.scanAddOrderSwitch.setOnCheckedChangeListener(this)
        viewDataBinding.scanPayOrderSwitch.setOnCheckedChangeListener(this)

    }

    override fun setContentView(): Int {
        return R.layout.fragment_voice_broadcast
    }

    override fun getTitle(): String {
        return ResourceUtils.getString(R.string.voice_broadcast)
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Branches match by comparing buttonView with the binding's views, so a null or
        // unrecognised view matches nothing and nothing is saved.
        when (buttonView) {
            viewDataBinding.newOrderPlaySwitch -> {
                //微信小程序下单语音播报
                SpUtil.put(context, "weAppCollect", isChecked)
            }
            viewDataBinding.refundOrderPlaySwitch -> {
                //退款订单语音播报
                SpUtil.put(context, "weAppRefund", isChecked)
            }
            viewDataBinding.otherOrderPlaySwitch -> {
                //第三发单语音播报
                SpUtil.put(context, "thirdPartyOrder", isChecked)
            }
            viewDataBinding.missedOrderReminderSwitch -> {
                //漏单语音合成
                SpUtil.put(context, "missedOrderReminder", isChecked)

            }
            viewDataBinding.subscribeOrderSwitch -> {
                //预约单语音播报
                SpUtil.put(context, "appointmentOrder", isChecked)

            }
            viewDataBinding.scanAddOrderSwitch -> {
                //扫码点单语音播报
                SpUtil.put(context, "scan_add_orde", isChecked)

            }
            viewDataBinding.scanPayOrderSwitch -> {
                //扫码付款语音播报
                SpUtil.put(context, "scan_pay_orde", isChecked)

            }
        }


    }

}
