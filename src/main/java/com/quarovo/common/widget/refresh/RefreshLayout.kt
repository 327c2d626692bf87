/*
 * Extends the library's refresh layout so that it acts as its own refresh and load-more listener
 * and forwards each event to one app-supplied action, filtered by local flags. Outside listener
 * setters are ignored, and callers register through addOnRefreshListener and addOnLoadMoreListener
 * instead. enableRefresh decides whether a pull-down reaches the action, while autoRefresh lets
 * exactly one refresh through. hasMore gates load-more and is mirrored into AppRefreshFooter.
 */
package com.quarovo.common.widget.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class RefreshLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    private var onRefreshListener: OnRefreshListener? = null
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var enableRefresh: Boolean = true
    private var isAutoRefresh: Boolean = false
    private var hasMore: Boolean = true

    /**
     * These creators are the library's shared defaults; they supply AppRefreshHeader and
     * AppRefreshFooter when no other header or footer is set.
     */
    init {
        setDefaultRefreshHeaderCreator { context, layout ->
            AppRefreshHeader(context)
        }
        setDefaultRefreshFooterCreator { context, layout ->
            AppRefreshFooter(context)
        }

        // Register default callback
        super.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Replaces any earlier action instead of adding a second one; the same holds for
     * addOnRefreshListener.
     */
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

    /**
     * isAutoRefresh is raised before the super call because the library may call onRefresh during
     * it, and onRefresh then lets the action run even when enableRefresh is false. If the refresh
     * does not start, the old value is put back.
     */
    fun autoRefresh(delayed: Int, dragRate: Float): Boolean {
        val wasAutoRefresh = isAutoRefresh
        isAutoRefresh = true
        val started = super.autoRefresh(delayed, mReboundDuration, dragRate, false)
        if (!started) {
            isAutoRefresh = wasAutoRefresh
        }
        return started
    }

    /**
     * Finish current action refresh or load.
     */
    fun finish() {
        // Each finish uses a delay of 0 and only runs for the action that is in progress.
        if (isRefreshing) {
            finishRefresh(0)
        }
        if (isLoading) {
            finishLoadMore(0)
        }
    }

    /**
     * Ignored, like the two setters below, so that the layout stays the library's only listener.
     */
    override fun setOnLoadMoreListener(listener: com.scwang.smart.refresh.layout.listener.OnLoadMoreListener): SmartRefreshLayout {
        // Not using
        return this
    }

    override fun setOnRefreshListener(listener: com.scwang.smart.refresh.layout.listener.OnRefreshListener): SmartRefreshLayout {
        // Not using
        return this
    }

    override fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener): SmartRefreshLayout {
        // Not using
        return this
    }

    /**
     * With hasMore false, the load is ended at once and the action is never called.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        if (hasMore) {
            onLoadMoreListener?.onLoadMore()
        } else {
            finishLoadMore(0)
        }
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        if (enableRefresh || isAutoRefresh) {
            onRefreshListener?.onRefresh()
        } else {
            finishRefresh(0)
        }
        // Cleared after every refresh, so the bypass covers only one auto refresh.
        isAutoRefresh = false
    }

    /**
     * Only stores the flag and does not call super, so a pull-down still triggers. onRefresh then
     * ends it at once unless autoRefresh set the bypass.
     */
    override fun setEnableRefresh(enableRefresh: Boolean): SmartRefreshLayout {
        this.enableRefresh = enableRefresh
        return this
    }

    /**
     * Calls the library's own switch, which turns the pull-down gesture itself on or off.
     */
    fun setMainEnableRefresh(enableRefresh: Boolean): SmartRefreshLayout {
        return super.setEnableRefresh(enableRefresh) as SmartRefreshLayout
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
        // refreshFooter may be any footer or none; only an AppRefreshFooter receives the flag, and
        // it shows the change on the next pull-up.
        if (refreshFooter is AppRefreshFooter) {
            (refreshFooter as AppRefreshFooter).setHasMore(hasMore)
        }
    }

    fun getHasMore(): Boolean {
        return hasMore
    }

}
