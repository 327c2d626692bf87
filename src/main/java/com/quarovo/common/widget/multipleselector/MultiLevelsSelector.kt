/*
 * Shows a centered popup that walks a tree of SelectorNode lists one level at a time and reports
 * the chosen path. Tapping a row pushes the level on screen onto selectHistory and records the row
 * in selectorHistoryNode. It then shows the row's next list or, for a leaf, hands the path to the
 * listener and dismisses. Cancel steps back one level while history exists and otherwise
 * dismisses. Every dismiss calls reset, so the next show starts at the root.
 */
package com.quarovo.common.widget.multipleselector

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.throttleClickListener
import com.quarovo.common.R
import com.quarovo.common.databinding.DialogMultiSelectorBinding
import java.util.LinkedList
import razerdp.basepopup.BasePopupWindow

class MultiLevelsSelector(context: Context) : BasePopupWindow(context),
    OnItemClickListener, View.OnClickListener {
    private lateinit var adapterSelector: AdapterSelector
    private lateinit var viewDataBinding: DialogMultiSelectorBinding
    /**
     * Root level. It stays unset until setSelectorData runs.
     */
    private lateinit var selectorNodeData: List<SelectorNode>
    /**
     * Level currently shown; null means the root is shown. After cancel returns to the root, it
     * holds selectorNodeData itself instead, which onItemClick handles the same way.
     */
    private var lastSelectorNode: List<SelectorNode>? = null
    /**
     * Nodes picked so far, one per level descended, ordered from root to current.
     */
    private val selectorHistoryNode = ArrayList<SelectorNode>()
    /**
     * Stack of earlier levels. push and poll both work at the head, so the latest level comes back
     * first.
     */
    private lateinit var selectHistory: LinkedList<List<SelectorNode>>
    private var onMultiLevelsSelectorListener: OnMultiLevelsSelectorListener? = null

    /**
     * Builds and binds the view during construction, so viewDataBinding and adapterSelector exist
     * before any public method runs.
     */
    init {
        setContentView(onCreateContentView())
    }

    private fun init() {
        setPopupGravity(Gravity.CENTER)
        selectHistory = LinkedList()
        adapterSelector = AdapterSelector()
        viewDataBinding.selector.layoutManager = LinearLayoutManager(context)
        viewDataBinding.selector.adapter = adapterSelector
        viewDataBinding.selector.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
            setDrawable(ResourceUtils.getDrawable(R.drawable.multi_selector_drawable_line))
        })
        adapterSelector.setOnItemClickListener(this)
        viewDataBinding.cancel.throttleClickListener(this)
    }

    private fun isSelectorNodeDataInit(): Boolean {
        // Lets reset run when dismiss happens before any data was set, where reading the lateinit
        // field would throw.
        return this::selectorNodeData.isInitialized
    }

    private fun reset() {
        selectHistory.clear()
        lastSelectorNode = null
        selectorHistoryNode.clear()
        if (isSelectorNodeDataInit()) {
            // Puts the root list back so the next show starts from the top.
            adapterSelector.setNewInstance(selectorNodeData.toMutableList())
        }
        viewDataBinding.cancel.text = "取消"
    }

    private fun selectorHistoryNode(selectorNode: SelectorNode) {
        if (selectorHistoryNode.isNotEmpty()) {
            // Passes a copy because the shared list is cleared on the next line.
            onMultiLevelsSelectorListener?.onMultiLevelsSelector(ArrayList(selectorHistoryNode), selectorNode)
            selectorHistoryNode.clear()
        }
    }

    override fun dismiss() {
        super.dismiss()
        reset()
    }

    /**
     * Reads the lateinit root, so it throws if setSelectorData has not been called yet.
     */
    fun isEmpty() = selectorNodeData.isEmpty()
    override fun onClick(v: View?) {
        v?.let {
            if (it.id == R.id.cancel) {
                if (selectHistory.size > 0) {
                    // Example: root is [A] and A.next is [A1, A2]. After tapping A, history holds
                    // root and the path holds A. Cancel polls root into lastSelectorNode, drops A
                    // and shows root. History is then empty, so the label returns to 取消.
                    lastSelectorNode = selectHistory.poll()
                    // going back one level drops the node chosen on that level
                    if (selectorHistoryNode.isNotEmpty()) {
                        selectorHistoryNode.removeAt(selectorHistoryNode.size - 1)
                    }
                    adapterSelector.setNewInstance(lastSelectorNode!!.toMutableList())
                } else {
                    dismiss()
                }
                if (selectHistory.size == 0) {
                    viewDataBinding.cancel.text = "取消"
                } else {
                    viewDataBinding.cancel.text = "返回"
                }
            }
        }
    }

    private fun onCreateContentView(): View {
        val view = createPopupById(R.layout.dialog_multi_selector)
        viewDataBinding = DataBindingUtil.bind(view)!!
        init()
        return view
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops taps that ClickRateLimiter reports as too fast, before any state changes.
        if (ClickRateLimiter.isFastClick()) {
            return
        }
        // Saves the level on screen so cancel can return to it. This also happens for a leaf, but
        // dismiss then clears it through reset.
        if (lastSelectorNode != null) {
            selectHistory.push(lastSelectorNode)
        } else {
            selectHistory.push(selectorNodeData)
        }
        if (lastSelectorNode == null) {
            // position indexes the root list, which is what the adapter shows while
            // lastSelectorNode is null.
            val selectorNode = selectorNodeData[position]
            selectorHistoryNode.add(selectorNode)
            if (selectorNode.next != null) {
                lastSelectorNode = selectorNode.next
                adapterSelector.setNewInstance(lastSelectorNode!!.toMutableList())
            } else {
                // A leaf ends the walk: the listener gets the whole path, whose last element is
                // this same node, and then the popup closes.
                selectorHistoryNode(selectorNode)
                dismiss()
            }
        } else {
            val selectorNode = lastSelectorNode!![position]
            selectorHistoryNode.add(selectorNode)
            if (selectorNode.next != null) {
                lastSelectorNode = selectorNode.next
                adapterSelector.setNewInstance(lastSelectorNode!!.toMutableList())
            } else {
                selectorHistoryNode(selectorNode)
                dismiss()
            }
        }
        // After a leaf tap, reset has already emptied history, so the label reads 取消.
        if (selectHistory.size <= 0) {
            viewDataBinding.cancel.text = "取消"
        } else {
            viewDataBinding.cancel.text = "返回"
        }
    }

    interface OnMultiLevelsSelectorListener {
        fun onMultiLevelsSelector(
            selectors: List<SelectorNode>,
            selectorNode: SelectorNode
        )
    }

    fun setOnMultiLevelsSelectorListener(onMultiLevelsSelectorListener: OnMultiLevelsSelectorListener) {
        this.onMultiLevelsSelectorListener = onMultiLevelsSelectorListener
    }

    fun setSelectorData(data: List<SelectorNode>) {
        selectorNodeData = data
        adapterSelector.setNewInstance(data.toMutableList())
    }

    fun setTitle(title: String) {
        viewDataBinding.title.text = title
    }
}
