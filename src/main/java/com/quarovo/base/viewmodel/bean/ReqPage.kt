/*
 * Works out page numbers for paged list requests. pageIndex reads the index of the ListData held
 * by the bound LiveData and returns the page after it, so bind or the data constructor must run
 * first. pageNumber is a separate counter that returns its value and then increments it.
 */
package com.quarovo.base.viewmodel.bean

import androidx.lifecycle.MutableLiveData

/**
 * @Description: 请求列表遍历
 */
class ReqPage {

    private var startPageNum = 1

    companion object {
        const val PAGE_SIZE = 10
    }

    /** 当前页码 */
    private var pageNumber = startPageNum

    var pageSize = PAGE_SIZE

    /** 记录上一次页码，数据为空时返回 */
    private var lastPageInt = 1

    private var sourceData: MutableLiveData<out ListData<*>>? = null

    constructor()

    constructor(data: MutableLiveData<out ListData<*>>) : this() {
        sourceData = data
    }

    fun bind(data: MutableLiveData<out ListData<*>>) {
        sourceData = data
    }

    fun pageIndex(isRefresh: Boolean = false): Int = if (sourceData == null) {
        throw RuntimeException("需要绑定请求结果的liveData才可以监听pageIndex的变化")
    } else {
        if (isRefresh) {
            pageNumber = startPageNum
            1
        } else if (sourceData!!.value == null) {
            // With no result yet, the last computed page is sent again. For example, index 3 gives
            // page 4, which is kept in lastPageInt.
            lastPageInt
        } else {
            (sourceData!!.value!!.index + 1).also { lastPageInt = it }
        }
    }

    fun pageNumber() = pageNumber++

    fun setStartPageNumber(num: Int) {
        startPageNum = num
        pageNumber = startPageNum
    }
}
