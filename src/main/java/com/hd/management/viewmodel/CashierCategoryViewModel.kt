/*
 * Manages cashier menu groups and the goods in each group. Every action launches a repository call
 * in viewModelScope; on success it usually shows a toast, calls EditState.edit() and publishes the
 * result through cashierCategoryLiveData or a one-shot SingleLiveEvent. Group-list updates are
 * sent as CashierCategoryRespData with a marker: "-1" for an added group, "-2" for a deleted one,
 * or the edited group's id. Goods are loaded page by page: queryCashierCategoryGoods sets pageNum,
 * currentMenuId and the accumulated goodsList. deleteCashierCategoryGoods and updateSaleChannel
 * work on that state, so a query for the current menu must run first. The store sync methods show
 * a progress dialog while they run.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.StatusResponse
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.hd.management.api.request.AddCashierCategoryGoodsDTO
import com.hd.management.api.request.CashierCategoryDTO
import com.hd.management.api.request.DeleteCashierCategoryGoodsDTO
import com.hd.management.api.request.QueryCashierCategoryGoodsDTO
import com.hd.management.api.request.SysConfigStoreStatesDTO
import com.hd.management.api.request.UpdateMenuGoodsDTO
import com.hd.management.api.request.UpdateMenuOrderDTO
import com.hd.management.api.response.QueryCashierCategoryGoodsResp
import com.hd.management.api.response.QueryCashierCategoryResp
import com.hd.management.api.response.SysConfigStoreStatesResp
import com.hd.management.bean.CashierCategoryRespData
import com.hd.management.constant.EditState
import com.hd.management.viewutil.ToastUtil
import kotlinx.coroutines.launch

class CashierCategoryViewModel : BaseGoodsManagementViewMode() {

    /**
     * Next page to request. A refresh resets it to 1, and it goes up by one after each non-null
     * page response.
     */
    private var pageNum: Int = 1

    /**
     * Menu of the most recent goods query. updateSaleChannel reloads this menu.
     */
    private var currentMenuId: String? = null

    /**
     * Goods loaded so far for currentMenuId, across all fetched pages. A deletion republishes this
     * whole list.
     */
    private var goodsList: MutableList<QueryCashierCategoryGoodsResp.Goods> = arrayListOf()

    val goodsListEvent = SingleLiveEvent<ListData<QueryCashierCategoryGoodsResp.Goods>>()
    val menuOrderStateEvent = SingleLiveEvent<String>()
    val menuGoodsStateEvent = SingleLiveEvent<String>()
    val storeStatesEvent = SingleLiveEvent<List<SysConfigStoreStatesResp>>()
    val synchroResultEvent = SingleLiveEvent<SysConfigStoreStatesResp>()
    val switchEvent = SingleLiveEvent<Boolean>()
    var goodsSwitchStates: HashMap<String, Boolean>? = null

    fun addCashierCategory(menuName: String) {
        viewModelScope.launch {
            // Runs only when the repository returns a non-null id, which is stored as a string on
            // the new entry.
            repository.addCashierCategory(CashierCategoryDTO(menuName = menuName))?.let { id ->
                ToastUtil.instanceLazy.showToast("创建分组成功", true)
                // "-1" 标记为新增分组
                cashierCategoryLiveData.value?.data?.run {
                    // Works on a copy, so the published value is a new list rather than the held
                    // one changed in place.
                    val list = toMutableList()
                    list.add(QueryCashierCategoryResp(id.toString(), menuName, existMustGoodsConfirmDelete = false))
                    cashierCategoryLiveData.value = CashierCategoryRespData(list, "-1")
                    EditState.edit()
                } ?: kotlin.run {
                    // With no list held yet, publishes a one-item list with the same "-1" marker.
                    cashierCategoryLiveData.value = CashierCategoryRespData(
                        mutableListOf(QueryCashierCategoryResp(id.toString(), menuName, existMustGoodsConfirmDelete = false)),
                        "-1"
                    )
                }
            }
        }
    }

    fun addCashierCategoryGoods(goods: List<GoodsSelectorData>, menuId: Int) {
        viewModelScope.launch {
            // Only the codes of the selected goods are sent, not their ids.
            val code = arrayListOf<String>()
            goods.forEach {
                code.add(it.code)
            }
            if (repository.addCashierCategoryGoods(AddCashierCategoryGoodsDTO(goods = code, menuId = menuId))) {
                ToastUtil.instanceLazy.showToast("添加${AppConfig.itemLabel}成功", true)
                EditState.edit()
                // A refresh reload starts over at page 1, so the goods just added show up in a
                // fresh list.
                queryCashierCategoryGoods(menuId.toString(), true)
            }
        }
    }

    fun deleteCashierCategory(id: String) {
        viewModelScope.launch {
            if (repository.deleteCashierCategory(CashierCategoryDTO(id = id.toInt()))) {
                ToastUtil.instanceLazy.showToast("删除分组成功", true)
                EditState.edit()
                // "-2" 标记为删除分组
                cashierCategoryLiveData.value?.data?.run {
                    val list = toMutableList()
                    // Removes every entry with a matching id, not just the first one.
                    val it = list.iterator()
                    while (it.hasNext()) {
                        if (it.next().id == id) {
                            it.remove()
                        }
                    }
                    cashierCategoryLiveData.value = CashierCategoryRespData(list, "-2")
                }
            }
        }
    }

    fun deleteCashierCategoryGoods(goodsId: Int, menuId: Int, goodsCode: String) {
        viewModelScope.launch {
            if (repository.deleteCashierCategoryGoods(
                    DeleteCashierCategoryGoodsDTO(
                        id = goodsId,
                        menuId = menuId,
                        goodsCode = goodsCode
                    )
                )
            ) {
                ToastUtil.instanceLazy.showToast("移除${AppConfig.itemLabel}成功", true)
                EditState.edit()
                // Reuses the published ListData, or a new one if none is held, with isAdd false,
                // so observers replace the whole list rather than append to it.
                (goodsListEvent.value ?: ListData<QueryCashierCategoryGoodsResp.Goods>()).let {
                    // Matches on goods id and only within the pages loaded so far.
                    val iterator = goodsList.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().id == goodsId) {
                            iterator.remove()
                        }
                    }
                    it.data = goodsList
                    it.isAdd = false
                    goodsListEvent.value = it
                }
            }
        }
    }

    fun editCashierCategory(id: String, menuName: String) {
        viewModelScope.launch {
            if (repository.editCashierCategory(CashierCategoryDTO(id.toInt(), menuName))) {
                ToastUtil.instanceLazy.showToast("修改分组成功", true)
                EditState.edit()
                // Renames the matching entries in place, then republishes the same list with the
                // edited id as the marker.
                cashierCategoryLiveData.value?.data?.run {
                    forEach {
                        if (id == it.id) {
                            it.menuName = menuName
                        }
                    }
                    cashierCategoryLiveData.value = CashierCategoryRespData(this, id)
                }
            }
        }
    }

    fun isMenuValid(id: String): Boolean = false


    fun queryCashierCategoryGoods(id: String, isRefresh: Boolean = false) {
        // Recorded before the request starts, so it names the requested menu even if the response
        // is null.
        this.currentMenuId = id
        if (isRefresh) {
            pageNum = 1
            // Clearing here empties the list right away. After a refresh response, the list is
            // replaced with the returned records.
            goodsList.clear()
        }
        viewModelScope.launch {
            val response = repository.queryCashierCategoryGoods(
                QueryCashierCategoryGoodsDTO(
                    menuId = id.toInt(),
                    current = pageNum
                )
            )
            val listMode = ListData<QueryCashierCategoryGoodsResp.Goods>()
            response?.run {
                if (isRefresh) {
                    listMode.isAdd = false
                    // Keeps a copy of the first page. Null records give an empty list.
                    goodsList = records?.toMutableList() ?: arrayListOf()
                    listMode.data = records
                } else {
                    // isAdd true tells observers to append. data carries only this page's records,
                    // while goodsList keeps the full total.
                    listMode.isAdd = true
                    records?.run {
                        goodsList.addAll(this)
                    }
                    listMode.data = records
                }
                // Example: with pages = 3, page 1 gives hasMore true and pageNum becomes 2. Page 3
                // gives hasMore false.
                listMode.hasMore = pageNum < pages
                pageNum++
                goodsListEvent.value = listMode
            } ?: let {
                // A null response publishes null, so observers must handle it. pageNum is not
                // advanced, so the next load asks for the same page again.
                goodsListEvent.value = null
            }

        }
    }

    fun setUpdateMenuOrder(mStoreMenus: List<UpdateMenuOrderDTO.StoreMenus>, mSelectData: List<SelectData>) {
        val updateMenuOrderDTO = UpdateMenuOrderDTO(storeMenus = mStoreMenus)
        viewModelScope.launch {
            val response = repository.updateMenuOrder(updateMenuOrderDTO)
            // The raw state is published whatever it is. Only "SUCCESS" goes on to apply the new
            // local order.
            menuOrderStateEvent.value = response.state
            if (response.state == "SUCCESS") {
                sort(mSelectData)
            }
        }
    }

    /**
     * Publishes the group order the server accepted to the screens sharing this view model.
     */
    fun sort(selectData: List<SelectData>) {
        // Only runs after the server has accepted the order, so the shared selection never shows
        // an order the server refused.
        setSelectData(selectData)
    }

    fun setUpdateMenuGoods(mStoreMenusGoods: List<UpdateMenuGoodsDTO.StoreMenusGoods>, menuId: String) {
        // menuId stays a string here, while the other goods requests convert it to an Int.
        val updateMenuOrderDTO = UpdateMenuGoodsDTO(orders = mStoreMenusGoods, menuId = menuId)
        viewModelScope.launch {
            val state = repository.updateMenuGoods(updateMenuOrderDTO)
            menuGoodsStateEvent.value = state.state
        }
    }

    fun sysConfigStoreStates() {
        showProgressDialog()
        viewModelScope.launch {
            val list = repository.sysConfigStoreStates(SysConfigStoreStatesDTO())
            // When the list is null no event is sent, but the dialog is still dismissed below.
            list?.run {
                storeStatesEvent.value = list
            }
            dismissProgressDialog()
        }
    }

    fun synchroStoreSwitch() {
        showProgressDialog()
        viewModelScope.launch {
            // Uses the same type value of 2 as setSynchroStoreSwitch.
            val resp = repository.synchroStoreSwitch(
                SysConfigStoreStatesDTO(
                    type = 2
                )
            )
            // A null response publishes nothing, so observers get no result for this call.
            resp?.run {
                synchroResultEvent.value = this
            }
            dismissProgressDialog()
        }
    }

    fun setSynchroStoreSwitch(mIsOpen: Int) {
        showProgressDialog()
        viewModelScope.launch {
            val response = repository.setSynchroStoreSwitch(
                SysConfigStoreStatesDTO(
                    type = 2,
                    isOpen = mIsOpen
                )
            )
            // Any state other than "SUCCESS" publishes false.
            switchEvent.value = response.state == "SUCCESS"
            dismissProgressDialog()
        }
    }

    /**
     * 修改商品销售渠道属性
     *
     * @param sellChannel 商品销售渠道
     * @param goodsId 商品ID
     */
    fun updateSaleChannel(sellChannel: Int, goodsId: Int? = 0) {
        // goodsId must be non-null here. If it is left out, the default of 0 is sent.
        val map: Map<String, Int> = mapOf(
            "goodsId" to goodsId!!,
            "sellChannel" to sellChannel,
        )
        viewModelScope.launch {
            if (repository.updateGoodAttribute(map)) {
                // Reloads only when a goods query has already set a menu. The refresh drops any
                // pages loaded beyond the first.
                currentMenuId?.run {
                    queryCashierCategoryGoods(this, true)
                }
            }
        }
    }
}
