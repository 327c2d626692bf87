/*
 * Shows a single button that starts the ArtisanRun checkout flow for the hosting activity and logs
 * an analytics event for the tap.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import android.view.View
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.databinding.FragmentOtherSettingBinding
import com.umeng.analytics.MobclickAgent
import tools.iboxpay.artisan.ArtisanRun

class OtherSettingFragment : TitleBaseFragment<FragmentOtherSettingBinding>(), View.OnClickListener {
    override fun getTitle() = ResourceUtils.getString(R.string.other_string)

    override fun init(viewDataBinding: FragmentOtherSettingBinding, savedInstanceState: Bundle?) {
        // The click is throttled, so fast repeated taps don't start checkout more than once.
        viewDataBinding.checkReportBtn.throttleClickListener(this)
    }

    override fun setContentView() = R.layout.fragment_other_setting

    override fun onClick(v: View?) {
        when (v?.id) {
            //首先执行此方法checkout
            R.id.check_report_btn -> {
                // Checkout runs first and the analytics event is sent only after it.
                ArtisanRun.with(activity).checkout()
                MobclickAgent.onEvent(activity,"artsian_setting")

            }
        }
    }
}
