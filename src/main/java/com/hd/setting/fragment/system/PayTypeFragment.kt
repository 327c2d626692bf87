/*
 * Lists the merchant's payment configurations and lets the user add, edit, disable or set a
 * default one. Every edit callback saves the target row's position and new PayConfig in fields,
 * then asks the view model to update. When updateResult arrives, commitPayConfig writes the saved
 * config into AppConfig.payConfigs and the adapter, or redraws the old row if the update failed.
 * Loading and adding both refill the whole list from AppConfig.payConfigs.
 */
package com.hd.setting.fragment.system

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.PayConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.setting.R
import com.hd.setting.adapter.PayConfigAdapter
import com.hd.setting.databinding.FragmentPayTypeBinding
import com.hd.setting.menugoods.PayTypeDialog
import com.hd.setting.viewmodel.PayTypeViewModel
import java.util.ArrayList

class PayTypeFragment : TitleBaseFragment<FragmentPayTypeBinding>(), View.OnClickListener, PayTypeDialog.PayTypeListener, PayConfigAdapter.PayConfigListener {
    /**
     * Row index of the update in flight. It is read back by commitPayConfig, so only one update
     * should be pending at a time.
     */
    var position = 0
    private val rv_pay_config get() = viewDataBinding.rvPayConfig
    private val tv_add get() = viewDataBinding.tvAdd
    /**
     * Set only by onDefaultSelected. It tells commitPayConfig to clear the old default first, and
     * it is reset after every result.
     */
    var defaultPending = false

    lateinit var mAdapter: PayConfigAdapter
    lateinit var mViewModel: PayTypeViewModel
    /**
     * Must be assigned by one of the callbacks before updateResult is handled.
     */
    lateinit var mUpdatePayConfig: PayConfig

    override fun init(viewDataBinding: FragmentPayTypeBinding, savedInstanceState: Bundle?) {
        mViewModel = ViewModelProvider(this).get(PayTypeViewModel::class.java)
        // Starts empty and is filled from AppConfig.payConfigs once getPayConfig reports
        // success.
        mAdapter = PayConfigAdapter(requireContext(), ArrayList())
        mAdapter.mListener = this
        rv_pay_config.layoutManager = LinearLayoutManager(requireContext())
        rv_pay_config.adapter = mAdapter
        tv_add.throttleClickListener(this)

        mViewModel.getPayConfig(AppConfig.mchtNo, AppConfig.storeNo)

        observeViewModel()
    }

    override fun getTitle() = ResourceUtils.getString(R.string.payment_method)

    override fun setContentView() = R.layout.fragment_pay_type

    private fun observeViewModel() {
        mViewModel.addSuccess.observeData(this) {
            reloadPayConfigs(it)
        }

        mViewModel.payConfigResult.observeData(this) {
            reloadPayConfigs(it)
        }

        mViewModel.updateResult.observeData(this) {
            commitPayConfig(it)
        }
    }

    /**
     * A false result leaves the current list as it is.
     */
    private fun reloadPayConfigs(success: Boolean) {
        if (success) {
            mAdapter.updateList(AppConfig.payConfigs)
        }
    }

    private fun commitPayConfig(success: Boolean) {
        if (success) {
            if (defaultPending) {
                // Clears wtDefault on the adapter's selectedPosition row before the new config is
                // written. If both indexes are the same row, the write that follows overwrites
                // this change.
                AppConfig.payConfigs[mAdapter.selectedPosition].wtDefault = "0"
                mAdapter.updateItem(AppConfig.payConfigs[mAdapter.selectedPosition], mAdapter.selectedPosition)
            }
            AppConfig.payConfigs[position] = mUpdatePayConfig
            mAdapter.updateItem(mUpdatePayConfig, position)
        } else {
            // On failure the row is rebound from unchanged data, which undoes any toggle the user
            // already saw.
            mAdapter.notifyItemChanged(position)
        }
        defaultPending = false
    }


    /**
     * This is the dialog's save path. Like the two callbacks below it, the list changes only after
     * the server result.
     */
    override fun onPayTypeUpdated(payConfig: PayConfig, position: Int) {
        this.position = position
        this.mUpdatePayConfig = payConfig
        mViewModel.updatePayType(payConfig)
    }

    override fun onEdit(payConfig: PayConfig, position: Int) {
        PayTypeDialog(requireContext(), payConfig, position).apply {
            mListener = this@PayTypeFragment
        }.show()
    }

    override fun onDefaultSelected(payConfig: PayConfig, position: Int) {
        defaultPending = true
        this.position = position
        this.mUpdatePayConfig = payConfig
        mViewModel.updatePayType(mUpdatePayConfig)
    }

    override fun onWtDisableChanged(payConfig: PayConfig, position: Int) {
        this.position = position
        this.mUpdatePayConfig = payConfig
        mViewModel.updatePayType(mUpdatePayConfig)
    }

    override fun onPayTypeAdded(typeName: String) {
        mViewModel.addPayType(typeName)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_add -> {
                // Adding is capped at six configs. With six present, the toast is shown and no
                // dialog opens.
                if (AppConfig.payConfigs.size < 6) {
                    PayTypeDialog(requireContext()).apply {
                        mListener = this@PayTypeFragment
                    }.show()
                } else {
                    ToastUtils.showToast(R.string.setting_pay_type_out_of_limit)
                }
            }
        }

    }
}
