package com.quarovo.common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.r.h_2
import com.scwang.smartrefresh.layout.v.b
import com.scwang.smartrefresh.layout.v.d
import com.scwang.smartrefresh.layout.v.e

class RefreshLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SmartRefreshLayout(context, attrs, defStyleAttr), e {

    private var onRefreshListener: OnRefreshListener? = null
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var enableRefresh: Boolean = true
    private var isAutoRefresh: Boolean = false
    private var hasMore: Boolean = true

    init {
        setDefaultRefreshHeaderCreater { context, layout ->
            AppRefreshHeader(context)
        }
        setDefaultRefreshFooterCreater { context, layout ->
            AppRefreshFooter(context)
        }

        // Register default callback
        super.setOnRefreshLoadmoreListener(this)
    }

    fun addOnLoadMoreListener(action: () -> Unit) {
        onLoadMoreListener = object : OnLoadMoreListener {
            override fun onLoadMore() {
                action()
            }
        }
    }

    fun addOnRefreshListener(action: () -> Unit) {
        onRefreshListener = object : OnRefreshListener {
            override fun onRefresh() {
                action()
            }
        }
    }

    override fun autoRefresh(): Boolean {
        return autoRefresh(0)
    }

    override fun autoRefresh(delayed: Int): Boolean {
        return autoRefresh(delayed, 1f)
    }

    override fun autoRefresh(delayed: Int, dragRate: Float): Boolean {
        isAutoRefresh = true
        return super.autoRefresh(delayed, dragRate)
    }

    /**
     * Finish current action refresh or load.
     */
    fun finish() {
        if (isRefreshing) {
            finishRefresh(0)
        }
        if (isLoading) {
            finishLoadmore(0)
        }
    }

    override fun setOnLoadmoreListener(listener: b): SmartRefreshLayout {
        // Not using
        return this
    }

    override fun setOnRefreshListener(listener: d): SmartRefreshLayout {
        // Not using
        return this
    }

    override fun setOnRefreshLoadmoreListener(listener: e): SmartRefreshLayout {
        // Not using
        return this
    }

    override fun onLoadmore(refreshLayout: h_2) {
        if (hasMore) {
            onLoadMoreListener?.onLoadMore()
        } else {
            finishLoadmore(0)
        }
    }

    override fun onRefresh(refreshLayout: h_2) {
        if (enableRefresh || isAutoRefresh) {
            onRefreshListener?.onRefresh()
        } else {
            finishRefresh(0)
        }
        isAutoRefresh = false
    }

    override fun setEnableRefresh(enableRefresh: Boolean): SmartRefreshLayout {
        this.enableRefresh = enableRefresh
        return this
    }

    fun setMainEnableRefresh(enableRefresh: Boolean): SmartRefreshLayout {
        return super.setEnableRefresh(enableRefresh)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        if (refreshFooter is AppRefreshFooter) {
            (refreshFooter as AppRefreshFooter).setHasMore(hasMore)
        }
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

}
