/*
 * Models one category tree node with its parent id and depth level, plus an expand flag that
 * reverseExpand flips.
 */
package com.hd.management.bean

class CategoryLiveData(var id: String, var name: String?, var parentId: String, var isLeaf: String, var hasChild: Boolean = false,
                       var level: Int = 0, var itemCode: String? = null, var isExpand: Boolean = false) {
    fun reverseExpand() {
        isExpand = !isExpand
    }
}
