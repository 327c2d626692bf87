/*
 * Builds the body of a selection dialog: getContentView creates a RecyclerView bound to a
 * SelectAdapter, then setGridSelectData or setListSelectData loads SelectData items into either a
 * three-column grid or a vertical list with dividers. Item clicks change the checks in single or
 * multi mode, and result returns the checked items. getContentView must run before any other call,
 * because the context, adapter and view are lateinit and every other method uses them.
 */
package com.quarovo.common.widget.contentdialog.select

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.dp2px
import com.quarovo.common.R
import com.quarovo.common.widget.contentdialog.adapter.IInsertContentAdapter
import com.quarovo.common.widget.contentdialog.select.adapter.SelectAdapter
import com.quarovo.common.widget.contentdialog.select.bean.SelectAdapterData
import com.quarovo.common.widget.contentdialog.select.bean.SelectData

class SelectContentAdapter : IInsertContentAdapter<List<SelectData>>,
    OnItemClickListener {
    private lateinit var context: Context
    private lateinit var selectAdapter: SelectAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * When true, a click checks only the clicked row; when false, each click toggles its own row.
     * It is read at click time, so a change applies from the next click.
     */
    private var isSingle: Boolean = true
    /**
     * Rows handed to selectAdapter; click, reset and select change flags on these same objects and
     * then refresh the adapter.
     */
    private val dataList = mutableListOf<SelectAdapterData>()
    /**
     * Kept so the next load can remove this divider instead of stacking a second one.
     */
    private var listDivider: RecyclerView.ItemDecoration? = null

    /**
     * Replaces all rows with copies of data tagged with layoutType, so every row uses the same
     * item layout, and each item's isChecked becomes the starting state.
     */
    private fun setSelectData(
        data: List<SelectData>,
        layoutType: Int
    ) {
        dataList.clear()
        data.forEach {
            this.dataList.add(
                SelectAdapterData(
                    it.id,
                    it.text,
                    it.existMustGoodsConfirmDelete,
                    layoutType,
                    it.isChecked
                )
            )
        }

        selectAdapter.setNewInstance(dataList)

        // The old divider is removed first, and grid mode adds none, so switching from list to
        // grid leaves no lines.
        listDivider?.let { recyclerView.removeItemDecoration(it) }
        listDivider = null
        when (layoutType) {
            SelectAdapterData.LAYOUT_TYPE_LIST -> {
                val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = linearLayoutManager
                val dividerItemDecoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
                dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(R.drawable.multi_selector_drawable_line))
                recyclerView.addItemDecoration(dividerItemDecoration)
                listDivider = dividerItemDecoration
            }
            SelectAdapterData.LAYOUT_TYPE_GRID -> {
                val gridLayoutManager = GridLayoutManager(context, 3)
                recyclerView.layoutManager = gridLayoutManager
                recyclerView.setPadding(0, 20, 0, 20)
            }
        }
    }

    override fun getContentView(context: Context): View {
        this.context = context
        selectAdapter = SelectAdapter()

        recyclerView =
            RecyclerView(context)
                .apply {
                    overScrollMode = View.OVER_SCROLL_NEVER
                    layoutParams = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )

                    adapter = selectAdapter
                }
        selectAdapter.setOnItemClickListener(this)

        return recyclerView
    }

    override fun submit(): Boolean {
        return true
    }

    override fun cancel() {
    }

    /**
     * Rebuilds SelectData from checked rows, mapping value back to text; the new objects keep
     * isChecked at its default false, and an empty list, not null, is returned when nothing is
     * checked.
     */
    override fun result(): List<SelectData>? {
        val selectDataList = mutableListOf<SelectData>()
        dataList.forEach {
            if (it.isChecked) {
                selectDataList.add(SelectData(it.id, it.value, it.existMustGoodsConfirmDelete))
            }
        }
        return selectDataList
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Clicks that ClickRateLimiter.isFastClick() flags are dropped without changing any state.
        if (ClickRateLimiter.isFastClick()) return

        // Single mode: clicking position 1 of three rows leaves only row 1 checked, even if it was
        // already checked.
        if (isSingle) {
            dataList.forEachIndexed { index, selectAdapterData ->
                selectAdapterData.isChecked = index == position
            }
        } else {
            dataList[position].reverse()
        }
        selectAdapter.notifyDataSetChanged()
    }

    fun reset() {
        dataList.forEach { it.isChecked = false }
        selectAdapter.notifyDataSetChanged()
    }

    /**
     * Checks each row whose id is in ids and returns their values in row order. Other rows keep
     * their state, unknown ids are skipped, and an id listed twice adds its value twice.
     */
    fun select(ids: List<String>): List<String> {
        val selections = mutableListOf<String>()
        dataList.forEach {
            for (id in ids) {
                if (it.id == id) {
                    it.isChecked = true
                    selections.add(it.value)
                }
            }
        }
        selectAdapter.notifyDataSetChanged()
        return selections
    }

    fun setGridSelectData(data: List<SelectData>) {
        setSelectData(data, SelectAdapterData.LAYOUT_TYPE_GRID)
    }

    fun setListSelectData(data: List<SelectData>) {
        setSelectData(data, SelectAdapterData.LAYOUT_TYPE_LIST)

        // Fixes the list height at 350dp; this relies on the layoutParams set in getContentView.
        recyclerView.layoutParams.height = dp2px(350f)
    }

    fun setSelectionOption(isSingle: Boolean) {
        this.isSingle = isSingle
    }
}
