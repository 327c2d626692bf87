/*
 * Lets the user pick a merchant and then one of its stores from two dropdown popups, writes the
 * choice into AppConfig and the sub-screen shop info, then requests the pay configuration and
 * routes to a cashier screen. lazy() asks the view model for merchants, and every result comes
 * back through the LiveData observers registered in observeViewModel. Choosing a merchant clears
 * the store side, and choosing a store rewrites AppConfig and fires the logo and invoice requests.
 * Confirm needs both labels filled. The pay-config result starts MQTT, branches on merchant type
 * and records whether the store differs from the last session's.
 */
package com.hd.user.activity

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.AppConfig
import com.quarovo.base.CacheEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.dp2px
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.service.DeviceService
import com.quarovo.common.service.HeartbeatScheduler
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.hd.mqtt.mqtt.MqttManager3
import com.hd.subscreen.SubScreenManager
import com.hd.subscreen.bean.ShopInfo
import com.hd.user.R
import com.hd.user.adapter.MtchListAdapter
import com.hd.user.adapter.StoreListAdapter
import com.hd.user.api.response.CashType
import com.hd.user.api.response.Logo
import com.hd.user.api.response.MchtInfo
import com.hd.user.api.response.SelectMchtInfo
import com.hd.user.api.response.StoreInfo
import com.hd.user.databinding.ActivityMtchOrderBinding
import com.hd.user.viewmodel.MtchStoreViewModel
import com.hd.user.viewmodel.MchtEvent
import com.zyyoona7.popup.EasyPopup

import org.greenrobot.eventbus.EventBus

import tools.iboxpay.artisan.Env
import tools.iboxpay.artisan.logcat.Logcat
import tools.iboxpay.artisan.logcat.LogcatRun
import tools.iboxpay.artisan.tools.AppTools

/**
 * 门店选择页面
 */
@Route(path = "/user/Store")
class MtchStoreActivity : BaseModelActivity<ActivityMtchOrderBinding, MtchStoreViewModel>(),
    View.OnClickListener {

    /**
     * Marks that the merchant PopupWindow has been built; the first tap creates it, and later taps
     * reuse the same instance.
     */
    private var merchantPopupShown = false
    private var storePopupShown = false
    private val merchantListAdapter by lazy { MtchListAdapter() }
    private val storeListAdapter by lazy { StoreListAdapter() }
    private var merchantPopup: PopupWindow? = null
    private var storePopup: PopupWindow? = null
    private lateinit var easyPopup: EasyPopup
    /**
     * Inflated once on first use; the recycler below is looked up inside it, so init can attach
     * the adapter before any popup window exists.
     */
    private val merchantPopupContent by lazy {
        View.inflate(this, R.layout.dialog_popup_list, null)
    }
    private val storePopupContent by lazy {
        View.inflate(this, R.layout.dialog_popup_list1, null)
    }
    private val merchantRecycler by lazy { merchantPopupContent.findViewById<View>(R.id.rv) as RecyclerView }
    private val storeRecycler by lazy { storePopupContent.findViewById<View>(R.id.rv2) as RecyclerView }
    private lateinit var mTvReturnConfirm: AppCompatTextView
    override fun setContentView(): Int {
        return R.layout.activity_mtch_order
    }

    /**
     * Wires both recyclers to their adapters, the two dropdown triggers, the item clicks and the
     * confirm button, then registers the observers that deliver every view-model result.
     */
    override fun init(viewDataBinding: ActivityMtchOrderBinding, savedInstanceState: Bundle?) {
        merchantRecycler.layoutManager = LinearLayoutManager(this)
        merchantRecycler.adapter = merchantListAdapter
        storeRecycler.layoutManager = LinearLayoutManager(this)
        storeRecycler.adapter = storeListAdapter

        // Redrawing after showing makes the list reflect whatever items the adapter holds at that
        // moment.
        viewDataBinding.tvpop.throttleClick {
            showMerchantDropdown()
            merchantListAdapter.notifyDataSetChanged()
        }

        viewDataBinding.tvpop1.throttleClick {
            showStoreDropdown()
            storeListAdapter.notifyDataSetChanged()
        }

        merchantListAdapter.setItemClickListener(object : MtchListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A rapid repeat tap returns here before dismiss, so the popup stays open and
                // nothing is applied twice.
                if (ClickRateLimiter.isFastClick()) return
                applyMerchant(
                    merchantListAdapter.getItem(position).mchtNo.toString(),
                    merchantListAdapter.getItem(position).mchtName.toString()
                )
                merchantPopup?.dismiss()
            }
        })
        storeListAdapter.setItemClickListener(object : StoreListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (ClickRateLimiter.isFastClick()) return
                applyStore(
                    storeListAdapter.getItem(position).storeNo,
                    storeListAdapter.getItem(position).mchtNo.toString(),
                    storeListAdapter.getItem(position).name.toString()
                )
                storePopup?.dismiss()
            }
        })
        // The click reaches onClick, which maps this id to onConfirmClick.
        viewDataBinding.can1.throttleClickListener(this)
        observeViewModel()
        //初始化仪表信息
        DeviceService.start(application)
    }

    /**
     * The merchant list requested here arrives in renderMerchantList through mchtInfoLiveData.
     */
    override fun lazy(savedInstanceState: Bundle?) {
        mViewModel.getAllMchtInfo()

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.can1 -> onConfirmClick()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // easyPopup is assigned only once showPromptDialog has run, so the check avoids touching
        // an uninitialized lateinit.
        if (::easyPopup.isInitialized) {
            easyPopup.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open dropdown so it does not stay shown while the activity is paused.
        merchantPopup?.dismiss()
        storePopup?.dismiss()
    }

    /**
     * A null or empty list returns before clearing, so earlier items stay. One merchant is applied
     * at once with no arrow. With three merchants the arrow appears and the user must pick one.
     */
    private fun renderMerchantList(list: List<MchtInfo>?) {
        if (list.isNullOrEmpty()) return
        merchantListAdapter.clearItems()
        merchantListAdapter.addItemList(list)
        when (list.size) {
            1 -> applyMerchant(
                list.get(0).mchtNo ?: "",
                list.get(0).mchtName ?: ""
            )
            else -> showArrowDrawable(viewDataBinding.tvpop)

        }
    }

    /**
     * Only null returns early; an empty list still clears the adapter and, since size 0 falls to
     * else, shows the arrow. A single store is applied and then confirmed at once, so an account
     * with one merchant and one store reaches the pay-config request without a tap.
     */
    private fun renderStoreList(list: List<StoreInfo>?) {
        val storeList = list ?: return
        storeListAdapter.clearItems()
        storeListAdapter.addItemList(storeList)
        when (storeList.size) {
            1 -> {
                val storeInfo = storeList[0]
                applyStore(
                    storeInfo.storeNo,
                    storeInfo.mchtNo.toString(),
                    storeInfo.name.toString()
                )
                onConfirmClick()
            }
            else -> showArrowDrawable(viewDataBinding.tvpop1)
        }
    }

    private fun finishWithoutAnimation() {
        // Passing 0 for both animations suppresses the exit transition of the finish that follows.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * The logo URL is written only into an existing ShopInfo; when none exists, a new one gets the
     * store name and merchant type from AppConfig instead.
     */
    private fun updateShopLogo(logo: Logo?) {
        if (logo == null) return
        //店铺logo存入全局
        var shopInfo = SubScreenManager.getInstance().getDisplayState().getShopInfo()
        if (shopInfo == null) {
            shopInfo = ShopInfo()
            shopInfo.shopName = AppConfig.name
            shopInfo.shopType = AppConfig.mchtType
        } else {
            shopInfo.shopLogo = logo.logoUrl //设置店铺logo
        }
        SubScreenManager.getInstance().getDisplayState().setShopInfo(shopInfo)
    }

    /**
     * Returns silently on a failed result. With an empty config list it shows a toast and skips
     * the store comparison below. For type "1" the cash type is fetched and its result goes to
     * logAndNavigate("1"). Type "2" navigates directly. Any other type shows a toast, yet still
     * runs the store comparison.
     */
    private fun handlePayConfig(success: Boolean) {
        if (!success) return
        if (AppConfig.payConfigs.isNullOrEmpty()) {
            ToastUtils.showToast("获取收款配置失败")
            return
        }

        //判断商户类型
        when (AppConfig.mchtType) {
            "1" -> mViewModel.getCashType(AppConfig.mchtNo)
            "2" -> logAndNavigate("2")
            else -> ToastUtils.showToast("未升级类型")
        }
        // Example: last session stored "A" and AppConfig.storeNo is now "B", so the flag becomes
        // false, the cached order list is emptied and "B" is stored. An empty stored value counts
        // as the same store.
        val listStoreNo = SpUtil.get("listStoreNo", "") as String
        val storeNo = AppConfig.storeNo
        var isLastEqualStoreNo = true
        if (TextUtils.isEmpty(listStoreNo)) {
            SpUtil.put(this, "isLastEqualStoreNo", true)
        } else {
            if (listStoreNo == storeNo) {
                SpUtil.put(this, "isLastEqualStoreNo", true)
            } else {
                SpUtil.put(this, "isLastEqualStoreNo", false)
                isLastEqualStoreNo = false
            }
        }
        if (!isLastEqualStoreNo) {
            // Blanking this key means the order list cached for another store is not reused for
            // the new one.
            val sp = getSharedPreferences("my_sp", MODE_PRIVATE)
            sp.edit {
                putString("cache_get_order_list", "")
            }
        }
        SpUtil.put(this, "listStoreNo", storeNo)
    }

    private fun handleBizResult(event: MchtEvent) {
        when (event) {
            is MchtEvent.SelectSuccessEvent -> saveSelectedMcht(event.result)
            is MchtEvent.ErrorMessageEvent -> ToastUtils.showToastRes(R.string.error_message_check_vip_error)
            is MchtEvent.SmartStoreNotAvailableEvent -> {
                // ErrorLoginActivity is started with the event's type and user name, and this page
                // is finished so back navigation does not return to it.
                ErrorLoginActivity.start(this, event.eventType, event.username)
                finish()
            }
        }
    }

    /**
     * Stops the manager, then gives it the merchant and store now in AppConfig, and enables the
     * heartbeat. It runs on every pay-config result, including a failed one, because it is called
     * before handlePayConfig.
     */
    private fun initMqtt() {
        val mqttManager = MqttManager3.getInstance()
        mqttManager.stop()
        mqttManager.setMerchantInfo(AppConfig.mchtNo, AppConfig.storeNo)
        HeartbeatScheduler.enable(application)
    }

    /**
     * Clearing the store label and list keeps confirm blocked until a store is picked again.
     */
    private fun applyMerchant(mchtNo: String, mchtName: String) {
        viewDataBinding.tvpop1.text = ""

        //清空门店下拉数据
        storeListAdapter.clearItems()

        // The result comes back as MchtEvent.SelectSuccessEvent, which saveSelectedMcht stores.
        mViewModel.selectMcht(mchtNo)
        AppConfig.mchtNoName = mchtName
        viewDataBinding.tvpop.text = mchtName
        // Logging is rebuilt per merchant. The device id is the model joined to the merchant
        // number, so model "X1" with merchant "100" gives "X1_100".
        Logcat.with()
            .setEnv(Env.PROD)
            .setAppId(packageName)
            .setDeviceId(AppTools.getAppInfo(this).model + "_" + mchtNo)
            .setMerchantId(mchtNo)
            .setBuildVersion(AppTools.getAppInfo(this).systemVersion)
            .setAppVersion(AppTools.getAppInfo(this).versionName)
            .build()

    }

    /**
     * A null result is ignored. Each field goes through toString before AppConfig.saveMchtSession
     * stores it.
     */
    private fun saveSelectedMcht(info: SelectMchtInfo?) {
        info ?: return
        AppConfig.saveMchtSession(
            info.selectMchtBizType.toString(),
            info.userId.toString(),
            info.userName.toString()
        )
    }

    private fun observeViewModel() {
        observeData(mViewModel.logoLiveData,this) { updateShopLogo(it) }
        observeData(mViewModel.mchtInfoLiveData,this) { renderMerchantList(it) }
        observeData(mViewModel.storeInfoLiveData,this) { renderStoreList(it) }
        // Only the cash-type path passes a CashType; type "2" reaches logAndNavigate from
        // handlePayConfig without one.
        observeData(mViewModel.cashTypeLiveData,this) { logAndNavigate("1", it) }
        observeData(mViewModel.invoicesSettingLiveData,this) {
            // Only the string "1" yields true; any other value, or a null setting, stores false.
            SpUtil.put(this, "isExistTaxConfig", it?.existTaxConfig == "1")
        }
        observeData(mViewModel.payConfigResult,this) {
            initMqtt()
            handlePayConfig(it)
        }
        observeData(mViewModel.eventLiveData,this) { handleBizResult(it) }
    }

    /**
     * 显示下拉图标
     */
    private fun showArrowDrawable(mView: TextView) {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // intrinsic minimum size first; without them the icon would not be drawn.
        val drawable = getDrawable(R.mipmap.icon_check_down)
        if (drawable != null) {
            drawable.setBounds(Rect(0, 0, drawable.minimumWidth, drawable.minimumHeight))
            mView.setCompoundDrawables(null, null, drawable, null)
        }
    }

    /**
     * Any earlier prompt is dismissed before replacement. The popup is 480dp wide and half the
     * display height. With outside touch off and the close icon hidden, the back button is the
     * only way out, and it finishes the activity.
     */
    private fun showPromptDialog() {
        if (::easyPopup.isInitialized) easyPopup.dismiss()
        easyPopup = EasyPopup.create()
            .setContentView(
                this,
                R.layout.dialog_prompt_layout,
                dp2px(480F),
                windowManager.defaultDisplay.height / 2
            )
            .setBackgroundDimEnable(false)
            .setFocusAndOutsideEnable(false)
            .setOnViewListener { view, _ ->
                mTvReturnConfirm = view.findViewById<AppCompatTextView>(R.id.tv_return_confirm)!!
                // The return button is styled orange with white text here instead of in the
                // layout.
                mTvReturnConfirm.setBackgroundColor(ResourceUtils.getColor(R.color.orange))
                mTvReturnConfirm.setTextColor(ResourceUtils.getColor(R.color.white))
                // The title puts the merchant name from AppConfig between two string resources.
                view.findViewById<AppCompatTextView>(R.id.tv_prompt_title)!!.text =
                    getString(R.string.inventory_title_left) + AppConfig.mchtNoName + getString(
                        R.string.inventory_title_right
                    )
                view.findViewById<AppCompatTextView>(R.id.tv_prompt_content)!!.text =
                    getString(R.string.inventory_content)
                mTvReturnConfirm.text = getString(R.string.back)
                view.findViewById<AppCompatImageView>(R.id.img_prompt_close)!!.visibility = View.GONE
                mTvReturnConfirm.setOnClickListener {
                    onReturnConfirmClick(it)
                }
            }.apply()
        easyPopup.showAtAnchorView(viewDataBinding.login, 2, 0, 0, 30)
    }


    private fun onReturnConfirmClick(view: View?) {
        finish()
    }

    /**
     * The popup width is the anchor's width on the first tap; later layout changes to tvpop do not
     * resize it.
     */
    private fun showMerchantDropdown() {
        if (!merchantPopupShown) {
            merchantPopup =
                PopupWindow(merchantPopupContent, viewDataBinding.tvpop.width, WRAP_CONTENT)
            // A background drawable together with outside-touchable lets a tap outside the window
            // dismiss it.
            merchantPopup?.setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            merchantPopup?.setOutsideTouchable(true)
            merchantPopupShown = true
        }
        merchantPopup?.showAsDropDown(viewDataBinding.tvpop)
    }

    /**
     * Mirrors showMerchantDropdown for the store list, anchored to and sized from tvpop1.
     */
    private fun showStoreDropdown() {
        if (!storePopupShown) {
            storePopup =
                PopupWindow(storePopupContent, viewDataBinding.tvpop1.width, WRAP_CONTENT)
            storePopup?.setBackgroundDrawable(resources.getDrawable(R.color.transparent))
            storePopup?.setOutsideTouchable(true)
            storePopupShown = true
        }
        storePopup?.showAsDropDown(viewDataBinding.tvpop1)
    }

    @SuppressLint("SetTextI18n")
    private fun onConfirmClick() {
        // Both labels empty means nothing was applied. applyMerchant blanks tvpop1, so changing
        // merchant blocks confirm until a store is chosen.
        if (viewDataBinding.tvpop.text == "") {
            ToastUtils.showToast("请选择商户")
            return
        }
        if (viewDataBinding.tvpop1.text == "") {
            ToastUtils.showToast("请选择门店")
            return
        }

        // 非正式商户，弹出警告框
        if (AppConfig.mchtType == "0") {
            showPromptDialog()
            return
        }
        // 更新门店数据
        mViewModel.updateErpStatus(1)
        // The pay-config result reaches initMqtt and handlePayConfig through payConfigResult.
        mViewModel.getPayConfig(AppConfig.mchtNo, AppConfig.storeNo)

    }

    /**
     * Writes the chosen store into AppConfig, requests its logo and invoice settings, and replaces
     * the sub-screen ShopInfo, which has no logo until updateShopLogo runs.
     */
    private fun applyStore(storeNo: String, mchtNo: String, storeName: String) {
        // Compared before AppConfig.storeNo is overwritten below; doing the assignment first would
        // make this always false.
        val isChangeStore = storeNo != AppConfig.storeNo
        if (isChangeStore) {
            // Only a real store change clears the remark template and posts CacheEvent for other
            // listeners.
            AppConfig.orderRemarkTemplate = ""
            EventBus.getDefault().post(CacheEvent())
        }
        AppConfig.isChangeStore = isChangeStore

        //切换门店关闭指令操作
        AppConfig.setIndicatorOpen(false)
        AppConfig.storeNo = storeNo
        AppConfig.mchtNo = mchtNo
        AppConfig.name = storeName

        mViewModel.getLogo(storeNo)
        //获取发票配置
        mViewModel.getInvoicesSetting(mchtNo, storeNo)
        val shopInfo = ShopInfo()
        shopInfo.shopName = storeName
        shopInfo.shopType = AppConfig.mchtType
        // A fresh ShopInfo replaces the current one, so a logo set for the previous store is not
        // carried over.
        SubScreenManager.getInstance().getDisplayState().setShopInfo(shopInfo)
        viewDataBinding.tvpop1.text = storeName


    }

    /**
     * The log runs before AppConfig.cashType is updated, so it records the previous cash type.
     * Permissions are requested on both paths.
     */
    private fun logAndNavigate(type: String, cashType: CashType? = null) {
        LogcatRun.with()
            .logW(
                *arrayOf(
                    "mchtNo:", AppConfig.mchtNo,
                    "mchtName", AppConfig.mchtNoName,
                    "storeNo", AppConfig.storeNo,
                    "storeName", AppConfig.name,
                    "mchType", AppConfig.mchtType,
                    "cashType", AppConfig.cashType
                )
            )
        //获取权限信息
        mViewModel.getUserPermissions()
        // Type "2" navigates without finishing this page. Type "1" needs a CashType: "0" opens
        // Cash, "1" opens Table, and both finish this page. Any other value stores the cash type
        // but does not navigate.
        when (type) {
            "2" -> RouteNavigator.navigateWith("/cash/Cash") {}
            "1" -> {
                if (cashType == null) return
                AppConfig.cashType = cashType.cashType.toString()
                when (cashType.cashType.toString()) {
                    "0" -> RouteNavigator.navigateAndFinish(this, "/cash/Cash") {}
                    "1" -> RouteNavigator.navigateAndFinish(this, "/cash/Table") {}
                }
            }
        }
    }


}
