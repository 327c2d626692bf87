package com.quarovo.common.widget.goodsselector

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.quarovo.base.AppConfig
import com.quarovo.base.utils.Md5Utils
import com.quarovo.common.R
import com.quarovo.common.widget.goodsselector.bean.GoodsSelectorData
import com.quarovo.erp.AppHost
import com.quarovo.erp.ServiceHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class GoodsSelectorTest {
    /** A tap, after the pause a hand takes between taps (the buttons drop taps within 200 ms). */
    private fun tap(view: View) {
        // Both the wall clock and the looper clock move 250 ms, so whichever clock the 200 ms tap
        // filter reads, the tap is not dropped.
        Thread.sleep(250)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        view.performClick()
        // Runs the tasks the click posted, so the next step sees their effect.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun searchedGoodsArePickedAndReturned() {
        AppHost.backend()
        val login = AppHost.post("erp/authorizer/v1/login.json", mapOf("accountNo" to "13800000000", "password" to Md5Utils.md5("123456")))
        // Without this token every route except login is refused with GOODA-1U001.
        AppConfig.token = login["data"].asJsonObject["token"].asString
        AppConfig.mchtType = "2"
        AppConfig.storeNo = "S10001"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<List<GoodsSelectorData>>()
        // filling the cashier category 零食 (12): its goods are in it already
        val selector = GoodsSelector(mClickPosition = 12)
        selector.setOnGoodsSelectListener(object : GoodsSelector.OnGoodsSelectListener {
            override fun selectGoods(data: List<GoodsSelectorData>) {
                picked += data
            }
        })
        selector.show(activity.supportFragmentManager, "goodsSelector")
        // Lets the fragment transaction commit, so requireView does not throw.
        shadowOf(Looper.getMainLooper()).idle()
        val root = selector.requireView()
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)!!
        // the header row, then the store's three goods
        ServiceHost.await { list.adapter!!.itemCount == 4 }

        root.findViewById<EditText>(R.id.search_input)!!.setText("可乐")
        tap(root.findViewById(R.id.query)!!)
        ServiceHost.await { list.adapter!!.itemCount == 2 }
        // Without a size the RecyclerView binds no rows, and findViewHolderForAdapterPosition
        // would return null. Position 1 is the first result after the header.
        list.measure(View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1200, 600)
        tap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.layout)!!)
        tap(root.findViewById(R.id.confirm)!!)

        // Flattening joins every listener call, so a second call or an extra good would also fail
        // this check.
        assertEquals(listOf("可口可乐 330ml"), picked.flatten().map { it.name })
        assertEquals("¥3.00", picked[0][0].price)
    }
}
