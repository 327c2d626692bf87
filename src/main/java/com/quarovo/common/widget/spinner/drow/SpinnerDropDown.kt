/*
 * Popup list of strings from which one row can be chosen. The chosen row is tracked both by
 * lastPosition and by the isSelect flags in spinnerAdapterData, and each change is reported
 * through OnSpinnerDropDownListener. Construction inflates and binds the layout and sets up the
 * RecyclerView; setSpinnerData then turns the strings into rows, may select the first, and
 * attaches the adapter. Taps, reset and setSelectPos each rewrite the flags and lastPosition
 * together, then ask the adapter to redraw. isDefaultSelect decides whether reset goes back to row
 * 0 or to no selection.
 */
package com.quarovo.common.widget.spinner.drow

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.dp2px
import com.quarovo.common.R
import com.quarovo.common.databinding.DialogSpinnerDropDownBinding
import com.quarovo.common.widget.spinner.bean.SpinnerAdapterData
import razerdp.basepopup.BasePopupWindow

/**
 * 封装的下拉框
 * @param decorationSpace 分割线的高度
 * @param textSize 字体大小
 */
class SpinnerDropDown(context: Context, private val decorationSpace: Float = 1f, private val textSize: Float = 18f) : BasePopupWindow(context),
    OnItemClickListener {

    lateinit var viewDataBinding: DialogSpinnerDropDownBinding
    private val spinnerAdapterData = ArrayList<SpinnerAdapterData>()
    private var onSpinnerDropDownListener: OnSpinnerDropDownListener? = null
    val adapter: SpinnerDropDownAdapter = SpinnerDropDownAdapter(textSize)
    /**
     * -1 means nothing is selected; it is kept in step with the isSelect flags.
     */
    private var lastPosition = -1//记录上一个选中
    /**
     * Set by setSpinnerData and turned off by setSelectPos; it chooses what reset goes back to.
     */
    private var isDefaultSelect = true

    init {
        // onCreateContentView binds viewDataBinding before it calls init, which needs the
        // RecyclerView from that binding.
        setContentView(onCreateContentView())
    }

    private fun init() {
        //从底部进入
        setPopupGravity(Gravity.BOTTOM)
        setBackground(0)

        val decorationMargin = context.resources.getDimension(R.dimen.spinner_drop_down_text_padding_start)
        // decorationSpace goes through dp2px here, and the decoration uses the result as both the
        // gap height and the line width.
        val decoration = SpinnerDropDownDecoration(
            dp2px(decorationSpace),
            decorationMargin,
            decorationMargin,
            context.resources.getColor(R.color.spinner_divider_color)
        )

        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        viewDataBinding.recyclerView.addItemDecoration(decoration)
    }

    /***
     * @param isDefaultSelect:是否把第一项当做默认选中项
     * @return 转换后的数据
     */

    private fun toSpinnerAdapterData(data: Array<String>, isDefaultSelect: Boolean): ArrayList<SpinnerAdapterData> {
        // Reuses the shared list, so rows and lastPosition from earlier data are dropped. With
        // isDefaultSelect the listener hears (data[0], 0) here, before the adapter gets the rows.
        // An empty array gives no rows and lastPosition -1.
        spinnerAdapterData.clear()
        lastPosition = -1
        data.forEachIndexed { index, text ->
            if (index == 0) {
                if (isDefaultSelect) {
                    spinnerAdapterData.add(SpinnerAdapterData(text, true))
                    lastPosition = index
                    onSpinnerDropDownListener?.onSelect(text, index)
                } else {
                    spinnerAdapterData.add(SpinnerAdapterData(text, false))
                }
            } else {
                spinnerAdapterData.add(SpinnerAdapterData(text, false))
            }
        }

        return spinnerAdapterData
    }

    private fun onCreateContentView(): View {
        val view = createPopupById(R.layout.dialog_spinner_drop_down)
        viewDataBinding = DataBindingUtil.bind<DialogSpinnerDropDownBinding>(view)!!
        init()
        return view
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //防止重复点击
        if (ClickRateLimiter.isFastClick()) {
            // A dropped tap returns before dismiss, so the popup stays open.
            return
        }
        // Tapping the row that is already selected only closes the popup, with no callback.
        // Example: lastPosition 2 and a tap on row 4 leave only row 4 flagged, the listener gets
        // (row 4 text, 4), and lastPosition becomes 4.
        if (lastPosition != position) {
            spinnerAdapterData.forEachIndexed { index, spinnerAdapterData ->
                spinnerAdapterData.isSelect = index == position
            }

            onSpinnerDropDownListener?.onSelect(spinnerAdapterData[position].text, position)
            this.adapter.notifyDataSetChanged()
            lastPosition = position
        }
        dismiss()

    }

    fun reset() {
        // Returns early when already in the target state, so no callback fires. With
        // isDefaultSelect and lastPosition 3, row 0 is flagged, the listener gets (row 0 text, 0),
        // and rows 3 and 0 are redrawn. Without it, all flags clear and the listener gets ("",
        // -1).
        val position = lastPosition
        if (isDefaultSelect) {
            if (position == 0) {
                return
            }
            lastPosition = 0
            for (i in spinnerAdapterData.indices) {
                spinnerAdapterData[i].isSelect = i == 0
                if (i == 0) {
                    onSpinnerDropDownListener?.onSelect(spinnerAdapterData[0].text, 0)
                }
            }
        } else {
            if (position == -1) {
                return
            }
            lastPosition = -1
            for (i in spinnerAdapterData.indices) {
                spinnerAdapterData[i].isSelect = false
            }
            onSpinnerDropDownListener?.onSelect("", -1)
        }
        // position holds the old row and lastPosition the new one, so only the two changed rows
        // are redrawn.
        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(lastPosition)
    }

    fun setOnSpinnerDropDownListener(onSpinnerListener: OnSpinnerDropDownListener) {
        onSpinnerDropDownListener = onSpinnerListener
    }

    /**
     * 设置选中
     */
    fun setSelectPos(pos: Int) {
        if (adapter != null) {
            // The listener is not called, so callers update their own display. Clearing
            // isDefaultSelect makes a later reset go to no selection. A pos outside the rows flags
            // nothing but is still stored in lastPosition.
            isDefaultSelect = false
            lastPosition = pos
            spinnerAdapterData.forEachIndexed { index, spinnerAdapterData ->
                spinnerAdapterData.isSelect = index == pos
            }
            adapter.notifyDataSetChanged()
        }
    }

    fun setSpinnerData(data: Array<String>, isDefaultSelect: Boolean) {
        this.isDefaultSelect = isDefaultSelect
        // The adapter and click listener are set again on each call; the default-selection
        // callback has already fired inside toSpinnerAdapterData by the time the RecyclerView gets
        // the adapter.
        adapter.setNewInstance(toSpinnerAdapterData(data, isDefaultSelect))
        viewDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
    }

    /**
     *获取选中下的文字
     */
    fun getSelectItem(): String? {
        // Returns the text of the first flagged row, or null when no row is flagged or there are
        // no rows.
        spinnerAdapterData.forEach {
            if (it.isSelect) {
                return it.text
            }
        }
        return null
    }

    interface OnSpinnerDropDownListener {
        fun onSelect(text: String, position: Int)
    }
}
