/*
 * Builds an on-screen keypad as a non-scrolling RecyclerView grid, fed by a KeyboardAdapter and
 * added to this LinearLayout. initKeyboard must run first, since it creates the lateinit adapter
 * and attaches the grid. setKeyList then replaces the keys and span sizes. The key list object is
 * shared with the adapter, so edits to it show once notifyDataSetChanged runs.
 */
package com.quarovo.common.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.utils.dp2px
import com.quarovo.common.R

class ErpKeyboard @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var mAdapter: KeyboardAdapter
    private var mLayoutManager: GridLayoutManager? = null
    private var mRecyclerView: RecyclerView = RecyclerView(context)
    /**
     * The twelve default keys in three columns give four rows; the adapter draws and handles the
     * "back" entry differently from the rest.
     */
    private var mKeyList: ArrayList<String> = arrayListOf(
        "1", "2", "3", "4", "5", "6", "7", "8", "9", "0", ".", "back"
    )
    private var mKeySpanSizeList: ArrayList<Int> = arrayListOf(
        1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
    )

    private fun addLayoutView(
        layoutId: Int = R.layout.item_keybord,
        spanCount: Int = 3,
        itemDecoration: RecyclerView.ItemDecoration = KeyboardDecoration(dp2px(15f))
    ) {
        mRecyclerView.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRecyclerView.setPadding(0, 0, 0, 0)
        mRecyclerView.overScrollMode = OVER_SCROLL_NEVER
        mAdapter = KeyboardAdapter(context, mKeyList,layoutId)
        mRecyclerView.adapter = mAdapter
        // Vertical scrolling is off, so every key must fit in the view's height.
        mLayoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mLayoutManager?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The span list needs an entry for each key position, or this lookup throws
                // IndexOutOfBoundsException.
                return mKeySpanSizeList[position]
            }
        }
        mRecyclerView.layoutManager = mLayoutManager
        mRecyclerView.addItemDecoration(itemDecoration)
        addView(mRecyclerView)
    }

    fun initKeyboard(
        listener: KeyboardAdapter.KeyboardListener,
        layoutId: Int = R.layout.item_keybord,
        spanCount: Int = 3,
        itemDecoration: RecyclerView.ItemDecoration = KeyboardDecoration(dp2px(15f)),
    ) {
        addLayoutView(layoutId, spanCount,itemDecoration)
        mAdapter.setKeyboardListener(listener)
    }

    fun setKeyList(
        keyList: ArrayList<String> = mKeyList, keySpanSizeList: ArrayList<Int> = mKeySpanSizeList
    ) {
        // Copied first because the default keyList is mKeyList itself, which clear() would
        // otherwise empty before addAll reads it.
        val keys = ArrayList(keyList)
        mKeyList.clear()
        mKeyList.addAll(keys)
        mKeySpanSizeList = keySpanSizeList
        mRecyclerView.adapter?.notifyDataSetChanged()
    }
}
