package com.quarovo.common.widget.chartring.bean

/**
 * @Description 环形数据集合
 * @param title 标题
 * @param value 值
 * @param color 颜色
 */
class RingData {
    var title: String
    var value: Long
    var color: Int? = null

    constructor(title: String, value: Long) {
        this.title = title
        this.value = value
    }

    constructor(title: String, value: Long, color: Int) {
        this.title = title
        this.value = value
        this.color = color
    }

    /**
     * Null and 0 both count as no colour, so a slice with colour 0 (transparent) falls back to the
     * drawer's default.
     */
    fun isExistColor(): Boolean {
        return (color ?: 0) != 0
    }
}
