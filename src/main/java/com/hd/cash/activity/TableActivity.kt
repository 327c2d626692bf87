/*
 * Drives the table-service screen: a list of dining areas beside a five-column paged grid of the
 * chosen area's tables, with a message badge, a tools dialog and a scanner fed by key events.
 * Events go out through tableAction, the view model's dispatch, and results return through the
 * observers in observeViewModel. Refreshing the area list dispatches TableRefresh; areas arriving
 * in showMenus auto-refresh the grid, whose listener dispatches TableList for tableAreaId, and the
 * paging data then fills the grid. Tapping a table with no goods and 0 people asks for a head
 * count, checks it against the limit and opens the cash page; tapping a table with goods opens its
 * dishes page.
 */
package com.hd.cash.activity

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quarovo.base.AppConfig
import com.quarovo.base.recyclerview.adapter.PagerFooterAdapter
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.SpUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ScanCodeParser
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import com.quarovo.base.utils.setClickListener
import com.quarovo.base.utils.throttleClick
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.bean.OrderMessage
import com.quarovo.common.utils.ActivityCollector
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.hd.cash.R
import com.hd.cash.adapter.TableMenuListAdapter
import com.hd.cash.adapter.TablePagingAdapter
import com.hd.cash.api.request.OpenTableDTO
import com.hd.cash.api.response.TableMenu
import com.hd.cash.api.response.TablePage
import com.hd.cash.api.response.UserInfo
import com.hd.cash.ShopCalcGoodsCache
import com.hd.cash.databinding.ActivityTableBinding
import com.hd.cash.merchant.MerchantUrls
import com.hd.cash.message.MessagePopup
import com.hd.cash.ReceiverRegistry
import com.hd.cash.subscreen.GoodsPushHelper
import com.hd.cash.viewmodel.CashViewEvent
import com.hd.cash.viewmodel.TableEvent
import com.hd.cash.viewmodel.TableViewModel
import com.hd.cash.widget.dialog.CodeInputDialog
import com.hd.management.viewutil.ToastUtil
import com.hd.statements.StatementsActivity

import tools.iboxpay.artisan.ArtisanRun

/**
 * Reachable by this route path; initPage is filled from the launch extras by
 * TableActivity$$ARouter$$Autowired.
 */
@Route(path = "/cash/Table")
class TableActivity : BaseModelActivity<ActivityTableBinding, TableViewModel>(), View.OnClickListener {

    /**
     * Root view of the most recently opened tools dialog; null until showToolsDialog first runs,
     * and badge updates skip it while null.
     */
    private var toolsView: View? = null
    private var toolsDialog: Dialog? = null
    /**
     * Index of the selected area in menuAdapter; kept across area list reloads and reset to 0 by
     * showMenus when the new list is shorter.
     */
    var menuPosition = 0
    /**
     * Id of the area whose tables the grid refresh loads; set by an area click or by showMenus.
     */
    var tableAreaId: Long = 0
    /**
     * Last known unread message total, from msgCount or from the message popup's count callback;
     * drives both badges.
     */
    private var unreadCount = 0
    /**
     * Set when a head count is submitted, passed once to the cash page as FirstOpenTable, then
     * cleared in openCashPage.
     */
    private var firstOpenTable = false

    /**
     * Head count dialog kept so it can be dismissed once the count passes the limit check.
     */
    private var numberPlateDialog: Dialog? = null

    /**
     * A plain field so the route injector can assign it; when true, onRealResume clears
     * ShopCalcGoodsCache once and resets it.
     */
    @JvmField
    var initPage: Boolean = false

    /**
     * Null until lazy() runs, so key events before that are consumed without being scanned.
     */
    private var scanHelper: KeyboardScanner? = null
    /**
     * The view model's dispatch; assigned first in init, and any use before that throws.
     */
    private lateinit var tableAction: (CashViewEvent) -> Unit

    /**
     * Reused for every table opened: openTableRecord overwrites store, area, table and number, and
     * submitPeopleNum the head count.
     */
    private var openTableDto = OpenTableDTO()

    /**
     * Values of the last tapped table; tableNo is passed on to the cash page.
     */
    private var tableRecordId: String = ""
    private var tableNo: String = ""


    var selectedIndex = 1
    var selectedAreaId = ""
    var tableAreaName = ""
    var userName = ""
    var roleName = ""

    private val menuAdapter: TableMenuListAdapter by lazy { TableMenuListAdapter() }
    /**
     * Each tapped table record goes to openTableRecord.
     */
    private val pagingAdapter: TablePagingAdapter by lazy {
        TablePagingAdapter { records -> openTableRecord(records) }.apply {
            // A failed refresh ends both refresh indicators instead of leaving them spinning.
            addLoadStateListener { loadStates ->
                when (val refresh = loadStates.refresh) {
                    is LoadState.Loading -> {}
                    is LoadState.NotLoading -> {}
                    is LoadState.Error -> finishRefresh()
                }
            }
            // After each page update the no-data icon shows only when the grid has no items, and
            // the indicators end.
            addOnPagesUpdatedListener {
                viewDataBinding.scanNoDataIcon.visibility =
                    if (itemCount > 0) View.GONE else View.VISIBLE
                finishRefresh()
            }
        }
    }

    /**
     * Most guests allowed for the table being opened, from openNumberPlateInfo; null counts as 0
     * in the check.
     */
    private var peopleNumLimit: Int? = 0

    /**
     * Created and shown on first access; its callbacks forward message detail, read and read-all
     * events to the view model, and its count callback updates the badges.
     */
    private val tableHelper: MessagePopup by lazy {
        MessagePopup(
            this, { handleId, msgReason, msgType -> tableAction.invoke(
            CashViewEvent.MsgInfo(handleId, msgReason, msgType)
        ) }, { msgType, msgId -> tableAction.invoke(CashViewEvent.ReadMsg(msgType, msgId)) },
            { msgType -> tableAction.invoke(CashViewEvent.ReadAllMsg(msgType)) },
            { count ->
                unreadCount = count
                refreshMessageBadge()
            })
            .show()
    }

    /**
     * Registered in init and unregistered in onDestroy; each handled action refreshes either the
     * unread count or the area list, and other actions are ignored.
     */
    private val tableReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                "com.shuoyu.cash.MQTT_MST_ACTION" -> {
                    // Only the unread message count is requested here.
                    loadTables()
                }

                "com.shuoyu.cash.UPDATE_TABLE_INFO_ACTION" -> {
                    intent.getStringExtra("tableRecordId")
                    refreshTableList()
                }

                "com.shuoyu.cash.TABLE_ORDER_ACTION" -> {
                    val msg = intent.getStringExtra("msg")
                    if (!TextUtils.isEmpty(msg)) {
                        // A non-empty message is toasted before the list is refreshed.
                        ToastUtils.show(msg, true)
                    }
                    refreshTableList()
                }
            }
        }
    }


    /**
     * Updates the toolbar badge and, once a tools dialog exists, its badge too; a count of 0 or
     * less hides both.
     */
    private fun refreshMessageBadge() {
        if (unreadCount > 0) {
            toolsView?.findViewById<TextView>(R.id.message_tv)?.visibility = View.VISIBLE
            viewDataBinding.messageText.visibility = View.VISIBLE
            toolsView?.findViewById<TextView>(R.id.message_tv)?.text = unreadCount.toString()
            viewDataBinding.messageText.text = unreadCount.toString()
        } else {
            toolsView?.findViewById<TextView>(R.id.message_tv)?.visibility = View.GONE
            viewDataBinding.messageText.visibility = View.GONE
        }
    }

    /**
     * Asks the view model for the unread message count with argument 1; the msgCount observer then
     * updates the badges.
     */
    private fun loadTables() {
        mViewModel.loadMsgCount(1)
    }

    override fun setContentView(): Int {
        return R.layout.activity_table
    }

    /**
     * Consumes the back key so it does nothing on this screen; other keys are reported as not
     * handled.
     */
    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent?
    ): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }

            else -> false
        }
    }

    /**
     * Ends the refresh indicator of both the table grid and the area list; load-state, page-update
     * and refresh listeners all call it.
     */
    fun finishRefresh() {
        viewDataBinding.refreshLayout.finish()
        viewDataBinding.refreshLayoutTmenu.finish()
    }

    /**
     * Shows the tools dialog's marker when any message has message value 0; nothing here hides it
     * again.
     */
    private fun showToolMessages(messages: List<OrderMessage>) {
        messages.forEach {
            when (it.message) {
                0 -> {
                    toolsView?.findViewById<TextView>(R.id.tool_message)?.visibility =
                        View.VISIBLE
                }
                else -> {}
            }
        }
    }

    /**
     * Back goes through normal dispatch; every other key is fed to the scanner and reported
     * handled, so views and onKeyDown never see it.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (event.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                super.dispatchKeyEvent(event)
            }

            else -> {
                scanHelper?.onKeyEvent(event)
                true
            }
        }
    }

    /**
     * Wires the screen; tableAction must be assigned before anything below dispatches, and the
     * receiver registered here matches the unregister in onDestroy.
     */
    override fun init(
        viewDataBinding: ActivityTableBinding,
        savedInstanceState: Bundle?
    ) {
        tableAction = mViewModel.dispatch
        ActivityCollector.getInstance().add(this)

        ReceiverRegistry.register(this, tableReceiver)

        tableAction.invoke(CashViewEvent.BackEvent)

        // Vertical and horizontal dividers together draw lines between the grid's table cells.
        val decor1 = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        decor1.setDrawable(ContextCompat.getDrawable(this, R.drawable.table_divider)!!)

        val decor2 = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        decor2.setDrawable(ContextCompat.getDrawable(this, R.drawable.table_divider)!!)

        viewDataBinding.recyclerView2.addItemDecoration(decor1)
        viewDataBinding.recyclerView2.addItemDecoration(decor2)

        viewDataBinding.recyclerView3.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView3.adapter = menuAdapter

        viewDataBinding.recyclerView2.layoutManager = GridLayoutManager(this, 5)
        // The footer's retry calls back into the same paging adapter to reload a failed page.
        viewDataBinding.recyclerView2.adapter = pagingAdapter.withLoadStateFooter(PagerFooterAdapter(retry = { pagingAdapter.retry() }))

        viewDataBinding.tableNameText.text = AppConfig.name

        //观察刷新
        viewDataBinding.refreshLayout.addOnRefreshListener {
            // With no areas loaded there is nothing to fetch, so the indicator ends at once.
            if (menuAdapter.getItems().size == 0) {
                finishRefresh()
            } else if (!ClickRateLimiter.isRapidClick()) {
                // Dispatches TableList for tableAreaId; the result arrives as tablePagingData.
                loadMoreTables()
            } else {
                // a refresh dropped as too soon ends here, or the layout stays refreshing and takes no later one
                finishRefresh()
            }
        }
        // Both layouts only pull to refresh; further pages come through the paging adapter.
        viewDataBinding.refreshLayout.setHasMore(false)

        viewDataBinding.refreshLayoutTmenu.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                // Asks for the area list again; the areas arriving through tableAreas go to
                // showMenus.
                tableAction.invoke(TableEvent.TableRefresh)
            }
            // also when dropped as too soon (the start refreshes twice within 800 ms), else it stays refreshing
            finishRefresh()
        }
        viewDataBinding.refreshLayoutTmenu.setHasMore(false)

        //切换区域
        menuAdapter.setOnAreaClickListener(object : TableMenuListAdapter.OnAreaClickListener {
            override fun onAreaClick(position: Int) {
                // Fast taps are dropped so the selection and the reload stay in step.
                if (ClickRateLimiter.isFastClick()) return
                menuPosition = position
                // Id and name are saved so showMenus can reuse menuPosition after a reload;
                // tableAreaId is read at the index just stored, which equals position.
                selectedAreaId = menuAdapter.getItem(position).id.toString()
                tableAreaName = menuAdapter.getItem(position).areaName ?: ""
                tableAreaId = menuAdapter.getItem(menuPosition).id!!.toLong()
                menuAdapter.setSelectedPosition(position)
                // Triggers the grid's refresh listener, which loads the newly chosen area.
                viewDataBinding.refreshLayout.autoRefresh()
            }
        })


        // The activity's onClick handles these three views.
        viewDataBinding.rightPre.throttleClickListener(this)
        viewDataBinding.tools.throttleClickListener(this)
        viewDataBinding.cashLl.throttleClickListener(this)
        viewDataBinding.messBar.throttleClick {
            refreshTableHelper()
        }


        // Observers are attached after the adapters exist, since their callbacks fill those
        // adapters.
        observeViewModel()
    }

    /**
     * Runs after init; builds the scanner that dispatchKeyEvent feeds, sends ResetEvent and starts
     * an area list reload.
     */
    override fun lazy(savedInstanceState: Bundle?) {
        scanHelper = KeyboardScanner { scanData ->
            onScanResult(scanData)
        }
        tableAction.invoke(CashViewEvent.ResetEvent)
        refreshTableList()
    }

    /**
     * Only codes the parser accepts and that carry both orderNo and takeCode reach
     * showScanVerifyPop; anything else is ignored.
     */
    private fun onScanResult(scanData: String) {
        if (ScanCodeParser.getInstance().isValidScanCode(scanData)) {
            val scanParams = ScanCodeParser.getInstance()
                .parseScanCode(scanData)
            val orderNo = scanParams["orderNo"]
            val takeCode = scanParams["takeCode"]
            if (orderNo != null && takeCode != null) {
                showScanVerifyPop(this, orderNo, takeCode)
            }
        }
    }

    /**
     * The first call builds the popup, which shows itself, then showAt places it at the root view.
     */
    private fun refreshTableHelper() {
        tableHelper.showAt(viewDataBinding.rootView)
        refreshMessageBadge()
    }

    /**
     * Starts the area list refresh, whose listener dispatches TableRefresh.
     */
    fun refreshTableList() {
        viewDataBinding.refreshLayoutTmenu.autoRefresh()
    }

    private fun loadMoreTables() {
        tableAction.invoke(TableEvent.TableList(tableAreaId))
    }

    /**
     * Two cases: no goods amount and 0 people asks for a head count and fills openTableDto; a
     * non-empty goods amount opens the dishes page. A null amount with 3 people, or an
     * empty-string amount, does neither.
     */
    private fun openTableRecord(records: TablePage.Records) {
        // Stored cash data and the pushed goods are cleared before either path.
        SpUtil.remove(this, "cash_data")
        tableRecordId = records.tableRecordId.toString()
        tableNo = records.tableNo ?: ""
        // These locals shadow the fields of the same names; only the fields set above persist.
        val tableAreaId = records.tableAreaId
        val tableId = records.tableId
        val tableNo = records.tableNo
        GoodsPushHelper.getInstance().clear()
        if (records.goodsAmount == null && records.peopleNum == 0) {
            // The dialog only collects the count; the table is opened later, once
            // openNumberPlateInfo shows it fits the limit.
            showPeopleNumDialog()
            openTableDto.storeNo = AppConfig.storeNo
            openTableDto.tableAreaId = tableAreaId
            openTableDto.tableId = tableId
            openTableDto.tableNo = tableNo
        }

        if (records.goodsAmount != null && records.goodsAmount != "") {
            // Uses the area name saved at the last area selection, not one from the record.
            RouteNavigator.buildPostcard("/cash/TableDishes")
                .withString("serialNo", records.tableRecordId.toString())
                .withString("TableAreaName", this@TableActivity.tableAreaName)
                .withLong("tableId", tableId ?: 0L)
                .withString("tableNo", tableNo)
                .withString("diningTime", records.diningTime)
                .withString("PeopleNum", records.peopleNum.toString())
                .withString("TableOpenTime", records.tableOpenTime.toString())
                .withString("ExchangeTable", records.changeTableDesc.toString())
                .navigation()
        }
    }

    /**
     * The entered text goes to submitPeopleNum; the dialog is kept in numberPlateDialog for later
     * dismissal.
     */
    private fun showPeopleNumDialog() {
        val inputDialog = CodeInputDialog(this, 4,
            {
                submitPeopleNum(it)
            })
        numberPlateDialog = inputDialog
        inputDialog.show()
    }

    /**
     * Called with the serial number from openTableResult; null is sent as an empty string.
     */
    private fun openCashPage(serialNo: String?) {
        SpUtil.remove(this, "cash_data")
        RouteNavigator.buildPostcard("/cash/Cash")
            .withString("serialNo", serialNo ?: "")
            .withString("tableNo", tableNo)
            .withString("TableAreaName", tableAreaName)
            .withString("PeopleNum", openTableDto.peopleNum)
            .withBoolean("FirstOpenTable", firstOpenTable)
            .navigation()
        // Reset so only the first cash page after a head count sees FirstOpenTable as true.
        firstOpenTable = false
    }

    private fun observeViewModel() {
        observeData(mViewModel.userInfo, this) { userInfo ->
            showUserInfo(userInfo)
        }
        observeData(mViewModel.orderMessages, this) { data ->
            showToolMessages(data)
        }
        // Each open-table result moves to the cash page for the table just opened.
        observeData(mViewModel.openTableResult, this) { data ->
            openCashPage(data)
        }
        observeData(mViewModel.tableAreas, this) { data ->
            showMenus(data)
        }
        // Message results are bound to the popup, which is built on this first access if not yet
        // created.
        observeData(mViewModel.msgResult, this) {
            tableHelper.bindResult(it)
        }

        observeData(mViewModel.msgCount, this) {
            if (it != null) {
                unreadCount = it.totalMsgNum
                refreshMessageBadge()
            }
        }

        // Checks the entered head count against the limit. With limit 4, "3" dispatches OpenTable
        // and closes the dialog while "6" shows the limit toast; a non-number does nothing, and a
        // null limit rejects any count above 0.
        observeData(mViewModel.openNumberPlateInfo, this) { data ->
            peopleNumLimit = data.peopleNumLimit
            var peopleNum = openTableDto.peopleNum ?: "0"
            if (peopleNum.toIntOrNull() == null) {
                return@observeData
            }
            peopleNum = openTableDto.peopleNum ?: "0"
            if (peopleNum.toInt() <= (peopleNumLimit ?: 0)) {
                tableAction.invoke(TableEvent.OpenTable(openTableDto))
                numberPlateDialog?.dismiss()
            } else {
                ToastUtil.instanceLazy.showToast(getString(R.string.number_Limit, peopleNumLimit), false)
            }
        }

        // collectLatest hands each new paging data to the adapter, cancelling a previous submit
        // still running when a newer one arrives.
        mViewModel.tablePagingData.repeatOnLifecycle(this@TableActivity) {
                collectLatest {
                    pagingAdapter.submitData(it)
                }
            }

        finishRefresh()
    }

    /**
     * Stores the count and flags the next cash page as a first open, then dispatches TableClear;
     * the limit check runs when openNumberPlateInfo delivers.
     */
    private fun submitPeopleNum(peopleNum: String) {
        firstOpenTable = true
        openTableDto.peopleNum = peopleNum
        tableAction.invoke(TableEvent.TableClear)
    }

    private fun showMenus(data: List<TableMenu>?) {
        if (data != null && data.isNotEmpty()) {
            // Clearing first replaces the list rather than appending; a null or empty list keeps
            // the old items and only shows the no-data icon.
            menuAdapter.clearItems()
            menuAdapter.addItemList(data)

            // If the remembered area index still fits the new list, its name and id are reused and
            // its tables reloaded. Otherwise the selection falls back to 0 and the first area's
            // name and id are used, with its tables reloaded.
            if (data.size > menuPosition) {
                tableAreaName = menuAdapter.getItem(menuPosition).areaName.toString()
                tableAreaId = menuAdapter.getItem(menuPosition).id!!.toLong()
                viewDataBinding.refreshLayout.autoRefresh()
            } else {
                menuPosition = 0
                tableAreaName = menuAdapter.getItem(menuPosition).areaName.toString()
                tableAreaId = menuAdapter.getItem(menuPosition).id!!.toLong()
                viewDataBinding.refreshLayout.autoRefresh()
            }
            // The highlight follows menuPosition, which may have just fallen back to 0.
            menuAdapter.setSelectedPosition(menuPosition)
            viewDataBinding.scanNoDataIcon.visibility = View.GONE
        } else {
            viewDataBinding.scanNoDataIcon.visibility = View.VISIBLE
        }
    }

    /**
     * Names are kept in fields so each tools dialog can show them through bindToolsView; null data
     * changes nothing.
     */
    private fun showUserInfo(data: UserInfo?) {
        data?.let {
            userName = it.userName ?: ""
            roleName = it.selectMchtRoleName ?: ""
            viewDataBinding.nameText.text = it.userName ?: ""
            viewDataBinding.statusText.text = it.selectMchtRoleName ?: ""
        }
    }

    /**
     * Each call inflates a new view and dialog, replacing toolsView and toolsDialog, so badge
     * updates reach only the latest. The window is full screen, top aligned and full width; the
     * stock row shows only when stock is enabled.
     */
    private fun showToolsDialog() {
        toolsView = LayoutInflater.from(this).inflate(R.layout.dialog_tables_tools, null)
        toolsDialog = Dialog(this, R.style.MyDialog)
        toolsDialog!!.setContentView(toolsView!!)
        val dialogWindow = toolsDialog!!.window!!
        toolsView!!.findViewById<TextView>(R.id.tools_goods_management)!!.text = AppConfig.itemLabel
        dialogWindow.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // bindToolsView needs toolsView already inflated; it also requests the unread count so the
        // new badge gets filled.
        bindToolsView()
        dialogWindow.setGravity(Gravity.TOP)
        toolsView!!.findViewById<View>(R.id.tools_stock)!!.visibility =
            if (AppConfig.isStockEnabled()) View.VISIBLE else View.GONE
        val layoutParams = dialogWindow.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = layoutParams
        toolsDialog!!.show()
        toolsView!!.findViewById<View>(R.id.tools_cash)!!.throttleClick {
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.tools_order)!!.throttleClick {
            RouteNavigator.navigate("/order/Order")
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.tools_statements)!!.throttleClick {
            val intent = Intent()
            intent.setClass(this@TableActivity, StatementsActivity::class.java)
            this@TableActivity.startActivity(intent)
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.tools_goods_management)!!.throttleClick {
            RouteNavigator.navigate("/goods_management/main")
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.tools_duty)!!.throttleClick {
            RouteNavigator.navigate("/duty/Duty")
            toolsDialog!!.dismiss()
        }

        toolsView!!.findViewById<View>(R.id.tools_stock)!!.throttleClick {
            RouteNavigator.navigate("/stock/Stock")
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.tools_setting)!!.throttleClick {
            RouteNavigator.navigate("/setting/Setting")
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.titleBar)!!.throttleClick {
            toolsDialog!!.dismiss()
        }
        toolsView!!.findViewById<View>(R.id.mess_bar)!!.setClickListener {
            // Opens the message popup, then closes this dialog.
            refreshTableHelper()
            toolsDialog!!.dismiss()
        }

        //管理后台
        toolsView!!.findViewById<View>(R.id.tools_admin)!!.throttleClick {
            // Opens the admin page in a web preview, with a URL built from the current token and
            // merchant number.
            ARouter.getInstance().build("/common/PreviewWeb")
                .withTransition(
                    com.quarovo.base.R.anim.page_action_in,
                    com.quarovo.base.R.anim.page_action_out,
                )
                .withString("Key_ActivityTitle", ResourceUtils.getString(R.string.admin_backend))
                .withString("Key_ActivitySubTitle", "")
                .withString("Key_PreviewWebUrl", MerchantUrls.getInstance().buildBusinessUrl(AppConfig.token, AppConfig.mchtNo)).navigation()
            toolsDialog!!.dismiss()
        }
    }

    /**
     * Needs toolsView set, which holds only after showToolsDialog has inflated it.
     */
    fun bindToolsView() {
        toolsView!!.findViewById<TextView>(R.id.name)!!.text = userName
        toolsView!!.findViewById<TextView>(R.id.status)!!.text = roleName
        toolsView!!.findViewById<TextView>(R.id.store_name)!!.text = AppConfig.name
        toolsView!!.findViewById<LinearLayout>(R.id.tools)!!.throttleClick {

        }
        // Inside the dialog, the cash row goes to the duty page and closes the dialog.
        toolsView!!.findViewById<View>(R.id.cash_ll)!!.throttleClick {
            RouteNavigator.navigate("/duty/Duty")
            toolsDialog!!.dismiss()
        }
        loadTables()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cash_ll -> RouteNavigator.navigate("/duty/Duty")

            R.id.tools -> {
                // The tools button dispatches these two events before opening the dialog.
                tableAction.invoke(CashViewEvent.RefreshEvent2)
                tableAction.invoke(CashViewEvent.BackEvent)
                showToolsDialog()
            }

            R.id.rightPre -> {
                RouteNavigator.navigate("/cash/Cash")
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super matches the registration in init.
        ReceiverRegistry.unregister(this, tableReceiver)
        super.onDestroy()
        ArtisanRun.with(this).recycle()
    }

    /**
     * Clears the goods cache once if the route asked for it, then refreshes the unread count and
     * the area list.
     */
    override fun onRealResume() {
        if (initPage) {
            ShopCalcGoodsCache.shopCalcGoods = null
            initPage = false
        }
        loadTables()
        refreshTableList()
    }
}
