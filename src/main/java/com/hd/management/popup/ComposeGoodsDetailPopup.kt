/*
 * Shows the goods that make up a composed item in a dimmed popup anchored to a view, as a
 * two-column grid of names. buildPopup stores the confirm callback and builds the popup. Its view
 * listener then binds the buttons and fills the grid from the constructor's list. showAt needs
 * buildPopup to have run first, since easyPopup is lateinit. The confirm button reports true and
 * closes, while the close icon only closes.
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
import com.hd.management.adapter.ComposeGoodsDetailAdapter
import com.hd.management.api.response.GoodDetailResp
import com.zyyoona7.popup.EasyPopup
import me.jessyan.autosize.utils.ScreenUtils

class ComposeGoodsDetailPopup(private val context: Context, mComposeData: List<GoodDetailResp.ComposeData>) :
    View.OnClickListener {

    private lateinit var easyPopup: EasyPopup

    private lateinit var mRecycleCombinationGoods: RecyclerView

    private lateinit var mButtonKnow: AppCompatButton

    private lateinit var mImgClose: AppCompatImageView

    private var confirmCallback: ((Boolean) -> Unit)? = null

    private val goodsList = mComposeData

    private val adapter: ComposeGoodsDetailAdapter by lazy { ComposeGoodsDetailAdapter() }

    private fun onPopupCreated(view: View, popup: EasyPopup) {
        initViews(view, popup)
    }

    /**
     * Runs from the view listener, so the lateinit view fields are set only once the library has
     * built the content. Each lookup is forced non-null, so a layout that lacks one of these ids
     * throws here.
     */
    private fun initViews(view: View, pop: EasyPopup) {
        mButtonKnow = view.findViewById<AppCompatButton>(R.id.button_know)!!
        mImgClose = view.findViewById<AppCompatImageView>(R.id.img_close)!!
        mButtonKnow.setOnClickListener(this)
        mImgClose.setOnClickListener(this)
        mRecycleCombinationGoods = view.findViewById<RecyclerView>(R.id.recycle_combination_goods)!!
        mRecycleCombinationGoods.layoutManager = GridLayoutManager(context, 2)
        // Only the goodsName of each entry reaches the adapter, so an empty list leaves the grid
        // empty.
        val list = mutableListOf<String>()
        goodsList.forEach {
            list.add(it.goodsName)
        }
        adapter.setNewInstance(list)
        mRecycleCombinationGoods.adapter = adapter
    }

    fun buildPopup(callBack: (Boolean) -> Unit): ComposeGoodsDetailPopup {
        confirmCallback = callBack

        val screenSize = ScreenUtils.getScreenSize(context)
        // Width and height are 33% and 47% of the screen with integer division, e.g. 1080x1920
        // gives 356 by 902 pixels.
        easyPopup = EasyPopup.create(context)
            .setContentView(R.layout.compose_goods_detail_dialog, (screenSize[0] * 33 / 100), (screenSize[1] * 47 / 100))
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
        // When ClickRateLimiter reports a fast click, the click is dropped before any branch runs.
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        when (view?.id) {
            R.id.button_know -> {
                // The callback only ever receives true, and the close icon below never calls it.
                confirmCallback?.invoke(true)
                easyPopup.dismiss()
            }
            R.id.img_close -> {
                easyPopup.dismiss()
            }
        }
    }
}
