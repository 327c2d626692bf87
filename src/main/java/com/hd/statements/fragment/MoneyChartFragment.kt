/*
 * Shows a ranked list of sales figures for a chosen time range and sort option, with pull to
 * refresh and load more. init builds the views and the calendar dialog, then creates the view
 * model and wires listeners, then observes it. This order matters because setupListeners uses
 * calenderDialog and observeViewModel uses viewModel, and both are lateinit. Each spinner, preset
 * or calendar change updates spinnerSelection or timeRange and calls autoRefresh. The refresh and
 * load-more listeners pass those two fields to queryGoodsRank, and the view model's list, refresh
 * and empty streams then drive the adapter.
 */
package com.hd.statements.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.AppConfig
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
import com.hd.statements.adapter.MoneyChartAdapter
import com.hd.statements.bean.MoneyChartListData
import com.hd.statements.databinding.FragmentMoneyChartBinding
import com.hd.statements.date.DateRangeUtils
import com.hd.statements.view.MyRadioButton
import com.hd.statements.viewmodel.MoneyChartViewModel

class MoneyChartFragment : TitleBaseFragment<FragmentMoneyChartBinding>(), MySpinner.OnSpinnerListener,
    View.OnClickListener, MyRadioButton.OnSelectListener, CalenderDialog.OnCalenderSelectListener {
    private lateinit var calenderDialog: CalenderDialog
    private val adapter = MoneyChartAdapter()
    private val sortDateItems by lazy { resources.getStringArray(R.array.sort_date) }
    private val spinnerItems by lazy { resources.getStringArray(R.array.sort_sales) }

    /**
     * Sort code sent to queryGoodsRank. applySpinnerSelection sets it from the spinner's text, and
     * it stays 0 until then.
     */
    private var spinnerSelection: Int = 0
    /**
     * Index 0 and 1 are sent as the start and end of the query. Yesterday is the default until a
     * preset or calendar range replaces it.
     */
    private var timeRange = DateRangeUtils.getYesterdayRange()
    private lateinit var viewModel: MoneyChartViewModel
    override fun getTitle(): String = "销量排行"

    override fun setContentView(): Int = R.layout.fragment_money_chart

    override fun init(viewDataBinding: FragmentMoneyChartBinding, savedInstanceState: Bundle?) {
        setupViews()
        setupListeners()
        observeViewModel()
    }

    /**
     * isRefresh is true for pull to refresh and false for load more. Both fields are read at call
     * time, so the latest selection is always queried.
     */
    private fun requestLoadData(isRefresh: Boolean) {
        viewModel.queryGoodsRank(timeRange[0], timeRange[1], spinnerSelection, isRefresh)
    }

    private fun showEmpty() {
        // The null list clears the rows before the empty view is set. The header stays because
        // headerWithEmptyEnable is set in setupViews.
        adapter.setNewInstance(null)
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun showList(list: List<MoneyChartListData>) {
        adapter.setNewInstance(list.toMutableList())
    }

    private fun setupListeners() {
        // Created before the listener lambdas below can run and before observeViewModel reads its
        // streams.
        viewModel = ViewModelProvider(this).get(MoneyChartViewModel::class.java)
        viewDataBinding.refreshLayout.addOnLoadMoreListener {
            // A load or refresh fired too soon after another is dropped, so no second query is
            // sent.
            if (!ClickRateLimiter.isRapidClick()) {
                requestLoadData(false)
            }
        }

        viewDataBinding.refreshLayout.addOnRefreshListener {
            if (!ClickRateLimiter.isRapidClick()) {
                //刷新网络
                requestLoadData(true)
            }
        }
        //获取下拉框选择项
        viewDataBinding.spinner.getSelectItem()?.apply {
            applySpinnerSelection(this)
        }
        applyTimeSelection(viewDataBinding.timeSelect.getSelectItem())
        viewDataBinding.refreshLayout.autoRefresh()
        // calenderDialog must already exist from setupViews, or the lateinit access throws.
        calenderDialog.setOnCalenderSelectListener(this)
        viewDataBinding.selectTime.throttleClickListener(this)

    }

    private fun setupViews() {
        calenderDialog = CalenderDialog(requireContext())
        //数据
        viewDataBinding.timeSelect.setChoice(sortDateItems)

        viewDataBinding.spinner.setSpinnerData(spinnerItems)
        viewDataBinding.spinner.setOnSpinnerListener(this)
        viewDataBinding.timeSelect.setOnSelectListener(this)
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_money_chart, null)
        val times = DateRangeUtils.getLast90DaysRange()
        // The six values from getLast90DaysRange are passed in order to bound what the calendar
        // offers.
        calenderDialog.setRange(
            times[0],
            times[1],
            times[2],
            times[3],
            times[4],
            times[5]
        )

        if (AppConfig.isRetailMode()) {
            headerView.findViewById<TextView>(R.id.code)!!.text = "商品编码"
            headerView.findViewById<TextView>(R.id.name)!!.text = "商品名称"
        } else {
            headerView.findViewById<TextView>(R.id.code)!!.text = "菜品编码"
            headerView.findViewById<TextView>(R.id.name)!!.text = "菜品名称"
        }
        // Clearing first keeps a single header even if this runs again on the same adapter.
        adapter.removeAllHeaderView()
        adapter.headerWithEmptyEnable = true
        adapter.addHeaderView(headerView)

        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(requireContext().getDrawable(R.drawable.divider_line)!!)
        viewDataBinding.recyclerView.addItemDecoration(divider)

        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewDataBinding.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        observeData(viewModel.liveData, this) {
            showList(it)
        }
        observeData(viewModel.refreshState, this) {
            onRefreshEvent(it)
        }
        observeData(viewModel.emptyViewState, this) {
            showEmpty()
        }
    }

    private fun applySpinnerSelection(select: String) {
        // The first item maps to 1 and the second to 0. Text matching neither keeps the previous
        // value; for example, picking spinnerItems[1] when the value is 1 sets it to 0.
        spinnerSelection = if (select == spinnerItems[0]) {
            1
        } else if (select == spinnerItems[1]) {
            0
        } else {
            spinnerSelection
        }
    }

    private fun onRefreshEvent(it: RefreshEvent) {
        // Only type 2 ends the refresh or load state. Other event types are ignored here.
        if (it.type == 2) {
            viewDataBinding.refreshLayout.finish()
        }
    }

    override fun onSelect(text: String, position: Int) {
        applySpinnerSelection(text)
        // Re-queries with the new sort code through the refresh layout, not by calling
        // requestLoadData directly.
        viewDataBinding.refreshLayout.autoRefresh()
    }

    override fun onSelect2(select: String, position: Int) {
        // A position of -1 is ignored, so the range and the label stay unchanged.
        if (position == -1) return
        applyTimeSelection(select)
        viewDataBinding.refreshLayout.autoRefresh()
        LogUtil.logInfo("选择日期-------onSelectRadioButton:${timeRange.contentToString()}")
        // A preset range replaces any custom calendar range, so the label is reset to the no-range
        // text.
        viewDataBinding.selectTimeText.text = ResourceUtils.getString(R.string.time_select_range_not_text)
    }

    private fun applyTimeSelection(select: String) {
        // Matches by text against sort_date. Unmatched text keeps the previous range.
        timeRange =
            if (select == sortDateItems[0]) DateRangeUtils.getYesterdayRange()
            else if (select == sortDateItems[1]) DateRangeUtils.getCurrentMonthRange()
            else if (select == sortDateItems[2]) DateRangeUtils.getLastMonthRange()
            else timeRange
    }

    override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
        // Clears the preset choice, since timeRange now comes from the calendar instead.
        viewDataBinding.timeSelect.clearSelection()
        timeRange = DateRangeUtils.getDateRange(time, isSingle)
        viewDataBinding.selectTimeText.text = DateRangeUtils.formatDateRangeText(time, isSingle)
        viewDataBinding.refreshLayout.autoRefresh()
        LogUtil.logInfo("选择日期-------onCalenderSelect:${timeRange.contentToString()}")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only select_time opens the calendar, anchored to that view. Other ids and a null
            // view do nothing.
            R.id.select_time -> calenderDialog.showPopupWindow(viewDataBinding.selectTime)
        }
    }
}
