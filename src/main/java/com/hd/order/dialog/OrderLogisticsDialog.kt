/*
 * Shows order logistics or status entries in a centred dialog, with the rows coming from an
 * OrderStatusAdapter supplied by the caller. onCreate inflates the layout and attaches that
 * adapter to a vertical list. show() then sizes the window to a third of the screen width.
 */
package com.hd.order.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.touch.SafeClickListener
import com.hd.order.R
import com.hd.order.adapter.OrderStatusAdapter
import me.jessyan.autosize.utils.ScreenUtils

/**解决问题：物流信息弹窗
 */
class OrderLogisticsDialog(context: Context, private val orderStatusAdapter: OrderStatusAdapter) :

    Dialog(context, R.style.MyDialog) {

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.order_srv)!! }
    private val closeView: AppCompatImageView by lazy { findViewById(R.id.tv_order_logistics_close)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_logistics_dialog)
        initViews()
    }

    private fun initViews() {
        closeView.setOnClickListener(object: SafeClickListener() {
            override fun onSafeClick(v: View?) {
                dismiss()
            }
        })

        //设置列表
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = orderStatusAdapter
    }

    /**
     * Window attributes are changed after super.show(), once the dialog window is in use. The
     * width uses integer maths: on a 1920 px wide screen, 1920 * 33 / 100 = 633 px, and the height
     * follows the content.
     */
    override fun show() {
        super.show()
        val screenSize = ScreenUtils.getScreenSize(context)
        val attr = window?.attributes ?: return
        attr.width = screenSize[0] * 33 / 100
        attr.height= ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attr

        //设置dialog位置
        window?.setGravity(Gravity.CENTER)
        // The window background is cleared to transparent, so only the layout's own drawing shows
        // around the list.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
