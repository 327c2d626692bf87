/*
 * Table-screen state that turns UI events into repository calls and publishes the results through
 * LiveData and a paged table flow. Each event goes through dispatch; table-list events pass
 * through a shared flow, and every emission swaps in a new pager for that area and filter. The
 * other events load areas, number-plate status and table opening, or call loaders inherited from
 * the base model.
 */
package com.hd.cash.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.quarovo.base.AppConfig
import com.quarovo.base.paging.PagerHelper
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.cash.api.request.GetTableDTO
import com.hd.cash.api.request.NumberPlate
import com.hd.cash.api.request.OpenTableDTO
import com.hd.cash.api.response.NumberPlateInfo
import com.hd.cash.api.response.TableMenu
import com.hd.cash.api.response.TablePage
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class TableViewModel : BaseCashViewModel() {
    val openTableResult = MutableLiveData<String>()
    val tableAreas = MutableLiveData<List<TableMenu>>()
    val openNumberPlateInfo = SingleLiveEvent<NumberPlateInfo>()

    /**
     * No replay, so a TableList emitted before tablePagingData has a collector is dropped; collect
     * first, then dispatch.
     */
    private val sharedActionFlow = MutableSharedFlow<TableEvent>()

    @OptIn(ExperimentalCoroutinesApi::class)
    val tablePagingData: Flow<PagingData<TablePage.Records>> =
        sharedActionFlow.filterIsInstance<TableEvent.TableList>()
            .flatMapLatest {
                // flatMapLatest cancels the previous pager, so only the latest area and filter
                // keep loading.
                getTablePagingData(it.tableAreaId, it.filterUsedTable)
            }
            .cachedIn(viewModelScope)

    val dispatch: (CashViewEvent) -> Unit = {
        when (it) {
            is TableEvent.TableList -> {
                // emit suspends, so it needs a coroutine even though dispatch itself is a plain
                // lambda.
                viewModelScope.launch {
                    sharedActionFlow.emit(it)
                }
            }
            is TableEvent.TableRefresh -> {
                getTableArea()
            }
            is TableEvent.TableClear -> {
                getOpeningsNumber()
            }
            is TableEvent.OpenTable -> {
                openTable(it.dto)
            }
            is CashViewEvent.ResetEvent -> {
                loadUserInfo()
            }
            is CashViewEvent.RefreshEvent2 -> {
                loadOrderStatus()
            }
            is CashViewEvent.BackEvent -> {
                getStallInfo()
            }
            is CashViewEvent.MsgInfo -> {
                loadMsgInfo(it.type, it.current, it.size)
            }
            is CashViewEvent.MsgCount -> {
                loadMsgCount(it.type)
            }
            is CashViewEvent.ReadMsg -> {
                readMsg(it.type, it.id)
            }
            is CashViewEvent.ReadAllMsg -> {
                readAllMsg(it.type)
            }
            else -> {}
        }

    }

    private fun getOpeningsNumber() {
        viewModelScope.launch {
            val result = cashRepository.queryNumberPlateIsOpen(NumberPlate())
            // A null result leaves the last posted value in place, so observers get no event.
            result?.let {
                openNumberPlateInfo.value = it
            }
        }
    }

    private fun getTableArea() {
        val map = mapOf(
            "storeNo" to AppConfig.storeNo
        )
        viewModelScope.launch {
            val result = cashRepository.getTableArea(map)
            tableAreas.value = result
        }
    }

    private fun getTablePagingData(
        tableAreaId: Long,
        filterUsedTable: Boolean = false
    ): Flow<PagingData<TablePage.Records>> {
        return with(PagerHelper) { createFlow<Int, TablePage.Records> { params ->
            val currentPage = params.key ?: 1
            val requestParams = GetTableDTO(
                tableAreaId = tableAreaId,
                current = currentPage,
                size = params.loadSize
            )
            val response = cashRepository.getTableList(requestParams)
            // A null response gives zero pages and no records: an empty page with no next key,
            // which ends paging.
            val totalPages = response?.pages ?: 0
            val dataList =
                response?.records ?: arrayListOf()
            val prevPageKey = if (currentPage > 1) currentPage - 1 else null
            // Keys come from the server's page count, so with 3 pages, page 3 gets no next key,
            // while page 2 points to 3.
            val nextPageKey = if (currentPage < totalPages) currentPage + 1 else null
            // When filtering, only tables without guests are kept
            val list = dataList.filter {
                // Filtering happens after the page is fetched, so a page can be shorter than
                // loadSize or even empty while a next key still exists.
                if (filterUsedTable && it.peopleNum != 0) {
                    false
                } else true
            }
            PagingSource.LoadResult.Page(list, prevPageKey, nextPageKey)
        } }
    }

    private fun openTable(dto: OpenTableDTO) {
        viewModelScope.launch {
            val result = cashRepository.openTable(dto)
            // Null results are ignored, so a failed open posts nothing to openTableResult.
            result?.let {
                openTableResult.value = it
            }
        }
    }

}
