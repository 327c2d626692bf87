package com.quarovo.common.widget.chartring.bean

/**
 * @Description 中心文字实体
 * @param text 文字
 * @param size 大小
 * @param color 颜色
 */
class CentreText(val text: String, val size: Int, val color: Int)
