/*
 * Shows a payment-method chart for a chosen channel and date range, and reloads whenever either
 * one changes. Two radio groups pick a channel and a preset period, and a calendar popup sets a
 * custom period. Each path writes channelIndex or dateRange and then calls loadData, which passes
 * both to the view model. The view model answers through two LiveData streams: one carries chart
 * entries and the other switches between the chart and the empty layout. init must run initViews
 * before initViewModel, because initViewModel registers on calenderDialog and its first loadData
 * needs the initial selections already mapped.
 */
package com.hd.statements.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.setOnSingleClickListener
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.TitleBaseFragment
import com.quarovo.common.widget.calendar.CalenderDialog
import com.hd.statements.R
import com.hd.statements.bean.PayAnalysisChartData
import com.hd.statements.databinding.FragmentPayAnalysisChartBinding
import com.hd.statements.date.DateRangeUtils
import com.hd.statements.view.MyRadioButton
import com.hd.statements.viewmodel.PayAnalysisChartModel

class PayAnalysisChartFragment : TitleBaseFragment<FragmentPayAnalysisChartBinding>(),
    CalenderDialog.OnCalenderSelectListener, View.OnClickListener {
    /**
     * This is set in initViewModel, and calling loadData before that point would throw because the
     * property is still uninitialized.
     */
    private lateinit var viewModel: PayAnalysisChartModel
    /**
     * Holds the start and end strings sent as the first two query arguments. It begins as
     * yesterday's range and is replaced by a preset or by a calendar pick.
     */
    private var dateRange: Array<String> = DateRangeUtils.getYesterdayRange()
    private val dateOptions by lazy { resources.getStringArray(R.array.sort_date) }
    private val channelOptions by lazy { resources.getStringArray(R.array.sort_channel) }
    private lateinit var calenderDialog: CalenderDialog

    /**
     * The channel code sent to the query is -1 for the first option and 0 or 1 for the next two,
     * so the default of -1 matches the first option.
     */
    private var channelIndex: Int = -1

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[PayAnalysisChartModel::class.java]
        loadData()
        calenderDialog.setOnCalenderSelectListener(this)
    }

    private fun initViews() {
        calenderDialog = CalenderDialog(requireContext())
        viewDataBinding.radioLeft.setChoice(channelOptions)
        viewDataBinding.radioRight.setChoice(dateOptions)
        viewDataBinding.calendarSelect.setOnSingleClickListener(this)
        // Maps the radios' initial selections into dateRange and channelIndex without querying,
        // since the view model does not exist yet; the loadData in initViewModel then uses these
        // values.
        selectDateRange(viewDataBinding.radioRight.getSelectItem())
        selectChannel(viewDataBinding.radioLeft.getSelectItem())
        val timeRange = DateRangeUtils.getLast90DaysRange()
        // Bounds the calendar with the six values from getLast90DaysRange, passed in order.
        calenderDialog.setRange(
            timeRange[0], timeRange[1], timeRange[2],
            timeRange[3], timeRange[4], timeRange[5]
        )
        viewDataBinding.radioRight.setOnSelectListener(object : MyRadioButton.OnSelectListener {
            override fun onSelect2(select: String, i: Int) {
                // An index of -1 carries no option, so the listener returns before touching
                // dateRange or reloading.
                if (i == -1) return
                selectDateRange(select)
                LogUtil.logInfo("选择日期-------onSelectRadioButton:" + dateRange.contentToString())
                // A preset replaces any custom range, so the custom summary text is reset to its
                // not-selected string.
                viewDataBinding.summaryText.text =
                    ResourceUtils.getString(R.string.time_select_range_not_text)
                loadData()
            }
        })
        viewDataBinding.radioLeft.setOnSelectListener(object : MyRadioButton.OnSelectListener {
            override fun onSelect2(select: String, i: Int) {
                if (i == -1) return
                selectChannel(select)
                loadData()
            }
        })

    }

    private fun loadData() {
        viewModel.queryPayModeStatistic(dateRange[0], dateRange[1], channelIndex)
    }

    private fun showChartData(list: List<PayAnalysisChartData>) {
        // Hands the chart a new mutable copy of the observed list.
        viewDataBinding.chart.setPayAnalysisChartData(list.toMutableList())
    }

    private fun selectChannel(s: String) {
        // A string that matches none of the three options leaves channelIndex as it was.
        if (s == channelOptions[0]) {
            channelIndex = -1
        } else if (s == channelOptions[1]) {
            channelIndex = 0
        } else if (s == channelOptions[2]) {
            channelIndex = 1
        }
    }

    private fun showEmptyState(isEmpty: Boolean) {
        // When isEmpty is true, the title and chart are hidden and rootLayout is shown; when it is
        // false, the reverse happens.
        if (!isEmpty) {
            viewDataBinding.titleText.visibility = View.VISIBLE
            viewDataBinding.chart.visibility = View.VISIBLE
            viewDataBinding.rootLayout.visibility = View.GONE
        } else {
            viewDataBinding.titleText.visibility = View.GONE
            viewDataBinding.chart.visibility = View.GONE
            viewDataBinding.rootLayout.visibility = View.VISIBLE
        }
    }

    private fun observeViewModel() {
        observeData(viewModel.chartLiveData, this) { list ->
            showChartData(list)
        }
        observeData(viewModel.emptyViewState, this) { showEmptyState(it) }
    }

    private fun selectDateRange(s: String) {
        // The order of the sort_date array fixes the mapping to yesterday, current month and last
        // month, and a string that matches none of them keeps the current dateRange.
        if (s == dateOptions[0]) {
            dateRange = DateRangeUtils.getYesterdayRange()
        } else if (s == dateOptions[1]) {
            dateRange = DateRangeUtils.getCurrentMonthRange()
        } else if (s == dateOptions[2]) {
            dateRange = DateRangeUtils.getLastMonthRange()
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_pay_analysis_chart
    }

    override fun init(viewDataBinding: FragmentPayAnalysisChartBinding, bundle: Bundle?) {
        initViews()
        initViewModel()
        observeViewModel()
    }

    override fun getTitle(): String {
        return "支付方式分析"
    }

    override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
        // Clears the preset so that no radio option stays checked while a custom range is active;
        // the range and the summary are then built from the picked times.
        viewDataBinding.radioRight.clearSelection()
        dateRange = DateRangeUtils.getDateRange(time, isSingle)
        viewDataBinding.summaryText.text = DateRangeUtils.formatDateRangeText(time, isSingle)
        loadData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.calendar_select -> {
                calenderDialog.showPopupWindow(viewDataBinding.calendarSelect)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
