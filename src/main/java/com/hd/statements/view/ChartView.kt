/*
 * Shows payment-type amounts as a ring chart with a matching list below it.
 * setPayAnalysisChartData is the entry point: it sums payMoney into total and writes each item's
 * share of that total back into the item. It then builds the ring's two centre labels and
 * segments, and hands the same list to the RecyclerView adapter. total is state shared between the
 * summing and percentage helpers, so the sum must come first. Every constructor runs initView, so
 * the binding exists before any data is set.
 */
package com.hd.statements.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarovo.base.utils.sp2px
import com.quarovo.common.utils.DecimalUtils
import com.quarovo.common.widget.chartring.bean.CentreText
import com.quarovo.common.widget.chartring.bean.ChartData
import com.quarovo.common.widget.chartring.bean.RingData
import com.hd.statements.R
import com.hd.statements.adapter.ChartDataAdapter
import com.hd.statements.bean.PayAnalysisChartData
import com.hd.statements.databinding.ViewChartBinding
import java.math.BigDecimal
import java.math.RoundingMode

class ChartView : LinearLayout {
    private val adapter = ChartDataAdapter()
    private lateinit var viewChartBinding: ViewChartBinding

    /**数据解析**/
    //支付总额
    private var total: Long = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes) {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated layout becomes this LinearLayout's child.
        viewChartBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_chart,
            this,
            true
        )
        val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The !! turns a missing divider drawable into a failure at construction time.
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_20dp)!!)
        viewChartBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewChartBinding.recyclerView.adapter = adapter
        viewChartBinding.recyclerView.addItemDecoration(decoration)
    }

    private fun List<PayAnalysisChartData>.updatePercentages() {
        for (i in this.indices) {
            // Reads the total field rather than a parameter, so the result is only right when
            // total was summed from this same list.
            this[i].percentage = formatPercentage(this[i].payMoney, total)
        }
    }

    private fun List<PayAnalysisChartData>.sumPayMoney(): Long {
        var sumMoney: Long = 0
        forEach {
            sumMoney += it.payMoney
        }
        return sumMoney
    }

    fun divideRatio(x: Long, y: Long): BigDecimal? {
        val decimal1 = BigDecimal(x)
        val decimal2 = BigDecimal(y)
        // Keeps two decimal places with HALF_UP: 1 of 3 gives 0.33 and 2 of 3 gives 0.67. A zero y
        // throws ArithmeticException, which is why formatPercentage checks y first.
        return decimal1.divide(decimal2, 2, RoundingMode.HALF_UP)
    }

    private fun formatPercentage(x: Long, y: Long): String {
        // Multiplying by 100 keeps scale 2, so 0.33 becomes 33.00 and 0.50 becomes 50.00.
        val string = if (y == 0L) "0.00" else divideRatio(x, y)?.multiply(BigDecimal.valueOf(100)).toString()
        var value: String
        // Only a trailing ".00" is cut, so 50.00 becomes 50 and 0.00 becomes 0, while 12.50 and
        // 33.33 stay as they are.
        var strChar = string.substring(string.length - 3, string.length)
        value = string
        if (strChar == ".00") {
            value = string.substring(0, value.length - 3)
        }
        return value
    }

    private fun List<PayAnalysisChartData>.toRingData(): ArrayList<RingData> {
        val ringDatas = ArrayList<RingData>()
        for (i in indices) {
            // One segment per item, in list order, reusing its payType, amount and colour.
            ringDatas.add(RingData(this[i].payType, this[i].payMoney, this[i].color))
        }
        return ringDatas
    }

    /**=====================================================================================
    // 外部方法，View从外部获取对应的模型数据
    // @param data 对应的模型
    //======================================================================================*/
    fun setPayAnalysisChartData(data: MutableList<PayAnalysisChartData>) {
        // Must run before updatePercentages. Empty data or all-zero amounts give a total of 0, and
        // every percentage is then shown as 0.
        total = data.sumPayMoney()
        data.updatePercentages()
        // The first centre line is a fixed label. The second is total passed through
        // DecimalUtils.centsToYuan and prefixed with a currency sign.
        viewChartBinding.chartRing.setCharData(
            ChartData(
                mutableListOf(
                    CentreText(
                        "销售额",
                        sp2px(18f),
                        Color.parseColor("#606266")
                    ),
                    CentreText(
                        "¥${DecimalUtils.centsToYuan(total)}",
                        sp2px(30f),
                        Color.parseColor("#4C4C4C")
                    )
                ), data.toRingData()
            )
        )
        // The adapter receives the same mutable list whose percentages were just written.
        adapter.setNewInstance(data)
    }
}
