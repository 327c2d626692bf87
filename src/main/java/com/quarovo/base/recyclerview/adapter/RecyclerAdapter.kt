package com.quarovo.base.recyclerview.adapter

import android.annotation.SuppressLint
import android.os.Build
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quarovo.base.recyclerview.diff.DiffHelper

abstract class RecyclerAdapter<T : Any?, VH : RecyclerView.ViewHolder?> @JvmOverloads constructor(private val diffCallback: DiffUtil.ItemCallback<T>? = null) : RecyclerView.Adapter<VH>() {
    //<!--step3：创建DiffUtil--!>
    private val diffHelper by lazy { DiffHelper() }

    //<!--step2：监听数据源改变--!>
    private val listChangedCallback: ObservableList.OnListChangedCallback<ObservableArrayList<T>>? = if (diffCallback == null) {
        object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
            override fun onChanged(sender: ObservableArrayList<T>?) = notifyDataSetChanged()

            override fun onItemRangeChanged(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeInserted(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

            /**
             * A move rebinds itemCount rows from the lower of the two positions; from 5 to 2 with
             * count 1 rebinds row 2.
             */
            override fun onItemRangeMoved(sender: ObservableArrayList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemRangeChanged(fromPosition.coerceAtMost(toPosition), itemCount)

            override fun onItemRangeRemoved(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart, itemCount)
                notifyItemRangeChanged(positionStart, itemCount)
            }
        }
    } else {
        null
    }

    /**
     * <!--step1：创建数据源ObservableList--!>
     */
    private val items: ObservableArrayList<T> by lazy {
        ObservableArrayList()
    }

    private val observableItems: ObservableArrayList<T>
        get() = items

    /**
     * Returns the item previously at index.
     */
    fun replaceItem(index: Int, item: T): T {
        return observableItems.set(index, item)
    }

    fun <R : Comparable<R>> sortBy(action: (T) -> R) {
        with(observableItems) {
            if (size > 1) sortWith(compareBy(action))
        }
    }

    fun insertItem(index: Int, item: T) {
        return observableItems.add(index, item)
    }


    final override fun getItemCount(): Int = observableItems.size

    fun getItem(position: Int): T {
        return observableItems[position]
    }

    fun addItem(item: T) = observableItems.add(item)

    fun addItems(vararg data: T) = observableItems.addAll(data)

    fun insertItems(index: Int, dataList: Collection<T>) = observableItems.addAll(index, dataList)

    fun addItemList(dataList: Collection<T>) = observableItems.addAll(dataList)

    fun clearItems() = observableItems.clear()

    /**
     * Returns the live backing list, not a copy, so edits through it reach the adapter's data.
     */
    fun getItems(): ArrayList<T> {
        return observableItems
    }

    /**
     * List edits notify the RecyclerView only while the adapter is attached; the callback is
     * removed on detach.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (diffCallback == null) {
            listChangedCallback?.let { observableItems.addOnListChangedCallback(it) }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (diffCallback == null) {
            listChangedCallback?.let { observableItems.removeOnListChangedCallback(it) }
        }
    }

    fun isEmpty2(): Boolean = observableItems.isEmpty()

    @SuppressLint("RestrictedApi")
    fun submitList(list: List<T>) {
        if (diffCallback == null) {
            throw IllegalArgumentException("Adapter的构造方法中必须传入对DiffUtil.ItemCallback的实现！")
        }

        val archTaskExecutor = ArchTaskExecutor.getInstance()
        archTaskExecutor.executeOnDiskIO {
            // oldList is the live list, read on the IO thread while the main thread can still
            // change it.
            val oldList = getItems()
            val diffResult = diffHelper.computeDiff(oldList, list, diffCallback)
            // Updates are dispatched before the items are swapped. Clearing and re-adding send no
            // notifications, because the callback is null whenever a diffCallback is set.
            archTaskExecutor.executeOnMainThread {
                diffResult.dispatchUpdatesTo(this)
                clearItems()
                addItemList(list)
            }
        }
    }

    fun removeAt(index: Int): T {
        return observableItems.removeAt(index)
    }

    fun removeItem(item: T) = observableItems.remove(item)

    //仅在API 24及以上执行，低版本不做处理
    fun removeItemsIf(action: T.() -> Boolean) {
        if (Build.VERSION.SDK_INT >= 24) {
            observableItems.removeIf { it.action() }
        }
    }

    //仅在API 24及以上执行，低版本不做处理
    fun transformItems(action: T.() -> T) {
        if (Build.VERSION.SDK_INT >= 24) {
            observableItems.replaceAll { it.action() }
        }
    }
}
