/*
 * Builds a two-column grid screen for entering several goods at once, where the last entry is an
 * add tile and every other entry is a goods row filled by typing, by a barcode scanner or by a
 * barcode lookup. Rows live both in goodsList and in the adapter's data; the adapter's edit
 * callbacks write both, and setList pushes goodsList into the adapter after rows are added or
 * removed. Scanned and typed barcodes go to the view model, and observers registered in lazy write
 * lookup results, image uploads, the save limit and save outcomes back into the rows. Saving
 * checks every row, asks for confirmation, sends one batch and leaves the screen on the success
 * branch. init must run before lazy and onKeyEvent, because it assigns viewModel and
 * scanKeyManager.
 */
package com.hd.management.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Switch
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarovo.base.AppConfig
import com.quarovo.base.picker.ImagePickerMenu
import com.quarovo.base.picker.PickerCallback
import com.quarovo.base.plugin.onlinegallery.OnlineGalleryActivity
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.click
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.dialog.CommonDialog
import com.hd.management.R
import com.hd.management.adapter.BatchAddGoodsAdapter
import com.hd.management.api.request.BatchAddSaveDTO
import com.hd.management.api.response.BatchAddGoodsList
import com.hd.management.bean.BatchBindData
import com.hd.management.bean.EditUpdateGoodsEventbus
import com.hd.management.listener.KeyEventListener
import com.hd.management.databinding.BatchAddGoodsLayoutBinding
import com.hd.management.popup.BatchCreateSavePopup
import com.hd.management.viewmodel.BatchAddGoodsViewModel
import com.hd.management.viewutil.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 批量添加商品
 */
class BatchAddGoodsFragment : BaseFragment<BatchAddGoodsLayoutBinding>(), KeyEventListener {

    /**
     * Assigned in initViewModelAndList; every observer in lazy reads it, so lazy must not run
     * before init.
     */
    private lateinit var viewModel: BatchAddGoodsViewModel
    /**
     * Created in initListener with onScanResult as its callback; onKeyEvent passes key events to
     * it.
     */
    private lateinit var scanKeyManager: KeyboardScanner

    // 每次只要扫描枪扫出条码，先保存在这里，然后再请求接口查询条码对应的商品名称、规格等信息
    private var baseCode: String? = null


    // 上传图片的请求码
    private val PICK_REQUEST_CODE: Int = 1024
    /**
     * Set together with currentPosition by the adapter's switch callback. While true, lookup
     * results fill the row at currentPosition instead of adding a row, and the name and price
     * checks before a scan are skipped.
     */
    private var switchChecked: Boolean = false
    /**
     * Row that receives scan results in switch mode; every reader checks it against goodsList.size
     * before indexing.
     */
    private var currentPosition: Int = 0       // 输入框位置

    /**
     * Each callback receives the row position, which is used as an index into both goodsList and
     * the adapter's data.
     */
    private val goodsAdapter: BatchAddGoodsAdapter by lazy {
        BatchAddGoodsAdapter(
            this::showImagePicker,
            this::setSPriceAt,
            this::setGoodsNameAt,
            this::setGoodsBarCodeAt,
            this::setQuantityAt,
            { isChecked, position ->
                switchChecked = isChecked
                currentPosition = position
            },
            { barCode, position ->
                checkAndQueryBarCode(barCode, position)
            },
        )
    }

    /**
     * Shown while a batch save is pending and dismissed by whichever save observer fires.
     */
    private val loadingDialog: BatchCreateSavePopup by lazy {
        BatchCreateSavePopup(requireContext()).buildPopup()
    }

    //保存上限：单笔保存上限
    private var saveBatchLimit: Int = 100
    /**
     * Rows in display order, with the add tile last while it is present. Positions index both this
     * list and the adapter's data, so the two must keep the same length and order.
     */
    private val goodsList = mutableListOf<BatchAddGoodsList>()
    /**
     * The add tile; the size - 1 counts elsewhere leave it out. Its limit argument reads
     * saveBatchLimit while the fragment is constructed, so it holds 100 and is not changed by the
     * limit observer. The same instance is added again when a delete leaves the list without a
     * tile.
     */
    private val addItem = BatchAddGoodsList(
        true,
        "",
        0,
        null,
        null,
        null,
        false,
        saveBatchLimit,
        false
    )

    /**
     * Starts true; a denial turns it false, and later gallery picks then request the permission
     * instead of opening the document picker.
     */
    private var hasReadPermission = true

    private val pendingBarcodes = mutableListOf<String>()


    /**
     * Keys sent inside BatchBindData payloads to notifyItemChanged, so the adapter can redraw part
     * of an item instead of rebinding all of it.
     */
    companion object {
        const val PAYLOAD_REFRESH = "1"
        const val PAYLOAD_PRICE = "2"
        const val PAYLOAD_STOCK = "3"
        const val PAYLOAD_SWITCH = "4"
        const val PAYLOAD_ITEM_LOADED = "5"
        const val PAYLOAD_ITEM_UPDATED = "6"
    }

    /**
     * On a denial, only the flag is changed; nothing is retried here.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            hasReadPermission = false
        }
    }

    /**
     * The uri is null when the user cancels, and onDocumentResult ignores that case.
     */
    private var openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        onDocumentResult(uri)
    }

    private var imagePicker: ImagePickerMenu? = null
    /**
     * Row that the next uploaded image belongs to; set when the picker opens and read by both
     * image result paths.
     */
    private var pendingPosition: Int = 0

    /**
     * Writes the same position in both lists so they stay in step.
     */
    private fun setGoodsNameAt(goodsName: String, position: Int) {
        goodsList[position].goodsName = goodsName
        goodsAdapter.data[position].goodsName = goodsName
    }

    /**
     * A price of 0 counts as not entered in the add, scan and save checks.
     */
    private fun setSPriceAt(price: Long, position: Int) {
        goodsList[position].sPrice = price
        goodsAdapter.data[position].sPrice = price
    }

    /**
     * 设置商品的数量
     */
    private fun setQuantityAt(inventoryStr: String?, position: Int) {
        // An empty field stores null, so the row is saved without a quantity.
        if (inventoryStr.isNullOrEmpty()) {
            goodsList[position].quantity = null
            goodsAdapter.data[position].quantity = null
            return
        }

        // Only an all-digit string that fits in a Long is stored: "12" gives 12, while "1.5", "-3"
        // or a 20-digit number show a toast and keep the previous value.
        if (TextUtils.isDigitsOnly(inventoryStr) && inventoryStr.trim().toLongOrNull() != null) {
            val inventory = inventoryStr.trim().toLong()
            goodsList[position].quantity = inventory
            goodsAdapter.data[position].quantity = inventory
        } else {
            ToastUtil.instanceLazy.showToast("请输入正确的库存数量", false)
        }
    }

    /**
     * initViewModelAndList adds the add tile and attaches the adapter before initListener
     * registers the child-click handler on it.
     */
    override fun init(viewDataBinding: BatchAddGoodsLayoutBinding, savedInstanceState: Bundle?) {
        initTitle()
        initViewModelAndList()
        initListener()
    }

    private fun popBackStack() {
        findNavController().popBackStack()
    }

    private fun initListener() {
        viewDataBinding.butKeep.click {
            saveGoods()
        }
        viewDataBinding.titleLayout.back.click {
            // Only asks for confirmation when there is at least one row besides the tile and some
            // entry has a name, a positive price, a barcode or a quantity; confirming leaves
            // without saving.
            if (goodsAdapter.data.size > 1) {
                for (item in goodsAdapter.data) {
                    if (item.goodsName.isNotEmpty() || item.sPrice > 0 || !item.goodsBarCode.isNullOrEmpty() || item.quantity != null) {
                        CommonDialog(
                            requireContext(),
                            getString(R.string.prompt),
                            getString(R.string.tip_unsaved)
                        ).apply {
                            setCancelable(false)
                            callback {
                                popBackStack()
                            }
                        }.show()
                        return@click
                    }
                }
            }
            popBackStack()
        }
        // Every complete scan reaches onScanResult.
        scanKeyManager = KeyboardScanner { code ->
            onScanResult(code)
        }

        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    /**
     * 处理扫描枪扫出的条码
     */
    private fun onScanResult(code: String) {
        // Stored so that the lookup observers can tell which code a reply belongs to.
        baseCode = code
        validateAndQuery(code)
    }

    /**
     * 检测条码是否与其他商品重复，不重复则查询该条码
     */
    private fun checkAndQueryBarCode(barCode: String, position: Int) {
        // Skips the add tile and the row being edited, so re-entering a row's own code passes.
        // baseCode is left unchanged, so the lookup observers still use the last scanned code;
        // before any scan it is null and the libraryResults observer ignores the reply.
        if (goodsAdapter.data.size > 1) {
            for ((index, item) in goodsAdapter.data.withIndex()) {
                if (!item.isShowAdd) {
                    if (item.goodsBarCode == barCode && position != index) {
                        ToastUtil.instanceLazy.showToast("新增商品条码不能重复", false)
                        return
                    }
                }
            }
        }
        viewModel.queryBarcodeNorm(listOf(barCode).toMutableList())
    }

    private fun initViewModelAndList() {
        viewModel = ViewModelProvider(this)[BatchAddGoodsViewModel::class.java]
        // The limit arrives later through limitCountLiveData, observed in lazy.
        viewModel.queryLimitCount()
        viewDataBinding.recycleBatchAddGoods.layoutManager = GridLayoutManager(context, 2)
        // A fresh list holds only the add tile, so the displayed count starts at 0.
        goodsList.add(addItem)
        viewDataBinding.recycleBatchAddGoods.adapter = goodsAdapter
        goodsAdapter.addChildClickViewIds(
            R.id.const_add_goods,
            R.id.sw_batch_add_goods,
            R.id.text_delete,
        )
        goodsAdapter.setList(goodsList)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        when (view.id) {
            // 添加商品,需要校验列表信息已添加完整才允许继续添加
            R.id.const_add_goods -> {
                // A new row is refused while any existing row lacks a name or price; with only the
                // tile present there is nothing to check.
                if (goodsAdapter.data.size < 1) {
                    return
                }
                if (goodsAdapter.data.size > 1) {
                    for (item in goodsAdapter.data) {
                        if (!item.isShowAdd && item.goodsName.isNullOrEmpty()) {
                            ToastUtil.instanceLazy.showToast(
                                "请手动输入${AppConfig.itemLabel}名称",
                                false
                            )
                            return
                        }
                        if (!item.isShowAdd && item.sPrice == 0L) {
                            ToastUtil.instanceLazy.showToast("请手动输入价格", false)
                            return
                        }
                    }
                }
                // Inserts just before the tile: with the tile alone, the size is 1 and the new row
                // goes to index 0.
                val index = goodsAdapter.data.size - 1
                goodsList.add(
                    index,
                    BatchAddGoodsList(
                        false,
                        "",
                        0,
                        null,
                        null,
                        null,
                        false,
                        saveBatchLimit,
                        false
                    )
                )

                goodsAdapter.setList(goodsList)

                showGoodsCount(goodsAdapter.data.size - 1)

                // At the limit the tile is dropped: with a limit of 100, the 100th row makes the
                // size 101, so only the 100 rows remain and no further row can be added.
                if (goodsAdapter.data.size > saveBatchLimit) {
                    goodsList.clear()
                    goodsAdapter.data.filter { !it.isShowAdd }.forEach {
                        goodsList.add(it)
                    }
                    goodsAdapter.setList(goodsList)
                }

                // The 1 s delay lets the new list bind before the last row gets the refresh
                // payload; the index counts rows without the tile.
                viewLifecycleOwner.lifecycleScope.launch {
                    // 延迟 1000 毫秒 (1 秒)
                    delay(1000)
                    goodsAdapter.notifyItemChanged(
                        goodsList.filter { !it.isShowAdd }.size - 1,
                        BatchBindData(PAYLOAD_REFRESH, null)
                    )
                }
            }

            // 不进入库存
            R.id.sw_batch_add_goods -> {
                // The switch's state is read from the clicked view, stored on the row and redrawn
                // with the switch payload only.
                val isChecked = view.findViewById<Switch>(R.id.sw_batch_add_goods)!!.isChecked
                goodsAdapter.data[position].excludingInventory = isChecked
                goodsAdapter.notifyItemChanged(
                    position,
                    BatchBindData(PAYLOAD_SWITCH, goodsAdapter.data[position])
                )
            }

            R.id.text_delete -> {
                // position is captured at click time and used when the dialog is confirmed, so it
                // removes that index from both lists.
                CommonDialog(
                    requireContext(),
                    getString(R.string.prompt),
                    getString(R.string.remove_product)
                ).apply {
                    setCancelable(false)
                    callback {
                        goodsList.removeAt(position)
                        goodsAdapter.data.removeAt(position)
                        // If the tile is still present, a full redraw is enough; if it was dropped
                        // at the limit, it is added back so rows can be added again.
                        val showAdd = goodsAdapter.data.firstOrNull { it.isShowAdd }
                        if (showAdd != null) {
                            goodsAdapter.notifyDataSetChanged()

                        } else {
                            goodsList.add(addItem)
                            goodsAdapter.setList(goodsList)

                        }

                        showGoodsCount(goodsAdapter.data.size - 1)
                    }
                }.show()
            }
        }
    }

    private fun initTitle() {
        PopupBuilder.builder().activity(activity).anchor(viewDataBinding.root).build()
        viewDataBinding.name = AppConfig.itemLabel
        viewDataBinding.titleLayout.title.text =
            getString(R.string.batch_add, AppConfig.itemLabel)
        showGoodsCount(0)
    }

    private fun saveGoods() {
        // Rows excluding the tile: a list holding only the tile gives 0 and is refused.
        val size = goodsAdapter.data.size - 1
        if (size <= 0) {
            ToastUtil.instanceLazy.showToast("保存失败，请添加${AppConfig.itemLabel}", false)
            return
        }

        // Any row with no name or with a price of 0 or less stops the save before the dialog.
        for (item in goodsAdapter.data) {
            if (item.isShowAdd) continue
            if (item.goodsName.isNullOrEmpty()) {
                ToastUtil.instanceLazy.showToast("${AppConfig.itemLabel}名称不能为空", false)
                return
            }
            if (item.sPrice <= 0) {
                ToastUtil.instanceLazy.showToast("${AppConfig.itemLabel}售价不能为空", false)
                return
            }
        }

        CommonDialog(
            requireContext(),
            getString(R.string.prompt),
            getString(R.string.save_create_goods, size)
        ).apply {
            setCancelable(false)
            callback {
                // Each barcode is sent as a one-element list, or null when empty. The inventory
                // flag is 1 or 0 only when AppConfig enables it, otherwise null.
                val items = ArrayList<BatchAddSaveDTO.GoodsBaseList>()
                for (item in goodsAdapter.data) {
                    if (!item.isShowAdd) {
                        items.add(
                            BatchAddSaveDTO.GoodsBaseList(
                                item.goodsName,
                                item.sPrice,
                                item.quantity,
                                item.titleImgUrl,
                                if (item.goodsBarCode.isNullOrEmpty()) null
                                else listOf(item.goodsBarCode!!).toMutableList(),
                                if (AppConfig.isExcludingInventoryEnabled()) {
                                    if (item.excludingInventory) 1 else 0
                                } else null
                            )
                        )
                    }
                }
                // Dismissed by the saveErrors or saveResult observer.
                loadingDialog.showAt(viewDataBinding.root)
                viewModel.batchAddSave(
                    items
                )


            }
        }.show()
    }
    /**
     * Before a scanned code is looked up, it must not already be on a row, and unless switch mode
     * is on, every row must already have a name and a price.
     */
    private fun validateAndQuery(code: String) {
        if (goodsAdapter.data.size > 1) {
            for (item in goodsAdapter.data) {
                if (!item.isShowAdd && item.goodsBarCode == code) {
                    ToastUtil.instanceLazy.showToast("新增商品条码不能重复", false)
                    return
                }
                if (!item.isShowAdd && item.goodsName.isNullOrEmpty() && !switchChecked) {
                    ToastUtil.instanceLazy.showToast("请手动输入${AppConfig.itemLabel}名称", false)
                    return
                }
                if (!item.isShowAdd && item.sPrice == 0L && !switchChecked) {
                    ToastUtil.instanceLazy.showToast("请手动输入价格", false)
                    return
                }
            }
        }
        viewModel.queryBarcodeNorm(listOf(code).toMutableList())
    }

    private fun onDocumentResult(uri: Uri?) {
        // Only a non-empty uri is converted to a File and uploaded for pendingPosition;
        // ossUpdateLiveData then sets the row's image.
        if (uri?.toString()?.isNotEmpty() == true) {
            viewModel.updateOssImg(listOf(UriUtils.uri2File(uri)), pendingPosition)
        }
    }

    private fun showImagePicker(keyword: String, position: Int) {
        // Remembered here because the result arrives later, through a launcher or
        // onActivityResult.
        pendingPosition = position
        imagePicker = ImagePickerMenu.Builder()
            .setActivity(requireActivity())
            .setShowCamera(false)
            .setShowGallery(true)
            .setShowOnlineGallery(true)
            .setCallback(object : PickerCallback {
                override fun onGallerySelected() {
                    // Opens the system document picker limited to images.
                    if (hasReadPermission) {
                        openDocumentLauncher.launch(arrayOf("image/*"))
                    } else {
                        ToastUtils.show("没有读取权限，无法选择图片")
                        requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }

                // keyword is passed to the gallery screen; its result comes back in
                // onActivityResult under PICK_REQUEST_CODE.
                override fun onOnlineGallerySelected() {
                    val intent = Intent()
                    intent.setClass(requireActivity(), OnlineGalleryActivity::class.java)
                    intent.putExtra("keyword", keyword)
                    startActivityForResult(intent, PICK_REQUEST_CODE)
                }
            })
            .build()
        imagePicker?.show()
    }

    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)
        // A new limit applies to rows created afterwards and to the size checks against the limit.
        observeData(viewModel.limitCountLiveData, this) {
            saveBatchLimit = it.saveBatchLimit
        }

        observeData(viewModel.libraryResultsLiveData, this) { results ->
            val size = goodsAdapter.data.size - 1
            // Replies are ignored until a scan has set baseCode. size is the tile's index,
            // computed before the loop.
            if (baseCode != null) {
                for (item in results) {
                    // In switch mode every result overwrites the row at currentPosition with its
                    // barcode, name, price (0 when null) and image if any, without comparing the
                    // barcode to baseCode.
                    if (switchChecked) {
                        if (currentPosition < goodsList.size) {
                            goodsList[currentPosition].goodsBarCode =
                                item.goodsBarCode.toString()
                            goodsList[currentPosition].goodsName =
                                item.goodsName.toString()
                            goodsList[currentPosition].sPrice =
                                item.sPrice ?: 0L
                            item.goodsImgUrl?.let {
                                goodsList[currentPosition].titleImgUrl =
                                    it
                            }
                            // 通知适配器更新指定位置的项
                            goodsAdapter.notifyItemChanged(currentPosition)
                            // After 500 ms the same row is redrawn again with the updated-item
                            // payload.
                            viewLifecycleOwner.lifecycleScope.launch {
                                // 延迟 500 毫秒 (0.5 秒)
                                delay(500)
                                goodsAdapter.notifyItemChanged(
                                    currentPosition,
                                    BatchBindData(
                                        PAYLOAD_ITEM_UPDATED,
                                        goodsList[currentPosition]
                                    )
                                )
                            }
                        }
                    } else if (item.goodsBarCode == baseCode) {
                        // Once the tile has been dropped at the limit, scanned goods are no longer
                        // added.
                        if (goodsList.none { it.isShowAdd }) return@observeData
                        // The found goods go in just before the tile: with two rows and the tile,
                        // size is 2 and the row lands at index 2.
                        goodsList.add(
                            size,
                            BatchAddGoodsList(
                                false,
                                item.goodsName ?: "",
                                item.sPrice ?: 0L,
                                null,
                                item.goodsImgUrl,
                                item.goodsBarCode,
                                false,
                                saveBatchLimit,
                                false
                            )
                        )
                        goodsAdapter.setList(goodsList)

                        showGoodsCount(goodsAdapter.data.size - 1)

                        // Same limit rule as a manual add: the row that reaches the limit removes
                        // the tile.
                        if (goodsAdapter.data.size > saveBatchLimit) {
                            goodsList.clear()
                            goodsAdapter.data.filter { !it.isShowAdd }.forEach {
                                goodsList.add(it)
                            }
                            goodsAdapter.setList(goodsList)
                        }

                        // Two steps 500 ms apart: the first notifies index 0 with the loaded
                        // payload, the second sends the updated payload to the last row, excluding
                        // the tile.
                        viewLifecycleOwner.lifecycleScope.launch {
                            // 延迟 500 毫秒 (0.5 秒)
                            delay(500)
                            goodsAdapter.notifyItemChanged(
                                0,
                                BatchBindData(
                                    PAYLOAD_ITEM_LOADED,
                                    null
                                )
                            )
                            // 延迟 500 毫秒 (0.5 秒)
                            delay(500)
                            val lastIndex = goodsList.filter { !it.isShowAdd }.size - 1
                            goodsAdapter.notifyItemChanged(
                                lastIndex,
                                BatchBindData(
                                    PAYLOAD_ITEM_UPDATED, goodsList[lastIndex]
                                )
                            )
                        }
                    }
                }
            }
        }

        // The emitted list holds barcodes; every row whose barcode appears in it is removed, and
        // all other rows, including the tile, are kept in order.
        observeData(viewModel.saveErrorsLiveData, this) {
            loadingDialog.dismiss()
            goodsList.clear()
            for (dataTea in goodsAdapter.data) {
                if (it.none { item -> item == dataTea.goodsBarCode }) {
                    goodsList.add(dataTea)
                }
            }

            goodsAdapter.setList(goodsList)
        }

        // A false requestStatus posts the goods-update event and leaves the screen. Otherwise each
        // row whose barcode appears in listData is marked barcodeIsRepeated and the list is
        // redrawn.
        observeData(viewModel.saveResultLiveData, this) {
            loadingDialog.dismiss()
            if (!it.requestStatus) {
                EventBus.getDefault().post(EditUpdateGoodsEventbus(true))
                popBackStack()
            } else {
                val errorsList = it.listData
                if (errorsList != null) {
                    for (item in errorsList) {
                        val errorList = ArrayList<BatchAddGoodsList>()
                        for (data in goodsList) {
                            if (item == data.goodsBarCode) {
                                errorList.add(data)
                            }
                        }
                        for (errorData in errorList) {
                            errorData.barcodeIsRepeated = true
                        }
                    }
                    goodsAdapter.notifyDataSetChanged()
                }
            }
        }

        observeData(viewModel.ossUpdateLiveData, this) {
            // The bounds check avoids an index error when rows were deleted during the upload.
            if (it.position < goodsList.size) {
                goodsList[it.position].titleImgUrl = it.fileUrl
                goodsAdapter.notifyItemChanged(it.position)
            }
        }

        // Handles a lookup that found nothing for baseCode; it returns early if no scan has set
        // it.
        observeData(viewModel.emptyLibraryLiveData, this) {
            if (it) {
                val code = baseCode ?: return@observeData

                val size = goodsAdapter.data.size
                // Runs the same checks as validateAndQuery again before using the code.
                if (size > 1) {
                    for (item in goodsAdapter.data) {
                        if (!item.isShowAdd && item.goodsBarCode == code) {
                            ToastUtil.instanceLazy.showToast("新增商品条码不能重复", false)
                            return@observeData
                        }
                        if (!item.isShowAdd && item.goodsName.isNullOrEmpty() && !switchChecked) {
                            ToastUtil.instanceLazy.showToast(
                                "请手动输入${AppConfig.itemLabel}名称",
                                false
                            )
                            return@observeData
                        }
                        if (!item.isShowAdd && item.sPrice == 0L && !switchChecked) {
                            ToastUtil.instanceLazy.showToast("请手动输入价格", false)
                            return@observeData
                        }
                    }
                }
                // Switch mode: the code goes into the row being edited, leaving name and price to
                // be typed in.
                if (switchChecked && currentPosition < goodsList.size) {
                    // 根据position 获取当前商品
                    val item = goodsList[currentPosition]

                    // 立即更新条码显示
                    item.goodsBarCode = code

                    // 通知适配器更新指定位置的项
                    goodsAdapter.notifyItemChanged(currentPosition)

                    return@observeData
                }
                // Outside switch mode, a row holding only the barcode is added before the tile,
                // unless the tile is gone at the limit; the user then types the name and price.
                if (goodsList.none { it.isShowAdd }) return@observeData
                goodsList.add(
                    goodsList.size - 1,
                    BatchAddGoodsList(
                        false,
                        "",
                        0,
                        null,
                        null,
                        code,
                        false,
                        saveBatchLimit,
                        false
                    )
                )
                goodsAdapter.setList(goodsList)

                showGoodsCount(goodsAdapter.data.size - 1)

                // Same limit rule as the other add paths.
                if (goodsAdapter.data.size > saveBatchLimit) {
                    goodsList.clear()
                    goodsAdapter.data.filter { !it.isShowAdd }.forEach {
                        goodsList.add(it)
                    }
                    goodsAdapter.setList(goodsList)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the online gallery started in showImagePicker; the image is uploaded for
            // the same pendingPosition as a gallery pick.
            PICK_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    data.data?.let { uri ->
                        if (uri.toString().isNotEmpty()) {
                            viewModel.updateOssImg(listOf(UriUtils.uri2File(uri)), pendingPosition)
                        }
                    }
                }
            }
        }
    }

    override fun setContentView(): Int = R.layout.batch_add_goods_layout

    /**
     * The count is passed together with the item label, which appears twice in the format
     * arguments.
     */
    private fun showGoodsCount(count: Int) {
        viewDataBinding.textGoodsNumberTips.text =
            getString(R.string.batch_add_number, count, AppConfig.itemLabel, AppConfig.itemLabel)
    }

    override fun onKeyEvent(event: KeyEvent?): Boolean {
        // Events the scanner accepts are consumed by returning true; all other events return false
        // for other handlers.
        if (scanKeyManager.isKeyboardEvent(context, event)) {                              // 键盘/扫描枪事件
            scanKeyManager.onKeyEvent(event)
            return true
        }
        return false
    }

    /**
     * 设置商品的条码
     */
    private fun setGoodsBarCodeAt(barCode: String, position: Int) {
        // No duplicate check here; that happens in checkAndQueryBarCode when a typed barcode is
        // submitted.
        goodsList[position].goodsBarCode = barCode
        goodsAdapter.data[position].goodsBarCode = barCode
    }


}
