/*
 * Shows a paged list of stock goods that can be filtered by query text and by a category picked in
 * a three-level picker dialog. Every search goes through searchGoods to the view model, which
 * always asks for the page in currentPage; the reply arrives through the storageResult observer,
 * and showStorageData refills the list and page counters from it. Opening the picker requests
 * categories, and the categoryResult observer fills the first level. Picking a category with
 * children fills the next level, while picking one without children closes the dialog and searches
 * from page 1. init must create the adapters before listeners are attached or the dialog is built,
 * because all three are lateinit.
 */
package com.hd.cash.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.getScreenHeight
import com.quarovo.base.utils.getScreenWidth
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseModelFragment
import com.hd.cash.R
import com.hd.cash.adapter.StockCategorytAdapter
import com.hd.cash.adapter.StorageListAdapter
import com.hd.cash.api.response.StockCategory
import com.hd.cash.api.response.StockCategory.Category
import com.hd.cash.api.response.Storage
import com.hd.cash.databinding.FragmentStockBinding
import com.hd.cash.viewmodel.StockViewModel

class StockFragment : BaseModelFragment<FragmentStockBinding, StockViewModel>(),
    View.OnClickListener {

    /**
     * Search mode: 0 after the first load or a reset, 1 after picking a category without children,
     * 2 after the query button; it is kept and passed on to searchGoods.
     */
    private var searchMode = 0
    /**
     * Zero means no category. The query button and paging reuse this value, so a chosen category
     * stays applied until resetFilters.
     */
    private var categoryId: Long = 0
    /**
     * Nothing in this class changes this value, so every category request asks for page 1.
     */
    private var categoryPage = 1
    private var categoryDialog: Dialog? = null
    /**
     * This is the page searchGoods requests; it and totalPages are both overwritten from each
     * storage response.
     */
    private var currentPage = 1
    private var totalPages = 1
    // 1x1 placeholder shown where a level text has no arrow
    private val emptyDrawable: Drawable = BitmapDrawable(
        AppConfig.appContext.resources,
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    )
    /**
     * These three adapters back the picker's three columns and must be assigned by initAdapters
     * before any listener or dialog uses them.
     */
    private lateinit var firstLevelAdapter: StockCategorytAdapter
    private lateinit var secondLevelAdapter: StockCategorytAdapter
    private lateinit var threeLevelAdapter: StockCategorytAdapter

    /**
     * Shows each button in the pre_btn colour where it cannot move and in next_btn otherwise; with
     * page 1 of 3, pre gets pre_btn and next gets next_btn.
     */
    private fun updatePageButtons() {
        if (currentPage <= 1) viewDataBinding.pre.setTextColor(resources.getColor(R.color.pre_btn)) else viewDataBinding.pre.setTextColor(
            resources.getColor(R.color.next_btn)
        )
        if (currentPage >= totalPages) viewDataBinding.next.setTextColor(resources.getColor(R.color.pre_btn)) else viewDataBinding.next.setTextColor(
            resources.getColor(R.color.next_btn)
        )
    }

    /**
     * Created the first time it is read, which is when init attaches it to rv1.
     */
    private val storageAdapterLazy = lazy { StorageListAdapter() }!!
    private val storageAdapter: StorageListAdapter by storageAdapterLazy

    /**
     * The isInitialized checks keep existing adapters and their items if init runs again; only the
     * third-level adapter is built with the argument 1.
     */
    private fun initAdapters() {

        if (!::firstLevelAdapter.isInitialized) {
            firstLevelAdapter = StockCategorytAdapter()
        }

        if (!::secondLevelAdapter.isInitialized) {
            secondLevelAdapter = StockCategorytAdapter()
        }

        if (!::threeLevelAdapter.isInitialized) {
            threeLevelAdapter = StockCategorytAdapter(1)
        }
    }

    /**
     * Selecting at one level clears every level below it, so a lower column never holds children
     * of an earlier pick.
     */
    private fun setupAdapterListeners() {
        firstLevelAdapter.setOnPositionSelectedListener(object :
            StockCategorytAdapter.OnPositionSelectedListener {
            override fun onPositionSelected(position: Int) {
                viewDataBinding.tvSecondLevel.setLevelText(R.color.text_hint, emptyDrawable, "")
                viewDataBinding.tvThreeLevel.setLevelText(R.color.text_hint, emptyDrawable, "")

                secondLevelAdapter.resetAdapterSelection()
                threeLevelAdapter.resetAdapterSelection()
                val name = (firstLevelAdapter.getItems()[position] as Category).itemName
                if (name != null) {
                    viewDataBinding.tvFirstLevel.setLevelText(
                        R.color.text_black,
                        ResourceUtils.getDrawable(R.mipmap.right_arrow),
                        name
                    )
                }
                // A category with children fills the next column; one without children becomes the
                // search filter.
                if ((firstLevelAdapter.getItems()[position] as Category).children?.isNotEmpty() == true) {
                    (firstLevelAdapter.getItems()[position] as Category).children?.let {
                        secondLevelAdapter.addItemList(
                            it
                        )
                    }
                } else {
                    // The page resets to 1 so a new category never opens on a page left over from
                    // an earlier filter.
                    dismissDialog()
                    this@StockFragment.currentPage = 1
                    searchMode = 1
                    this@StockFragment.categoryId = (firstLevelAdapter.getItems()[position] as Category).id
                    searchGoods(
                        viewDataBinding.editQuery.text.toString(),
                        (firstLevelAdapter.getItems()[position] as Category).id,
                        searchMode
                    )
                }
            }
        })

        secondLevelAdapter.setOnPositionSelectedListener(object :
            StockCategorytAdapter.OnPositionSelectedListener {
            override fun onPositionSelected(position: Int) {
                // Only the third level is cleared here; the first-level pick and its label stay as
                // they are.
                threeLevelAdapter.resetAdapterSelection()
                viewDataBinding.tvThreeLevel.setLevelText(R.color.text_hint, emptyDrawable, "")

                val name = (secondLevelAdapter.getItems()[position] as Category).itemName
                if (name != null) {
                    viewDataBinding.tvSecondLevel.setLevelText(
                        R.color.text_black,
                        ResourceUtils.getDrawable(R.mipmap.right_arrow),
                        name
                    )
                }
                if ((secondLevelAdapter.getItems()[position] as Category).children?.isNotEmpty() == true) {
                    (secondLevelAdapter.getItems()[position] as Category).children?.let {
                        threeLevelAdapter.addItemList(
                            it
                        )
                    }
                } else {
                    dismissDialog()
                    this@StockFragment.currentPage = 1
                    searchMode = 1
                    this@StockFragment.categoryId = (secondLevelAdapter.getItems()[position] as Category).id


                    searchGoods(
                        viewDataBinding.editQuery.text.toString(),
                        (secondLevelAdapter.getItems()[position] as Category).id,
                        searchMode
                    )
                }

            }
        })

        threeLevelAdapter.setOnPositionSelectedListener(object :
            StockCategorytAdapter.OnPositionSelectedListener {
            override fun onPositionSelected(position: Int) {
                // Third-level items never check for children, so any pick here closes the dialog
                // and searches.
                categoryDialog?.dismiss()
                val name = (threeLevelAdapter.getItems()[position] as Category).itemName
                if (name != null) {
                    viewDataBinding.tvThreeLevel.setLevelText(R.color.text_black, emptyDrawable, name)
                }
                currentPage = 1
                searchMode = 1
                categoryId = (threeLevelAdapter.getItems()[position] as Category).id


                searchGoods(
                    viewDataBinding.editQuery.text.toString(),
                    (threeLevelAdapter.getItems()[position] as Category).id,
                    searchMode
                )
            }
        })
    }
    /**
     * Repeats the search with the current text, category and mode; the page comes from
     * currentPage, which paging changes just before calling this.
     */
    private fun reloadPage() {
        val key = viewDataBinding.editQuery.text.toString()
        searchGoods(key, categoryId, searchMode)
    }

    /**
     * Selection -1 marks no item as selected, and clearing the items empties the column.
     */
    private fun StockCategorytAdapter.resetAdapterSelection() {
        setSelectedPosition(-1)
        clearItems()
    }

    private fun initLevelTexts(binding: FragmentStockBinding) {

        binding.tvFirstLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            "请选择分类"
        )

        binding.tvSecondLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            ""
        )

        binding.tvThreeLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            ""
        )
    }

    /**
     * The drawable goes in the right-hand compound slot; emptyDrawable keeps that slot filled with
     * a blank 1x1 image when there is no arrow.
     */
    private fun TextView.setLevelText(colorResId: Int, drawable: Drawable?, text: String) {
        setTextColor(ResourceUtils.getColor(colorResId))
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        this.text = text
    }

    private fun observeViewModel() {
        observeData(mViewModel.storageResult, this) { stor ->
            showStorageData(stor)
        }

        observeData(mViewModel.categoryResult, this) { category ->
            loadFirstLevelCategories(category)
        }
    }

    /**
     * The column is cleared first, so each category response replaces the list rather than adding
     * to it; null records leave the column empty.
     */
    private fun loadFirstLevelCategories(category: StockCategory) {
        firstLevelAdapter.clearItems()
        category.records?.let { records ->
            firstLevelAdapter.addItemList(records)
        }
    }

    /**
     * Null records leave the previous rows on screen, but the page counters and label still
     * update.
     */
    private fun showStorageData(stor: Storage) {
        stor.records?.let { records ->
            storageAdapter.clearItems()
            storageAdapter.addItemList(records)
        }
         currentPage = stor.current
         // A response with zero pages is shown as "1/1", so the next button gets the disabled
         // colour and no page past 1 is requested.
         totalPages = if (stor.pages == 0) 1 else stor.pages
        viewDataBinding.num.text = "$currentPage/$totalPages"
        updatePageButtons()
    }

    /**
     * Clears the query text, all three columns and their labels, and the goods list. Page, mode
     * and category go back to 1, 0 and 0, then an unfiltered search runs.
     */
    fun resetFilters() {
        firstLevelAdapter.clearItems()
        secondLevelAdapter.clearItems()
        threeLevelAdapter.clearItems()
        viewDataBinding.editQuery.setText("")
        viewDataBinding.tvFirstLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            "请选择分类"
        )
        viewDataBinding.tvSecondLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            ""
        )
        viewDataBinding.tvThreeLevel.setLevelText(
            R.color.text_hint,
            emptyDrawable,
            ""
        )
        currentPage = 1
        searchMode = 0
        categoryId = 0

        storageAdapter.clearItems()
        searchGoods("", 0, searchMode)
        searchGoods("", 0, searchMode)
    }

    // The requested page always comes from currentPage; the third argument is not used.
    fun searchGoods(goodsName: String = "", categoryId: Long = 0, page: Int = 0) {
        mViewModel.getStockGoods(categoryId, goodsName, currentPage)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_stock
    }

    /**
     * Order matters: initAdapters must run before setupAdapterListeners, and the observers are
     * attached after the views are bound.
     */
    override fun init(viewDataBinding: FragmentStockBinding, bundle: Bundle?) {
        PopupBuilder.getInstance()
            .setActivity(activity)
            .setRootView(viewDataBinding.root)
            .build()
        initLevelTexts(viewDataBinding)
        viewDataBinding.rv1.layoutManager = LinearLayoutManager(AppConfig.appContext)
        viewDataBinding.rv1.adapter = storageAdapter
        initAdapters()
        setupAdapterListeners()
        viewDataBinding.ivSelect.setOnClickListener(this)
        viewDataBinding.tvQuery.setOnClickListener(this)
        viewDataBinding.pre.setOnClickListener(this)
        viewDataBinding.next.setOnClickListener(this)
        viewDataBinding.tvClear.setOnClickListener(this)
        observeViewModel()
    }

    fun updateArrowIcon(bo: Boolean) {
        viewDataBinding.ivSelect.setImageResource(if (bo) R.mipmap.up_arrow else R.mipmap.down_arrow)
    }

    /**
     * Starts from page 1 in mode 0 and runs a search with no text and no category.
     */
    override fun lazy(view: View, bundle: Bundle?) {
        currentPage = 1
        searchMode = 0
        searchGoods()
    }

    /**
     * Each call inflates a new dialog and replaces categoryDialog. The columns are reset before
     * the dialog appears, and categories are requested only after it is shown.
     */
    @SuppressLint("SetTextI18n")
    fun showCategoryDialog() {
        val dialogView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_stock_category, null)

        categoryDialog = Dialog(requireActivity(), R.style.MyDialog)
        categoryDialog!!.setContentView(dialogView)

        // Closing the dialog by any means turns the arrow back to down, undoing the up arrow set
        // in onClick.
        categoryDialog!!.setOnDismissListener { updateArrowIcon(false) }

        bindLevelRecyclerViews(dialogView)

        // Fixed-size dialog placed at an offset from the screen centre
        val mWindow = categoryDialog!!.window!!
        val lp = mWindow.attributes
        lp.width = 520
        lp.height = 370
        // If the window is centred, -(screen/2 - 260) moves its left edge to the screen edge,
        // since 260 is half the 520 width; +180 then moves it right. With a 1920x1080 screen, x =
        // -(960 - 260) + 180 = -520 and y = -(540 - 185) + 65 = -290.
        lp.x = -(AppConfig.appContext.getScreenWidth() / 2 - 260) + 180
        lp.y = -(AppConfig.appContext.getScreenHeight() / 2 - 185) + 65

        mWindow.attributes = lp
        categoryDialog!!.show()

        // The first column stays empty until categoryResult delivers, and then
        // loadFirstLevelCategories fills it.
        mViewModel.getStockCategory(categoryPage)
    }

    private fun bindLevelRecyclerViews(dialogView: View) {
        // The adapters outlive each dialog, so their selections and items are cleared before they
        // are bound to the new dialog's RecyclerViews.
        firstLevelAdapter.resetAdapterSelection()
        secondLevelAdapter.resetAdapterSelection()
        threeLevelAdapter.resetAdapterSelection()

        dialogView.findViewById<RecyclerView>(R.id.rv_firstLevel)!!.layoutManager =
            LinearLayoutManager(activity)
        dialogView.findViewById<RecyclerView>(R.id.rv_firstLevel)!!.adapter = firstLevelAdapter

        dialogView.findViewById<RecyclerView>(R.id.rv_secondLevel)!!.layoutManager =
            LinearLayoutManager(activity)
        dialogView.findViewById<RecyclerView>(R.id.rv_secondLevel)!!.adapter = secondLevelAdapter

        dialogView.findViewById<RecyclerView>(R.id.rv_threeLevel)!!.layoutManager =
            LinearLayoutManager(activity)
        dialogView.findViewById<RecyclerView>(R.id.rv_threeLevel)!!.adapter = threeLevelAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_select -> {
                updateArrowIcon(true)
                showCategoryDialog()
            }

            R.id.tv_query -> {
                val key = viewDataBinding.editQuery.text.toString()
                // A new text search starts at page 1 but keeps whatever category is already
                // chosen.
                currentPage = 1
                searchMode = 2
                searchGoods(key, categoryId, searchMode)
            }

            R.id.next -> {
                // Paging only runs inside the known range; when the response arrives, currentPage
                // is replaced with the server's current page.
                if (totalPages > currentPage) {
                    currentPage += 1
                    reloadPage()
                }
                // The button colours are refreshed even when the guard blocks the move.
                updatePageButtons()
            }

            R.id.pre -> {
                if (currentPage > 1) {
                    currentPage -= 1
                    reloadPage()
                }
                updatePageButtons()
            }

            R.id.tv_clear -> {
                resetFilters()
            }

        }
    }
}
