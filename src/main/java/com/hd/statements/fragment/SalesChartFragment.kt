/*
 * Shows a collection report for a single day, with summary amounts and counts at the top and a
 * list of per-payee records below. It queries today's date at start-up and the picked date after
 * each calendar choice, and it passes only the first element of the computed range.
 * payeeReportData fills the summary text and the list, while emptyViewState only clears the list
 * to its empty view. init runs initViews first so that the calendar dialog exists before
 * initViewModel attaches the listener to it.
 */
package com.hd.statements.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.setOnSingleClickListener
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.TitleBaseFragment
import com.quarovo.common.widget.calendar.CalenderDialog
import com.hd.statements.R
import com.hd.statements.adapter.SalesChartAdapter
import com.hd.statements.api.response.PayeeReportResp
import com.hd.statements.databinding.FragmentSalesChartBinding
import com.hd.statements.date.DateRangeUtils
import com.hd.statements.viewmodel.SalesChartViewModel

class SalesChartFragment : TitleBaseFragment<FragmentSalesChartBinding>(),
    View.OnClickListener, CalenderDialog.OnCalenderSelectListener {
    private var loaded: Boolean = false
    private val adapter = SalesChartAdapter()
    private lateinit var viewModel: SalesChartViewModel
    /**
     * Written on each calendar pick and used only for logging, because the query reads the range
     * again from DateRangeUtils.
     */
    private var dateRange: Array<String> = DateRangeUtils.getYesterdayRange()
    private lateinit var calenderDialog: CalenderDialog

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[SalesChartViewModel::class.java]
        // Queries with the start of today's range, which matches the today text that initViews
        // puts into dateText.
        viewModel.queryPayeeReport(DateRangeUtils.getTodayRange()[0])
        calenderDialog.setOnCalenderSelectListener(this)
    }

    private fun initViews() {
        calenderDialog = CalenderDialog(requireContext())
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Inflated with no parent and then added as the adapter's header.
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_sales_chart, null)
        // Removing any existing headers first keeps a repeated initViews call from stacking a
        // duplicate header.
        adapter.removeAllHeaderView()
        adapter.addHeaderView(headerView)
        // Keeps the header visible while the empty view is shown.
        adapter.headerWithEmptyEnable = true
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = requireContext().getDrawable(R.drawable.divider_line)!!
        divider.setDrawable(drawable)
        viewDataBinding.recyclerView.addItemDecoration(divider)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.selectTime.setOnSingleClickListener(this)
        viewDataBinding.dateText.text = DateRangeUtils.getTodayText()
        // Puts the calendar in single mode; onCalenderSelect still forwards whatever isSingle flag
        // it receives.
        calenderDialog.setSingle(true)
        val timeRange = DateRangeUtils.getLast90DaysRange()
        calenderDialog.setRange(
            timeRange[0], timeRange[1], timeRange[2],
            timeRange[3], timeRange[4], timeRange[5]
        )
    }

    private fun clearList() {
        // Passing null empties the adapter's data, and the empty layout then shows under the
        // header.
        adapter.setNewInstance(null)
        adapter.setEmptyView(R.layout.view_empty)
    }

    private fun observeViewModel() {
        observeData(viewModel.payeeReportData, this) { resp ->
            bindReport(resp)
        }
        // The emitted value is ignored, so any emission clears the list while the summary text
        // keeps its last bound values.
        observeData(viewModel.emptyViewState, this) { clearList() }
    }

    @SuppressLint("SetTextI18n")
    private fun bindReport(resp: PayeeReportResp) {
        // Each amount falls back to 0 when it is null, then goes through centsToYuan and gets a ¥
        // prefix.
        viewDataBinding.totalAmountText.text =
            "¥" + DecimalUtils.centsToYuan(resp.totalAmount ?: 0)
        viewDataBinding.salesAmountText.text =
            "¥" + DecimalUtils.centsToYuan(resp.salesAmount ?: 0)
        viewDataBinding.refundAmountText.text =
            "¥" + DecimalUtils.centsToYuan(resp.refundAmount ?: 0)
        viewDataBinding.discountAmountText.text =
            "¥" + DecimalUtils.centsToYuan(resp.discountAmount ?: 0)
        viewDataBinding.salesOrderCountText.text = resp.salesOrderCount.toString()
        viewDataBinding.refundOrderCountText.text = resp.refundOrderCount.toString()
        // A null or empty record list shows the empty view instead of the old rows; otherwise the
        // view model maps the records into adapter items.
        if (resp.payeeRecordVoList.isNullOrEmpty()) {
            clearList()
        } else {
            adapter.setNewInstance(viewModel.toChartListData(resp.payeeRecordVoList).toMutableList())
        }
    }


    override fun getTitle(): String {
        return "收款报表"
    }

    override fun setContentView(): Int {
        return R.layout.fragment_sales_chart
    }

    @SuppressLint("SetTextI18n")
    override fun init(viewDataBinding: FragmentSalesChartBinding, bundle: Bundle?) {
        initViews()
        initViewModel()
        observeViewModel()
    }

    override fun onCalenderSelect(time: ArrayList<Long>, isSingle: Boolean) {
        dateRange = DateRangeUtils.getDateRange(time, isSingle)
        viewDataBinding.dateText.text = DateRangeUtils.formatDateRangeText(time, isSingle)
        // Only the start of the picked range is sent to the query.
        viewModel.queryPayeeReport(DateRangeUtils.getDateRange(time, isSingle)[0])
        LogUtil.logInfo("选择日期-------onCalenderSelect:" + dateRange.contentToString())

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.select_time -> {
                calenderDialog.showPopupWindow(viewDataBinding.selectTime)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
