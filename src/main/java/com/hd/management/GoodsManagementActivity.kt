/*
 * Hosts goods management screens in a navigation host, switching between the goods and gu qing
 * tabs from a header bar. Key events go first to a KeyEventListener among the nav host's current
 * fragments; back presses are swallowed. Leaving through finish turns off AsteriskConfig and posts
 * GoodsEditEvent(true) on EventBus. During init, intent extras can send the user straight into
 * goods editing after a one-second delay.
 */
package com.hd.management

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.GoodsEditEvent
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.widget.BaseActivity
import com.hd.management.constant.EditState
import com.hd.management.listener.KeyEventListener
import com.hd.management.databinding.ActivityGoodsManagementBinding
import com.hd.management.widget.AsteriskConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/goods_management/main")
class GoodsManagementActivity : BaseActivity<ActivityGoodsManagementBinding>(), View.OnClickListener {

    /**
     * Assigned in init; switchTab and the delayed launch rely on it being set.
     */
    private lateinit var navHostController: NavController
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The destinations live in the nav host's own fragment manager.
        supportFragmentManager.findFragmentById(R.id.goods_management_fragment)?.childFragmentManager?.fragments?.forEach {
            // The first listener found decides the outcome; any later fragments are never asked.
            if (it is KeyEventListener) {
                val isConsumed = it.onKeyEvent(event)
                return if (!isConsumed) {
                    super.dispatchKeyEvent(event)
                } else {
                    isConsumed
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onBackPressed() {
        // The back key is ignored on this screen
    }

    /**
     * Every exit path, including the home button, ends here, so the event is posted once per
     * finish.
     */
    override fun finish() {
        super.finish()
        AsteriskConfig.setEnabled(false)
        EventBus.getDefault().post(GoodsEditEvent(true))
    }

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped before any tab or exit logic runs.
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (v?.id) {
            R.id.home -> {
                AsteriskConfig.setEnabled(false)
                finish()
            }
            R.id.goods_management -> {
                switchTab(R.id.goods_management)
            }
            R.id.text_gu_qing -> {
                AsteriskConfig.setEnabled(false)
                switchTab(R.id.food_gu_qing)
            }
        }
    }

    /**
     * containerId doubles as the destination id in the nav graph.
     */
    private fun switchTab(containerId: Int) {
        if (containerId == R.id.goods_management) {
            viewDataBinding.guQingText.background = null
            viewDataBinding.storeNameView.setBackgroundResource(R.color.orange)
        } else if (containerId == R.id.food_gu_qing) {
            viewDataBinding.storeNameView.background = null
            viewDataBinding.guQingText.setBackgroundResource(R.color.orange)
        }
        // Throws if the controller has no current destination.
        val currentContainerId = navHostController.currentDestination?.id!!
        val previousGraph = navHostController.graph
        val previousNode = previousGraph.findNode(containerId)
        // Fails loudly when the id is not in the graph rather than navigating nowhere.
        requireNotNull(previousNode) { "No destination for $containerId was found in $previousGraph" }

        // Example: tapping goods_management while already on it gives equal ids, so navigate is
        // skipped and no duplicate back-stack entry is added.
        if (currentContainerId != previousNode.id) {
            navHostController.navigate(containerId)
        }
    }


    override fun setContentView(): Int {
        return R.layout.activity_goods_management
    }

    override fun init(viewDataBinding: ActivityGoodsManagementBinding, savedInstanceState: Bundle?) {
        viewDataBinding.storeNameView.setOnClickListener(this)
        viewDataBinding.guQingText.setOnClickListener(this)
        viewDataBinding.homeView.setOnClickListener(this)
        viewDataBinding.storeName = AppConfig.itemLabel
        viewDataBinding.guQingText.visibility = if (AppConfig.isGuQingHidden()) View.GONE else View.VISIBLE
        EditState.reset()
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.goods_management_fragment
        ) as NavHostFragment
        // Must come before the launch below, which navigates through this controller.
        navHostController = navHostFragment.navController
        lifecycleScope.launch {
            // Waits one second before reading the extras and navigating.
            delay(1000)
            // A missing extra yields -1, which never triggers navigation.
            val openType = intent.getIntExtra("openType", -1)
            val openScanCode = intent.getStringExtra("openScanCode")
            val bundle  = Bundle()
            // The scan code is added only when non-empty, so the edit screen sees no key
            // otherwise.
            if (!openScanCode.isNullOrEmpty()){
                bundle.putString("openScanCode",openScanCode)
            }
            // Only openType 1 opens goods editing; any other value stays on the start destination.
            if (openType == 1) {
                navHostController.navigate(R.id.action_goods_management_to_edit_goods,bundle)
            }
        }
    }
}
