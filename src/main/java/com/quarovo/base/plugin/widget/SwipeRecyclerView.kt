package com.quarovo.base.plugin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A SwipeRefreshLayout around a RecyclerView that asks for the next page when the list is scrolled
 * to its end. One page is requested at a time, until finishLoad says there are no more.
 */
class SwipeRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    interface OnLoadMoreListener {
        fun onLoadMore(currentPage: Int, perPageCount: Int)
    }

    val recyclerView: RecyclerView = RecyclerView(context)
    private var loadMoreListener: OnLoadMoreListener? = null
    private var perPageCount = 0
    private var currentPage = 0
    private var loading = false
    private var hasMore = true

    init {
        addView(recyclerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !loading && hasMore && !recyclerView.canScrollVertically(1)) {
                    loadMoreListener?.let {
                        loading = true
                        it.onLoadMore(++currentPage, perPageCount)
                    }
                }
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?, perPageCount: Int) {
        loadMoreListener = listener
        this.perPageCount = perPageCount
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        recyclerView.adapter = adapter
    }

    /** Ends the refresh or page load under way; an empty page or hasMore false stops further loads. */
    fun finishLoad(dataEmpty: Boolean, hasMore: Boolean) {
        if (isRefreshing) currentPage = 0
        isRefreshing = false
        loading = false
        this.hasMore = hasMore && !dataEmpty
    }
}
