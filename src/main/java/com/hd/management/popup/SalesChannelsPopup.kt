/*
 * Lets the user pick one of three fixed sales channel labels from a three-column grid inside a
 * dimmed popup. buildPopup stores a no-argument callback and builds the popup, whose view listener
 * binds the buttons and the grid. Tapping a grid item only marks it selected in the adapter.
 * Confirm runs the callback and closes, while cancel and the close icon just close. The callback
 * receives nothing, so the selection lives only in the adapter.
 */
package com.hd.management.popup

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.touch.ClickRateLimiter
import com.hd.management.R
import com.hd.management.adapter.SalesChannelsAdapter
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class SalesChannelsPopup(private val context: Context) : View.OnClickListener {

    private lateinit var easyPopup: EasyPopup

    private lateinit var mRecycleSalesChannels: RecyclerView
    private lateinit var buttonCancel: AppCompatButton
    private lateinit var buttonConfirm: AppCompatButton
    private lateinit var mImgClose: AppCompatImageView
    private var callback: (() -> Unit)? = null
    /**
     * Three labels, so the three-column grid lays them out in a single row.
     */
    private val channels = arrayListOf("门店", "网店", "门店+网店")

    private val adapter: SalesChannelsAdapter by lazy { SalesChannelsAdapter() }

    private fun onPopupCreated(view: View, popup: EasyPopup) {
        initViews(view, popup)
    }

    /**
     * Called from the view listener, so the lateinit views exist only after buildPopup has run.
     * Each forced non-null lookup throws if the layout lacks that id.
     */
    private fun initViews(view: View, pop: EasyPopup) {
        buttonCancel = view.findViewById<AppCompatButton>(R.id.button_cancel)!!
        buttonConfirm = view.findViewById<AppCompatButton>(R.id.button_confirm)!!
        mImgClose = view.findViewById<AppCompatImageView>(R.id.img_close)!!
        buttonCancel.setOnClickListener(this)
        buttonConfirm.setOnClickListener(this)
        mImgClose.setOnClickListener(this)
        mRecycleSalesChannels = view.findViewById<RecyclerView>(R.id.recycle_sales_channels)!!
        mRecycleSalesChannels.layoutManager = GridLayoutManager(context, 3)
        adapter.setNewInstance(channels)
        mRecycleSalesChannels.adapter = adapter
        adapter.addChildClickViewIds(R.id.text_channels_child)
        adapter.setOnItemClickListener { adapter, view, position ->
            if (ClickRateLimiter.isFastClick()) {
                //点击太快拦截
                return@setOnItemClickListener
            }
            // Uses the class's adapter field, which the lambda's adapter parameter shadows, to
            // record the tapped position.
            this.adapter.setSelectedPosition(position)
        }
    }

    fun buildPopup(callBack: () -> Unit): SalesChannelsPopup {
        callback = callBack
        val screenSize = ScreenUtils.getScreenSize(context)
        // Sized to 40% width and 38% height with integer division, e.g. 1080x1920 gives 432 by 729
        // pixels.
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.sales_channels_dialog, (screenSize[0] * 40 / 100), (screenSize[1] * 38 / 100))
            .setFocusAndOutsideEnable(true)
            .setBackgroundDimEnable(true)
            .setOnViewListener { view: View, popup: EasyPopup -> onPopupCreated(view, popup) }
            .apply() as EasyPopup


        return this
    }


    fun showAt(view: View) {
        easyPopup.showAtAnchorView(view, 0, 0)
    }

    override fun onClick(view: View?) {
        // Clicks that ClickRateLimiter flags as fast are ignored before any branch runs.
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (view?.id) {
            R.id.button_confirm -> {
                callback?.invoke()
                easyPopup.dismiss()
            }
            R.id.button_cancel, R.id.img_close -> {
                easyPopup.dismiss()
            }
        }
    }
}
