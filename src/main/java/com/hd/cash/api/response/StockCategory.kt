/*
 * Holds one page of categories with nullable paging counters, and each Category may nest children,
 * forming a tree.
 */
package com.hd.cash.api.response

class StockCategory (
    val size: Int? = 0,
    val current: Int? = 0,
    val pages: Int? = 0,
    val total: Int? = 0,
    val records: List<Category>? = null
) {
    /**
     * Category's parentId and id default to 0, never null.
     */
    data class Category(
        val itemCode: String? = "",
        val itemName: String? = "",
        val parentId: Long = 0L,
        val hasChildren: String? = "",
        val children: List<Category>? = null,
        val id: Long = 0L
    )
}
