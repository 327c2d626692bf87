/*
 * Drives the form for adding or editing either a single goods item or a combination of goods. init
 * runs four steps in order: initViews, then initViewModels (which also reads the arguments through
 * initEditMode and starts the category requests), then initListener, then observeViewModels.
 * Results from the activity-scoped view models arrive through those observers and are written into
 * the binding and into the local state held in categoryList, combinationGoods and imageManager. A
 * save button calls checkSubmit on the form layout, whose checkSuccess callback collects the
 * fields for editGoods, and handleEditState then either leaves the page or resets the form.
 */
package com.hd.management.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.Category
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.picker.ImagePickerMenu
import com.quarovo.base.picker.PickerCallback
import com.quarovo.base.plugin.onlinegallery.OnlineGalleryActivity
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.setClickListener
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.codeinput.CodeInputView
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.input.InputContentAdapter
import com.quarovo.common.widget.contentdialog.select.SelectContentAdapter
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.quarovo.common.widget.fromcheck.FromCheckConstraintLayout
import com.quarovo.common.widget.goodsselector.GoodsSelector
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.quarovo.common.widget.multipleselector.MultiLevelsSelector
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.hd.management.R
import com.hd.management.adapter.AddCombinationAdapter
import com.hd.management.adapter.SelectImgAdapter
import com.hd.management.api.response.QueryBaseGoods
import com.hd.management.api.response.QueryLibraryResp
import com.hd.management.bean.CashierCategoryRespData
import com.hd.management.bean.CombinationGoodsData
import com.hd.management.bean.EditGoodsState
import com.hd.management.bean.GoodsData
import com.hd.management.constant.EditState
import com.hd.management.databinding.FragmentEditGoodsBinding
import com.hd.management.listener.KeyEventListener
import com.hd.management.viewmodel.CashierCategoryViewModel
import com.hd.management.viewmodel.CategoryViewModel
import com.hd.management.viewmodel.EditGoodsViewMode
import com.hd.management.viewmodel.FragmentStateViewModel
import com.hd.management.viewmodel.ImageSlotManager
import com.hd.management.viewutil.ToastUtil
import com.hd.management.widget.DropDownPopupWindow
import com.github.promeg.pinyinhelper.Pinyin
import com.hd.management.widget.AsteriskConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 新增/编辑单品或组合商品
 */
class EditGoodsFragment : BaseFragment<FragmentEditGoodsBinding>(),
    View.OnClickListener,
    FromCheckConstraintLayout.OnCheckResultListener,
    MultiLevelsSelector.OnMultiLevelsSelectorListener,
    ContentDialog.OnContentDialogEventListener,
    OnItemChildClickListener,
    OnItemClickListener,
    GoodsSelector.OnGoodsSelectListener,
    KeyEventListener {


    /**
     * Copied from the goodsData argument in initEditMode. It stays 0 when adding and is passed
     * unchanged as the last editGoods argument.
     */
    private var goodsImgId = 0

    /**
     * Built on first use, so requireContext is only called after the fragment is attached. The
     * same popup is reused on every tap of the cashier category icon.
     */
    private val arrowPopup: DropDownPopupWindow by lazy {
        DropDownPopupWindow(requireContext(), R.layout.popup_arrow)
    }

    /**
     * All four view models come from the activity's ViewModelProvider in initViewModels, so their
     * state is shared with other screens of the activity and outlives this fragment.
     */
    private lateinit var viewMode: EditGoodsViewMode
    private lateinit var cashierCategoryViewModel: CashierCategoryViewModel
    private lateinit var categoryViewModel: CategoryViewModel
    private lateinit var fragmentStateViewModel: FragmentStateViewModel

    private lateinit var categorySelect: MultiLevelsSelector
    private lateinit var contentDialog: ContentDialog
    private lateinit var selectContentAdapter: SelectContentAdapter
    private lateinit var selectImgAdapter: SelectImgAdapter
    /**
     * A new selector is created on every add_combination tap; before the first tap this property
     * is not initialized.
     */
    private lateinit var goodsSelector: GoodsSelector
    /**
     * Displays combinationGoods itself, because initViews hands it that same list, so every change
     * to the list must be followed by notifyDataSetChanged.
     */
    private lateinit var addCombinationAdapter: AddCombinationAdapter

    // 图片Picker菜单
    var imagePopup: ImagePickerMenu? = null

    // 活动状态标志
    private var needRefresh = false
    /**
     * Set by whichever save button was clicked before checkSubmit runs. checkSuccess passes its
     * negation as the second editGoods argument.
     */
    private var keepEditing = false
    /**
     * True only when the arguments carry a goodsData parcel. It picks the title text, the stock
     * fields and the save-and-continue button, and it is sent to editGoods.
     */
    private var isEditMode = false
    /**
     * Read from the arguments and kept as TYPE_SINGLE when there are no arguments or the key is
     * missing.
     */
    private var editType = TYPE_SINGLE
    /**
     * Created in initListener with handleScanInput as its callback. onKeyEvent passes it every
     * event it recognizes as scanner input.
     */
    private lateinit var scanKeyManager: KeyboardScanner

    // 存储权限检查
    private var storagePermitted = true

    // 已选择的商品分类
    private var categoryList: MutableList<Category> = mutableListOf()

    /**
     * Becomes true after the first successful save and is never reset. It makes later back
     * navigation call fragmentStateViewModel.enable.
     */
    private var submitted = false

    // 记录当前选择图片的位置
    private var selectedImgPosition: Int? = null

    // 标记是否在填充库表数据（避免触发拼音转换）
    private var libraryLoading = false
    /**
     * Latest category tree from categoryViewModel, replaced in showCategories and passed to every
     * new GoodsSelector.
     */
    private val childCategories: MutableList<QueryCategoryResp.Children> = mutableListOf()
    /**
     * Capped at 5 entries by the add_combination check, and each entry's num is capped at 10 in
     * selectGoods and again in checkSuccess.
     */
    private val combinationGoods: MutableList<CombinationGoodsData> = mutableListOf()
    /**
     * Owns the image slots. Its imgList is the list shown by selectImgAdapter, so each change here
     * is followed by notifyDataSetChanged.
     */
    private val imageManager = ImageSlotManager()
    /**
     * The item being edited; null means the page is adding a new item.
     */
    private var goodsData: GoodsData? = null

    /**
     * 权限检查
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (!granted) {
                // While denied, image taps re-request the permission instead of opening the
                // picker.
            }
            // Starts true and takes each permission result. initViews requests the permission at
            // start, so a denial there turns it false until a later request is granted.
            storagePermitted = granted
        }

    /**
     * 图片选择器（ActivityResult API）
     */
    private var openDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri?.let { imageManager.fillUri(it); selectImgAdapter.notifyDataSetChanged() }
        }

    /**
     * 编辑模式
     */
    @SuppressLint("SetTextI18n")
    private fun initEditMode() {
        // Without arguments the whole block is skipped, leaving add mode, TYPE_SINGLE and the
        // layout's default visibility; only the combination adjustments after the block still run.
        arguments?.let { bundle ->
            editType = bundle.getInt(EXTRA_EDIT_TYPE, TYPE_SINGLE)
            goodsData = bundle.getParcelable(EXTRA_GOODS_DATA)

            if (goodsData != null) {
                isEditMode = true
                goodsImgId = goodsData?.goodsImgId ?: 0
                // The full record is loaded by its base id and arrives later through
                // baseGoodsEvent, where fillGoodsForm writes it into the form.
                goodsData?.goodsBaseId?.let { viewMode.getBaseGoods(it.toInt()) }
            } else {
                isEditMode = false
            }
            val operationType = if (isEditMode) "编辑" else "新增"
            //新增单品时显示库存
            viewDataBinding.stockTitle.visibility = if(editType!=TYPE_COMBINATION && !isEditMode && AppConfig.isStoreEnabled()) View.VISIBLE else View.GONE
            // Initial stock entry appears only when adding a single item with the store feature
            // on; the inventory switch in onClick later hides or shows these two views.
            viewDataBinding.stockText.visibility = if(editType!=TYPE_COMBINATION && !isEditMode && AppConfig.isStoreEnabled()) View.VISIBLE else View.GONE
            // 根据组合类型及模式调整UI
            viewDataBinding.stockStateTitle.visibility = if(!isEditMode && AppConfig.isStoreEnabled()) View.VISIBLE else View.GONE
            // The inventory switch shows only when adding with the store feature on. For
            // combinations it is hidden again after this block.
            viewDataBinding.inventory.visibility = if( !isEditMode && AppConfig.isStoreEnabled()) View.VISIBLE else View.GONE
            // 根据组合类型及模式调整UI
            viewDataBinding.queryLibrary.visibility = if(AppConfig.isStoreEnabled()) View.VISIBLE else View.GONE
            // 根据组合类型及模式调整UI
            viewDataBinding.saveContinue.visibility = if(isEditMode) View.GONE else View.VISIBLE

            // 根据组合类型调整UI
            when (editType) {
                // Single items keep the library query button, but only when the store feature is
                // on.
                TYPE_SINGLE -> {
                    viewDataBinding.titleLayout.title.text = operationType + "单品"
                    viewDataBinding.combinationLayout.visibility = View.GONE
                    // 单品显示查询库表按钮
                    if (AppConfig.isStoreEnabled()) viewDataBinding.queryLibrary.visibility = View.VISIBLE
                }
                // The combination list section is shown only here, and the library query button is
                // hidden for combinations.
                TYPE_COMBINATION -> {
                    viewDataBinding.titleLayout.title.text = operationType + "组合"+ AppConfig.itemLabel
                    viewDataBinding.combinationLayout.visibility = View.VISIBLE
                    // 组合商品不显示查询库表按钮
                    if (AppConfig.isStoreEnabled()) viewDataBinding.queryLibrary.visibility = View.GONE
                }
            }

            // 新增页，传入库表扫一扫结果
            val openScanCode = bundle.getString("openScanCode", "")
            // Only a non-empty scan code passed in the arguments schedules the pre-fill.
            if (openScanCode.isNullOrEmpty().not()) {
                // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
                // fragment is destroyed before the delay ends.
                lifecycleScope.launch {
                    //等待布局动画结束
                    delay(2000)
                    viewDataBinding.codeInputView.addInputCode(openScanCode)
                    // The library lookup fires only when the code count equals 2 for a single item
                    // or 1 for a combination, the same rule that handleScanInput applies to
                    // scanner input.
                    if (viewDataBinding.codeInputView.getInputCodeSize() == (if (editType == TYPE_SINGLE) 2 else 1)) {
                        queryGoodsByCode(openScanCode)
                    }
                }
            }
        }
        //组合商品仅输入一个条码
        if (editType == TYPE_COMBINATION) {
            // A combination accepts one barcode and never shows the stock state or the inventory
            // switch, whether it is being added or edited.
            viewDataBinding.codeInputView.setInputMax(1)
            viewDataBinding.stockStateTitle.visibility = View.GONE
            viewDataBinding.inventory.visibility = View.GONE
        }
    }

    /**
     * Each handler below receives one kind of result from a view model and writes it into the
     * form. The requests behind them are started in initViewModels, initEditMode, queryGoodsByCode
     * and fillGoodsForm.
     */
    private fun observeViewModels() {
        observeData(categoryViewModel.categoryChildrenLiveData, this) { childList ->
            showCategories(childList)
        }

        observeData(cashierCategoryViewModel.cashierCategoryLiveData, this) { cashierCategory ->
            showCashierCategories(cashierCategory)
        }

        // handleEditState sets this value back to null after reading it, so a handled save result
        // is not processed twice.
        observeData(viewMode.editGoodsState, this) { editGoodsState ->
            handleEditState(editGoodsState)
        }

        // 观察商品库表查询结果
        observeData(viewMode.libraryResult, this) { result ->
            result?.let { fillFromLibrary(it) }
        }

        // 观察收银台分类ID列表
        observeData(viewMode.cashierCategoryIds, this) { ids ->
            showSelectedCashierCategories(ids)
        }

        // 观察基础商品编辑事件
        observeData(viewMode.baseGoodsEvent, this) { baseGoods ->
            fillGoodsForm(baseGoods)
        }
    }

    /**
     * 子项点击：删除图片或组合商品
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The close icon on an image slot empties that slot immediately, without asking for
        // confirmation.
        if (adapter is SelectImgAdapter) {
            //删除图片
            imageManager.removeImage(position)
            selectImgAdapter.notifyDataSetChanged()
        } else if (adapter is AddCombinationAdapter) {
            //删除组合商品项
            ContentDialog(requireContext()).setContentAdapter(TextContentAdapter("是否移除此商品？")).setOnContentDialogEventListener(object :
                ContentDialog.OnContentDialogEventListener {
                // position is captured when the remove icon was tapped, and the entry is removed
                // only after the user confirms.
                override fun onSubmit(tag: String?) {
                    combinationGoods.removeAt(position)
                    addCombinationAdapter.notifyDataSetChanged()
                }
            }).showPopupWindow()
        }
    }
    /**
     * initViews must come first because the later steps use the adapters, dialogs and selector it
     * creates. Observers are registered last, after initViewModels has sent its requests.
     */
    override fun init(viewDataBinding: FragmentEditGoodsBinding, bundle: Bundle?) {
        PopupBuilder.create()
            .setActivity(activity)
            .setRootView(viewDataBinding.root)
            .build()
        initViews()
        initViewModels()
        initListener()
        observeViewModels()
    }

    /**
     * 表单校验通过后提交商品信息
     */
    override fun checkSuccess() {
        // Ids of the cashier categories currently chosen in the dialog. The list is empty when the
        // adapter returns null.
        val selectSet: MutableList<Long> = mutableListOf()
        selectContentAdapter.result()?.forEach {
            selectSet.add(it.id.toLong())
        }
        // The value 1 is TYPE_COMBINATION; a combination must contain at least one goods entry
        // before it can be saved.
        if (editType == 1) {
            if (combinationGoods.size < 1) {
                ToastUtil.instanceLazy.showToast("请添加需要组合的${AppConfig.itemLabel}", false)
                return
            }
        }
        //验证组合商品中每项数量不超过10
        var checkNum = true
        // Every entry is checked, and a single entry above 10 blocks the whole submit.
        combinationGoods.forEach {
            if (it.num > 10) {
                checkNum = false
            }
        }
        if (!checkNum) {
            ToastUtil.instanceLazy.showToast("组合商品数量不能大于10", false)
            return
        }
        // 库存开关状态，未启用库存时不传
        val goodsStatus = if (AppConfig.isStoreEnabled()) if (viewDataBinding.inventory.isChecked) 1 else 0 else null
        // goodsStatus above is null when the store feature is off, otherwise 1 if the inventory
        // switch is checked and 0 if not. The price is sent as the typed text, which the watcher
        // in initListener already caps at 99999.99.
        val priceInput = viewDataBinding.priceText.text.toString()
        val goodsName = viewDataBinding.goodsNameText.text.toString()
        val actualEditType: Int = editType
        // 条码
        val codes = viewDataBinding.codeInputView.getInputCode()

        // Arguments are positional: mode, the negated keepEditing, type, name, pinyin, spec,
        // price, status, the two image lists from imageManager, categories, barcodes, combination
        // entries, cashier category ids, stock text and image id. The outcome returns later
        // through editGoodsState.
        viewMode.editGoods(isEditMode,
            !keepEditing,
            actualEditType,
            goodsName, viewDataBinding.pingyinText.text.toString(), viewDataBinding.specText.text.toString(),
            priceInput, goodsStatus, imageManager.getNetworkPaths(), imageManager.getLocalFiles(),
            categoryList, codes,
            combinationGoods,
            selectSet, viewDataBinding.stockText.text.toString(), goodsImgId
        )

        goodsData?.price
        goodsData?.name
    }

    /**
     * 检测错误
     */
    override fun failureTips(tips: String?) {
        // A null tip shows nothing.
        tips?.let {
            ToastUtil.instanceLazy.showToast(it, false)
        }
    }

    /**
     * 在线图库选择结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1024 pairs with the startActivityForResult call for the online gallery in
        // onItemClick. Other request codes, cancelled results and missing data are ignored.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1024 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                // 记录要填充的图片位置
                val currentPosition = selectedImgPosition
                // selectedImgPosition was set by the tap that opened the menu. The slot is marked
                // before fillUri, the same order the document picker path uses.
                if (currentPosition != null) {
                    imageManager.markUploading(currentPosition)
                }
                imageManager.fillUri(uri)
                selectImgAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 点击按钮
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.back -> {
                // 返回上一级页面
                navigateBackAndRefresh()
            }

            // Moving focus to the button takes it away from the field being edited. keepEditing
            // must be set before checkSubmit because checkSuccess reads it.
            R.id.save_continue -> {
                viewDataBinding.saveContinue.isFocusable = true
                viewDataBinding.saveContinue.isFocusableInTouchMode = true
                viewDataBinding.saveContinue.requestFocus()
                keepEditing = true
                viewDataBinding.categoryLayout.checkSubmit()
            }

            // Same sequence as save_continue, except keepEditing is false.
            R.id.save -> {
                viewDataBinding.save.isFocusable = true
                viewDataBinding.save.isFocusableInTouchMode = true
                viewDataBinding.save.requestFocus()
                keepEditing = false
                viewDataBinding.categoryLayout.checkSubmit()
            }

            // The hint text is set again on every tap so that it uses the current item label.
            R.id.cashier_category_icon -> {
                // 收银台分类标签点击事件
                (arrowPopup.findViewById(R.id.tv_desc) as TextView).text = getString(R.string.group_reminder, AppConfig.itemLabel)
                arrowPopup.showAtCenter(viewDataBinding.cashierCategoryIcon)
            }

            R.id.category_text -> {
                // 商品分类点击事件
                showCategory()
            }

            R.id.cashier_category_text -> {
                // 收银台分类名字点击事件
                if (!AsteriskConfig.visible) {
                    // The selection dialog opens only when AsteriskConfig.visible is false;
                    // initViews also hides the add-cashier-category button in the opposite case.
                    contentDialog.showPopupWindow()
                }
            }

            // Each tap opens a fresh selector that is built with the current category tree. Picks
            // return through selectGoods.
            R.id.add_combination -> {
                // 增加组合商品点击事件
                if (combinationGoods.size >= 5) {
                    ToastUtil.instanceLazy.showToast("组合的商品不能大于5个", false)
                    return
                }
                // The 5-entry limit is checked once, before the selector opens; selectGoods
                // appends whatever the selector returns.
                goodsSelector = GoodsSelector(true, GoodsSelector.SearchType.COMPOSE, childCategories, 0)
                goodsSelector.setComposeType(0)
                goodsSelector.setOnGoodsSelectListener(this)
                goodsSelector.show(childFragmentManager, "goodsSelector")
            }

            // Only the first entered barcode is used for the lookup. When it is empty, a toast
            // asks for a barcode and nothing is queried.
            R.id.query_library -> {
                val goodsCode = viewDataBinding.codeInputView.getFirstInputValues()
                if (goodsCode.isNullOrEmpty()) {
                    ToastUtil.instanceLazy.showToast("请录入${AppConfig.itemLabel}条码", false)
                    return
                }
                queryGoodsByCode(goodsCode)
            }

            // needRefresh makes onHiddenChanged reload the categories when this fragment is shown
            // again.
            R.id.text_add_category -> {
                // 新增分类按钮
                needRefresh = true
                // 跳转到分类管理页面
                findNavController().navigate(R.id.category_management)
            }

            R.id.text_add_cashier_category -> {
                // 新增收银台分类按钮
                showAddGroupDialog()
            }

            // Checking the switch clears any typed stock and hides the stock fields; INVISIBLE
            // keeps their layout space, so the form does not shift.
            R.id.inventory -> {
                viewDataBinding.stockText.text?.clear()
                viewDataBinding.stockTitle.visibility = if (viewDataBinding.inventory.isChecked ) View.INVISIBLE else View.VISIBLE
                viewDataBinding.stockText.visibility = if (viewDataBinding.inventory.isChecked ) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Categories are reloaded once after returning from category management. The flag is
        // cleared only when EditState.isEdit holds, so otherwise it stays set.
        if (needRefresh && !hidden) {
            if (EditState.isEdit) {
                needRefresh = false
                // The reload posts to categoryChildrenLiveData, and showCategories then rebuilds
                // the selector.
                categoryViewModel.getCategoryData()
            }
        }
    }

    /**
     * 选择图片
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rapid repeated taps are dropped before any state changes.
        if (ClickRateLimiter.isFastClick()) return
        // Recorded before the permission check, so a later online gallery result fills the slot
        // that was tapped.
        selectedImgPosition = position
        if (storagePermitted) {
            // Only empty slots open the menu; a filled slot is cleared through its close icon in
            // onItemChildClick instead.
            if (imageManager.isSlotEmpty(position)) {
                // 弹出图片选择菜单
                imagePopup = ImagePickerMenu.Builder()
                    .setActivity(activity)
                    .setShowCamera(false)
                    .setShowGallery(true)
                    .setShowOnlineGallery(true)
                    .setCallback(object : PickerCallback {
                        override fun onGallerySelected() {
                            // 记录当前在哪个格子上操作，选择成功后按照索引填充
                            imageManager.markUploading(position)
                            // OpenDocument receives the image MIME filter, and
                            // openDocumentLauncher handles the chosen uri by filling it into the
                            // marked slot.
                            openDocumentLauncher.launch(arrayOf("image/*"))
                        }

                        override fun onOnlineGallerySelected() {
                            // 导航到在线图库选择页面
                            val intent = Intent().apply {
                                setClass(activity!!, OnlineGalleryActivity::class.java)
                                // 传递当前商品名字作为搜索关键字
                                putExtra("keyword", viewDataBinding.goodsNameText.text.toString())
                            }
                            // The result returns to onActivityResult under this same request code.
                            startActivityForResult(intent, 1024)
                        }
                    })
                    .build()
                imagePopup?.show()
            }
        } else {
            ToastUtils.show("没有读取权限，无法选择图片")
            // While the permission is denied, each image tap shows the toast and requests the
            // permission again.
            permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * 分类选择回调
     */
    override fun onMultiLevelsSelector(
        selectors: List<SelectorNode>,
        selectorNode: SelectorNode
    ) {
        // 从selectors中提取真实的分类数据，保存供后续使用
        categoryList = viewMode.toCategories(selectors).toMutableList()

        // 显示分类路径
        viewDataBinding.categoryText.setText(selectorNode.title)
    }

    /**
     * 收银台分类选择对话框确认事件
     */
    override fun onSubmit(tag: String?) {
        // Chosen names are joined with a trailing space each, so choosing A then B shows "A B ". A
        // null result leaves the text unchanged. Only contentDialog is wired to this method; the
        // other dialogs use their own listeners.
        selectContentAdapter.result()?.let { result ->
            val categoryText = StringBuffer()
            result.forEach {
                categoryText.append(it.text).append(" ")
            }

            viewDataBinding.cashierCategoryText.setText(categoryText.toString())
        }
    }

    /**
     * 组合商品选择
     */
    override fun selectGoods(data: List<GoodsSelectorData>) {
        // Matches are found with indexOf, so CombinationGoodsData equality decides what counts as
        // the same goods. A repeated pick adds 1 to num, but an entry already at 10 stays at 10.
        data.forEach { selectData ->
            val combinationGoodsData = viewMode.toCombinationGoods(selectData)
            val idx = combinationGoods.indexOf(combinationGoodsData)
            if (idx != -1) {
                if (combinationGoods[idx].num < 10) {
                    combinationGoods[idx].num++
                }
            } else {
                combinationGoods.add(combinationGoodsData)
            }
        }
        // One refresh after the loop covers every pick in the batch.
        addCombinationAdapter.notifyDataSetChanged()
    }

    /**
     * 处理返回键事件和扫码枪事件
     *
     * @param event 按键事件
     * @return 是否处理了事件
     */
    override fun onKeyEvent(event: KeyEvent?): Boolean {
        // The back key is never consumed here. After a successful save it only enables the list
        // refresh, and the event then falls through.
        val isBack = event != null && event.keyCode == KeyEvent.KEYCODE_BACK
        if (isBack && submitted) {
            // 页面新增或编辑修改提交后，通知列表刷新
            fragmentStateViewModel.enable()
        }

        // 扫码枪事件交给扫码管理器处理
        if (scanKeyManager.isKeyboardEvent(context, event)) {
            // Scanner input is consumed, so it is not also handled as ordinary key input.
            scanKeyManager.onKeyEvent(event)
            return true
        }
        return false
    }

    /**
     * Layout id for the base class, bound to FragmentEditGoodsBinding.
     */
    override fun setContentView(): Int {
        return R.layout.fragment_edit_goods
    }

        /**
     * 初始化ViewModel
     */
    private fun initViewModels() {
        // 初始化ViewDataBinding
        viewDataBinding.setGoodsEnabled(AsteriskConfig.visible)

        // 初始化编辑商品
        viewMode = ViewModelProvider(requireActivity())[EditGoodsViewMode::class.java]
        // The view model is activity-scoped, so it is cleared before the arguments are read to
        // drop results left from an earlier visit.
        viewMode.clear()

        cashierCategoryViewModel = ViewModelProvider(requireActivity())[CashierCategoryViewModel::class.java]
        categoryViewModel = ViewModelProvider(requireActivity())[CategoryViewModel::class.java]
        fragmentStateViewModel = ViewModelProvider(requireActivity())[FragmentStateViewModel::class.java]
        // 请求必要数据
        categoryViewModel.getCategoryData()
        // Both category lists are requested before initEditMode. Their results reach
        // showCategories and showCashierCategories once the observers are registered.
        cashierCategoryViewModel.getCashierCategory()

        // 初始化编辑模式
        initEditMode()
    }

    /**
     * Each scanned code is added to the input first. The lookup then uses the same count rule as
     * the scan code argument in initEditMode.
     */
    private fun handleScanInput(code: String) {
        viewDataBinding.codeInputView.addInputCode(code)
        if (viewDataBinding.codeInputView.getInputCodeSize() == (if (editType == TYPE_SINGLE) 2 else 1)) {
            queryGoodsByCode(code)
        }
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    private fun initViews() {
        // Supplies the configurable item label to the layout's bound text.
        viewDataBinding.setGoodsName(AppConfig.itemLabel)

        selectContentAdapter = SelectContentAdapter()
        selectContentAdapter.setSelectionOption(false)
        // This dialog is kept for the fragment's lifetime and reopened on each cashier category
        // tap. Its confirm button calls this fragment's onSubmit.
        contentDialog = ContentDialog(requireContext(), "选择收银台分类")
        contentDialog.setContentAdapter(selectContentAdapter)
        contentDialog.setOnContentDialogEventListener(this)

        categorySelect = MultiLevelsSelector(requireContext())
        addCombinationAdapter = AddCombinationAdapter()
        // The adapter receives the same combinationGoods instance, so mutating the list changes
        // what is displayed.
        addCombinationAdapter.setNewInstance(combinationGoods)
        // Taps on the remove view go to onItemChildClick, which asks for confirmation before
        // removing the entry.
        addCombinationAdapter.addChildClickViewIds(R.id.remove)
        addCombinationAdapter.setOnItemChildClickListener(this)

        selectImgAdapter = SelectImgAdapter()

        categorySelect.setTitle("选择${AppConfig.itemLabel}分类")
        categorySelect.setOnMultiLevelsSelectorListener(this)

        // 图片列表分隔线
        val verticalDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        val verticalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.select_image_divider)
        if (verticalDrawable != null) verticalDecoration.setDrawable(verticalDrawable)

        val horizontalDecoration = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        val horizontalDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.select_image_divider)
        if (horizontalDrawable != null) horizontalDecoration.setDrawable(horizontalDrawable)

        selectImgAdapter.addChildClickViewIds(R.id.select_close)
        selectImgAdapter.setOnItemChildClickListener(this)
        selectImgAdapter.setOnItemClickListener(this)
        // The slot list is shared with imageManager, and each change to it must be followed by
        // notifyDataSetChanged.
        selectImgAdapter.setNewInstance(imageManager.imgList)

        // Image slots are laid out four per row.
        viewDataBinding.specsRecyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 4)
        viewDataBinding.specsRecyclerView.adapter = selectImgAdapter
        viewDataBinding.specsRecyclerView.addItemDecoration(verticalDecoration)
        viewDataBinding.specsRecyclerView.addItemDecoration(horizontalDecoration)

        val verticalDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val verticalDividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)
        if (verticalDividerDrawable != null) verticalDivider.setDrawable(verticalDividerDrawable)

        viewDataBinding.imagesRecyclerView.layoutManager = LinearLayoutManager(context)
        viewDataBinding.imagesRecyclerView.addItemDecoration(verticalDivider)
        // This list shows the combination entries one per row, separated by divider_line.
        viewDataBinding.imagesRecyclerView.adapter = addCombinationAdapter

        // 检查存储权限
        permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

        // 设置EditText的maxLength属性
        viewDataBinding.goodsNameText.filters = arrayOf(InputFilter.LengthFilter(50))  // 商品名称最大50字符
        // Assigning filters replaces any filters declared in the layout for these fields.
        viewDataBinding.pingyinText.filters = arrayOf(InputFilter.LengthFilter(50))  // 拼音码最大50字符
        viewDataBinding.specText.filters = arrayOf(InputFilter.LengthFilter(10))  // 规格最大10字符
        // Eight characters fit the capped price, since "99999.99" is exactly 8 long.
        viewDataBinding.priceText.filters = arrayOf(InputFilter.LengthFilter(8))  // 售价最大8字符

        // Adding a cashier category is offered only when AsteriskConfig.visible is false.
        viewDataBinding.textAddCashierCategory.visibility = if(AsteriskConfig.visible) View.GONE else View.VISIBLE

    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        // 添加表单检查
        viewDataBinding.categoryLayout.setOnCheckResultListener(this)

        // 点击事件
        viewDataBinding.titleLayout.back.setClickListener(this)
        viewDataBinding.saveContinue.setClickListener(this)
        viewDataBinding.save.setClickListener(this)
        viewDataBinding.cashierCategoryIcon.setClickListener(this)
        viewDataBinding.categoryText.setClickListener(this)
        viewDataBinding.cashierCategoryText.setClickListener(this)
        viewDataBinding.addCombination.setClickListener(this)
        viewDataBinding.queryLibrary.setClickListener(this)
        viewDataBinding.textAddCategory.setClickListener(this)
        viewDataBinding.textAddCashierCategory.setClickListener(this)
        // Every control listed here reports to onClick, which switches on the view id.
        viewDataBinding.inventory.setClickListener(this)

        // 售价大于 99999.99 时，自动替换为 99999.99
        viewDataBinding.priceText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                editable?.takeIf { it.isNotEmpty() }?.let {
                    // A value above 9999999 cents is replaced. For example, typing "100000" gives
                    // 10000000 cents and becomes 99999.99. The setText fires this watcher again,
                    // and the capped value passes unchanged.
                    if (DecimalUtils.toCents(it.toString()) > 9999999L) {
                        viewDataBinding.priceText.setText("99999.99")
                    }
                }
            }
        })

        viewDataBinding.codeInputView.setOnCodeInputListener(object : CodeInputView.OnCodeInputListener {
            override fun inputRepeat() {
                // Shown when the code input reports a barcode that was already entered.
                ToastUtil.instanceLazy.showToast("该商品条码已存在", false)
            }
        })

        // 拼音码自动填充（填充库表数据时不自动填充）
        viewDataBinding.goodsNameText.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Fires after every name change, including changes made by setText in fillGoodsForm
            // and fillFromLibrary.
            override fun afterTextChanged(editable: android.text.Editable?) {
                // 填充库表数据时不自动填充拼音码
                if (libraryLoading && AppConfig.isStoreEnabled()) return

                // Clearing the name also clears the pinyin field; any other text regenerates the
                // pinyin and overwrites manual edits.
                val text = viewDataBinding.goodsNameText.text.toString()
                if (text.isEmpty()) {
                    viewDataBinding.pingyinText.setText(null)
                } else {
                    convertToPinyin(text)
                }
            }
        })

        // 初始化扫码枪管理器
        scanKeyManager = KeyboardScanner { code ->
            handleScanInput(code)
        }
    }

    /**
     * 根据条码查询商品库表
     */
    private fun queryGoodsByCode(code: String) {
        // An empty code sends no request; a result arrives through libraryResult and
        // fillFromLibrary.
        if (code.isNotEmpty()) {
            // The flag is set and cleared inside fillFromLibrary, so name changes skip pinyin
            // generation only while the library result is written to the form.
            viewMode.queryLibrary(code)
        }
    }

    /**
     * 填充商品库表结果到表单
     */
    private fun fillFromLibrary(result: QueryLibraryResp) {
        // setText calls the name watcher synchronously, so the flag is up during the writes below.
        // That keeps engName from being overwritten by generated pinyin, but only when the store
        // feature is on.
        libraryLoading = true
        // A null field leaves the value already in the form, so the result is merged in rather
        // than replacing the form.
        result.engName?.let { viewDataBinding.pingyinText.setText(it) }
        result.goodsName?.let { viewDataBinding.goodsNameText.setText(it) }
        result.goodsSpecs?.let { viewDataBinding.specText.setText(it) }
        // sPrice is held in cents and is shown as yuan text.
        result.sPrice?.let { viewDataBinding.priceText.setText(DecimalUtils.centsToYuan(it.toLong())) }
        result.goodsImgUrl?.let {
            if (it.isNotEmpty()) {
                // The library image is appended to the current slots, unlike fillGoodsForm, which
                // replaces them.
                imageManager.addImagePaths(listOf(it))
                selectImgAdapter.notifyDataSetChanged()
            }
        }
        libraryLoading = false
    }

    /**
     * 从商品列表中填充
     */
    private fun fillGoodsForm(queryBaseGoods: QueryBaseGoods?) {
        // The name is written before the stored pinyin code, so the pinyin that the name watcher
        // generates is then overwritten by the saved value.
        if (queryBaseGoods != null) {
            // Asks for this goods' cashier categories, which return through cashierCategoryIds to
            // showSelectedCashierCategories.
            queryBaseGoods.goodsCode?.let { viewMode.getCashierCategory(it) }
            queryBaseGoods.goodsName?.let { viewDataBinding.goodsNameText.setText(it) }
            queryBaseGoods.goodsPinyinCode?.let { viewDataBinding.pingyinText.setText(it) }
            queryBaseGoods.goodsSpecs?.let { viewDataBinding.specText.setText(it) }
            queryBaseGoods.goodsBarCodeList?.let { viewDataBinding.codeInputView.addInputCode(it.filterNotNull().toTypedArray()) }
            // Only a flag equal to 1 checks the switch.
            queryBaseGoods.inventoryFlag?.let { viewDataBinding.inventory.isChecked = it.toInt() == 1 }
            queryBaseGoods.sPrice?.let { viewDataBinding.priceText.setText(DecimalUtils.centsToYuan(it.toLong())) }
            queryBaseGoods.itemList?.let {
                if (it.isNotEmpty()) {
                    categoryList = it.toMutableList()
                    // The category field shows the name of the last level in the saved path.
                    viewDataBinding.categoryText.setText(it.last().value)
                }
            }

            // Replaces every existing slot with the stored image urls.
            imageManager.setImagePaths(viewMode.getImageUrls(queryBaseGoods))
            selectImgAdapter.notifyDataSetChanged()

            if (editType == TYPE_COMBINATION) {
                // An empty or missing compose list keeps the current combination entries instead
                // of clearing them.
                if (queryBaseGoods.composeList.isNullOrEmpty().not()) {
                    combinationGoods.clear()
                    combinationGoods.addAll(viewMode.toCombinationList(queryBaseGoods))
                    addCombinationAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // A null record clears the whole form back to its add-mode state.
            categoryList.clear()

            viewDataBinding.goodsNameText.setText(null)
            viewDataBinding.pingyinText.setText(null)
            viewDataBinding.specText.setText(null)
            viewDataBinding.codeInputView.reset()
            viewDataBinding.inventory.isChecked = false
            viewDataBinding.priceText.setText(null)
            viewDataBinding.categoryText.setText(null)
            imageManager.clearImages()
            selectImgAdapter.notifyDataSetChanged()

            // Setting the ids to null reaches showSelectedCashierCategories, which resets the
            // dialog selection and clears the text.
            viewMode.cashierCategoryIds.value = null

            if (editType == TYPE_COMBINATION) {
                combinationGoods.clear()
                // The combination list is cleared only for the combination type.
                addCombinationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 展示收银台分类列表
     */
    private fun showCashierCategories(resp: CashierCategoryRespData) {
        // The list is left as it was when the response carries no data.
        val categoryList = resp.data
        if (categoryList != null) {
            selectContentAdapter.setListSelectData(cashierCategoryViewModel.toSelectDataList(categoryList))
        }
    }

    /**
     * 展示分类列表
     */
    private fun showCategories(categoryList: List<QueryCategoryResp.Children>?) {
        // The old tree is dropped first, so an empty or null response leaves both the selector and
        // childCategories empty.
        childCategories.clear()
        if (categoryList.isNullOrEmpty()) {
            categorySelect.setSelectorData(mutableListOf())
            return
        }
        childCategories.addAll(categoryList)
        categorySelect.setSelectorData(categoryViewModel.toCategorySelectorNodeList(categoryList).toMutableList())
    }

    /**
     * 展示收银台选择列表
     */
    private fun showSelectedCashierCategories(categoryIds: List<Long>?) {
        // For example, ids 3 and 7 become "3" and "7", are selected in the dialog adapter, and the
        // names it returns are shown joined with spaces. An empty list leaves the text as it was.
        if (categoryIds != null) {
            val ids = mutableListOf<String>()
            categoryIds.forEach { ids.add(it.toString()) }
            if (ids.isNotEmpty()) {
                val names = selectContentAdapter.select(ids)
                val categoryText = StringBuffer()
                names.forEach {
                    categoryText.append(it).append(" ")
                }
                viewDataBinding.cashierCategoryText.setText(categoryText)
            }
        } else {
            // 清空已选择的状态
            selectContentAdapter.reset()
            viewDataBinding.cashierCategoryText.setText(null)
        }
    }

    /**
     * 展示编辑结果
     */
    private fun handleEditState(editGoodsState: EditGoodsState?) {
        // Only successful results are acted on here; a failed state is just cleared at the end of
        // this method.
        editGoodsState?.let { state ->
            if (state.isSuccess) {
                // 添加或编辑成功
                val operationType = if (state.isEdit) "编辑" else "新增"
                submitted = true
                // A save that asked to leave shows the toast and pops the page.
                if (state.isBack) {
                    if (editType == TYPE_SINGLE) {
                        ToastUtil.instanceLazy.showToast("${operationType}单品成功", true)
                    } else {
                        ToastUtil.instanceLazy.showToast( "${operationType}组合"+ AppConfig.itemLabel + "成功", true)
                    }
                    navigateBackAndRefresh()
                } else {
                    // 重置表单
                    viewDataBinding.categoryLayout.reset()
                    viewDataBinding.codeInputView.reset()
                    imageManager.clearImages()
                    combinationGoods.clear()
                    viewDataBinding.inventory.isChecked = false
                    selectImgAdapter.notifyDataSetChanged()
                    addCombinationAdapter.notifyDataSetChanged()

                    if (editType == TYPE_SINGLE) {
                        ToastUtil.instanceLazy.showToast("${operationType}单品成功", true)
                    } else {
                        ToastUtil.instanceLazy.showToast("${operationType}组合"+ AppConfig.itemLabel + "成功", true)
                    }
                }
            }
            // Cleared after handling, so the same result is not handled again when the observer
            // fires later.
            viewMode.editGoodsState.value = null
        }
    }

    /**
     * 打开分类例表
     */
    private fun showCategory() {
        // With no categories, the user is offered a trip to category management instead of an
        // empty selector.
        if (categorySelect.isEmpty()) {
            ContentDialog(requireContext())
                .setContentAdapter(TextContentAdapter("商品分类为空，是否前往创建？"))
                .setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
                    override fun onSubmit(tag: String?) {
                        // Set before navigating, so onHiddenChanged reloads the categories when
                        // this page is shown again.
                        needRefresh = true
                        findNavController().navigate(R.id.action_edit_goods_to_category_management)
                    }
                })
                .showPopupWindow()
        } else {
            categorySelect.showPopupWindow()
        }
    }

    /**
     * 转换成拼音首字母
     */
    private fun convertToPinyin(text: String) {
        val pingYin = StringBuilder()
        for (c in text.toCharArray()) {
            // Each character adds the first letter of its pinyin, and the joined string is then
            // lowercased.
            pingYin.append(Pinyin.toPinyin(c).first())
        }
        viewDataBinding.pingyinText.setText(pingYin.toString().lowercase())
    }

    /**
     * 导航返回并刷新
     */
    private fun navigateBackAndRefresh() {
        // 返回上一页面
        findNavController().popBackStack()
        // 刷新列表
        if (submitted) {
            // The list refresh is enabled only after at least one successful save.
            fragmentStateViewModel.enable()
        }
    }


    private fun showAddGroupDialog() {
        // Names are limited to 10 characters on confirm, and the same number appears in the error
        // text.
        val maxText = 10
        val contentAdapter = InputContentAdapter(true, "分组名称不能为空")

        ContentDialog(requireContext(), "新增收银台分组")
            .setContentAdapter(contentAdapter)
            .setOnContentDialogEventListener(object : ContentDialog.OnContentDialogEventListener {
                override fun onSubmit(tag: String?) {
                    val groupName = contentAdapter.result()
                    // An empty name is ignored, and the dialog shows its own empty-name message.
                    if (groupName.isNullOrEmpty()) return
                    if (groupName.length > maxText) {
                        ToastUtils.show("最多输入${maxText}个字")
                        return
                    }
                    // 处理更新逻辑
                    viewDataBinding.cashierCategoryText.setText(groupName)
                    // The new name is shown at once and is then sent to the view model to be
                    // created.
                    cashierCategoryViewModel.addCashierCategory(groupName)
                }
            })
            .showPopupWindow()

        contentAdapter.viewBinding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, before: Int, after: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // 根据输入文字数量设置错误文字
                val errorText = if (editable.isNullOrEmpty()) "分组名称不能为空" else "最多输入${maxText}个字"
                // The hint follows the input: an empty field gets the empty-name message, and any
                // other text gets the length-limit message.
                contentAdapter.setMaxLenText(errorText)
            }
        })
    }

    /**
     * Argument keys read in initEditMode and the two edit type values; checkSuccess compares
     * against the literal 1 for TYPE_COMBINATION.
     */
    companion object {

        /** 编辑类型 */
        const val EXTRA_EDIT_TYPE = "editType"

        /** 商品数据 */
        const val EXTRA_GOODS_DATA = "goodsData"

        /** 单品类型 */
        const val TYPE_SINGLE = 0

        /** 组合商品类型 */
        const val TYPE_COMBINATION = 1

    }

}
