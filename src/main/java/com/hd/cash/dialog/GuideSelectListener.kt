/*
 * Callbacks from GuideSelectDialog for the search text and the confirmed entry.
 */
package com.hd.cash.dialog

interface GuideSelectListener {

    /**
     *  搜索
     */
    fun onSearch(query: String)

    /**
     * 选择了某一项
     */
    fun onItemSelected(item: GuideSelectData)
}
