/*
 * Shows the not-available page for one user: start() packs a VipErrorType and the user name into
 * the Intent, and init() copies them into the ErrorViewModel's observable fields before handing
 * the model to the layout binding, which fills the text views from those fields. The back view
 * only finishes this screen.
 */
package com.hd.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.quarovo.common.widget.BaseModelActivity
import com.hd.user.R
import com.hd.user.databinding.ActivityErrorLoginBinding
import com.hd.user.viewmodel.ErrorViewModel
import com.hd.user.viewmodel.VipErrorType

/**
 * 智慧门店不可用提示页面：未开通或已到期时说明原因，返回后回到登录页
 */
class ErrorLoginActivity : BaseModelActivity<ActivityErrorLoginBinding, ErrorViewModel>() {

    override fun setContentView(): Int = R.layout.activity_error_login

    override fun init(viewDataBinding: ActivityErrorLoginBinding, bundle: Bundle?) {
        // A missing extra gives null, which the nullable cast to VipErrorType? accepts.
        mViewModel.errorType.set(intent.getSerializableExtra(EXTRA_ERROR_TYPE) as VipErrorType?)
        mViewModel.errorMessage.set(intent.getStringExtra(EXTRA_USER_NAME))
        viewDataBinding.vm = mViewModel
        viewDataBinding.back.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_ERROR_TYPE = "error_type"
        private const val EXTRA_USER_NAME = "user_name"

        fun start(context: Context, errorType: VipErrorType, userName: String) {
            context.startActivity(
                Intent(context, ErrorLoginActivity::class.java)
                    .putExtra(EXTRA_ERROR_TYPE, errorType)
                    .putExtra(EXTRA_USER_NAME, userName)
            )
        }
    }
}
