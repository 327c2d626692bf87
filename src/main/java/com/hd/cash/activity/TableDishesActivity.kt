/*
 * Shows the dishes ordered at an open table and sends each table action to the view model. init
 * wires the adapter's reprint, return and gift callbacks and the button clicks, then
 * observeViewModel subscribes to the view-model results. Each resume asks whether the table is
 * still open; only a true answer loads the dish list, and any other answer finishes the screen.
 * Results of discount and delete requests trigger a reload, and each loaded list redraws the
 * totals and reports the payable amount. Paying first pre-verifies every row's SKU, and the pay
 * screen opens only when no SKU comes back invalid.
 */
package com.hd.cash.activity

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.quarovo.base.liveBus.MessageEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.repeatOnLifecycle
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.OpFunction
import com.quarovo.common.UserPermissionManager
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelActivity
import com.hd.cash.R
import com.hd.cash.adapter.TableDishesAdapter
import com.hd.cash.api.request.Ids
import com.hd.cash.api.request.UpdateDiscountInfo
import com.hd.cash.api.response.GoodsInfo
import com.hd.cash.api.response.PreVerifyResult
import com.hd.cash.api.response.TableDishes
import com.hd.cash.bean.GoodsSkuList
import com.hd.cash.databinding.ActivityTableDishesBinding
import com.hd.cash.databinding.DialogReturnDishBinding
import com.hd.cash.viewmodel.CashEvent
import com.hd.cash.viewmodel.CashViewEvent
import com.hd.cash.viewmodel.TableDishesViewModel
import com.hd.cash.viewmodel.TableEvent
import com.hd.cash.viewmodel.TableViewModel
import com.hd.cash.widget.dialog.ExchangeTableDialog
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 桌台点餐: the dishes an occupied table has ordered, by order (下单, then each 加菜). A dish is discounted, gifted or
 * returned from its action popup (each behind its permission); the header of an order reprints it; the table is
 * moved (换台), cleared (撤台), given a pre-bill (预结单) and paid with its record (TableRecordId).
 */
@Route(path = "/cash/TableDishes")
class TableDishesActivity : BaseModelActivity<ActivityTableDishesBinding, TableDishesViewModel>(),
    TableDishesAdapter.ItemChangeListener {

    // 开台记录（流水号）
    @JvmField @Autowired(name = "serialNo")
    var serialNo: String = ""

    @JvmField @Autowired(name = "TableAreaName")
    var tableAreaName: String = ""

    @JvmField @Autowired(name = "tableId")
    var tableId: Long = 0L

    @JvmField @Autowired(name = "tableNo")
    var tableNo: String = ""

    // 已用餐分钟
    @JvmField @Autowired(name = "diningTime")
    var diningTime: String = ""

    @JvmField @Autowired(name = "PeopleNum")
    var peopleNum: String = ""

    @JvmField @Autowired(name = "TableOpenTime")
    var tableOpenTime: String = ""

    // 换台说明
    @JvmField @Autowired(name = "ExchangeTable")
    var exchangeTable: String = ""

    /**
     * Handed to the adapter when it is built; positions reported by the adapter callbacks and by
     * onItemRemoved are looked up in this list, and skuList, allIds and pay read it.
     */
    private val goods = mutableListOf<GoodsInfo>()
    private lateinit var dishesAdapter: TableDishesAdapter

    // areas and free tables for a move
    private val tableViewModel by lazy { ViewModelProvider(this)[TableViewModel::class.java] }
    private var exchangeDialog: ExchangeTableDialog? = null
    /**
     * Holds the target picked in the move dialog (new table id, area name, table number, in that
     * order) until exchangeResult arrives, so the observer knows which table to switch the header
     * to.
     */
    private var exchangeTo: Triple<Long, String, String>? = null

    /**
     * Area "A" and number "05" give "A-05"; this label goes into reprint, close and return
     * requests, while the header joins the two with a space instead.
     */
    private val tableName get() = "$tableAreaName-$tableNo"

    override fun setContentView(): Int = R.layout.activity_table_dishes

    override fun init(viewDataBinding: ActivityTableDishesBinding, bundle: Bundle?) {
        // The reprint callback passes the row's order marker converted with toInt. The return and
        // gift callbacks look up the row in goods by position and truncate the count to an Int
        // before picking that many unit ids.
        dishesAdapter = TableDishesAdapter(this, goods, viewDataBinding.root,
            { isDish, type -> mViewModel.actionHandler(CashEvent.ReprintData(serialNo, tableName, peopleNum, isDish.toInt(), type)) },
            { position, num, _ -> returnDishes(goods[position], num.toInt()) },
            { gift, num, position, _ -> giftDishes(goods[position], gift, num.toInt()) })
        dishesAdapter.setItemChangeListener(this)
        dishesAdapter.setTableId(serialNo)
        viewDataBinding.dishesList.layoutManager = LinearLayoutManager(this)
        viewDataBinding.dishesList.adapter = dishesAdapter
        // Fills the header from the route extras before any dish data arrives.
        showTable()

        viewDataBinding.backText.throttleClick { finish() }
        viewDataBinding.addDishesText.throttleClick { addDishes() }
        viewDataBinding.exchangeTableText.throttleClick {
            // The move dialog opens only after the CHANGE_TABLE permission check passes; clearing
            // the table below is gated by CANCEL_TABLE in the same way.
            UserPermissionManager.runWithPermission(this, OpFunction.CHANGE_TABLE) { showExchangeDialog() }
        }
        viewDataBinding.closeTableText.throttleClick {
            UserPermissionManager.runWithPermission(this, OpFunction.CANCEL_TABLE) {
                confirm(getString(R.string.close_table), getString(R.string.close_table_hint)) {
                    // The clear request carries the id of every unit on every row, collected by
                    // allIds.
                    mViewModel.actionHandler(CashEvent.CloseTable(serialNo, tableNo, allIds(goods), tableName, peopleNum))
                }
            }
        }
        viewDataBinding.settlementText.throttleClick {
            mViewModel.actionHandler(CashEvent.Settlement(serialNo, tableName, peopleNum))
        }
        viewDataBinding.payText.throttleClick { pay() }
        observeViewModel()
    }

    /**
     * Because this runs on each resume, the list is fetched again after coming back from another
     * screen; a serialNo that does not parse as an Int sends no check.
     */
    override fun onRealResume() {
        // A table paid or cleared elsewhere is left; an open one shows its dishes as they are now.
        serialNo.toIntOrNull()?.let { mViewModel.actionHandler(CashEvent.TableIsOpen(it)) }
    }

    private fun observeViewModel() {
        // A null answer is treated like false: the screen shows a toast and closes.
        observeData(mViewModel.tableOpen, this) { open: Boolean? ->
            if (open == true) {
                mViewModel.actionHandler(CashViewEvent.TablesDishesList(serialNo))
            } else {
                ToastUtils.showToast(getString(R.string.table_not_open))
                finish()
            }
        }
        observeData(mViewModel.tableDishes, this) { dishes: TableDishes -> showDishes(dishes) }
        observeData(mViewModel.discountUpdated, this) { _: Boolean -> reload() }
        observeData(mViewModel.deleteResult, this) { _: Any? -> reload() }
        observeData(mViewModel.closeTableState, this) { state: String ->
            if (state == "SUCCESS") finish()
        }
        observeData(mViewModel.printSettlementResult, this) { _: Any ->
            ToastUtils.showToast(ResourceUtils.getString(R.string.print_pushed))
        }
        observeData(mViewModel.preVerifyResult, this) { result: PreVerifyResult -> onPreVerified(result) }
        // The move is applied only when the server reports success and a target was recorded.
        // serialNo is left unchanged, so the dishes stay under the same record while the header
        // switches to the new table.
        observeData(mViewModel.exchangeResult, this) { moved: Boolean ->
            val to = exchangeTo
            if (moved && to != null) {
                tableId = to.first
                tableAreaName = to.second
                tableNo = to.third
                exchangeTable = getString(R.string.exchange_table_desc, tableNo)
                exchangeDialog?.dismiss()
                showTable()
            }
        }
        // Areas are passed on only while a move dialog exists; with no dialog they are dropped.
        observeData(tableViewModel.tableAreas, this) { areas: List<com.hd.cash.api.response.TableMenu> ->
            exchangeDialog?.updateMenuList(areas)
        }
        tableViewModel.tablePagingData.repeatOnLifecycle(this) {
            // collectLatest cancels a submit that is still running when newer paging data arrives.
            collectLatest { exchangeDialog?.pagingAdapter?.submitData(it) }
        }
        // Areas are requested at start so that tableAreas.value is already set when the move
        // dialog is built.
        tableViewModel.dispatch(TableEvent.TableRefresh)
    }

    private fun reload() = mViewModel.actionHandler(CashViewEvent.TablesDishesList(serialNo))

    private fun showTable() {
        viewDataBinding.tableNameText.text = "$tableAreaName $tableNo"
        viewDataBinding.peopleNumText.text = "${peopleNum}人"
        viewDataBinding.openTimeText.text = tableOpenTime
        viewDataBinding.exchangeDescText.text = exchangeTable
    }

    /** Each order's first row carries its header (下单 / 加菜 N, the reprint buttons). */
    private fun showDishes(dishes: TableDishes) {
        mViewModel.hideProgress()
        // Worked example: markers "0","0","1","1","2" give headers on the first, third and fifth
        // rows. order starts as null, so the first row gets a header unless its own marker is
        // null.
        var order: String? = null
        dishes.goodsInfoList.forEach {
            it.isShowHeadView = it.isDish != order
            order = it.isDish
        }
        dishesAdapter.replaceGoods(dishes.goodsInfoList)
        // The adapter's totals are in cents and are shown in yuan.
        viewDataBinding.totalText.text = "合计 ¥${DecimalUtils.centsToYuan(dishesAdapter.getTotalAmount())}"
        viewDataBinding.discountText.text = "优惠 ¥${DecimalUtils.centsToYuan(dishesAdapter.getTotalDiscount())}"
        viewDataBinding.payableText.text = "应付 ¥${DecimalUtils.centsToYuan(dishesAdapter.getPayableAmount())}"
        // the table map shows what the table comes to
        mViewModel.actionHandler(CashViewEvent.TablePrice(serialNo, dishesAdapter.getPayableAmount()))
    }

    /**
     * Expands each row into one Ids per unit. Rows [11,12] and a row with null Ids give [Ids(11),
     * Ids(12)].
     */
    private fun allIds(list: List<GoodsInfo>) = list.flatMap { row -> row.Ids.orEmpty().map { Ids(it) } }

    /** Gives away [num] units of the row (its whole price off each), or takes the gift back. */
    private fun giftDishes(row: GoodsInfo, gift: Boolean, num: Int) {
        // Takes the first num unit ids. Worked example: price 1800, Ids [7,8,9] and num 2 give
        // (7,1800) and (8,1800). Taking a gift back sets the discount to 0. A num above the unit
        // count takes every unit; a num of zero or less sends nothing.
        val list = row.Ids.orEmpty().take(num).map { UpdateDiscountInfo(it, if (gift) row.price else 0L) }
        if (list.isNotEmpty()) mViewModel.actionHandler(CashEvent.DishesDiscount(serialNo, list, true))
    }

    /** Returns [num] units of the row (退菜). */
    private fun returnDishes(row: GoodsInfo, num: Int) {
        // Uses the same first-num selection as giftDishes; an empty selection sends no request.
        val ids = row.Ids.orEmpty().take(num).map { Ids(it) }
        if (ids.isNotEmpty()) mViewModel.actionHandler(CashEvent.DeleteDish(serialNo, ids, tableName, peopleNum))
    }

    override fun onItemRemoved(position: Int) {
        // The count popup is dismissed before the confirmation opens, so the two never show
        // together.
        dishesAdapter.dismissNumberDialog()
        val row = goods[position]
        confirm(getString(R.string.retreat), getString(R.string.return_dish_hint, row.goodsName.orEmpty())) {
            // Returns every unit of the row; goodsNum is truncated to an Int.
            returnDishes(row, row.goodsNum.toInt())
        }
    }

    override fun onGoodsUpdated(position: Int, goodsId: Long, price: Long, discountPrice: Long) {
        // The new discount goes on every unit id of the row, not on a chosen count.
        val list = goods[position].Ids.orEmpty().map { UpdateDiscountInfo(it, discountPrice) }
        mViewModel.actionHandler(CashEvent.DishesDiscount(serialNo, list, false))
    }

    /**
     * A new dialog is built on each call. The close icon and cancel only dismiss it; OK dismisses
     * it and then runs the action.
     */
    private fun confirm(title: String, message: String, onConfirm: () -> Unit) {
        val binding = DialogReturnDishBinding.inflateLayout(layoutInflater)
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.setContentView(binding.root)
        binding.vipIn.text = title
        binding.tv.text = message
        binding.closeView.throttleClick { dialog.dismiss() }
        binding.reDis.throttleClick { dialog.dismiss() }
        binding.reOk.throttleClick {
            dialog.dismiss()
            onConfirm()
        }
        dialog.show()
    }

    private fun showExchangeDialog() {
        // The dialog starts from tableAreas.value, which can still be null. Its callbacks refresh
        // the areas, load one area's tables, and on a pick record the target before the move
        // request, so the exchangeResult observer can apply it.
        val dialog = ExchangeTableDialog(this, tableViewModel.tableAreas.value,
            { tableViewModel.dispatch(TableEvent.TableRefresh) },
            { areaId -> tableViewModel.dispatch(TableEvent.TableList(areaId, true)) },
            { newTableId, areaName, newTableNo ->
                exchangeTo = Triple(newTableId, areaName, newTableNo)
                mViewModel.exchangeTable(tableId, newTableId)
            })
        exchangeDialog = dialog
        dialog.show()
    }

    /** More dishes are picked at the counter, which sends them to this table and goes back to the tables. */
    private fun addDishes() {
        // Passes the table's details to the counter screen. TableItemCount is the number of rows,
        // not the number of units.
        RouteNavigator.buildPostcard("/cash/Cash")
            .withString("serialNo", serialNo)
            .withString("tableNo", tableNo)
            .withString("TableAreaName", tableAreaName)
            .withString("PeopleNum", peopleNum)
            .withString("diningTime", diningTime)
            .withString("ExchangeTable", exchangeTable)
            .withInt("TableItemCount", goods.size)
            .navigation()
        // This screen closes, so after the counter it is reopened fresh and not resumed.
        finish()
    }

    /**
     * Builds the list used both for pre-verification and for the pay screen. goodsPrice and price
     * both take the row price, and goodsNum is truncated to an Int.
     */
    private fun skuList() = goods.mapTo(arrayListOf()) {
        GoodsSkuList(
            goodsName = it.goodsName, goodsSpec = it.goodsSpec, attrIds = it.attrIds, attrNames = it.attrNames,
            goodsSkuCode = it.goodsSkuCode, goodsNum = it.goodsNum.toInt(), goodsPrice = it.price,
            goodsDiscountAmount = it.goodsDiscountAmount, remark = it.remark, isDiscount = it.isDiscount,
            vipPrice = it.vipPrice, price = it.price
        )
    }

    private fun pay() {
        // An empty table is refused before any request is sent.
        if (goods.isEmpty()) {
            ToastUtils.showToast(getString(R.string.table_no_data))
            return
        }
        mViewModel.actionHandler(CashViewEvent.PreVerify(skuList(), serialNo))
    }

    /** Dishes no longer for sale are marked; otherwise the pay screen takes the table's record. */
    private fun onPreVerified(result: PreVerifyResult) {
        // SKU codes that are null are skipped. Each row whose SKU is listed is marked with error
        // type 1, the whole list is redrawn, and payment stops.
        val invalid = result.checkGoodsSkuCodeList.mapNotNull { it.skuCode }.toSet()
        if (invalid.isNotEmpty()) {
            goods.forEach { if (it.goodsSkuCode in invalid) it.goodsErrorType = 1 }
            dishesAdapter.notifyDataSetChanged()
            ToastUtils.showToast(ResourceUtils.getString(R.string.goods_has_expired))
            return
        }
        // Amounts go over in cents; serialNo travels as TableRecordId and the rows as JSON.
        ARouter.getInstance().build("/cash/Pay")
            .withTransition(com.quarovo.base.R.anim.page_action_in, com.quarovo.base.R.anim.page_action_out)
            .withString("SkuList", Gson().toJson(skuList()))
            .withLong("Price", dishesAdapter.getTotalAmount())
            .withLong("SingleDiscountPrice", dishesAdapter.getTotalDiscount())
            .withString("OrderNo", result.orderNo)
            .withString("TableRecordId", serialNo)
            .withString("tableNo", tableNo)
            .withString("PeopleNum", peopleNum)
            .withString("TableAreaName", tableAreaName)
            .withBoolean("NeedKitchenPrint", false)
            .navigation(this)
    }

    /** The pay flow finished and opened the tables again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only the "FINISH" message closes the screen; any other message is ignored.
        if (event.message == "FINISH") finish()
    }
}
