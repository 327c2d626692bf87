/*
 * Backs a screen for adding goods in a batch: it looks up barcodes in a goods library, fetches a
 * limit count, uploads one image for a given row and submits the whole batch. Each result reaches
 * the UI through one-shot live events. Every call runs in viewModelScope, and all except the save
 * show a progress dialog that is dismissed at the end of the coroutine. Only the barcode lookup is
 * guarded against overlapping runs, through the processing flag.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.viewModelScope
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.utils.upload.bean.UploadFile
import com.quarovo.common.utils.upload.repository.UploadRepository
import com.hd.management.api.request.BarcodeQueryDTO
import com.hd.management.api.request.BatchAddSaveDTO
import com.hd.management.api.response.BatchAddSaveResp
import com.hd.management.api.response.LimitCountResp
import com.hd.management.api.response.QueryLibraryResp
import com.hd.management.bean.BatchUpdateOssData
import com.hd.management.viewutil.ToastUtil
import kotlinx.coroutines.launch
import java.io.File

class BatchAddGoodsViewModel : BaseGoodsManagementViewMode() {
    /**
     * Set before the lookup coroutine starts and cleared at its end, whatever the result state, so
     * a second queryBarcodeNorm call in the meantime only shows a toast and returns.
     */
    private var processing = false

    private var uploadRepository = UploadRepository.instance

    val limitCountLiveData: SingleLiveEvent<LimitCountResp> = SingleLiveEvent()

    val libraryResultsLiveData: SingleLiveEvent<List<QueryLibraryResp>> = SingleLiveEvent()

    val emptyLibraryLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val saveErrorsLiveData: SingleLiveEvent<List<String>> = SingleLiveEvent()

    val saveResultLiveData: SingleLiveEvent<BatchAddSaveResp> = SingleLiveEvent()

    val ossUpdateLiveData: SingleLiveEvent<BatchUpdateOssData> = SingleLiveEvent()

    fun queryBarcodeNorm(barcodes: List<String>) {
        if (processing){
            ToastUtil.instanceLazy.showToast("处理中，请稍后重试",false)
            return
        }
        processing = true
        showProgressDialog()
        viewModelScope.launch {
            val barcodeQueryDTO = BarcodeQueryDTO(
                goodsBarCodeList = barcodes
            )
            val result = repository.queryBarcodeNorm(barcodeQueryDTO)
            // A non-SUCCESS state or a null response fires neither library event, and the dialog
            // is simply dismissed.
            if (result.state == "SUCCESS") {
                result.response?.let {
                    try {
                        // This cast is unchecked, so any failure while reading rows lands in the
                        // catch below and is reported like an empty library. Missing keys become
                        // the text "null" through toString. A price of 12.5 gives 12, while a
                        // value with no dot must already be a Long or the cast throws.
                        val libraryResult = it.data as List<Map<String,Any>>
                        val libList = mutableListOf<QueryLibraryResp>()
                        if (libraryResult.isNotEmpty()) {
                            libraryResult.forEach { goods ->
                                libList.add(
                                    QueryLibraryResp(
                                        goods["goodsBarCode"].toString(),
                                        goods["goodsName"].toString(),
                                        goods["goodsSpecs"].toString(),
                                        goods["engName"].toString(),
                                        goods["goodsImgUrl"].toString(),
                                        // a decimal price keeps only its integer part
                                        if (goods["sPrice"].toString().indexOf(".") != -1) goods["sPrice"].toString().split(".")[0].toLong() else goods["sPrice"] as Long
                                    )
                                )
                            }
                            // Fires only when at least one row came back. An empty list goes to
                            // emptyLibraryLiveData instead.
                            libraryResultsLiveData.value = libList
                        } else {
                            emptyLibraryLiveData.value = true
                            ToastUtils.showToast("标品库无记录，请手动补齐商品信息")
                        }
                    } catch (e: Exception) {
                        emptyLibraryLiveData.value = true
                        ToastUtils.showToast("标品库无记录，请手动补齐商品信息")
                    }
                }
            }
            processing = false
            dismissProgressDialog()
        }
    }

    fun queryLimitCount(){
        showProgressDialog()
        viewModelScope.launch {
            // The limit query is sent with an empty parameter map, and a null response emits
            // nothing.
            val paramsMap = mutableMapOf<String, Any>()
            val resp = repository.queryLimitCount(paramsMap)
            resp?.let { limitCountLiveData.value = it }
            dismissProgressDialog()
        }
    }

    /**
     * pos plays no part in the upload itself. It is handed back in BatchUpdateOssData so the
     * observer can tell which row the image belongs to.
     */
    fun updateOssImg(imgPath: List<File>,pos:Int){
        showProgressDialog()
        viewModelScope.launch {
            val imgUrls = ArrayList<String>()
            if (imgPath.isEmpty()) {
                dismissProgressDialog()
                return@launch
            }
            val uploadList = uploadRepository.uploadFile(UploadFile(files = imgPath))
            uploadList.forEach {
                // Null upload results are skipped.
                it?.let { itData -> imgUrls.add(itData.fileUrl) }
            }
            // The event fires only when exactly one URL was collected, so two uploaded files, or
            // every upload returning null, emit nothing.
            if (imgUrls.isNotEmpty() && imgUrls.size == 1){
                ossUpdateLiveData.value = BatchUpdateOssData(imgUrls[0],pos)
            }
            dismissProgressDialog()
        }
    }

    /**
     * Unlike the other calls, this one uses no progress dialog and no processing guard.
     */
    fun batchAddSave(params: List<BatchAddSaveDTO.GoodsBaseList>){
        viewModelScope.launch {
            val batchAddSaveDTO = BatchAddSaveDTO(goodsBaseList = params)
            val result = repository.batchAddSave(batchAddSaveDTO)
            // On success the flag in BatchAddSaveResp is false, and on failure it is true.
            if (result.state == "SUCCESS") {
                ToastUtil.instanceLazy.showToast("创建成功", true)
                saveResultLiveData.value = BatchAddSaveResp(false)
            } else {
                // A null response, null data or an empty list yields the failure flag alone.
                // Otherwise the data is passed along as the list of error strings.
                if ((result.response?.data as List<*>?).isNullOrEmpty()){
                    saveResultLiveData.value = BatchAddSaveResp(true)
                }else{
                    result.response?.let {
                        saveResultLiveData.value = BatchAddSaveResp(true, it.data as List<String>)
                    }
                }
            }
        }
    }
}
