package com.quarovo.common.widget.chartring.bean

/**
 * @Description 图表数据实体
 */
class ChartData(
    var centreText: MutableList<CentreText>,
    var ringData: MutableList<RingData>
)
