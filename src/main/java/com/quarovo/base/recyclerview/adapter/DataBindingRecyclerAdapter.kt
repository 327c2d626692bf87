/*
 * Adapts RecyclerAdapter to data binding. onCreateViewHolder inflates the layout that getLayoutId
 * picks and keeps only the root view in a RecyclerViewHolder. onBindViewHolder later finds the
 * binding attached to that view and passes it, with the item and position, to bind.
 */
package com.quarovo.base.recyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil

//<!--step1：创建DataBindingAdapter--!>
abstract class DataBindingRecyclerAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>? = null) :
    RecyclerAdapter<T, RecyclerViewHolder>(diffCallback) {

    final override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // getBinding can return null, so bind gets a nullable ViewDataBinding and must cast it to
        // its layout's binding class.
        bind(DataBindingUtil.getBinding(holder.itemView), getItem(position), position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val itemView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            getLayoutId(viewType), parent, false
        ).root
        return RecyclerViewHolder(itemView)
    }

    protected abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bind(binding: ViewDataBinding?, item: T, position: Int)

    /**
     * The inherited default gives 0 for every position, so getLayoutId sees viewType 0 unless a
     * subclass overrides this.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }
}
