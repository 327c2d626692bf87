/*
 * Pairs a table mark with an optional batch add goods list, and toString shows both.
 */
package com.hd.management.bean

import com.hd.management.api.response.BatchAddGoodsList

/**表名等信息
 * @param mark 表格标识符
 * */
data class BatchBindData(
   val  mark:String,
   val  mBatchAddGoodsList:BatchAddGoodsList?
   )
{
    override fun toString(): String {
        return "BatchBindData(mark=$mark, mBatchAddGoodsList=$mBatchAddGoodsList)"
    }
}
