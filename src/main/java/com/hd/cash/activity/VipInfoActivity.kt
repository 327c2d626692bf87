/*
 * Shows a member's profile screen: a header with avatar, level, balance and totals, and a
 * three-column grid of the member's custom fields. The activity gets its data from
 * VipInfoViewModel, asking it for two separate payloads when created. Each payload arrives through
 * its own LiveData and goes to a matching show method. So the header and the detail section fill
 * independently, in whichever order the results come back.
 */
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

class VipInfoActivity : BaseModelActivity<ActivityVipInfoBinding, VipInfoViewModel>() {

    /**
     * Created in init with an empty list. showDetailInfo later replaces its items, so init must
     * have run before any detail data arrives or the lateinit access throws.
     */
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
        // Three columns, so for example seven custom fields take three rows, the last holding a
        // single item.
        viewDataBinding.rvVipInfo.layoutManager = GridLayoutManager(this, 3)
        viewDataBinding.rvVipInfo.adapter = mAdapter
        viewDataBinding.ivBack.setOnClickListener { finish() }
    }

    private fun showBaseInfo(baseVipInfo: BaseVipInfo) {
        Glide.with(this).load(baseVipInfo.headImageUrl).placeholder(R.mipmap.icon_default_avatar).into(viewDataBinding.ivAvatar)
        viewDataBinding.tvVipLevel.text = baseVipInfo.levelIdentityName
        // The balance is converted to Long and formatted by DecimalUtils as an amount in cents.
        viewDataBinding.tvBalance.text = DecimalUtils.formatCents(baseVipInfo.balance.toLong(), true)
        viewDataBinding.tvCoupon.text = baseVipInfo.totalCoupons
        viewDataBinding.tvVipCard.text = baseVipInfo.totalMembercards
        viewDataBinding.tvServiceCount.text = baseVipInfo.totalTimesServices
        viewDataBinding.tvIntegration.text = baseVipInfo.bonus
    }

    private fun showDetailInfo(detailVipInfo: DetailVipInfo) {
        viewDataBinding.tvVipId.text = detailVipInfo.id
        viewDataBinding.tvPhone.text = detailVipInfo.mobile
        viewDataBinding.tvCreateTime.text = detailVipInfo.createTime
        // A null or empty list leaves the grid as it was, which on first load is the empty list
        // set in init.
        if (!detailVipInfo.customFields.isNullOrEmpty()) {
            mAdapter.setItems(detailVipInfo.customFields)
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
        super.onCreate(savedInstanceState)
        // Both requests start before the observers are attached. Each result is shown by its own
        // observer, so neither section waits for the other.
        mViewModel.getVipInfo()
        mViewModel.getVipDetailInfo()
        observeViewModel()
    }
}
