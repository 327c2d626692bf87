/*
 * Shows a category ranking list whose period and sort order the user picks, and loads it through
 * ClassifyChartViewModel. Each selection from the spinner, the preset date buttons or the calendar
 * dialog updates timeRange or sortIndex and then calls autoRefresh, whose refresh listener passes
 * both to queryGoodsRank; load-more passes the same values with isReload false. Results come back
 * through three observed streams: list data, refresh-finish events and an empty-state signal. init
 * must run setupViews before setupListeners, because the latter uses calenderDialog and creates
 * the viewModel that observeViewModel then reads.
 */
package com.hd.statements.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.liveBus.RefreshEvent
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.TitleBaseFragment
import com.quarovo.common.widget.calendar.CalenderDialog
import com.quarovo.common.widget.spinner.MySpinner
import com.hd.statements.R
import com.hd.statements.adapter.CategoryChartAdapter
import com.hd.statements.bean.CategoryChartListData
import com.hd.statements.databinding.FragmentMoneyChartBinding
import com.hd.statements.date.DateRangeUtils
import com.hd.statements.view.MyRadioButton
import com.hd.statements.viewmodel.ClassifyChartViewModel
import java.util.Arrays

class CategoryChartFragment :
    TitleBaseFragment<FragmentMoneyChartBinding>(), MySpinner.OnSpinnerListener, View.OnClickListener,
    MyRadioButton.OnSelectListener, CalenderDialog.OnCalenderSelectListener {

    private lateinit var viewModel: ClassifyChartViewModel

    /**
     * Holds the ranking rows plus the header view added in setupViews.
     */
    private  var adapter = CategoryChartAdapter()
    /**
     * Sort code sent to the query; 0 is what the second spinner option maps to, see
     * applySpinnerSelection.
     */
    private var sortIndex = 0

    override fun getTitle(): String {
        return "分类排行"
    }
    private lateinit var calenderDialog: CalenderDialog

    // 排序 日期
    private val sortDateOptions by lazy {
        resources.getStringArray(R.array.sort_date)
    }

    // 排序 销售
    private val sortSalesOptions by lazy {
        resources.getStringArray(R.array.sort_sales)
    }

    // 日期
    private fun getDateOptions():Array<String>{
        return sortDateOptions
    }
    // 销售,数量
    private fun getSpinnerOptions():Array<String>{
        return sortSalesOptions
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun init(viewDataBinding: FragmentMoneyChartBinding, bundle: Bundle?) {
        setupViews()
        setupListeners()
        observeViewModel()
    }

    /**
     * Start and end strings of the queried period; defaults to yesterday until a preset or
     * calendar selection replaces it.
     */
    private var timeRange = DateRangeUtils.getYesterdayRange()
    private fun setupListeners(){
        viewModel = ViewModelProvider(this)[ClassifyChartViewModel::class.java]
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            // Rapid repeats are dropped, so a second load-more in quick succession sends no query.
            if (ClickRateLimiter.isRapidClick()) return@addOnLoadMoreListener
            reloadData(false)

        }
        viewDataBinding.refreshLayout.addOnRefreshListener {
            if (ClickRateLimiter.isRapidClick()) return@addOnRefreshListener
            reloadData(true)
        }
        // Syncs sortIndex with the spinner's initial item before the first load; a null item
        // leaves it at 0.
        viewDataBinding.spinner.getSelectItem()?.let {
            applySpinnerSelection(it)
        }


        // A value matching none of the three preset labels leaves timeRange at yesterday.
        applyDateOption(viewDataBinding.timeSelect.getSelectItem())

        /** 初始化 加载数据 */
        viewDataBinding.refreshLayout.autoRefresh()
        calenderDialog.setOnCalenderSelectListener(this)
        viewDataBinding.selectTime.throttleClickListener(this)
    }

    private fun setupViews(){
        calenderDialog = CalenderDialog(requireContext())
        viewDataBinding.timeSelect.setChoice(getDateOptions())
        viewDataBinding.spinner.setSpinnerData(getSpinnerOptions())
        viewDataBinding.spinner.setOnSpinnerListener(this)
        viewDataBinding.timeSelect.setOnSelectListener(this)
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_category_chart,null)
        adapter.removeAllHeaderView()
        // Keeps the header row visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        adapter.addHeaderView(headerView)
        DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(requireContext().getDrawable(R.drawable.divider_line)!!)
            viewDataBinding.recyclerView.addItemDecoration(this)
        }
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewDataBinding.recyclerView.adapter = adapter

        // Limits the calendar dialog to the span from 90 days ago through today.
        DateRangeUtils.getLast90DaysRange().run {
            calenderDialog.setRange(this[0], this[1], this[2], this[3], this[4], this[5])
        }
    }

    private fun reloadData(isReload: Boolean){
        // isReload is true from pull-to-refresh and false from load-more.
        viewModel.queryGoodsRank(timeRange[0], timeRange[1], sortIndex, isReload)
    }

    private fun setListData(list: List<CategoryChartListData>){
        adapter.setNewInstance(list.toMutableList())
    }
    private fun showEmptyView(){
        // Clearing the data first lets the empty layout take the list's place.
        adapter.setNewInstance(null)
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun observeViewModel(){
        viewModel.apply {
            observeData(viewModel.liveData, this@CategoryChartFragment) {
                setListData(it)
            }

            observeData(viewModel.refreshState, this@CategoryChartFragment) {
                onRefreshEvent(it)
            }
            observeData(viewModel.emptyViewState, this@CategoryChartFragment) {
                showEmptyView()
            }
        }
    }

    /**
     * The mapping runs opposite to option order: the first option (sales) sends 1 and the second
     * (quantity) sends 0; any other text leaves sortIndex unchanged.
     */
    private fun applySpinnerSelection(value: String) {
        when (value) {
            getSpinnerOptions()[0] -> {
                //销售
                sortIndex = 1
            }

            getSpinnerOptions()[1] -> {
                //数量
                sortIndex = 0
            }
        }
    }

    private fun onRefreshEvent(event: RefreshEvent) {
        //关闭刷新或者翻页
        if (event.type == 2){
            viewDataBinding.refreshLayout.finish()
        }
    }

    private fun applyDateOption(value: String) {
        when (value) {
            getDateOptions()[0] -> {
                //昨天
                timeRange = DateRangeUtils.getYesterdayRange()
            }

            getDateOptions()[1] -> {
                //本月
                timeRange = DateRangeUtils.getCurrentMonthRange()
            }

            getDateOptions()[2] -> {
                //上月
                timeRange = DateRangeUtils.getLastMonthRange()
            }
        }
    }

    override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
        // Clearing the preset buttons shows that a custom range now applies.
        viewDataBinding.timeSelect.clearSelection()
        timeRange = DateRangeUtils.getDateRange(time, isSingle)
        viewDataBinding.selectTimeText.text = DateRangeUtils.formatDateRangeText(time, isSingle)
        viewDataBinding.refreshLayout.autoRefresh()
        LogUtil.logInfo("选择日期-------onCalenderSelect:${Arrays.toString(timeRange)}")
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when(v.id){
            R.id.select_time -> {
                // The dialog is anchored to the selectTime view.
                calenderDialog.showPopupWindow(viewDataBinding.selectTime)
            }
        }
    }

    override fun onSelect(text: String, position: Int) {
        // Updates the sort code first so that the reload triggered through the refresh listener
        // uses it.
        applySpinnerSelection(text)
        viewDataBinding.refreshLayout.autoRefresh()
    }


    /**
     * 选择日期监听
     */
    override fun onSelect2(select: String, index: Int) {
        // An index of -1 carries no preset, so nothing changes or reloads.
        if (index == -1) return
        applyDateOption(select)
        viewDataBinding.refreshLayout.autoRefresh()
        LogUtil.logInfo("选择日期-------onSelectRadioButton:${Arrays.toString(timeRange)}")
        // Resets the custom-date label to the range placeholder string, since a preset now defines
        // the range.
        viewDataBinding.selectTimeText.text = ResourceUtils.getString(R.string.time_select_range_not_text)
    }

    override fun setContentView(): Int {
        return R.layout.fragment_money_chart
    }


}
