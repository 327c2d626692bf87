/*
 * Runs the cashier counter. Goods reach a single cart from keyboard-wedge scans, the search popup,
 * the category fragment, the spec popup and the uncoded-goods popup, and most of these paths end
 * in addToCart, which merges or appends a line and then redraws totals through refreshCart. The
 * cart is the list of one of two adapters, chosen once in init by the scan flag, and cartItems is
 * the way to reach it. Results from CashViewModel arrive through the LiveData observers set up in
 * observeViewModel, which open dialogs, fill the shared member cache or navigate away. Companion
 * functions take the activity and let code outside the class read, set or forward to its private
 * members; refund mode, hung orders and paying are started from onClick.
 */
package com.hd.cash.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarovo.base.AppConfig
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.hd.cash.GetGoodCache
import com.hd.cash.R
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.adapter.ClickModeAdapter
import com.hd.cash.adapter.ScanGoodsListAdapter
import com.hd.cash.api.response.AttributesList
import com.hd.cash.api.response.GoodsSearchResult
import com.hd.cash.api.response.GoodsSpecPrice
import com.hd.cash.api.response.Records
import com.hd.cash.api.response.SpecIdlist
import com.hd.cash.bean.GetGood
import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.bean.Shopping
import com.hd.cash.bean.VIPResult
import com.hd.cash.databinding.ActivityCashBinding
import com.hd.cash.databinding.DialogToolsBinding
import com.hd.cash.dialog.GuideSelectData
import com.hd.cash.dialog.GuideSelectDialog
import com.hd.cash.dialog.GuideSelectListener
import com.hd.cash.fragment.GoodsClickFragment
import com.hd.cash.message.MessagePopup
import com.hd.cash.message.SearchPopup
import com.hd.cash.message.SellSpecPopup
import com.hd.cash.message.UncodedGoodsPopup
import com.hd.cash.subscreen.GoodsPushHelper
import com.hd.cash.viewmodel.CashViewModel
import com.hd.cash.viewmodel.DialogHolder
import com.hd.cash.widget.dialog.CodeInputDialog
import com.hd.cash.widget.dialog.DiningTypeDialog
import com.hd.cash.widget.dialog.RefundDetailDialog
import com.hd.cash.widget.dialog.RefundStatusDialog
import com.hd.statements.StatementsActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 收银台：扫码、搜索、点选加购，规格与属性，无码商品，改单，退货，挂单取单，导购，堂食外带，去结算。
 * Retail (mchtType "2") in 扫码模式 lists the goods of a scanner; in 点选模式 (the 收银模式 setting), like
 * counter and table service, it picks them by category. The extras are set by CashActivity$$ARouter$$Autowired.
 */
@Route(path = "/cash/Cash")
class CashActivity : BaseModelActivity<ActivityCashBinding, CashViewModel>(), View.OnClickListener {

    /**
     * Static functions that take the activity as their first argument, so helpers outside the
     * class can reach its private fields and methods.
     */
    companion object {
        /** The view model, for the forwarders of the popups. */
        @JvmStatic
        fun peekViewModel(activity: CashActivity): CashViewModel = activity.mViewModel

        @JvmStatic
        fun isGoodsSearched(activity: CashActivity): Boolean = activity.goodsSearched

        /** Reloads the goods of the category shown. */
        @JvmStatic
        fun onRefreshRequest(activity: CashActivity) {
            // Cleared so the list shown counts as the category's again rather than a search hit.
            activity.goodsSearched = false
            activity.goodsFragment?.refreshCurrentCategory()
        }

        /** Totals, buttons and the customer display follow the cart. */
        @JvmStatic
        fun forwardRefresh(activity: CashActivity) = activity.refreshCart()

        @JvmStatic
        fun onContentDialogClosed(activity: CashActivity) {
            // A dismissed confirmation leaves the mode as it was; only the flag raised by
            // askRefundSwitch is dropped.
            activity.pendingRefundSwitch = false
        }

        /** The confirmed switch into or out of refund mode empties the cart first. */
        @JvmStatic
        fun onContentDialogSubmitted(activity: CashActivity) {
            // The cart is emptied either way. Only when askRefundSwitch raised the flag is
            // refundMode flipped as well, and setRefundMode lowers the flag again.
            if (activity.pendingRefundSwitch) {
                activity.clearCart()
                activity.setRefundMode(!activity.refundMode)
            } else {
                activity.clearCart()
            }
        }

        @JvmStatic
        fun onSearchRecords(activity: CashActivity, records: GoodsSearchResult.Records) {
            // Set before the record is added, so isGoodsSearched reports true until
            // onRefreshRequest clears it.
            activity.goodsSearched = true
            activity.addSearchRecord(records)
        }

        @JvmStatic
        fun setMessageCount(activity: CashActivity, count: Int) {
            activity.messageCount = count
        }

        @JvmStatic
        fun refreshAfterCountChange(activity: CashActivity) = activity.showMessageCount()

        /** The attributes picked in the spec popup are dropped when it closes. */
        @JvmStatic
        fun resetAttributesFor(activity: CashActivity) {
            // Cleared in place because showSpecPopup hands this same list to every SellSpecPopup
            // it creates.
            activity.attributesList.clear()
            activity.specPopup = null
        }

        @JvmStatic
        fun setPendingIndex(activity: CashActivity, index: Int) {
            activity.pendingIndex = index
        }

        /** Opens the uncoded goods popup: a new line (true) or the remark of the pending line (false). */
        @JvmStatic
        fun showUncodedPopup(activity: CashActivity, uncoded: Boolean) = activity.showUncodedPopup(uncoded)

        @JvmStatic
        fun applyRefundMode(activity: CashActivity, refund: Boolean, confirm: Boolean) {
            // With goods in the cart, the change waits for the confirmation dialog. With confirm
            // false or an empty cart, it applies at once.
            if (confirm && activity.cartItems().isNotEmpty()) {
                activity.askRefundSwitch()
            } else {
                activity.setRefundMode(refund)
            }
        }

        /** Back to selling from refund mode. */
        @JvmStatic
        fun leaveRefundMode(activity: CashActivity, visible: Boolean) {
            // With an empty cart and visible true, this calls setRefundMode(false) and returns to
            // selling. With a filled cart it asks first, and the confirmation flips the current
            // mode instead of using visible.
            if (activity.cartItems().isNotEmpty()) {
                activity.askRefundSwitch()
            } else {
                activity.setRefundMode(!visible)
            }
        }

        @JvmStatic
        fun forwardRecords(activity: CashActivity, records: Records) = activity.addClickRecord(records)

        @JvmStatic
        fun peekClickModeAdapter(activity: CashActivity): ClickModeAdapter = activity.clickModeAdapter

        @JvmStatic
        fun getPendingIndex(activity: CashActivity): Int = activity.pendingIndex

        /** A spec changed in the popup: its price is asked for. */
        @JvmStatic
        fun applySkuList(activity: CashActivity, list: ArrayList<SpecIdlist>) {
            // Nothing is asked when no spec popup template is set. A template without an id is
            // looked up as 0.
            activity.specTemplate?.let { activity.mViewModel.getGoodsSpecPrice(it.id ?: 0L, list) }
        }

        /** An uncoded line: name and price in yuan. */
        @JvmStatic
        fun bridgeAddGoods(activity: CashActivity, name: String, price: String) = activity.addUncodedGoods(name, price)
    }

    // 桌台流水号
    var serialNo: String = ""

    // 就餐人数
    var peopleNum: String = ""

    // 桌台号
    var tableNo: String = ""

    // 桌台区域
    var tableAreaName: String = ""

    // 首次开台
    var firstOpenTable: Boolean = false

    // 开台时间
    var diningTime: String = ""

    // 桌台已点数量
    var tableItemCount: Int = 0

    // 支付完成后回到收银台
    var initPage: Boolean = false

    // 检查挂单
    var checkSuspendOrder: Boolean = false

    // 换桌
    var exchangeTable: String = ""

    /**
     * Both adapters are always built and bound; cartItems decides by scan whose list is the cart.
     */
    private val clickModeAdapter by lazy { ClickModeAdapter(this, ModeResetConsumer(this)) }
    private val scanAdapter by lazy { ScanGoodsListAdapter(this, ScanGoodsListAdapter.TYPE_SCAN) }
    private var goodsFragment: GoodsClickFragment? = null
    private var scanner: KeyboardScanner? = null
    private var searchPopup: SearchPopup? = null
    private var specPopup: SellSpecPopup? = null
    private var messagePopup: MessagePopup? = null
    private var guideDialog: GuideSelectDialog? = null
    private var toolsDialog: Dialog? = null

    // 规格商品：弹窗所选属性、所选规格的价格
    private val attributesList = arrayListOf<AttributesList>()
    /**
     * Set by showSpecPopup and read by buySpec and applySkuList. specPrice and specAttr hold the
     * view model's answers for this template and are reset whenever a popup opens.
     */
    private var specTemplate: Shopping? = null
    private var specPrice: GoodsSpecPrice? = null
    private var specAttr: com.hd.cash.api.response.GoodsSpecAttr? = null

    // 扫码模式 (scanned goods list) or 点选模式, as the 收银模式 setting was when this counter opened
    private var scan = false
    private var goodsSearched = false
    private var messageCount = 0
    /**
     * Row of the click-mode list whose remark the uncoded popup edits when it is opened with
     * uncoded false.
     */
    private var pendingIndex = 0
    private var refundMode = false
    /**
     * The amount confirmed in the refund detail dialog, kept until the status result arrives so
     * the success message can show it.
     */
    private var refundCents = 0L
    /**
     * Raised by askRefundSwitch and lowered by onContentDialogClosed or setRefundMode. It tells
     * onContentDialogSubmitted that the confirmation was for a mode switch.
     */
    private var pendingRefundSwitch = false

    // 用餐方式：0 堂食 1 外带
    private var dineWay = "0"
    /**
     * Plate number restored from a hung order and saved with the next one; it is passed to the pay
     * screen as PlateNum.
     */
    private var plateNum = ""

    override fun setContentView(): Int = R.layout.activity_cash

    override fun init(viewDataBinding: ActivityCashBinding, bundle: Bundle?) {
        viewDataBinding.viewModel = mViewModel
        // the bound mode title and icon first, then showDineWay's, which follow the counter's mode
        viewDataBinding.executePendingBindings()
        // Runs before refreshCart at the end of init pushes this screen's cart to the customer
        // display.
        if (initPage) {
            // Back from a payment: no member and no guide carry over to the next sale.
            ShopCalcGoodsCache.shopCalcGoods = null
            DialogHolder.clearDialog()
            GoodsPushHelper.getInstance().clear()
        }
        // Read only once. The setting at this moment fixes the cart adapter, the search bar shown
        // and whether the category fragment exists, for the life of this activity.
        scan = mViewModel.isTakeoutMode()
        viewDataBinding.storeNameText.text = AppConfig.name
        viewDataBinding.searchLayout.isVisible = !scan
        viewDataBinding.searchScanLayout.isVisible = scan
        viewDataBinding.tableBackText.isVisible = AppConfig.isTableMode()
        viewDataBinding.guideLayout.isVisible = !AppConfig.isTableMode()
        viewDataBinding.tablePayLayout.isVisible = AppConfig.isTableMode()
        // In other modes the table labels are emptied rather than hidden.
        viewDataBinding.tableCodeText.text = if (AppConfig.isTableMode()) "$tableAreaName $tableNo" else ""
        viewDataBinding.tablePeopleText.text = if (AppConfig.isTableMode()) "${peopleNum}人" else ""
        viewDataBinding.getOrderText1.isVisible = !AppConfig.isTableMode()
        viewDataBinding.getOrderPayOrder.isVisible = !AppConfig.isTableMode()
        showDineWay()

        viewDataBinding.goodsList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.goodsList.adapter = clickModeAdapter
        clickModeAdapter.setListener(object : ClickModeAdapter.OnCartChangedListener {
            override fun onCartChanged() = refreshCart()
        })
        viewDataBinding.scanList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.scanList.adapter = scanAdapter
        scanAdapter.changeListener = object : ScanGoodsListAdapter.OnDataChangeListener {
            override fun onDataChanged() = refreshCart()
        }
        // The category fragment is created only in click mode. In scan mode goodsFragment stays
        // null, so the refresh calls made through it do nothing. commitNow attaches the fragment
        // before init goes on.
        if (!scan) {
            val fragment = GoodsClickFragment(RecordConsumer(this))
            goodsFragment = fragment
            supportFragmentManager.beginTransaction().replace(R.id.goodsLl, fragment).commitNow()
        }

        // Routes the taps of each listed view to onClick.
        listOf(
            viewDataBinding.searchLayout, viewDataBinding.searchScanLayout, viewDataBinding.vipInputScanText,
            viewDataBinding.vipInputText, viewDataBinding.guideLayout, viewDataBinding.clearGuideIcon,
            viewDataBinding.scanModeTextTwo, viewDataBinding.scanModeGoodsText, viewDataBinding.takeoutModeText,
            viewDataBinding.refundBackText, viewDataBinding.shopDeleteText, viewDataBinding.deleteText,
            viewDataBinding.noCodeGoodsText, viewDataBinding.pendingOrderText, viewDataBinding.getOrderText1,
            viewDataBinding.settleAccountsText, viewDataBinding.getOrderPayOrder, viewDataBinding.tablePayOrderText,
            viewDataBinding.tableBackText, viewDataBinding.messBarLayout, viewDataBinding.toolsLayout,
            viewDataBinding.cashLayout
        ).forEach { it.throttleClick(this) }

        // Created before any key is dispatched; dispatchKeyEvent feeds it keys, and it reports
        // codes to onScanCode.
        scanner = KeyboardScanner { code -> onScanCode(code) }
        observeViewModel()
        // Draws the counts, totals and pending-button text for the cart as it is at start.
        refreshCart()
    }

    override fun lazy(bundle: Bundle?) {
        mViewModel.loadUserInfo()
        mViewModel.loadMsgCount(1)
        // A table opened just now starts with the goods it must order.
        if (AppConfig.isTableMode() && firstOpenTable) {
            val must = arrayListOf<Shopping>()
            // queryNeededGoods fills must, and the callback then passes each entry through
            // addToCart. Required goods therefore merge and take minimum quantities like any other
            // goods.
            mViewModel.queryNeededGoods(serialNo, must) {
                must.forEach { addToCart(it) }
            }
        }
    }

    private fun observeViewModel() {
        // Scan lookups arrive here; a null value adds nothing.
        observeData(mViewModel.shoppingItem, this) { shopping: Shopping? ->
            shopping?.let { addToCart(it) }
        }
        observeData(mViewModel.searchResult, this) { result: com.hd.cash.api.response.GoodsSearchResult? ->
            searchPopup?.showResult(result)
        }
        observeData(mViewModel.goodsSpecAttr, this) { attr: com.hd.cash.api.response.GoodsSpecAttr ->
            specAttr = attr
            specPopup?.setGoodsSpecAttr(attr)
        }
        observeData(mViewModel.goodsSpecPrice, this) { price: GoodsSpecPrice ->
            specPrice = price
            specPopup?.apply {
                // The last argument tells the popup whether a member is known (1) or not (0),
                // taken from the member cache.
                setGoodsInfo(price.price ?: 0L, price.vipPrice, if (ShopCalcGoodsCache.shopCalcGoods != null) 1 else 0)
                // 估清 (clearStatus 1) can't be bought.
                setBuyState(price.clearStatus != 1, false)
                // Falls back to -1 when no template is set, the same value the record mappers use
                // when a minimum is missing.
                setMinCount(specTemplate?.minSellQuantity ?: -1)
            }
        }
        observeData(mViewModel.guides, this) { list: List<GuideSelectData> ->
            guideDialog?.setGuideList(list)
        }
        observeData(mViewModel.preVerifyResult2, this) { result: com.hd.cash.api.response.PreVerifyResult ->
            onPreVerified(result)
        }
        // Only an available member leads further: the mobile number typed in the dialog starts a
        // price calculation for the current cart. The other two results only show a hint.
        observeData(mViewModel.vipResult, this) { result: VIPResult ->
            when (result) {
                is VIPResult.VIPAvailable -> CodeInputDialog(this, CodeInputDialog.TYPE_VIP, { mobile ->
                    mViewModel.calcShopGoods(buildSkuList(), customerMobile = mobile)
                }).show()
                is VIPResult.VIPNotAvailable -> showHint(ResourceUtils.getString(R.string.err_not_vip_member))
                is VIPResult.VIPExpired -> showHint(ResourceUtils.getString(R.string.err_vip_expired))
            }
        }
        observeData(mViewModel.calcResult, this) { resp: com.hd.cash.api.response.ShopCalcGoodsResp ->
            // The member found is kept for the lines' member prices and for the pay screen.
            ShopCalcGoodsCache.shopCalcGoods = resp
            // Both lists are redrawn so their lines pick up the cache just set.
            clickModeAdapter.notifyDataSetChanged()
            scanAdapter.notifyDataSetChanged()
            refreshCart()
        }
        observeData(mViewModel.statusResult, this) { status: com.quarovo.base.api.response.StatusResponse<Any> ->
            val dialog = RefundStatusDialog(this, if (status.state == "SUCCESS") 1 else 0)
            dialog.setListener(object : RefundStatusDialog.Listener {
                override fun onSuccessContinueRefGoods() = dialog.dismiss()
                // Either button closes the dialog; only 返回收银 also leaves refund mode.
                override fun onSuccessReturnCashier() {
                    dialog.dismiss()
                    setRefundMode(false)
                }
                override fun onErrorContinueRefGoods() = dialog.dismiss()
                override fun onErrorReturnCashier() {
                    dialog.dismiss()
                    setRefundMode(false)
                }
            })
            dialog.show()
            // Only a successful refund empties the cart; after a failure the goods stay for
            // another try. The amount shown is refundCents from the detail dialog and is not
            // recalculated.
            if (status.state == "SUCCESS") {
                clearCart()
                dialog.showSuccess(ResourceUtils.getString(R.string.refund_successfully),
                    "退款金额：¥" + DecimalUtils.centsToYuan(refundCents), "返回收银", "继续退货")
            } else {
                dialog.showFailure(ResourceUtils.getString(R.string.refund_failed),
                    status.response?.errorDesc ?: ResourceUtils.getString(R.string.net_error), "返回收银", "继续退货")
            }
        }
        // Once dishes are added to a table, this screen ends: the cart is emptied and the table
        // screen opens.
        observeData(mViewModel.dishResult, this) { _: com.hd.cash.api.response.DishResp ->
            clearCart()
            backToTable()
        }
        observeData(mViewModel.userInfo, this) { info: com.hd.cash.api.response.UserInfo ->
            viewDataBinding.nameText.text = info.userName ?: ""
            viewDataBinding.statusText.text = info.selectMchtRoleName ?: ""
        }
        observeData(mViewModel.msgCount, this) { count: com.hd.cash.api.response.MsgResult.MsgCountBean ->
            messageCount = count.totalMsgNum
            showMessageCount()
        }
        observeData(mViewModel.msgResult, this) { result: com.hd.cash.api.response.MsgResult ->
            messagePopup?.bindResult(result)
        }
    }

    /**
     * A keyboard-wedge scanner types the code and Enter; keys go to the scanner unless a text field
     * has the focus. Back keeps its meaning.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Every key except Back is consumed while no EditText has focus, including keys that are
        // not part of a scan, so super never receives them.
        if (event.keyCode != KeyEvent.KEYCODE_BACK && currentFocus !is EditText) {
            scanner?.onKeyEvent(event)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private fun onScanCode(code: String) {
        // Blank codes are dropped; any other code loses its surrounding whitespace before the
        // lookup.
        if (code.isBlank()) return
        mViewModel.getGoodsByScan(code.trim())
    }

    // ---- the cart

    private fun cartItems(): ArrayList<Shopping> =
        if (scan) scanAdapter.getItems() else clickModeAdapter.getItems()

    /**
     * A line of the same goods, spec and attributes adds to its count (up to 999); a new line
     * starts at the minimum sell quantity.
     */
    private fun addToCart(shopping: Shopping) {
        val items = cartItems()
        // A merge needs a non-empty sku code, equal attribute ids (null counts as empty), no
        // remark and no line discount. Uncoded goods carry an empty sku code, so each of them gets
        // its own line.
        val same = items.indexOfFirst {
            !shopping.skuCode.isNullOrEmpty() && it.skuCode == shopping.skuCode &&
                    it.attrIds.orEmpty() == shopping.attrIds.orEmpty() && it.remark.isNullOrEmpty() && it.discountPrice == 0L
        }
        // A goodNum of 0 or less on the incoming goods counts as one.
        val add = if (shopping.goodNum > 0) shopping.goodNum else 1
        if (same >= 0) {
            val line = items[same]
            // A full line refuses the add with a toast and skips the refresh. Otherwise the sum is
            // capped, so 998 plus 5 gives 999.
            if (line.goodNum >= 999) {
                ToastUtils.showToast(getString(R.string.add_limit))
                return
            }
            line.goodNum = minOf(999, line.goodNum + add)
            notifyCart()
        } else {
            // Outside retail mode, the minimum sell quantity raises the first count: a minimum of
            // 3 with 1 added gives 3. A minimum of -1 never applies. Retail lines start at the
            // added count.
            shopping.goodNum = if (!AppConfig.isRetailMode() && shopping.minSellQuantity > add) shopping.minSellQuantity else add
            items.add(shopping)
            notifyCart()
        }
        refreshCart()
    }

    /**
     * Notifies both adapters without checking scan, so it serves either mode.
     */
    private fun notifyCart() {
        clickModeAdapter.notifyDataSetChanged()
        scanAdapter.notifyDataSetChanged()
    }

    private fun clearCart() {
        cartItems().clear()
        notifyCart()
        // The member result is dropped along with the goods it was calculated for.
        ShopCalcGoodsCache.shopCalcGoods = null
        refreshCart()
    }

    /** Counts, totals, the pending-order button and the customer display. */
    private fun refreshCart() {
        val items = cartItems()
        var count = 0
        var total = 0L
        items.forEach {
            count += it.goodNum
            // Each line adds (current price + attribute surcharges − line discount) × count, all
            // in cents. For example, 1200 + 300 − 100 at count 2 adds 2800.
            total += (it.currentPrice + it.attrPrices - it.discountPrice) * it.goodNum
        }
        val amount = "¥" + DecimalUtils.centsToYuan(total)
        viewDataBinding.goodsNumText.text = "共${count}件"
        viewDataBinding.getOrderPriceText.text = amount
        viewDataBinding.numSelectText.text = "共${count}件  $amount"
        viewDataBinding.tableTextOne.text = "共${count}件  $amount"
        viewDataBinding.scanNoDataIcon.isVisible = items.isEmpty()
        // The same button hangs the cart when it holds goods and takes a hung order back when it
        // is empty, matching hangOrTakeOrder.
        val pendingText = if (items.isEmpty()) "取单" else "挂单"
        viewDataBinding.pendingOrderText.text = pendingText
        viewDataBinding.getOrderText1.text = pendingText
        clickModeAdapter.setShoppingList(items)
        // Each refresh pushes the whole current list to the customer display.
        GoodsPushHelper.getInstance().pushShoppingList(items)
    }

    /** A goods picked by category: goods with specs or surcharged attributes open the spec popup. */
    private fun addClickRecord(records: Records) {
        // In refund mode, goods without a price string are ignored and no message is shown.
        if (refundMode && records.goodsPrice.isNullOrEmpty()) return
        val shopping = Shopping(
            id = records.goodsId.toLongOrNull(), goodsCode = records.goodsCode, goodsName = records.goodsName,
            imgUrl = records.imgUrl, isSingle = records.isSingle, skuCode = records.skuCode,
            goodsSpecs = records.goodsSpecs, goodsBarCode = records.goodsBarCode, specName = records.goodsSpecs,
            goodsPrice = records.goodsPrice, unit = records.unit, isDiscount = records.isDiscount,
            vipPrice = records.vipPrice, minSellQuantity = records.minSellQuantity ?: -1
        )
        // Checked after the line is built; unavailable goods only show a toast.
        if (!records.isAddable()) {
            ToastUtils.showToast(ResourceUtils.getString(R.string.good_not_available))
            return
        }
        // isSingle "0" or isAddPrice "1" sends the goods to the spec popup, and the line is added
        // later by buySpec. Other goods go straight to the cart.
        if (records.isSingle == "0" || records.isAddPrice == "1") {
            showSpecPopup(shopping, records.goodsBaseId ?: 0L)
        } else {
            addToCart(shopping)
        }
    }

    private fun addSearchRecord(records: GoodsSearchResult.Records) {
        // Unlike click records, search records are checked before mapping, the toast shows the
        // record's own status text, and no refund-mode price check is made.
        if (!records.isAddable) {
            ToastUtils.showToast(records.statusText)
            return
        }
        val shopping = Shopping(
            id = records.goodsId, goodsCode = records.goodsCode, goodsName = records.goodsName,
            imgUrl = records.imgUrl, titleImgUrl = records.titleImgUrl, isSingle = records.isSingle,
            skuCode = records.skuCode, goodsSpecs = records.goodsSpecs, goodsBarCode = records.goodsBarCode,
            specName = records.goodsSpecs, goodsPrice = records.sPrice?.toString() ?: "0", unit = records.unit,
            isDiscount = records.isDiscount, vipPrice = records.vipPrice, minSellQuantity = records.minSellQuantity ?: -1
        )
        if (records.isSingle == "0" || records.isAddPrice == "1") {
            showSpecPopup(shopping, records.goodsBaseId ?: 0L)
        } else {
            addToCart(shopping)
        }
    }

    private fun showSpecPopup(template: Shopping, goodsBaseId: Long) {
        // Resetting everything before the popup opens keeps answers for earlier goods from being
        // used by buySpec for these goods.
        attributesList.clear()
        specTemplate = template
        specPrice = null
        specAttr = null
        val popup = SellSpecPopup(this, attributesList, { buySpec() }, SpecListConsumer(this), LoadSpecsAction(this)).show()
        specPopup = popup
        // The template's price is shown until getGoodsSpecPrice answers and the goodsSpecPrice
        // observer replaces it.
        popup.setGoodsInfo(template.goodsOriginalPrice, template.vipPrice, if (ShopCalcGoodsCache.shopCalcGoods != null) 1 else 0)
        popup.setMinCount(template.minSellQuantity)
        popup.showAt(viewDataBinding.root, template.goodsName.orEmpty())
        // The spec groups and attributes come back through the goodsSpecAttr observer, which fills
        // specAttr and the popup.
        mViewModel.getGoodsSpec(template.id ?: 0L, goodsBaseId)
    }

    /**
     * The spec picked with its price and sku; the surcharges of the chosen attributes (a required
     * group comes with its first option chosen) are added per unit.
     */
    private fun buySpec() {
        // Nothing happens until the spec attributes have arrived, because specAttr is null before
        // that.
        val template = specTemplate ?: return
        val attr = specAttr ?: return
        // Goods with attributes but no spec groups sell as they are.
        val price = specPrice ?: if (attr.goodsSpecAttList.isNullOrEmpty())
            GoodsSpecPrice(template.goodsOriginalPrice, template.skuCode, template.specName, 0, template.vipPrice) else null
        // A price without a sku code means the spec choice is incomplete, and the popup stays
        // open.
        if (price == null || price.skuCode.isNullOrEmpty()) {
            ToastUtils.showToast("请选择规格")
            return
        }
        // Attribute names and ids are joined with "+" in the order they were picked, with ids
        // written as fatherId_attributesId, for example "3_7+4_9". The surcharges are summed into
        // attrPrices, and addToCart compares the joined ids when it merges lines.
        val shopping = Shopping(
            id = template.id, goodsCode = template.goodsCode, goodsName = template.goodsName,
            imgUrl = template.imgUrl, isSingle = template.isSingle, skuCode = price.skuCode,
            goodsSpecs = price.composeSpecName, goodsBarCode = template.goodsBarCode, specName = price.composeSpecName,
            attrNames = attributesList.joinToString("+") { it.attributesName.orEmpty() },
            attrIds = attributesList.joinToString("+") { "${it.fatherId}_${it.attributesId}" },
            attrPrices = attributesList.sumOf { it.attributesPrice },
            goodsPrice = (price.price ?: 0L).toString(), unit = template.unit, isDiscount = template.isDiscount,
            vipPrice = price.vipPrice, minSellQuantity = template.minSellQuantity
        )
        // The line is already built from attributesList, so the reset done when the popup closes
        // cannot change it.
        specPopup?.dismiss()
        addToCart(shopping)
    }

    private fun addUncodedGoods(name: String, price: String) {
        // The yuan text is converted to cents. A blank name takes the store's uncoded label, and
        // the empty sku code keeps each entry on its own line.
        addToCart(
            Shopping(
                goodsName = name.ifBlank { AppConfig.noCodeItemLabel }, goodsPrice = DecimalUtils.toCents(price).toString(),
                isSingle = "1", skuCode = "", goodNum = 1
            )
        )
    }

    private fun showUncodedPopup(uncoded: Boolean) {
        // The remark is read from the click-mode list at pendingIndex; an index outside the list
        // gives null.
        val remark = if (uncoded) null else clickModeAdapter.getItems().getOrNull(pendingIndex)?.remark
        UncodedGoodsPopup(this, UnCodeItemConsumer(this), RemarkEditConsumer(this))
            .createPopup(uncoded, remark)
            .showAt(viewDataBinding.root)
    }

    // ---- refund without a code

    private fun askRefundSwitch() {
        // Raised before the dialog is shown, so the submit handler knows this is a mode switch and
        // not a plain clear.
        pendingRefundSwitch = true
        val dialog = ContentDialog(this, ResourceUtils.getString(R.string.hint))
        dialog.setContentAdapter(TextContentAdapter("切换退货将清空购物车，是否继续？"))
        dialog.setFooterTypeWithTwoButton()
        dialog.setOnContentDialogEventListener(ContentDialogListener(this))
        dialog.showPopupWindow()
    }

    private fun setRefundMode(refund: Boolean) {
        refundMode = refund
        pendingRefundSwitch = false
        // Adapter mode 1 is refund and 0 is selling.
        clickModeAdapter.setMode(if (refund) 1 else 0)
        clickModeAdapter.notifyDataSetChanged()
        viewDataBinding.refundGoodsLayout.isVisible = refund
        viewDataBinding.refundBackText.isVisible = refund
        val payText = if (refund) "退款" else "结算"
        viewDataBinding.settleAccountsText.text = payText
        viewDataBinding.getOrderPayOrder.text = payText
        // Redraws the mode button, which reads 退出退货 in refund mode outside cash mode.
        showDineWay()
    }

    private fun showRefundDetail() {
        var count = 0
        var total = 0L
        cartItems().forEach {
            count += it.goodNum
            // Unlike refreshCart, line discounts are left out here: 1200 + 300 at count 2 gives
            // 3000 even when a discount is set.
            total += (it.currentPrice + it.attrPrices) * it.goodNum
        }
        val amount = DecimalUtils.centsToYuan(total)
        // The same amount fills all three amount fields. The cents confirmed in the dialog are
        // what is sent and later shown.
        val dialog = RefundDetailDialog(this, count, amount, amount, amount)
        dialog.setDetailsListener(object : RefundDetailDialog.OnRefundConfirmListener {
            override fun onRefundConfirm(cents: Long) {
                dialog.dismiss()
                refundCents = cents
                mViewModel.refundWithoutCode(cents, buildSkuList())
            }
        })
        dialog.show()
    }

    // ---- pay

    /** Lines as the calculation and the order take them; prices per unit in cents. */
    private fun buildSkuList(): ArrayList<GoodsSkuList> = cartItems().mapTo(arrayListOf()) {
        // goodsPrice is the current price plus surcharges and price is the original price plus
        // surcharges, both per unit. The line discount is passed separately, also per unit.
        GoodsSkuList(
            goodsName = it.goodsName, goodsSpec = it.specs, attrIds = it.attrIds, attrNames = it.attrNames,
            goodsSkuCode = it.skuCode, goodsNum = it.goodNum, goodsPrice = it.currentPrice + it.attrPrices,
            goodsDiscountAmount = it.discountPrice, remark = it.remark, isDiscount = it.isDiscount,
            vipPrice = it.vipPrice, price = it.goodsOriginalPrice + it.attrPrices
        )
    }

    private fun goToPay() {
        // An empty cart stops every branch, including refunds and tables.
        if (cartItems().isEmpty()) {
            ToastUtils.showToast("请先添加${AppConfig.itemLabel}")
            return
        }
        when {
            refundMode -> showRefundDetail()
            // A table with a serial number gets the dishes added to it instead of going to
            // payment; the dishResult observer then returns to the table screen.
            AppConfig.isTableMode() && serialNo.isNotEmpty() -> mViewModel.addDishes(cartItems(), serialNo, "$tableAreaName-$tableNo", peopleNum)
            else -> mViewModel.preVerifyGoods(buildSkuList(), null)
        }
    }

    /** Goods no longer for sale are marked and the order waits; otherwise the pay screen opens. */
    private fun onPreVerified(result: com.hd.cash.api.response.PreVerifyResult) {
        // Sku codes flagged by the server mark the matching lines with error type 1, and the pay
        // screen does not open.
        val invalid = result.checkGoodsSkuCodeList.mapNotNull { it.skuCode }.toSet()
        if (invalid.isNotEmpty()) {
            cartItems().forEach { if (it.skuCode in invalid) it.goodsErrorType = 1 }
            notifyCart()
            ToastUtils.showToast(ResourceUtils.getString(R.string.goods_has_expired))
            return
        }
        val list = buildSkuList()
        var price = 0L
        var discount = 0L
        list.forEach {
            // Totals for the pay screen; a null count counts as one. For example, price 1500 at
            // count 2 with a discount of 100 gives Price 3000 and SingleDiscountPrice 200.
            price += (it.goodsPrice ?: 0L) * (it.goodsNum ?: 1)
            discount += it.goodsDiscountAmount * (it.goodsNum ?: 1)
        }
        ARouter.getInstance().build("/cash/Pay")
            .withTransition(com.quarovo.base.R.anim.page_action_in, com.quarovo.base.R.anim.page_action_out)
            .withString("SkuList", Gson().toJson(list))
            .withLong("Price", price)
            .withLong("SingleDiscountPrice", discount)
            .withString("OrderNo", result.orderNo)
            .withString("PlateNum", plateNum)
            .withString("DineWay", dineWay)
            .withBoolean("NeedKitchenPrint", true)
            .navigation(this)
    }

    /** The pay flow finished: this screen gives way to the fresh one it opened. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only the FINISH message closes the screen; other messages are ignored.
        if (event.message == "FINISH") finish()
    }

    /** Goods management closed: the categories and their goods are loaded again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoodsEdited(event: com.quarovo.base.liveBus.GoodsEditEvent) {
        goodsFragment?.refreshGoods()
    }

    // ---- hang an order and take it back

    private fun hangOrTakeOrder() {
        val items = cartItems()
        val cache = GetGoodCache(this)
        if (items.isNotEmpty()) {
            // The new id is one more than the highest stored id, or 1 when nothing is stored.
            val orderId = (cache.loadGoods().maxOfOrNull { it.orderId } ?: 0) + 1
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
            // A copy of the list is saved because clearCart empties the live list right after.
            cache.addGood(GetGood(time, ArrayList(items), orderId, AppConfig.storeNo, plateNum))
            clearCart()
            ToastUtils.showToast("挂单成功")
        } else if (cache.countGoodsInStore() > 0) {
            GetOrderAct.start(this, 1, AppConfig.storeNo)
        } else {
            ToastUtils.showToast("暂无挂单")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picked order replaces the cart. Its goods are added as they were saved, without going
        // through addToCart's merging, its plate number is restored, and then CheckAndSubmitAction
        // runs.
        if (requestCode == GetOrderAct.REQUEST_FORM_ONE && resultCode == Activity.RESULT_OK) {
            val good = data?.getSerializableExtra(GetOrderAct.GET_GOOD_DATA) as? GetGood ?: return
            clearCart()
            cartItems().addAll(good.goods)
            plateNum = good.plateNumber.orEmpty()
            notifyCart()
            refreshCart()
            CheckAndSubmitAction(this).invoke()
        }
    }

    // ---- guide, dining way, member, messages, tools

    private fun showGuideDialog() {
        val dialog = GuideSelectDialog(this)
        guideDialog = dialog
        dialog.setOnGuideSelectListener(object : GuideSelectListener {
            override fun onSearch(query: String) = mViewModel.getGuideInfo(query)

            override fun onItemSelected(item: GuideSelectData) {
                // The guide is kept in DialogHolder, which init clears after a payment and
                // clearGuide clears on request.
                DialogHolder.dialog = item
                viewDataBinding.guideName.text = item.name
                viewDataBinding.clearGuideIcon.isVisible = true
            }
        })
        dialog.showPopupWindow()
        // An empty query loads the first list; later queries come from onSearch.
        mViewModel.getGuideInfo("")
    }

    private fun clearGuide() {
        DialogHolder.clearDialog()
        viewDataBinding.guideName.text = "导购"
        viewDataBinding.clearGuideIcon.isVisible = false
    }

    private fun showDineWay() {
        if (AppConfig.isCashMode()) {
            // In cash mode the button shows the dining way: 外带 for "1" and the dining text
            // otherwise. In other modes it shows the refund exit or the mode title.
            viewDataBinding.scanModeGoodsText.text = if (dineWay == "1") "外带" else ResourceUtils.getString(R.string.dining_str)
        } else {
            viewDataBinding.scanModeGoodsText.text = if (refundMode) "退出退货" else mViewModel.getModeTitle()
        }
        com.hd.cash.adapter.RefundDrawableBindings.setRefundOrDiningDrawable(viewDataBinding.scanModeGoodsText, AppConfig.isCashMode())
    }

    private fun showMessageCount() {
        // Hidden at zero; the text is set anyway so it is ready when the count rises.
        viewDataBinding.messageText.isVisible = messageCount > 0
        viewDataBinding.messageText.text = messageCount.toString()
    }

    private fun showHint(message: String) {
        val dialog = ContentDialog(this, ResourceUtils.getString(R.string.hint))
        dialog.setContentAdapter(TextContentAdapter(message))
        dialog.setOutSideDismiss(false)
        dialog.setFooterTypeWithOneButton()
        dialog.showPopupWindow()
    }

    private fun backToTable() {
        RouteNavigator.navigate("/cash/Table")
        finish()
    }

    private fun showToolsDialog() {
        val tools = DialogToolsBinding.inflate(layoutInflater)
        val dialog = Dialog(this, R.style.MyDialog)
        toolsDialog = dialog
        dialog.setContentView(tools.root)
        tools.storeName.text = AppConfig.name
        tools.name.text = viewDataBinding.nameText.text
        tools.status.text = viewDataBinding.statusText.text
        tools.toolsGoodsManagement.text = AppConfig.itemLabel + "管理"
        tools.noCodeTable.text = AppConfig.noCodeItemLabel
        // The uncoded entry in tools is offered only in click mode.
        tools.noCodeTable.isVisible = !scan
        tools.toolsStock.isVisible = AppConfig.isStockEnabled()
        tools.toolsCash.throttleClick { dialog.dismiss() }
        tools.noCodeTable.throttleClick {
            dialog.dismiss()
            showUncodedPopup(true)
        }
        tools.toolsOrder.throttleClick {
            dialog.dismiss()
            RouteNavigator.navigate("/order/Order")
        }
        tools.toolsStatements.throttleClick {
            dialog.dismiss()
            startActivity(Intent(this, StatementsActivity::class.java))
        }
        tools.toolsGoodsManagement.throttleClick {
            dialog.dismiss()
            RouteNavigator.navigate("/goods_management/main")
        }
        tools.toolsDuty.throttleClick {
            dialog.dismiss()
            RouteNavigator.navigate("/duty/Duty")
        }
        tools.toolsSetting.throttleClick {
            dialog.dismiss()
            RouteNavigator.navigate("/setting/Setting")
        }
        tools.toolsStock.throttleClick {
            dialog.dismiss()
            RouteNavigator.navigate("/stock/Stock")
        }
        tools.toolsAdmin.throttleClick {
            dialog.dismiss()
            ARouter.getInstance().build("/common/PreviewWeb")
                .withString("Key_ActivityTitle", ResourceUtils.getString(R.string.admin_backend))
                .withString("Key_ActivitySubTitle", "")
                .withString("Key_PreviewWebUrl", com.quarovo.base.api.NetConstant.MERCHANT_ADMIN)
                .navigation()
        }
        // The tools dialog is pinned to the top edge and stretched to full width.
        dialog.window?.let {
            it.setGravity(Gravity.TOP)
            val params = it.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        val b = viewDataBinding
        when (v) {
            b.searchLayout, b.searchScanLayout -> {
                // The search popup is created on the first tap and reused after that.
                val popup = searchPopup ?: SearchPopup(this, GoodsSearchForwarder(this), GoodsRecordConsumer(this)).create()
                searchPopup = popup
                popup.show(b.root)
            }
            b.vipInputScanText, b.vipInputText -> mViewModel.checkVIPInfo()
            b.guideLayout, b.scanModeTextTwo -> showGuideDialog()
            b.clearGuideIcon -> clearGuide()
            b.scanModeGoodsText -> {
                // In cash mode this button chooses the dining way; in other modes it switches into
                // or out of refund mode.
                if (AppConfig.isCashMode()) {
                    DiningTypeDialog(this) { pack ->
                        dineWay = if (pack) "1" else "0"
                        showDineWay()
                    }.show()
                } else {
                    ModeSwitchAction(if (refundMode) 1 else 0, this).invoke()
                }
            }
            b.takeoutModeText, b.refundBackText -> ModeSwitchAction(if (refundMode) 1 else 0, this).invoke()
            b.shopDeleteText, b.deleteText -> clearCart()
            b.noCodeGoodsText -> {
                // Retail asks only for a price through CodeInputDialog and names the line with the
                // uncoded label. Other modes open the uncoded popup.
                if (AppConfig.isRetailMode()) {
                    CodeInputDialog(this, CodeInputDialog.TYPE_GOODS, { price ->
                        bridgeAddGoods(this, AppConfig.noCodeItemLabel, price)
                    }).show()
                } else {
                    showUncodedPopup(true)
                }
            }
            b.pendingOrderText, b.getOrderText1 -> hangOrTakeOrder()
            b.settleAccountsText, b.getOrderPayOrder, b.tablePayOrderText -> goToPay()
            b.tableBackText -> backToTable()
            b.messBarLayout -> {
                // A new message popup is created on each tap; messagePopup keeps the latest one
                // for the msgResult observer.
                val popup = MessagePopup(this, TripleIntForwarder(this), IntStringForwarder(this), IntForwarder(this), IntModeForwarder(this)).show()
                messagePopup = popup
                popup.showAt(b.root)
            }
            b.toolsLayout -> showToolsDialog()
            b.cashLayout -> RouteNavigator.navigate("/duty/Duty")
        }
    }
}
