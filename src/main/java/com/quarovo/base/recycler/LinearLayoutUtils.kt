/*
 * Reads the orientation and reverse-layout settings of a RecyclerView. Each getter first checks
 * that the layout manager is a LinearLayoutManager (subclasses such as GridLayoutManager also
 * pass) before casting.
 */
package com.quarovo.base.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LinearLayoutUtils {
  fun getOrientation(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager
    checkLayoutManager(layoutManager)
    val linearLayoutManager = layoutManager as LinearLayoutManager
    return linearLayoutManager.orientation
  }

  fun getReverseLayout(recyclerView: RecyclerView): Boolean {
    val layoutManager = recyclerView.layoutManager
    checkLayoutManager(layoutManager)
    val linearLayoutManager = layoutManager as LinearLayoutManager
    return linearLayoutManager.reverseLayout
  }

  private fun checkLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
    // check throws IllegalStateException with this message when the manager is null or of another
    // type, so the casts that follow cannot fail.
    check(layoutManager is LinearLayoutManager) { "LayoutManager can only be used with a LinearLayoutManager." }
  }
}
