/*
 * Adapts a DiffUtil.ItemCallback to the index-based DiffUtil.Callback that calculateDiff needs,
 * looking each item up by its position in the two lists.
 */
package com.quarovo.base.recyclerview.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * Works out, off the main thread, how to turn one list into another with DiffUtil.
 */
class DiffHelper {
    /**
     * Both lists are read by index while calculateDiff runs, so they must not change until it
     * returns. Change payloads are whatever the callback returns for matching items whose contents
     * differ.
     */
    fun <T> computeDiff(oldList: List<T>, newList: List<T>, callback: DiffUtil.ItemCallback<T>): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(oldList[oldPosition]!!, newList[newPosition]!!)

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(oldList[oldPosition]!!, newList[newPosition]!!)

            override fun getChangePayload(oldPosition: Int, newPosition: Int) =
                callback.getChangePayload(oldList[oldPosition]!!, newList[newPosition]!!)
        })
}
