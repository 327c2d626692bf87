package com.hd.stock

import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.backend.Backend
import com.quarovo.erp.RetailStore
import com.quarovo.erp.RetailStore.idle
import com.quarovo.erp.RetailStore.tap
import com.quarovo.erp.RetailStore.views
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** /stock/Stock after two counter sales: stock query, minimum editing, warnings, movements. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w1280dp-h800dp-mdpi")
class StockTest {
    private lateinit var backend: Backend

    @Before
    fun twoSales() {
        backend = RetailStore.enter()
        RetailStore.twoCounterSales(backend)
        Robolectric.buildActivity(StockActivity::class.java).setup()
        idle()
    }

    /** Opening stock 48/60/30 less what was sold; 可口可乐 and 薯片 are under their minimum (48, 30). */
    @Test
    fun stockWarningsAndMovementsFollowTheSales() {
        assertEquals(listOf("可口可乐 330ml" to "45", "矿泉水 550ml" to "58", "薯片" to "29"), rows().map { it[2] to it[8] })
        tap("库存预警")
        assertEquals(listOf("矿泉水 550ml"), rows().map { it[2] })
        views().first { it.id == R.id.store_type }.performClick()
        idle()
        tap("缺货")
        tap("查询")
        assertEquals(listOf("可口可乐 330ml" to "45", "薯片" to "29"), rows().map { it[2] to it[8] })
        tap("出入库记录")
        assertEquals(
            listOf("数量：-2 剩余：58", "数量：-1 剩余：45", "数量：-1 剩余：29", "数量：-2 剩余：46"),
            rows().map { it[6] })
    }

    /** A minimum set on a row of the query page: the row shows it and the store keeps it. */
    @Test
    fun minimumSetOnTheQueryPage() {
        val water = views().first { it.id == R.id.layout && texts(it).contains("矿泉水 550ml") }
        water.findViewById<View>(R.id.min)!!.performClick()
        idle()
        (views().last { it.id == R.id.input_edit_text } as TextView).text = "25"
        tap("确定")
        assertEquals(listOf("48", "25", "30"), rows().map { it[9] })
        assertEquals(25, backend.store.find("goods", "goodsCode", "G1102")["mini"].asInt)
    }

    /** The shown rows' texts. */
    private fun rows() = views().filter { it.id == R.id.layout }.map(::texts)

    private fun texts(row: View) = views().filter { it is TextView && isIn(it, row) }.map { (it as TextView).text.toString() }

    private fun isIn(v: View, row: View): Boolean = v === row || (v.parent as? View)?.let { isIn(it, row) } == true
}
