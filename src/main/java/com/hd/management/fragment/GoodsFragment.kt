/*
 * Shows a goods catalogue screen with a filter bar on top, a paged goods list on the left and the
 * selected item's details on the right. Starting a refresh or a scan runs queryGoodsList, which
 * asks GoodsInfoViewModel for a page. The list LiveData then fills the adapter and selects row 0,
 * which requests that item's detail; the detail LiveData is bound by bindGoodDetail. The call
 * order in init matters: the view bindings are assigned first, then the view models are obtained,
 * and only after that are the spinner, refresh and detail listeners wired. editType decides
 * between single-goods and combination mode for titles, hidden fields and which search call is
 * used.
 */
package com.hd.management.fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.getScreenWidth
import com.quarovo.common.image.ImageLoaderProvider
import com.quarovo.common.utils.KeyboardScanner
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.TitleBaseFragment
import com.quarovo.common.widget.contentdialog.ContentDialog
import com.quarovo.common.widget.contentdialog.select.SelectContentAdapter
import com.quarovo.common.widget.contentdialog.select.bean.SelectData
import com.quarovo.common.widget.contentdialog.text.TextContentAdapter
import com.quarovo.common.widget.spinner.MySpinner
import com.hd.management.R
import com.hd.management.adapter.ComposeAdapter
import com.hd.management.adapter.goodsAdapter
import com.hd.management.api.response.GoodDetailResp
import com.hd.management.bean.ComposeLiveData
import com.hd.management.bean.GoodDetailLiveData
import com.hd.management.databinding.FragmentGoodsListBinding
import com.hd.management.databinding.HeaderGoodsInfoComposeBinding
import com.hd.management.databinding.IncludeGoodsInfoBinding
import com.hd.management.databinding.IncludeSingleGoodListBinding
import com.hd.management.databinding.IncludeSingleGoodsScreenBinding
import com.hd.management.popup.ComposeGoodsDetailPopup
import com.hd.management.viewmodel.FragmentStateViewModel
import com.hd.management.viewmodel.GoodsInfoViewModel
import com.hd.management.viewmodel.GoodsNumViewModel
import scan.helper.ScanActivityHelper

/**
 *
 * @Description 商品列表Fragment
 *
 */
class GoodsFragment : TitleBaseFragment<FragmentGoodsListBinding>() {
    /**
     * Used as the key for GoodsInfoViewModel, so this fragment's instance is stored under the
     * class's simple name in its own ViewModelStore.
     */
    private val tag: String = GoodsFragment::class.java.simpleName
    /**
     * 0 means single-goods mode and any other value means combination mode; read from the
     * arguments in init and forwarded to the edit screen.
     */
    var editType = 0

    private lateinit var infoViewModel: GoodsInfoViewModel
    private lateinit var composeAdapter: ComposeAdapter
    private lateinit var fragmentStateViewModel:FragmentStateViewModel
    private lateinit var goodsNumViewModel:GoodsNumViewModel
    private lateinit var topView: IncludeSingleGoodsScreenBinding
    private lateinit var leftView: IncludeSingleGoodListBinding
    private lateinit var rightView: IncludeGoodsInfoBinding
    private lateinit var goodsAdapter: goodsAdapter
    /**
     * Eight image views in img1..img8 order; showImages fills them by index from the front.
     */
    private lateinit var imgList: List<ImageView>
    /**
     * Holds one of "goodsName", "goodsBarCode" or "goodsCode"; first set by setSearchType(0) in
     * setupTopSpinners, and queryGoodsList reads it, so it must be set before any refresh reaches
     * the query.
     */
    private lateinit var searchType: String
    /**
     * Spinner indexes sent with each search; the reset button puts both back to 0.
     */
    private var saleChannelPosition = 0
    private var goodsStatePosition = 0
    private lateinit var scanKeyManager: KeyboardScanner
    /**
     * Index order matches setSearchType: 0 name, 1 barcode, 2 code; the entries also serve as
     * input hints and are compared against the spinner's selected text in the scanner callback.
     */
    private val searchTypeNames =
        arrayOf(AppConfig.itemLabel + "名称", "条码", "编码")
    private val saleChannels by lazy {
        resources.getStringArray(R.array.sale_channel)
    }
    private val goodsStates by lazy {
        resources.getStringArray(R.array.goods_state)
    }
    /**
     * Created in setupRightViewListeners; while it is null, setSaleChannelSelection does nothing.
     */
    private var saleChannelAdapter: SelectContentAdapter? = null

    // 上次刷新时间
    private var lastRefreshTime = 0L
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment and
     * is used only for the delayed goods-count load.
     */
    private val handler = Handler()
    /**
     * editType 0 gives the single-goods title; otherwise merchant type two gives the
     * combination-goods title and any other merchant type gives the combination-foods title.
     */
    override fun getTitle(): String {
        return if (editType == 0) {
            ResourceUtils.getString(R.string.title_single_goods)
        } else if(AppConfig.isMchtTypeTwo()){
            ResourceUtils.getString(R.string.title_combination_goods)
        }else{
            ResourceUtils.getString(R.string.title_combination_foods)
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_goods_list
    }

    /**
     * editType must be read before setupViews because initViews uses it to hide fields and to
     * build the compose list; a missing argument makes getInt return 0, i.e. single mode.
     */
    override fun init(viewDataBinding: FragmentGoodsListBinding, savedInstanceState: Bundle?) {
        arguments?.let {
            editType = it.getInt("editType")
        }
        setupViews()
        initViewModels()
        observeViewModels()
    }

    /**
     * setupTopListeners assigns topView, setupGoodsList assigns leftView and initViews assigns
     * rightView; initListener builds the scanner that the search input's key listener relies on.
     */
    private fun setupViews() {
        setupTopListeners()
        setupGoodsList()
        initViews()
        initListener()
    }

    private fun setupTopListeners() {
        topView = viewDataBinding.goodsScreen
        topView.search.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) {
                return@setOnClickListener
            }
            // Searching only starts the pull-to-refresh; the refresh listener then runs
            // queryGoodsList(true) with the current inputs.
            leftView.refreshLayout.autoRefresh()
        }
        topView.reset.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) {
                return@setOnClickListener
            }
            // Reset restores the spinners, search type and positions to their defaults without
            // querying; the list changes only on the next search or refresh.
            topView.searchTypeSpinner.reset()
            setSearchType(0)
            topView.searchInput.setText("")
            topView.saleChannelSpinner.reset()
            saleChannelPosition = 0
            topView.goodsStateSpinner.reset()
            goodsStatePosition = 0
        }
        // Key events typed into the search box are routed to the scanner; a true result consumes
        // them.
        topView.searchInput.setOnKeyListener { v, keyCode, event ->
            dispatchScanKey(keyCode, v, event)
        }
    }

    private fun setupGoodsList() {
        leftView = viewDataBinding.goodsList
        leftView.recyclerView.layoutManager = LinearLayoutManager(context)
        val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        divider.setDrawable(ResourceUtils.getDrawable(R.drawable.single_goods_divider))
        leftView.recyclerView.addItemDecoration(divider)
        goodsAdapter = com.hd.management.adapter.goodsAdapter()
        leftView.recyclerView.adapter = goodsAdapter
        // A tap highlights the row and loads its detail; taps arriving too quickly are ignored.
        goodsAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickRateLimiter.isFastClick()) {
                return@setOnItemClickListener
            }
            goodsAdapter.setSelectedPosition(position)
            selectGoodsItem(position)
        }
    }

    private fun initViews() {
        rightView = viewDataBinding.goodsInfo
        // Brand, "not counted in inventory" and purchase price are shown only for merchant type
        // two.
        if (!AppConfig.isMchtTypeTwo()) {
            viewDataBinding.goodsInfo.goodsBrandTxt.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsBrand.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsUnStoreTxt.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsUnStore.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsBuyPriceTxt.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsBuyPrice.visibility = View.GONE
        }
        // 套餐列表隐藏不计库存开关
        if (!isSingleGoodsMode()) {
            viewDataBinding.goodsInfo.goodsUnStoreTxt.visibility = View.GONE
            viewDataBinding.goodsInfo.goodsUnStore.visibility = View.GONE
        }
        // 按屏幕宽度设置详情的左边距和名称宽度
        val screenWidth = requireActivity().getScreenWidth()
        // For example, a 1080 px wide screen gives a 324 px left margin and a 259 px name width
        // (1080 × 0.24 = 259.2, truncated).
        val left = (screenWidth * 0.3).toInt()
        val right = (screenWidth * 0.24).toInt()
        val leftLayoutParams = rightView.goodsInfoLayout.layoutParams as ViewGroup.MarginLayoutParams
        leftLayoutParams.leftMargin = left
        rightView.goodsItemName.layoutParams.width = right
        // 套餐商品
        if (isCombinationGoods()) {
            val divider = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            val dividerLine = requireContext().getDrawable(com.quarovo.common.R.drawable.divider_line)
            divider.setDrawable(dividerLine!!)
            //设置header
            val headView = DataBindingUtil.inflate<HeaderGoodsInfoComposeBinding>(
                LayoutInflater.from(requireContext()),
                R.layout.header_goods_info_compose,
                null,
                false
            )
            headView.setPrefix(AppConfig.itemLabel)
            composeAdapter = ComposeAdapter()
            composeAdapter.addHeaderView(headView.root)
            // Keeps the header row visible even when the adapter is showing its empty view.
            composeAdapter.headerWithEmptyEnable = true
            rightView.composeRecycler.layoutManager = LinearLayoutManager(context)
            rightView.composeRecycler.adapter = composeAdapter
            rightView.composeRecycler.addItemDecoration(divider)
        }
        // The order must match the img1Url..img8Url order used in showImages.
        imgList = listOf(
            rightView.img1,
            rightView.img2,
            rightView.img3,
            rightView.img4,
            rightView.img5,
            rightView.img6,
            rightView.img7,
            rightView.img8
        )
    }


    /**
     * setSearchType(0) here gives searchType its first value; the three spinner callbacks only
     * store the chosen index and start no query.
     */
    private fun setupTopSpinners() {
        topView.setGoodsState(AppConfig.itemLabel)
        setSearchType(0)
        topView.searchTypeSpinner.setSpinnerData(searchTypeNames)
        topView.searchTypeSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, position: Int) {
                setSearchType(position)
            }

        })
        topView.saleChannelSpinner.setSpinnerData(saleChannels)
        topView.saleChannelSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, position: Int) {
                setSaleChannelPosition(position)
            }

        })
        topView.goodsStateSpinner.setSpinnerData(goodsStates)
        topView.goodsStateSpinner.setOnSpinnerListener(object : MySpinner.OnSpinnerListener {
            override fun onSelect(text: String, position: Int) {
                setGoodsStatePosition(position)
            }

        })
    }

    private fun setupRightViewListeners() {
        rightView.setPrefix(AppConfig.itemLabel)
        // One dialog is built and reused; its choices are refreshed through saleChannelAdapter
        // each time a detail is bound.
        saleChannelAdapter = SelectContentAdapter()
        val saleChannelDialog = ContentDialog(requireContext())
            .setContentAdapter(saleChannelAdapter!!)
            .setFooterTypeWithTwoButton()
        saleChannelDialog.setOnContentDialogEventListener(object :
            ContentDialog.OnContentDialogEventListener {
            override fun onSubmit(text: String?) {
                // Only the first selected entry counts; its text is matched back to an index
                // against saleChannels 0 to 2, and unmatched text falls back to 0. Matching
                // reaches saleChannels[2] whenever the first two differ, so the array needs at
                // least three entries.
                val selectList = saleChannelAdapter!!.result() ?: return
                if (selectList.isEmpty()) return
                val selectText = selectList.first().text
                val which = when (selectText) {
                    saleChannels[0] -> 0
                    saleChannels[1] -> 1
                    saleChannels[2] -> 2
                    else -> 0
                }
                infoViewModel.updateSaleChannel(which)
            }
        })
        rightView.saleChannelBtn.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) return@setOnClickListener
            saleChannelDialog.showPopupWindow()
        }
        rightView.goodsStateBtn.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) return@setOnClickListener
            // Status 0 asks to take the item off sale, and any other status asks to put it on
            // sale; confirming sends goodDetail.stateReverse.
            val title = if (infoViewModel.goodDetail.status == 0) {
                "确定下架吗"
            } else {
                "确定上架吗"
            }
            val dialog = ContentDialog(requireContext())
                .setContentAdapter(TextContentAdapter(title))
                .setFooterTypeWithTwoButton()
            dialog.setOnContentDialogEventListener(object :
                ContentDialog.OnContentDialogEventListener {
                override fun onCancel(text: String?) {

                }

                override fun onSubmit(text: String?) {
                    infoViewModel.updateGoodState(infoViewModel.goodDetail.stateReverse)
                }
            })
            dialog.showPopupWindow()
        }
        rightView.editButton.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) return@setOnClickListener
            // Nothing happens until a detail is loaded. Items without compose entries open the
            // edit screen; items with entries show a popup listing the non-null entries instead.
            if (infoViewModel.isGoodDetailMissing()) return@setOnClickListener
            val compose = arrayListOf<GoodDetailResp.ComposeData>()
            val composeCompose = infoViewModel.goodDetail.compose
            if (composeCompose.isNullOrEmpty()) {
                //编辑商品
                navigateToEdit()
            } else {
                compose.addAll(composeCompose.filterNotNull())
                ComposeGoodsDetailPopup(
                    requireActivity(),
                    compose
                ).buildPopup {}.showAt(viewDataBinding.linerGoods)
            }
        }
        // Clicking this checkable switch has already flipped its checked state, so cancelling
        // flips it back. Confirming sends inventoryReverse for the bound detail's goodsBaseId;
        // when that id is null no request is sent. A flag of "0" means the option is off, so the
        // prompt offers to turn it on.
        rightView.goodsUnStore.setOnClickListener {
            if (ClickRateLimiter.isFastClick()) return@setOnClickListener
            val title = if ("0" == infoViewModel.goodDetail.inventoryFlag) {
                "确认开启不计库存吗？"
            } else {
                "确认关闭不计库存吗？"
            }
            val dialog = ContentDialog(requireContext())
                .setContentAdapter(TextContentAdapter(title))
                .setFooterTypeWithTwoButton()
            dialog.setOnContentDialogEventListener(object :
                ContentDialog.OnContentDialogEventListener {
                override fun onCancel(text: String?) {
                    rightView.goodsUnStore.isChecked = !rightView.goodsUnStore.isChecked
                }

                override fun onSubmit(text: String?) {
                    rightView.getGoodsDetail()?.goodsBaseId?.let {
                        infoViewModel.updateInventory(
                            it.toLong(),
                            infoViewModel.goodDetail.inventoryReverse
                        )
                    }
                }
            })
            dialog.showPopupWindow()
        }
    }

    /**
     * 是否是单品
     */
    private fun isSingleGoodsMode(): Boolean = editType == 0

    private fun isCombinationGoods() = !isSingleGoodsMode()

    /**
     * Passes the current editType and the loaded detail, converted by the view model, to the
     * edit_goods destination under "goodsData".
     */
    private fun navigateToEdit() {
        val bundle = Bundle()
        bundle.putInt("editType", editType)
        bundle.putParcelable(
            "goodsData",
            infoViewModel.toGoodsData(infoViewModel.goodDetail)
        )
        findNavController().navigate(R.id.edit_goods, bundle)

    }

    /**
     * 扫描枪
     */
    private fun initListener() {
        // The callback receives the scanned text. If the spinner shows the name type, the user is
        // prompted to enter the name; the barcode or code type fills the input and searches.
        // afterScan is called on the activity in all three of those cases.
        scanKeyManager =
            KeyboardScanner {
                if (searchTypeNames.size > 3) return@KeyboardScanner
                val selectItem = topView.searchTypeSpinner.getSelectItem()
                when (selectItem) {
                    searchTypeNames[0] -> {
                        ToastUtils.show(
                            getString(
                                R.string.input_category,
                                searchTypeNames[0]
                            )
                        )
                    }

                    searchTypeNames[1] -> applySearch(1, it)
                    searchTypeNames[2] -> applySearch(2, it)
                }
                ScanActivityHelper.afterScan(requireActivity())
            }
    }


    private fun initViewModels() {
        // GoodsInfoViewModel belongs to this fragment, while GoodsNumViewModel and
        // FragmentStateViewModel are taken from the activity's store, so they are shared with
        // anything else using that activity's provider.
        infoViewModel = ViewModelProvider(this).get(tag, GoodsInfoViewModel::class.java)
        goodsNumViewModel = ViewModelProvider(requireActivity()).get(GoodsNumViewModel::class.java)
        fragmentStateViewModel = ViewModelProvider(requireActivity()).get(FragmentStateViewModel::class.java)
        // These setups call into infoViewModel, so they run only after it is assigned.
        setupTopSpinners()
        setupRefreshListeners()
        setupRightViewListeners()
    }

    private fun setupRefreshListeners() {
        leftView.refreshLayout.autoRefresh()
        leftView.refreshLayout.addOnRefreshListener {
            // A too-rapid trigger just ends the refresh indicator without querying; otherwise
            // refresh passes true and load-more passes false to the view model.
            if (ClickRateLimiter.isRapidClick()) { leftView.refreshLayout.finish(); return@addOnRefreshListener }
            queryGoodsList(true)
        }
        leftView.refreshLayout.addOnLoadMoreListener {
            if (ClickRateLimiter.isRapidClick()) { leftView.refreshLayout.finish(); return@addOnLoadMoreListener }
            queryGoodsList(false)
        }
    }

    private fun observeViewModels() {
        observeData(infoViewModel.refreshState, this) {
            // Only type 2 ends the refresh or load-more indicator; other types are ignored here.
            if (it.type == 2) {
                leftView.refreshLayout.finish()
            }
        }
        observeData(infoViewModel.emptyViewState, this) {
            showEmptyGoodsViewState()
        }
        // Each new list replaces the adapter contents and auto-selects the first row, which
        // requests its detail; an empty list selects nothing and leaves the detail pane as it was.
        observeData(infoViewModel.goodListLiveData, this) {
            goodsAdapter.setList(it)
            if (it.size >= 1) {
                goodsAdapter.setSelectedPosition(0)
                selectGoodsItem(0)
            }
        }
        observeData(infoViewModel.goodDetailLiveData, this) {
            bindGoodDetail(it)
        }
        // Re-binds the view model's current goodDetail, e.g. after an on-sale or inventory change.
        observeData(infoViewModel.refreshCountLiveData, this) {
            rightView.setGoodsDetail(infoViewModel.goodDetail)
        }
        // An activity-wide enabled signal triggers the throttled refresh.
        observeData(fragmentStateViewModel.enabled,this) {
            autoRefreshThrottled(it)
        }
        observeData(infoViewModel.totalLiveData, this) {
            // The label is appended before formatting, e.g. a total of 12 with label "商品" gives
            // "共12个商品".
            leftView.goodsNum.text =
                "共%s个".plus(AppConfig.itemLabel).format(it.toString())
        }
    }

    /**
     * 显示商品详情信息
     */
    private fun bindGoodDetail(data: GoodDetailLiveData?) {
        // Null shows the detail pane's empty overlay. A flag of "1" checks the switch, any other
        // value unchecks it, and a null flag leaves it unchanged.
        if (data != null) {
            //加载商品数据
            rightView.setGoodsDetail(data)
            data.inventoryFlag?.let {
                viewDataBinding.goodsInfo.goodsUnStore.isChecked = it == "1"
            }
            viewDataBinding.goodsInfo.viewEmpty.visibility = View.GONE
            showItemNames(data.itemNameList?.filterNotNull())
            //显示商品图片
            showImages(data)
            //显示条码
            showBarCodes(data.barCodeList?.filterNotNull())
            setSaleChannelSelection(data.sellChannel)
            showComposeList(data.composeList)
        } else {
            viewDataBinding.goodsInfo.viewEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * 套餐
     */
    private fun showComposeList(compose: List<ComposeLiveData>?) {
        // A null or empty list hides the compose section; otherwise it is shown and the adapter's
        // contents are replaced.
        if (compose == null || compose.isEmpty()) {
            rightView.composeLayout.visibility = View.GONE
            return
        } else {
            rightView.composeLayout.visibility = View.VISIBLE
            composeAdapter.setList(compose)
        }
    }

    /**
     * Builds one entry per channel, with the index string as id, and marks only the entry equal to
     * channel as selected; for example, channel 1 selects the second entry, and null selects none.
     */
    private fun setSaleChannelSelection(channel: Int?) {
        val data = saleChannels.mapIndexedTo(ArrayList()) { index, s ->
            SelectData(index.toString(), s, channel != null && index == channel)
        }
        saleChannelAdapter?.setGridSelectData(data)
    }

    private fun showImages(data: GoodDetailLiveData) {
        val imgUrls = listOf(
            data.img1Url,
            data.img2Url,
            data.img3Url,
            data.img4Url,
            data.img5Url,
            data.img6Url,
            data.img7Url,
            data.img8Url,
        )
        // Blank URLs are dropped and the rest are packed to the front; e.g. URLs only in img1,
        // img3 and img6 fill the first three views. The second row appears only when more than
        // four remain.
        val showUrls = imgUrls.filterNot { it.isNullOrBlank() }
        rightView.imgSecondRow.visibility = if (showUrls.size > 4) View.VISIBLE else View.GONE
        //清空图片
        imgList.forEach {
            it.setImageDrawable(null)
        }
        showUrls.forEachIndexed { index, url ->
            ImageLoaderProvider.imageLoader.loadUrl(url!!, imgList[index])
        }
    }

    private fun showBarCodes(barCodeList: List<String>?) {
        // A null or empty list clears the barcode field.
        if (barCodeList.isNullOrEmpty()) {
            rightView.goodsBarCode.setText("")
            return
        }
        // Entries are joined with " ; ", e.g. ["A", "B", "C"] gives "A ; B ; C"; a single entry is
        // shown as is.
        val stringBuffer = StringBuffer()
        when (val size = barCodeList.size) {
            1 -> {
                stringBuffer.append(barCodeList[0])
            }

            else -> {
                barCodeList.forEachIndexed { index, item ->
                    stringBuffer.append(item)
                    if (index != size - 1) {
                        stringBuffer.append(" ; ")
                    }
                }
            }

        }
        rightView.goodsBarCode.setText(stringBuffer.toString())
    }
    private fun showItemNames(itemNames: List<String>?){
        // A null list clears the field in the same way as an empty one.
        if (itemNames == null) {
            rightView.goodsItemName.setText("")
            return
        }
        val stringBuffer = StringBuffer()
        when (val size = itemNames.size) {
            // An empty list clears the name text. For example, two names ["X", "Y"] become
            // "X / Y".
            0 -> {}
            1 -> {
                stringBuffer.append(itemNames[0])
            }

            else -> {
                itemNames.forEachIndexed { index, name ->
                    stringBuffer.append(name)
                    if (index != size - 1) {
                        stringBuffer.append(" / ")
                    }
                }
            }

        }
        rightView.goodsItemName.setText(stringBuffer.toString())
    }

    /**
     * 通过键盘获取商品信息
     */
    private fun dispatchScanKey(keyCode: Int, view: View, event: KeyEvent): Boolean {
        // The back key is not consumed, so normal back handling still runs; other keys are
        // consumed only when the scanner recognises the event as scanner keyboard input.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> false
            else -> {
                if (scanKeyManager.isKeyboardEvent(context, event)) {
                    scanKeyManager.onKeyEvent(event)
                    return true
                }
                return false
            }
        }
    }

    /**
     * 查询商品信息
     */
    private fun queryGoodsList(isRefresh: Boolean) {
        // Only the variable matching searchType receives the input text and the others stay null;
        // e.g. searchType "goodsCode" with input "A01" sends goodsCode = "A01". Single mode calls
        // searchGoodsOff and combination mode calls searchGoodsOn.
        var goodsBarCode: String? = null
        var goodsName: String? = null
        var goodsCode: String? = null
        when (searchType) {
            "goodsBarCode" -> {
                goodsBarCode =
                    topView.searchInput.text?.toString()
            }

            "goodsName" -> {
                goodsName = topView.searchInput.text?.toString()
            }

            "goodsCode" -> {
                goodsCode = topView.searchInput.text?.toString()
            }
        }
        if (isSingleGoodsMode()) {
            infoViewModel.searchGoodsOff(
                searchType,
                goodsName,
                goodsCode,
                goodsBarCode,
                saleChannelPosition, goodsStatePosition, isRefresh
            )
        } else {
            infoViewModel.searchGoodsOn(
                searchType,
                goodsName,
                goodsCode,
                goodsBarCode,
                saleChannelPosition, goodsStatePosition, isRefresh
            )
        }
    }

    /**
     * 切换搜索类型并更新输入提示
     */
    private fun setSearchType(position: Int) {
        // Positions outside 0..2 leave searchType unchanged, but the hint lookup indexes
        // searchTypeNames, so callers pass only 0, 1 or 2. The input box is cleared on every
        // switch.
        when (position) {
            0 -> {
                searchType = "goodsName"
            }

            1 -> {
                searchType = "goodsBarCode"
            }

            2 -> {
                searchType = "goodsCode"
            }
        }
        topView.searchInput.setText("")
        topView.setHint(searchTypeNames[position])
    }

    private fun setSaleChannelPosition(position: Int) {
        saleChannelPosition = position
    }

    private fun setGoodsStatePosition(position: Int) {
        goodsStatePosition = position
    }

    /**
     * 根据类型显示输入栏并设置
     * @param id 类型
     * @param content 内容
     */
    private fun applySearch(id: Int, content: String) {
        // setSearchType clears the input, so the scanned content is written afterwards; the cursor
        // is then moved to the end and a refresh runs the query.
        setSearchType(id)
        topView.searchInput.setText(content)
        topView.searchInput.setSelection(topView.searchInput.length())
        leftView.refreshLayout.autoRefresh()
    }

    private fun selectGoodsItem(position: Int) {
        // Only the item's id is sent; the result arrives later through goodDetailLiveData.
        infoViewModel.queryGoodDetail(goodsAdapter.getItem(position).id)
    }

    /**
     * 显示没有数据提示窗口
     */
    private fun showEmptyGoodsViewState() {
        // Clears the list, sets the empty layout and shows the detail pane's empty overlay.
        goodsAdapter.setList(null)
        goodsAdapter.setEmptyView(R.layout.view_empty)
        viewDataBinding.goodsInfo.viewEmpty.visibility = View.VISIBLE
    }

    private fun autoRefreshThrottled(enabled: Boolean) {
        if (!enabled) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Accepted triggers are at least 2000 ms apart: with lastRefreshTime starting at 0 the
        // first passes; triggers at t=0 and t=1500 refresh once, and one at t=2100 refreshes
        // again. Each accepted refresh also schedules the goods-count load 2 seconds later.
        if (currentTime - lastRefreshTime >= 2000) {
            leftView.refreshLayout.autoRefresh()
            // 在刷新后的2秒后执行加载商品数量的操作
            handler.postDelayed(
                {
                    goodsNumViewModel.loadGoodsNum()
                },
                2000
            )
            // 更新最后刷新的时间戳
            lastRefreshTime = System.currentTimeMillis()
        }
    }

}
