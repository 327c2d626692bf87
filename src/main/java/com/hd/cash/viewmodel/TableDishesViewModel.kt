/*
 * Handles the table-dishes screen of the cash app. Events reach actionHandler, which sends each
 * one to a private method that builds a request DTO, calls cashRepository inside viewModelScope,
 * and reports the outcome through a LiveData field or a toast. Most paths show the progress dialog
 * before launching and dismiss it once the coroutine finishes. setCloseTable chains the dish
 * deletion into closeTable and leaves the dismissal to that second call. Loading the dish list,
 * pre-verifying and changing the table price are done by inherited methods.
 */
package com.hd.cash.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.hd.cash.R
import com.hd.cash.api.request.CloseTableDTO
import com.hd.cash.api.request.DeleteDishesDTO
import com.hd.cash.api.request.ExchangeTableDTO
import com.hd.cash.api.request.Ids
import com.hd.cash.api.request.PrintSettlementDTO
import com.hd.cash.api.request.ReprintShoppingListDTO
import com.hd.cash.api.request.UpdateDiscountDTO
import com.hd.cash.api.request.UpdateDiscountInfo
import com.hd.cash.api.response.DishResp
import com.example.printlibrary.manager.PrintListManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TableDishesViewModel : BaseCashViewModel() {
    /**
     * Set only when updateDishesDiscount runs with handSelCall false; the other branch reloads the
     * dish list instead.
     */
    var discountUpdated: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Posted only on a "SUCCESS" state, and the posted value is the response data cast to
     * DishResp, so it can be null.
     */
    var deleteResult: MutableLiveData<DishResp?> = MutableLiveData()
    /**
     * Holds the raw state string from the close call, whether or not it succeeded.
     */
    var closeTableState: MutableLiveData<String> = MutableLiveData()
    /**
     * Set only when the open-table query returns a resultCode other than "0".
     */
    var tableOpen: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Set only when printSettlement gets a non-null response.
     */
    val printSettlementResult: SingleLiveEvent<DishResp> = SingleLiveEvent()
    var exchangeResult = MutableLiveData<Boolean>()

    /**
     * Compared against reprintType; TYPE_3 is the only value that triggers the label printer check
     * in reprintShoppingList.
     */
    companion object {
        const val TYPE_1: Int = 1
        const val TYPE_2: Int = 2
        const val TYPE_3: Int = 3
    }

    /**
     * Runs the printer check on the IO dispatcher, so the calling coroutine suspends without
     * blocking the main thread.
     */
    private suspend fun isLabelPrinterAvailable() = withContext(Dispatchers.IO) {
        PrintListManager.isLabelPrinterEnabled()
    }

    fun exchangeTable(tableId: Long, newTableId: Long) {
        showProgressDialog()
        viewModelScope.launch {
            val dto = ExchangeTableDTO(
                AppConfig.storeNo, AppConfig.mchtNo, tableId, newTableId
            )
            val response = cashRepository.exchangeTable(dto)
            // True only when state equals "SUCCESS" exactly, so any other state, including null,
            // posts false.
            exchangeResult.value = "SUCCESS" == response.state
            if (response.state != "SUCCESS") {
                // A failed exchange with an empty or missing errorDesc posts false and shows no
                // toast.
                if (!response.response?.errorDesc.isNullOrEmpty()) {
                    ToastUtils.show(response.response?.errorDesc ?: "")
                }
            }
            dismissProgressDialog()
        }
    }

    /**
     * Shows no progress dialog of its own; it relies on setCloseTable having shown one and
     * dismisses it here. tableId must be a decimal Int string, because toInt throws otherwise.
     */
    private fun closeTable(tableId: String, tableNo: String) {
        val dto = CloseTableDTO(tableId.toInt(), tableNo = tableNo)
        viewModelScope.launch {
            val response = cashRepository.setCloseTable(dto)
            closeTableState.value = response.state
            dismissProgressDialog()
        }
    }

    /**
     * Shows no progress dialog, and on any state other than "SUCCESS" it posts nothing, so
     * observers see no change.
     */
    private fun deleteDishes(serialNo: String, ids: MutableList<Ids>, tableName: String, peopleNum: String) {
        val dto = DeleteDishesDTO(
            1,
            AppConfig.storeNo, serialNo, ids, tableName, peopleNum
        )
        viewModelScope.launch {
            val response = cashRepository.deleteDishes(dto)
            if (response.state == "SUCCESS") {
                deleteResult.value = (response.response?.data as DishResp?)
            }
        }
    }

    private fun queryTableIsOpen(tableId: Int) {
        val dto = CloseTableDTO(tableId)
        showProgressDialog()
        viewModelScope.launch {
            val response = cashRepository.getQueryTableIsOpen(dto)
            val respBody = response.body()
            // An unsuccessful HTTP response or an empty body both end in the else branch, which
            // toasts the body's errorDesc when one exists.
            if (response.isSuccessful && respBody != null) {
                if (respBody.resultCode != "0") {
                    tableOpen.value = respBody.data
                } else {
                    ToastUtils.show(respBody.errorDesc.toString())
                }
            } else {
                ToastUtils.show(respBody?.errorDesc.toString())
            }
            dismissProgressDialog()
        }
    }

    private fun printSettlement(serialNo: String, tableName: String, peopleNum: String) {
        val dto = PrintSettlementDTO(
            serialNo = serialNo,
            tableName = tableName,
            peopleNum = peopleNum
        )
        showProgressDialog()
        viewModelScope.launch {
            val resp = cashRepository.printSettlement(dto)
            // A null response posts nothing, but the dialog is still dismissed below.
            resp?.let {
                printSettlementResult.value = it
            }
            dismissProgressDialog()
        }
    }

    private fun reprintShoppingList(serialNo: String, tableName: String, peopleNum: String, isDish: Int, reprintType: Int) {
        val dto = ReprintShoppingListDTO(
            serialNo = serialNo,
            tableName = tableName,
            peopleNum = peopleNum,
            isDish = isDish,
            reprintType = reprintType,
        )
        showProgressDialog()
        viewModelScope.launch {
            // For TYPE_3 the request goes out only when the label printer is enabled. For example,
            // with reprintType 3 and the printer disabled, no request is sent and only
            // label_printer_err is shown. Any other type sends the request directly.
            when (reprintType) {
                TYPE_3 -> {
                    if (isLabelPrinterAvailable()) {
                        val resp = cashRepository.reprintShoppingList(dto)
                        resp?.let {
                            ToastUtils.show(ResourceUtils.getString(R.string.print_pushed))
                        }
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.label_printer_err))
                    }
                }
                else -> {
                    val resp = cashRepository.reprintShoppingList(dto)
                    resp?.let {
                        ToastUtils.show(ResourceUtils.getString(R.string.print_pushed))
                    }
                }
            }
            dismissProgressDialog()
        }
    }

    /**
     * The order matters: the dishes are deleted first, and the table is closed only if that
     * succeeds. On success the dialog stays up until closeTable dismisses it.
     */
    private fun setCloseTable(serialNo: String, tableNo: String, ids: MutableList<Ids>, tableName: String, peopleNum: String) {
        showProgressDialog()
        val dto = DeleteDishesDTO(
            1,
            AppConfig.storeNo, serialNo, ids, tableName, peopleNum
        )
        viewModelScope.launch {
            val response = cashRepository.deleteDishes(dto)
            if (response.state == "SUCCESS") {
                closeTable(serialNo, tableNo)
            } else {
                dismissProgressDialog()
            }
        }
    }

    /**
     * With handSelCall true the dish list is reloaded through loadTablesDishes, and this method
     * does not dismiss the dialog in that branch.
     */
    private fun updateDishesDiscount(serialNo: String, discountInfos: List<UpdateDiscountInfo>, handSelCall: Boolean) {
        val dto = UpdateDiscountDTO(
            1, AppConfig.storeNo,
            serialNo, discountInfos,
        )
        showProgressDialog()
        viewModelScope.launch {
            val booleanValue = cashRepository.updateDishesDiscount(dto)
            if (!handSelCall) {
                discountUpdated.value = booleanValue
                dismissProgressDialog()
            } else {
                loadTablesDishes(serialNo)
            }
        }
    }

    /**
     * Each event goes to its handler, with id lists copied into mutable lists first. For
     * CloseTable a null peopleNum becomes an empty string. Any event not matched here is ignored.
     */
    val actionHandler: (CashViewEvent) -> Unit = { action ->
        when (action) {
            is CashEvent.DeleteDish -> {
                deleteDishes(action.serialNo, action.ids.toMutableList(), action.tableName, action.peopleNum)
            }
            is CashEvent.DishesDiscount -> {
                updateDishesDiscount(
                    action.serialNo,
                    action.list, action.isHandSelCall
                )
            }
            is CashEvent.CloseTable -> {
                setCloseTable(
                    action.serialNo, action.tableNo, action.ids.toMutableList(), action.tableName,
                    action.peopleNum.orEmpty()
                )
            }
            is CashEvent.Settlement -> {
                printSettlement(action.serialNo, action.tableName, action.peopleNum)
            }
            is CashEvent.TableIsOpen -> {
                queryTableIsOpen(action.mId)
            }
            is CashEvent.ReprintData -> {
                reprintShoppingList(action.serialNo, action.tableName, action.peopleNum,
                    action.isDish, action.reprintType)
            }
            is CashViewEvent.TablesDishesList -> loadTablesDishes(action.serialNo)
            is CashViewEvent.PreVerify -> preVerify(action.list.toMutableList(), action.tableRecordId)
            is CashViewEvent.TablePrice -> updateTablePrice(action.id, action.price)
            else -> {}
        }
    }
}
