package com.hd.cash.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.hd.cash.R
import com.hd.cash.adapter.VipDetailInfoAdapter
import com.hd.cash.api.response.BaseVipInfo
import com.hd.cash.api.response.DetailVipInfo
import com.hd.cash.databinding.ActivityVipInfoBinding
import com.hd.cash.viewmodel.VipInfoViewModel
import kotlinx.android.synthetic.main.activity_vip_info.*

class VipInfoActivity : BaseModelActivity<ActivityVipInfoBinding, VipInfoViewModel>() {

    // Created empty in init and filled only when detail info with custom fields arrives.
    private lateinit var mAdapter: VipDetailInfoAdapter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipInfoActivity::class.java))
        }
    }

    override fun setContentView(): Int {
        return R.layout.activity_vip_info
    }

    override fun init(viewDataBinding: ActivityVipInfoBinding, bundle: Bundle?) {
        mAdapter = VipDetailInfoAdapter(this, ArrayList())
        // Custom fields are laid out three per row.
        rv_vip_info.layoutManager = GridLayoutManager(this, 3)
        rv_vip_info.adapter = mAdapter
        iv_back.setOnClickListener { finish() }
    }

    private fun showBaseInfo(baseVipInfo: BaseVipInfo) {
        Glide.with(this).load(baseVipInfo.headImageUrl).x0(R.mipmap.icon_default_avatar).into(iv_avatar)
        tv_vip_level.text = baseVipInfo.levelIdentityName
        // The balance goes through toLong() before formatting, so it must hold a whole number.
        tv_balance.text = DecimalUtils.formatCents(baseVipInfo.balance.toLong(), true)
        tv_coupon.text = baseVipInfo.totalCoupons
        tv_vip_card.text = baseVipInfo.totalMembercards
        tv_service_count.text = baseVipInfo.totalTimesServices
        tv_integration.text = baseVipInfo.bonus
    }

    private fun showDetailInfo(detailVipInfo: DetailVipInfo) {
        tv_vip_id.text = detailVipInfo.id
        tv_phone.text = detailVipInfo.mobile
        tv_create_time.text = detailVipInfo.createTime
        // A null or empty field list leaves the adapter's current items unchanged.
        if (!detailVipInfo.customFields.isNullOrEmpty()) {
            mAdapter.items = detailVipInfo.customFields
        }
    }

    private fun observeViewModel() {
        mViewModel.vipInfoLiveData.observeData(this) {
            showBaseInfo(it)
        }
        mViewModel.vipDetailLiveData.observeData(this) {
            showDetailInfo(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both loads start before the observers are attached. Results that arrive earlier reach
        // the views only if the live data hands its latest value to an observer added later.
        super.onCreate(savedInstanceState)
        mViewModel.loadVipInfo()
        mViewModel.loadVipDetailInfo()
        observeViewModel()
    }
}
