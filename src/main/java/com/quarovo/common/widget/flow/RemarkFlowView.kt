/*
 * Keeps a list of FlowItems and rebuilds the FlowLayout of FlowItemLayout chips each time the list
 * changes. In delete mode a chip click removes that item. 300 ms after each non-empty rebuild it
 * asks the layout whether the rows exceed the maximum, and if so drops the last item and notifies.
 */
package com.quarovo.common.widget.flow

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import com.quarovo.common.bean.FlowItem

class RemarkFlowView : LinearLayout, FlowItemLayout.OnItemClickListener {
    private var flowLayout: FlowLayout? = null
    private var listener: ((Boolean, FlowItem) -> Unit)? = null
    private var moreThanListener: (() -> Unit)? = null
    private var maxLines = 1000
    private var isDel = false
    private var flowList: MutableList<FlowItem> = ArrayList()

    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs,defStyleAttr,defStyleRes) {
        init(context, attrs)
    }

    /**
     * setData schedules another check, so an overflowing list loses one item per round until it
     * fits, and moreThanListener is called once per removal.
     */
    private fun clearMoreThanLastItem() {
        if (flowList.isNotEmpty()) flowList.removeLast()
        setData(flowList)
        moreThanListener?.invoke()
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        orientation = VERTICAL
        flowLayout = FlowLayout(this.context).apply {
            setMaxRows(maxLines)
            this@RemarkFlowView.addView(this)
        }
    }

    /**
     * setData copies flowList into a new list before rebuilding, so passing the field itself is
     * fine.
     */
    fun addItem(item: FlowItem) {
        flowList.add(item)
        setData(flowList)
    }

    /**
     * Returns the backing list itself; the next setData swaps in a new list, so a held reference
     * stops following changes.
     */
    fun getData() :List<FlowItem>{
        return flowList
    }

    /**
     * In delete mode the item is removed and the chips rebuilt before the listener gets (true,
     * item); otherwise the listener gets (false, item).
     */
    override fun onClick(item: FlowItem?) {
        item?.let {
            if (isDel) {
                flowList.remove(it)
                setData(flowList)
            }
            listener?.invoke(isDel, it)
        }
    }

    /**
     * A new list is made before copying, so a caller's list, including the old flowList, is never
     * changed here.
     */
    fun setData(list: List<FlowItem>) {
        flowLayout?.removeAllViews()
        // An empty list returns before the delayed check, so it never triggers moreThanListener.
        if (list.isEmpty()) {
            flowList = ArrayList()
            return
        }
        flowList = ArrayList()
        flowList.addAll(list)
        for (i in flowList) {
            FlowItemLayout(context).apply {
                setData(i, this@RemarkFlowView)
                layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                flowLayout?.addView(this)
            }
        }
        // Checked after a delay rather than at once, because the row count depends on a layout
        // pass that addView only requests.
        flowLayout?.postDelayed({
            if (isMoreThanMaxLines()) {
                System.out.println("FlowLayout: isMoreThanMaxLines: true")
                clearMoreThanLastItem()
            }
        }, 300)
    }

    private fun isMoreThanMaxLines(): Boolean {
        return flowLayout?.isMoreThanMaxLines() ?: false
    }

    fun setListener(listener: (Boolean, FlowItem) -> Unit, moreThanListener: () -> Unit) {
        this.listener = listener
        this.moreThanListener = moreThanListener
    }

    /**
     * Existing chips are not rechecked against the new limit until the next setData.
     */
    fun setMaxLines(lines: Int) {
        this.maxLines = lines
        flowLayout?.setMaxRows(lines)
    }

    /**
     * Sets the show flag on the FlowItem objects themselves, so the caller's items change too,
     * then rebuilds so every delete icon follows.
     */
    fun setState(del: Boolean) {
        isDel = del
        val list: MutableList<FlowItem> = ArrayList()
        for (item in flowList) {
            item.show = del
            list.add(item)
        }
        setData(list)
    }
}
