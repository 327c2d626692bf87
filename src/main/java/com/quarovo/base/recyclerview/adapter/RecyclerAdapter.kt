/*
 * Base adapter that keeps its rows in an ObservableArrayList, with two update modes chosen by
 * whether a DiffUtil.ItemCallback is passed in. Without one, a listener registered while attached
 * to a RecyclerView turns each list mutation into the matching notify call, so the add, insert and
 * remove helpers refresh rows by themselves. With one, no listener exists, and submitList computes
 * a diff on a background thread before swapping in the new list on the main thread.
 */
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
        // Built only when no diffCallback is given; in diff mode the property is null and nothing
        // observes the list.
        object : ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
            override fun onChanged(sender: ObservableArrayList<T>?) = notifyDataSetChanged()

            override fun onItemRangeChanged(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeInserted(sender: ObservableArrayList<T>?, positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

            /**
             * A move rebinds every row between the two positions; from 5 to 2 with
             * count 1 rebinds rows 2 to 5.
             */
            override fun onItemRangeMoved(sender: ObservableArrayList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemRangeChanged(
                    fromPosition.coerceAtMost(toPosition),
                    fromPosition.coerceAtLeast(toPosition) - fromPosition.coerceAtMost(toPosition) + itemCount
                )

            /**
             * The removed range is notified and then the same positions are marked changed.
             * Removing 2 rows at 3 rebinds positions 3 and 4, which now hold the former rows 5 and
             * 6.
             */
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
     * Raised by every submitList call. A diff result is applied only if no later call started
     * meanwhile: if calls 1 and 2 overlap, the result of call 1 arrives with generation 1 against
     * a maximum of 2 and is dropped.
     */
    private var maxScheduledGeneration = 0

    /**
     * Returns the item that was at index; in listener mode the set fires a one-row change.
     */
    fun replaceItem(index: Int, item: T): T {
        return observableItems.set(index, item)
    }

    fun <R : Comparable<R>> sortBy(action: (T) -> R) {
        with(observableItems) {
            // Lists of zero or one item are left alone. A real sort always ends in
            // notifyDataSetChanged, in both modes.
            if (size > 1) {
                sortWith(compareBy(action))
                this@RecyclerAdapter.notifyDataSetChanged()
            }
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
     * Returns the live list, not a copy; edits made through it behave like the helper methods.
     */
    fun getItems(): ArrayList<T> {
        return observableItems
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The listener is attached here and removed on detach, so list edits made while detached
        // send no row notifications.
        if (diffCallback == null) {
            listChangedCallback?.let { observableItems.addOnListChangedCallback(it) }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (diffCallback == null) {
            listChangedCallback?.let { observableItems.removeOnListChangedCallback(it) }
        }
    }

    fun isEmpty(): Boolean = observableItems.isEmpty()

    @SuppressLint("RestrictedApi")
    fun submitList(list: List<T>) {
        // Diff mode is required; an adapter built without a callback throws here.
        if (diffCallback == null) {
            throw IllegalArgumentException("Adapter的构造方法中必须传入对DiffUtil.ItemCallback的实现！")
        }

        val archTaskExecutor = ArchTaskExecutor.getInstance()
        val generation = ++maxScheduledGeneration
        // oldList and newList are copies taken on the calling thread, so the IO thread never
        // reads a list that can still change.
        val oldList = ArrayList(getItems())
        val newList = ArrayList(list)
        archTaskExecutor.executeOnDiskIO {
            val diffResult = diffHelper.computeDiff(oldList, newList, diffCallback)
            archTaskExecutor.executeOnMainThread {
                if (generation != maxScheduledGeneration) return@executeOnMainThread
                // If the list still equals the snapshot element by element, the fine-grained diff
                // is dispatched; if it changed in the meantime, the diff no longer fits and
                // everything is redrawn.
                if (getItems() == oldList) diffResult.dispatchUpdatesTo(this) else notifyDataSetChanged()
                // In this mode no listener is registered, so clearing and refilling add no further
                // notifications.
                clearItems()
                addItemList(newList)
            }
        }
    }

    fun removeAt(index: Int): T {
        return observableItems.removeAt(index)
    }

    /**
     * Removes only the first equal item and returns whether one was found.
     */
    fun removeItem(item: T) = observableItems.remove(item)

    //仅在API 24及以上执行，低版本不做处理
    fun removeItemsIf(action: T.() -> Boolean) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The lambda runs on each item as receiver; a true result drops that item.
            observableItems.removeIf { it.action() }
        }
    }

    //仅在API 24及以上执行，低版本不做处理
    fun transformItems(action: T.() -> T) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Each item is replaced by what the lambda returns for it.
            observableItems.replaceAll { it.action() }
        }
    }
}
