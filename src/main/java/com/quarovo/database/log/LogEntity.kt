/*
 * Defines the Room row for one log event. Enum and EventSource fields are stored through
 * LogConverters. Store, device, operator and merchant fields take AppConfig values when each
 * instance is created.
 */
package com.quarovo.database.log

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.quarovo.base.AppConfig
import com.quarovo.database.log.model.EventSource
import com.quarovo.database.log.model.Level
import com.quarovo.database.log.model.OprWay
import com.quarovo.database.log.model.State

/**
 * Room generates the id on insert when it is still 0.
 */
@Entity(indices = [Index(value = ["id"])])
class LogEntity {
    /**
     * 主键id
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * 日志级别
     */
    lateinit var level: Level

    /**
     * 事件
     */
    lateinit var eventId: String

    /**
     * 操作方式
     */
    lateinit var oprWay: OprWay

    /**
     * 相关信息
     */
    lateinit var source: EventSource

    /**
     * 记录信息
     */
    var message: String? = null

    /**
     * 创建时间
     */
    var createTime: Long = 0

    /**
     * 门店编号
     */
    var storeNo = AppConfig.storeNo

    //设备号
    var posNo: String = AppConfig.deviceSn

    /**
     * 操作人
     */
    var oprNo = AppConfig.userId

    /**
     * 状态
     */
    var state: State = State.STATE_LOCAL//0，已上报。1，上报中。2，未上报。

    /**
     * 商户号，用于区分商户
     */
    var mchtNo: String = AppConfig.mchtNo

    companion object {
        /**
         * Lists the columns in the same order that toCsvLine writes them, so it can serve as a CSV
         * header; state and mchtNo are left out.
         */
        fun columnNames(): String {
            return "id,level,eventId,oprWay,source,storeNo,posNo,oprNo,message,createTime"
        }
    }
}
