package com.quarovo.database.log.model

import java.io.Serializable

/**
 * 操作方式
 */
enum class OprWay(val way: Int) : Serializable {
    /**
     * 点击
     */
    CLICK(1),

    /**
     * 扫码
     */
    SCAN_CODE(2),

    /**
     * 快捷键
     */
    HOT_KEY(3)

}
