/*
 * Opens the statements screen, which is registered under a router path. Its init wires the home
 * view so a click opens a cashier page picked by the app's mode flags.
 */
package com.hd.statements

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.router.RouteNavigator
import com.quarovo.common.widget.BaseActivity
import com.hd.statements.databinding.ActivityStatementsBinding

@Route(path = "/statements/Chart")
class StatementsActivity : BaseActivity<ActivityStatementsBinding>() {

    private fun onCashClick(view: View) {
        //跳转到对应的收银页面
        if (AppConfig.isCashMode()) RouteNavigator.navigate("/cash/Cash")
        if (AppConfig.isTableMode()) RouteNavigator.navigate("/cash/Table")
        if (AppConfig.isSimpleCashMode()) RouteNavigator.navigate("/cash/Cash")
    }


    override fun setContentView() = R.layout.activity_statements

    override fun init(viewDataBinding: ActivityStatementsBinding, bundle: Bundle?) {
        viewDataBinding.home.setOnClickListener { onCashClick(it) }

    }


}
