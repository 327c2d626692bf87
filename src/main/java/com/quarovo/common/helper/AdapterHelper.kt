/*
 * Loads a ListData page into a BaseQuickAdapter. An append page adds its items to the current
 * ones. A replacing page resets the list and attaches a newly inflated empty view, whose text is
 * built from AppConfig.itemLabel.
 */
package com.quarovo.common.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarovo.base.AppConfig
import com.quarovo.base.viewmodel.bean.ListData
import com.quarovo.common.R

object AdapterHelper {
    @JvmStatic
    fun <T, VH : BaseViewHolder> setListData(
        adapter: BaseQuickAdapter<T, VH>?,
        listData: ListData<T>?,
        context: Context,
        parent: ViewGroup,
    ) {
        // A null adapter or a null listData leaves the adapter unchanged.
        if (adapter == null) {
            return
        }
        if (listData != null) {
            if (listData.isAdd) {
                listData.data?.let {
                    adapter.addData(
                        it
                    )
                }
            } else {
                // A replacing load passes data straight to setList even when it is null, and
                // inflates a new empty view on every call.
                adapter.setList(listData.data)
                val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty, parent, false)
                emptyView.findViewById<TextView>(R.id.text_empty_des)!!.text = context.getString(R.string.empty_dishes_states, AppConfig.itemLabel)
                adapter.setEmptyView(emptyView)
            }
        }
    }
}
